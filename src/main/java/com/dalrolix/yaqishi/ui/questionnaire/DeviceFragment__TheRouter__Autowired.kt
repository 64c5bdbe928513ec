/*
 * Fills the routed fields type and questionnaireId of a DeviceFragment by asking each parser in
 * TheRouter.parserList for them. Every request sits in its own try block, and a null result keeps
 * the current value, so the last non-null answer across parsers wins. After all parsers have run,
 * a null questionnaireId throws a NullPointerException, but only when TheRouter.isDebug is set.
 */
package com.dalrolix.yaqishi.ui.questionnaire

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser

public object DeviceFragment__TheRouter__Autowired {
    @JvmStatic
    public val TAG: String = "Created by routerdev, and KSP Version is 1.3.0."

    @JvmStatic
    public val THEROUTER_APT_VERSION: String = "1.3.0"

    /**
     * Does nothing unless obj is a DeviceFragment; the smart cast inside the is-check lets the
     * fields be assigned directly.
     */
    @JvmStatic
    public fun autowiredInject(obj: Any) {
        if (obj is DeviceFragment) {
            for (parser in TheRouter.parserList) {
                try {
                    // The entry with an empty key is tried before the entry keyed "type", so
                    // within one parser a non-null keyed result overwrites the unkeyed one.
                    obj.type = parser.parse("kotlin.Int", obj, AutowiredItem(
                            "kotlin.Int",
                            "",
                            0,
                            "",
                            "com.dalrolix.yaqishi.ui.questionnaire.DeviceFragment",
                            "type",
                            false,
                            "",
                        )) as Int? ?: obj.type
                } catch (e: Exception) {
                    // Failures, including a ClassCastException from the Int? cast, are printed
                    // only in debug and otherwise ignored, leaving the field as it was.
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    obj.type = parser.parse("kotlin.Int", obj, AutowiredItem(
                            "kotlin.Int",
                            "type",
                            0,
                            "",
                            "com.dalrolix.yaqishi.ui.questionnaire.DeviceFragment",
                            "type",
                            true,
                            "类型(大型/小型)",
                        )) as Int? ?: obj.type
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    obj.questionnaireId = parser.parse("kotlin.String", obj,
                        AutowiredItem(
                            "kotlin.String",
                            "",
                            0,
                            "",
                            "com.dalrolix.yaqishi.ui.questionnaire.DeviceFragment",
                            "questionnaireId",
                            false,
                            "",
                        )) as String? ?: obj.questionnaireId
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    obj.questionnaireId = parser.parse("kotlin.String", obj,
                        AutowiredItem(
                            "kotlin.String",
                            "questionnaireId",
                            0,
                            "",
                            "com.dalrolix.yaqishi.ui.questionnaire.DeviceFragment",
                            "questionnaireId",
                            true,
                            "问卷ID",
                        )) as String? ?: obj.questionnaireId
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
            // Only questionnaireId is checked after the loop; type keeps whatever value the
            // fragment already held when no parser supplied one.
            if (obj.questionnaireId == null && TheRouter.isDebug) {
                throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.questionnaire.DeviceFragment.questionnaireId is null")
            }
        }
    }
}
