/*
 * Copies a customerId string into a NegotiatePriceActivity using every parser registered with
 * TheRouter. Each parser is asked twice, first with an empty key and then with the key
 * "customerId" marked required. Any non-null result overwrites the field, so a later lookup or
 * parser replaces an earlier one. Exceptions from a parser are swallowed and only printed in debug
 * mode.
 */
package com.dalrolix.yaqishi.ui.customer

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

object NegotiatePriceActivity__TheRouter__Autowired {
  @JvmStatic
  val TAG: String = "Created by routerdev, and KSP Version is 1.3.0."

  @JvmStatic
  val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  fun autowiredInject(obj: Any) {
    // Any other object type passes through without effect.
    if (obj is com.dalrolix.yaqishi.ui.customer.NegotiatePriceActivity) {
      for (parser in TheRouter.parserList) {
        try {
          val parsedValue = parser.parse("kotlin.String", obj, AutowiredItem("kotlin.String", "", 0, "", "com.dalrolix.yaqishi.ui.customer.NegotiatePriceActivity", "customerId", false, "")) as? kotlin.String
          if (parsedValue != null) obj.customerId = parsedValue
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
        try {
          val parsedValue = parser.parse("kotlin.String", obj, AutowiredItem("kotlin.String", "customerId", 0, "", "com.dalrolix.yaqishi.ui.customer.NegotiatePriceActivity", "customerId", true, "客户ID")) as? kotlin.String
          if (parsedValue != null) obj.customerId = parsedValue
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
      }
      // A missing required value throws only in debug mode; otherwise customerId simply stays
      // null.
      if (obj.customerId == null && TheRouter.isDebug) {
        throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.customer.NegotiatePriceActivity.customerId is null")
      }
    }
  }
}
