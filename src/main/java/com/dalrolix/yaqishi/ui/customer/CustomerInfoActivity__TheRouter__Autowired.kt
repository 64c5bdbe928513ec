/*
 * Sets CustomerInfoActivity.customerId from the route. Each registered parser is queried twice for
 * a String, first under an empty key and then under "customerId". Any non-null result replaces the
 * field, so the last successful answer is kept. A parser that throws is skipped, with its stack
 * trace printed only in debug mode. When every parser is done, a null id throws in debug builds
 * only.
 */
package com.dalrolix.yaqishi.ui.customer

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object CustomerInfoActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG = "Created by kymjs, and KSP Version is 1.3.0."

    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        // Objects of any other type are left untouched.
        if (obj is CustomerInfoActivity) {
            val target = obj
            TheRouter.parserList.forEach {
                try {
                    val value = it.parse("kotlin.String", target, AutowiredItem("kotlin.String", "", 0, "", "com.dalrolix.yaqishi.ui.customer.CustomerInfoActivity", "customerId", false, "")) as String?
                    if (value != null) {
                        target.customerId = value
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    // This keyed, required lookup runs after the empty-key one, so when both
                    // return a value this one wins.
                    val value = it.parse("kotlin.String", target, AutowiredItem("kotlin.String", "customerId", 0, "", "com.dalrolix.yaqishi.ui.customer.CustomerInfoActivity", "customerId", true, "客户ID")) as String?
                    if (value != null) {
                        target.customerId = value
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
            // Release builds continue with a null id and raise no error.
            if (target.customerId == null && TheRouter.isDebug) {
                throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.customer.CustomerInfoActivity.customerId is null")
            }
        }
    }
}
