/*
 * Copies the route's orderId extra into an OrderDeliveryActivity by asking every parser registered
 * with TheRouter. autowiredInject does nothing for any other object type. For each parser it makes
 * two parse attempts and stores every non-null result. A parser exception is swallowed, and its
 * stack trace is printed only in debug mode.
 */
package com.dalrolix.yaqishi.ui.customer

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

@Keep
object OrderDeliveryActivity__TheRouter__Autowired {

    @JvmStatic
    val TAG = "Created by jdoe, and KSP Version is 1.3.0."

    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        if (obj is OrderDeliveryActivity) {
            // Parsers run in list order, so a later non-null value overwrites an earlier one.
            TheRouter.parserList.forEach { parser ->
                try {
                    parser.parse<String>("kotlin.String", obj, AutowiredItem("kotlin.String", "", 0, "", "com.dalrolix.yaqishi.ui.customer.OrderDeliveryActivity", "orderId", false, ""))
                        ?.let { obj.orderId = it }
                } catch (e: Exception) {
                    if(TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    // This item carries the key, the required flag and the description from the
                    // activity's @Autowired annotation.
                    parser.parse<String>("kotlin.String", obj, AutowiredItem("kotlin.String", "orderId", 0, "", "com.dalrolix.yaqishi.ui.customer.OrderDeliveryActivity", "orderId", true, "订单ID"))
                        ?.let { obj.orderId = it }
                } catch (e: Exception) {
                    if(TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
            // Outside debug mode a missing orderId stays null and no error is raised.
            if(obj.orderId == null && TheRouter.isDebug) {
                throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.customer.OrderDeliveryActivity.orderId is null")
            }
        }
    }
}
