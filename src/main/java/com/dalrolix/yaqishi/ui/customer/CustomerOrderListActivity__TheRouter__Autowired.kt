/*
 * Copies the customerId route parameter into a CustomerOrderListActivity instance. Every
 * registered parser is tried with two descriptors for the same field, and a non-null result
 * overwrites the field each time. Parser exceptions are swallowed and only printed in debug mode.
 * A required value that is still null throws only in debug mode.
 */
package com.dalrolix.yaqishi.ui.customer

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object CustomerOrderListActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG = "Created by kymjs, and KSP Version is 1.3.0."

    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        // Objects of any other type are left untouched.
        if (obj is CustomerOrderListActivity) {
            for (parser in TheRouter.parserList) {
                try {
                    val item = AutowiredItem(
                        "kotlin.String",
                        "",
                        0,
                        "",
                        "com.dalrolix.yaqishi.ui.customer.CustomerOrderListActivity",
                        "customerId",
                        false,
                        ""
                    )
                    val value = parser.parse("kotlin.String", obj, item) as kotlin.String?
                    if (value != null) obj.customerId = value
                } catch (e: Exception) {
                    if (TheRouter.isDebug) e.printStackTrace()
                }
                // This runs after the first descriptor, so its non-null value wins. Across
                // parsers, the last non-null value wins.
                try {
                    val item = AutowiredItem(
                        "kotlin.String",
                        "customerId",
                        0,
                        "",
                        "com.dalrolix.yaqishi.ui.customer.CustomerOrderListActivity",
                        "customerId",
                        true,
                        "客户ID"
                    )
                    val value = parser.parse("kotlin.String", obj, item) as kotlin.String?
                    if (value != null) obj.customerId = value
                } catch (e: Exception) {
                    if (TheRouter.isDebug) e.printStackTrace()
                }
            }

            // Outside debug mode a missing customerId passes silently, and the activity runs with
            // it null.
            if (obj.customerId == null) {
                if (TheRouter.isDebug) {
                    throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.customer.CustomerOrderListActivity.customerId is null")
                }
            }
        }
    }
}
