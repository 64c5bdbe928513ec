/*
 * Fills OrderDetailActivity.orderId by asking each parser in TheRouter.parserList, in order. Each
 * parser is tried twice, first with an empty key and then with the key "orderId". Every non-null
 * result overwrites the field, so the last value found wins. Parser exceptions are swallowed and
 * printed only in debug mode.
 */
package com.dalrolix.yaqishi.ui.customer

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

public object OrderDetailActivity__TheRouter__Autowired {
  @JvmStatic
  public val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  public fun autowiredInject(obj: Any): Unit {
    // Objects of any other type pass through untouched.
    if (obj is OrderDetailActivity) {
      val target: OrderDetailActivity = obj
      for (innerParser in TheRouter.parserList) {
        try {
          val `fieldValue0`: String? = innerParser.parse("kotlin.String", target, AutowiredItem(
              "kotlin.String",
              "",
              0,
              "",
              "com.dalrolix.yaqishi.ui.customer.OrderDetailActivity",
              "orderId",
              false,
              ""
          )) as String?
          if (`fieldValue0` != null) target.orderId = `fieldValue0`
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
        try {
          val `fieldValue1`: String? = innerParser.parse("kotlin.String", target, AutowiredItem(
              "kotlin.String",
              "orderId",
              0,
              "",
              "com.dalrolix.yaqishi.ui.customer.OrderDetailActivity",
              "orderId",
              true,
              "订单ID"
          )) as String?
          if (`fieldValue1` != null) target.orderId = `fieldValue1`
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
      }
      // The required check runs only after all parsers are done, and it fails hard only in debug
      // mode; otherwise orderId stays null.
      if (target.orderId == null && TheRouter.isDebug) {
        throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.customer.OrderDetailActivity.orderId is null")
      }
    }
  }
}
