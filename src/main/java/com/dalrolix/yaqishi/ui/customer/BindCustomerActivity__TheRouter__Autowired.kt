/*
 * Fills BindCustomerActivity.salesmanId from TheRouter's registered parsers; any other object
 * passed in is ignored.
 */
package com.dalrolix.yaqishi.ui.customer

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object BindCustomerActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG: String = "Created by sampledev, and KSP Version is 1.3.0."

    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        if (obj is BindCustomerActivity) {
            val activity: BindCustomerActivity = obj
            // Every parser is tried twice, first with an empty key and then with the key
            // salesmanId. Each non-null result overwrites the field, so the last lookup to return
            // a value wins, and a null result leaves any earlier value in place.
            for (parser in TheRouter.parserList) {
                try {
                    val parseValue: String?= parser.parse("kotlin.String", activity, AutowiredItem("kotlin.String", "", 0, "", "com.dalrolix.yaqishi.ui.customer.BindCustomerActivity", "salesmanId", false, "")) as String?
                    if (parseValue != null) {
                        activity.salesmanId = parseValue
                    }
                } catch (e: Exception) {
                    // A parser that throws is skipped and the loop goes on; its stack trace is
                    // printed only when TheRouter.isDebug is true.
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }

                try {
                    val parseValue: String?= parser.parse("kotlin.String", activity, AutowiredItem("kotlin.String", "salesmanId", 0, "", "com.dalrolix.yaqishi.ui.customer.BindCustomerActivity", "salesmanId", false, "业务员ID")) as String?
                    if (parseValue != null) {
                        activity.salesmanId = parseValue
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

}
