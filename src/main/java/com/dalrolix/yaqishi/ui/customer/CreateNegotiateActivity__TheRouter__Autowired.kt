/*
 * Sets CreateNegotiateActivity.customerId from each parser in TheRouter.parserList. Each parser
 * gets two lookups, the first with an empty key and the second with the key "customerId". Any
 * non-null result overwrites the field, so the last parser that returns a value decides it. Parser
 * exceptions are caught and printed only in debug. A still-null field throws only in debug.
 */
package com.dalrolix.yaqishi.ui.customer

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object CreateNegotiateActivity__TheRouter__Autowired {
  @JvmStatic
  val TAG: String = "Created by routerdev, and KSP Version is 1.3.0."

  @JvmStatic
  val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  @Suppress("UNCHECKED_CAST")
  public fun autowiredInject(obj: Any) {
    // Other objects are ignored, so any target may be passed safely.
    if(obj !is CreateNegotiateActivity) return
    for (parser in TheRouter.parserList) {
      try {
        val value = parser.parse("kotlin.String", obj, AutowiredItem("kotlin.String",
            "", 0, "", "com.dalrolix.yaqishi.ui.customer.CreateNegotiateActivity",
            "customerId", false, "")) as String?
        if(value != null) {
          obj.customerId = value
        }
      } catch(ex: Exception) {
        if(TheRouter.isDebug) {
          ex.printStackTrace()
        }
      }
      try {
        val value = parser.parse("kotlin.String", obj, AutowiredItem("kotlin.String",
            "customerId", 0, "", "com.dalrolix.yaqishi.ui.customer.CreateNegotiateActivity",
            "customerId", true, "客户ID")) as String?
        if(value != null) {
          obj.customerId = value
        }
      } catch(ex: Exception) {
        if(TheRouter.isDebug) {
          ex.printStackTrace()
        }
      }
    }
    // The required check applies only in debug; release builds keep a null customerId.
    if(obj.customerId == null && TheRouter.isDebug) {
      throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.customer.CreateNegotiateActivity.customerId is null")
    }
  }
}
