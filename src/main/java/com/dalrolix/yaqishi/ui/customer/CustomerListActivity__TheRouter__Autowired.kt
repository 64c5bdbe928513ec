/*
 * Fills CustomerListActivity's salesmanId and salesmanName from TheRouter's registered parsers,
 * and does nothing for any other object. Each parser is queried four times per pass. The first two
 * lookups ask for each field with an empty key. The next two use a key named after the field and
 * carry its description. Values are written straight onto the activity's public fields, so they
 * must be in place before initView reads them for the query and the title.
 */
package com.dalrolix.yaqishi.ui.customer

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

object CustomerListActivity__TheRouter__Autowired {
    /**
     * autowiredInject does not read these constants.
     */
    @JvmStatic
    val TAG = "Created by devname, and KSP Version is 1.3.0."

    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        if (obj is CustomerListActivity) {
            val activity = obj

            // Every parser is asked for every field; a later non-null result overrides an earlier one
            for (parser in TheRouter.parserList) {
                // Each lookup has its own try, so one failing parser or field does not stop the
                // rest. Failures are silent unless TheRouter.isDebug is set.
                try {
                    @Suppress("UNCHECKED_CAST")
                    val value = parser.parse("kotlin.String", activity, AutowiredItem("kotlin.String", "", 0, "", "com.dalrolix.yaqishi.ui.customer.CustomerListActivity", "salesmanId", false, "")) as String?
                    if (value != null) {
                        activity.salesmanId = value
                    }
                } catch (e: Exception) {
                    if(TheRouter.isDebug){
                        e.printStackTrace()
                    }
                }

                try {
                    @Suppress("UNCHECKED_CAST")
                    val value = parser.parse("kotlin.String", activity, AutowiredItem("kotlin.String", "", 0, "", "com.dalrolix.yaqishi.ui.customer.CustomerListActivity", "salesmanName", false, "")) as String?
                    if (value != null) {
                        activity.salesmanName = value
                    }
                } catch (e: Exception) {
                    if(TheRouter.isDebug){
                        e.printStackTrace()
                    }
                }

                // Example: if the empty-key lookup yields "a" and this keyed lookup yields "b",
                // salesmanId ends as "b".
                try {
                    @Suppress("UNCHECKED_CAST")
                    val value = parser.parse("kotlin.String", activity, AutowiredItem("kotlin.String", "salesmanId", 0, "", "com.dalrolix.yaqishi.ui.customer.CustomerListActivity", "salesmanId", false, "业务员ID")) as String?
                    if (value != null) {
                        activity.salesmanId = value
                    }
                } catch (e: Exception) {
                    if(TheRouter.isDebug){
                        e.printStackTrace()
                    }
                }

                try {
                    @Suppress("UNCHECKED_CAST")
                    val value = parser.parse("kotlin.String", activity, AutowiredItem("kotlin.String", "salesmanName", 0, "", "com.dalrolix.yaqishi.ui.customer.CustomerListActivity", "salesmanName", false, "业务员名称")) as String?
                    if (value != null) {
                        activity.salesmanName = value
                    }
                } catch (e: Exception) {
                    if(TheRouter.isDebug){
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
