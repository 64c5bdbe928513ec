/*
 * Fills SubscribeProductViewHistoryActivity.dentalId from route data by handing each parser
 * registered with TheRouter a description of the field. Each parser is asked twice: once with an
 * empty key and not required, and once with the "dentalId" key marked required. Any non-null
 * String result is assigned, so a later successful parse overwrites an earlier one. Parser
 * exceptions are swallowed and printed only in debug mode.
 */
package com.dalrolix.yaqishi.ui.map

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object SubscribeProductViewHistoryActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG: String = """Created by kymjs, and KSP Version is 1.3.0."""

    @JvmStatic
    val THEROUTER_APT_VERSION: String = """1.3.0"""

    @JvmStatic
    fun autowiredInject(targetObject: Any) {
        // Any other object is ignored, so a call with a different target has no effect.
        if (targetObject is SubscribeProductViewHistoryActivity) {
            val target = targetObject
            val parserList = TheRouter.parserList
            for (parser in parserList) {
                try {
                    val obj: Any? = parser.parse(
                        "kotlin.String", 
                        target,
        
                        AutowiredItem(
                            "kotlin.String",
                            "",
                            0,
                            "",
                            "com.dalrolix.yaqishi.ui.map.SubscribeProductViewHistoryActivity",
                            "dentalId",
                            false,
                            ""
                        )
                    )
                    // A null or non-String result leaves the field as it was; the field starts as
                    // null in the activity.
                    if (obj != null && obj is String) {
                        target.dentalId = obj
                    }
                } catch(e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace();
                    }
                }
                try {
                    val obj: Any? = parser.parse(
                        "kotlin.String", 
                        target,
        
                        AutowiredItem(
                            "kotlin.String",
                            "dentalId",
                            0,
                            "",
                            "com.dalrolix.yaqishi.ui.map.SubscribeProductViewHistoryActivity",
                            "dentalId",
                            true,
                            "诊所ID"
                        )
                    )
                    if (obj != null && obj is String) {
                        target.dentalId = obj
                    }
                } catch(e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace();
                    }
                }
            }
            // The required check throws only in debug mode; otherwise the activity carries on with
            // a null dentalId.
            if (target.dentalId == null) {
                if (TheRouter.isDebug) {
                    throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.map.SubscribeProductViewHistoryActivity.dentalId is null");
                }
            }
        }
    }
}
