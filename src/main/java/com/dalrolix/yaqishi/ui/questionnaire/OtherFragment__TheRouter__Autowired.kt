/*
 * Fills OtherFragment.questionnaireId by asking each parser in TheRouter.parserList twice, first
 * with an empty key and then with the key questionnaireId. A null result keeps the current value,
 * so the last non-null answer across all parsers wins. Exceptions, including a failed String cast,
 * are printed only in debug. If the field is still null when every parser is done, the call throws
 * a NullPointerException in debug builds and leaves it null otherwise.
 */
package com.dalrolix.yaqishi.ui.questionnaire

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser

public object OtherFragment__TheRouter__Autowired {
    @JvmStatic
    public val TAG: String = "Created by routerdev, and KSP Version is 1.3.0."

    @JvmStatic
    public val THEROUTER_APT_VERSION: String = "1.3.0"

    /**
     * An obj that is not an OtherFragment is ignored.
     */
    @JvmStatic
    public fun autowiredInject(obj: Any) {
        if (obj is OtherFragment) {
            for (parser in TheRouter.parserList) {
                try {
                    obj.questionnaireId = parser.parse("kotlin.String", obj,
                        AutowiredItem(
                            "kotlin.String",
                            "",
                            0,
                            "",
                            "com.dalrolix.yaqishi.ui.questionnaire.OtherFragment",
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
                            "com.dalrolix.yaqishi.ui.questionnaire.OtherFragment",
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
            // OtherFragment sends this value as the questionnaireId query of its load request and
            // as part of the saved record, so a release build that skips this check goes on with
            // null there.
            if (obj.questionnaireId == null && TheRouter.isDebug) {
                throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.questionnaire.OtherFragment.questionnaireId is null")
            }
        }
    }
}
