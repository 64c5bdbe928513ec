/*
 * Fills SalesmanInfoActivity.salesmanId from route data by asking every parser in
 * TheRouter.parserList twice: first with an empty key, then with the key "salesmanId". A null
 * parse result keeps the current value, so the last non-null result wins.
 */
package com.dalrolix.yaqishi.ui.salesman

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

public object SalesmanInfoActivity__TheRouter__Autowired {
  @JvmStatic
  public val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  public fun autowiredInject(obj: Any) {
    // Objects of any other type are ignored.
    if (obj is SalesmanInfoActivity) {
      val activity: SalesmanInfoActivity = obj
      for (parser in TheRouter.parserList) {
        try {
          activity.salesmanId = parser.parse("kotlin.String", activity,
              AutowiredItem(type = "kotlin.String", key = "", id = 0, args = "",
              className =
              "com.dalrolix.yaqishi.ui.salesman.SalesmanInfoActivity", fieldName =
              "salesmanId", required = false, description = "")) as String? ?: activity.salesmanId
        } catch (e: Exception) {
          // A failing parse leaves salesmanId as it was. The stack trace is printed only in debug
          // mode.
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
        try {
          activity.salesmanId = parser.parse("kotlin.String", activity,
              AutowiredItem(type = "kotlin.String", key = "salesmanId", id = 0, args = "",
              className =
              "com.dalrolix.yaqishi.ui.salesman.SalesmanInfoActivity", fieldName =
              "salesmanId", required = false, description = "业务员ID")) as String?
              ?: activity.salesmanId
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
      }
    }
  }
}
