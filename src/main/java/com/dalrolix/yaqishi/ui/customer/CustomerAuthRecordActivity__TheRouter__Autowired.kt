/*
 * Fills CustomerAuthRecordActivity.customerId from the router's registered parsers. For each
 * parser it tries two lookups, first with an empty key and then with the key "customerId". Every
 * non-null result overwrites the field, so the last parser that answers wins. Parse exceptions are
 * swallowed and printed only in debug builds.
 */
package com.dalrolix.yaqishi.ui.customer

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser
import kotlin.jvm.JvmStatic

object CustomerAuthRecordActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG: String = "Created by jdoe, and KSP Version is 1.3.0."

    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    fun autowiredInject(obj: Any): Unit {
        // Any other object type is ignored without error.
        if (obj is com.dalrolix.yaqishi.ui.customer.CustomerAuthRecordActivity) {
            for (parser: AutowiredParser in TheRouter.parserList) {
                try {
                    val value = parser.parse("kotlin.String", obj, AutowiredItem("kotlin.String", "", 0, "", "com.dalrolix.yaqishi.ui.customer.CustomerAuthRecordActivity", "customerId", false, "")) as String?
                    if (value != null) {
                        obj.`customerId` = value
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    val value = parser.parse("kotlin.String", obj, AutowiredItem("kotlin.String", "customerId", 0, "", "com.dalrolix.yaqishi.ui.customer.CustomerAuthRecordActivity", "customerId", true, "客户ID")) as String?
                    if (value != null) {
                        obj.`customerId` = value
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
            // A value that is still missing throws only in debug builds; in release builds the
            // field stays null and the activity runs with it.
            if (obj.`customerId` == null) {
                if (TheRouter.isDebug) {
                    throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.customer.CustomerAuthRecordActivity.customerId is null")
                }
            }
        }
    }
}
