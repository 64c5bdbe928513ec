/*
 * Copies the "customerId" route value into a CustomerCartListActivity. Every parser in
 * TheRouter.parserList is asked twice for a String, once with an empty key and once with the key
 * "customerId". Each non-null answer overwrites the field, so a later parser or the keyed lookup
 * replaces an earlier value. Parser exceptions are swallowed and printed only in debug mode. After
 * all parsers have run, a still-null id throws, but only in debug.
 */
package com.dalrolix.yaqishi.ui.customer

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object CustomerCartListActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG = "Created by kymjs, and KSP Version is 1.3.0."

    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        // Any other object type falls through and nothing happens.
        if (obj is CustomerCartListActivity) {
            val target = obj
            TheRouter.parserList.forEach {
                try {
                    val value = it.parse("kotlin.String", target, AutowiredItem("kotlin.String", "", 0, "", "com.dalrolix.yaqishi.ui.customer.CustomerCartListActivity", "customerId", false, "")) as String?
                    if (value != null) {
                        target.customerId = value
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    val value = it.parse("kotlin.String", target, AutowiredItem("kotlin.String", "customerId", 0, "", "com.dalrolix.yaqishi.ui.customer.CustomerCartListActivity", "customerId", true, "客户ID")) as String?
                    if (value != null) {
                        target.customerId = value
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
            // In release builds a missing id passes silently and the field stays null.
            if (target.customerId == null && TheRouter.isDebug) {
                throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.customer.CustomerCartListActivity.customerId is null")
            }
        }
    }
}
