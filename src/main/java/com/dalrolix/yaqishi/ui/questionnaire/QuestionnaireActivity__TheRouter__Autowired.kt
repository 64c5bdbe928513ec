/*
 * Fills QuestionnaireActivity's dentalId and questionnaireId from route data. For every registered
 * parser, each field is tried twice: first with an empty key and required false, then with the
 * field's own name as key and required true. A null result keeps the current value. An exception
 * skips only that one lookup, and its stack trace is printed only in debug. After all parsers have
 * run, a field that is still null throws in debug builds and stays null otherwise.
 */
package com.dalrolix.yaqishi.ui.questionnaire

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser

public object QuestionnaireActivity__TheRouter__Autowired {
    @JvmStatic
    public fun autowiredInject(obj: Any) {
        // Any other object is ignored without error.
        if (obj !is QuestionnaireActivity) return


        // Order matters: a later parser, or a later lookup within one parser, overwrites an
        // earlier non-null value.
        TheRouter.parserList.forEach { parser ->
            try {
                obj.dentalId =
                    parser.parse<String>("kotlin.String", obj, AutowiredItem("kotlin.String", "", 0, "", "com.dalrolix.yaqishi.ui.questionnaire.QuestionnaireActivity", "dentalId", false, "")  ) ?: obj.dentalId
            } catch (e: Exception) {
                if (TheRouter.isDebug) e.printStackTrace()
            }
            try {
                obj.questionnaireId =
                    parser.parse<String>("kotlin.String", obj, AutowiredItem("kotlin.String", "", 0, "", "com.dalrolix.yaqishi.ui.questionnaire.QuestionnaireActivity", "questionnaireId", false, "")  ) ?: obj.questionnaireId
            } catch (e: Exception) {
                if (TheRouter.isDebug) e.printStackTrace()
            }
            try {
                obj.dentalId =
                    parser.parse<String>("kotlin.String", obj, AutowiredItem("kotlin.String", "dentalId", 0, "", "com.dalrolix.yaqishi.ui.questionnaire.QuestionnaireActivity", "dentalId", true,"诊所ID"))
                        ?: obj.dentalId
            } catch (e: Exception) {
                if (TheRouter.isDebug) e.printStackTrace()
            }
            try {
                obj.questionnaireId =
                    parser.parse<String>("kotlin.String", obj, AutowiredItem("kotlin.String", "questionnaireId", 0, "", "com.dalrolix.yaqishi.ui.questionnaire.QuestionnaireActivity", "questionnaireId", true,"问卷ID"))
                        ?: obj.questionnaireId
            } catch (e: Exception) {
                if (TheRouter.isDebug) e.printStackTrace()
            }
        }

        // This required check is enforced only when TheRouter.isDebug is true.
        if (obj.dentalId == null && TheRouter.isDebug) {
            throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.questionnaire.QuestionnaireActivity.dentalId is null")
        }

        if (obj.questionnaireId == null && TheRouter.isDebug) {
            throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.questionnaire.QuestionnaireActivity.questionnaireId is null")
        }

    }

    @JvmStatic
    public val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    public val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."
}
