/*
 * Fills a BaseInformationFragment's questionnaireId from the parsers in TheRouter.parserList, and
 * does nothing for any other object. Each parser is asked twice and every non-null answer
 * overwrites the field, so the last non-null answer wins. A parser that throws is skipped, and its
 * stack trace is printed only in debug builds.
 */
package com.dalrolix.yaqishi.ui.questionnaire

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

public object BaseInformationFragment__TheRouter__Autowired {
  @JvmStatic
  public val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  public fun autowiredInject(obj: Any): Unit {
    if (obj is BaseInformationFragment) {
      obj.apply {
        TheRouter.parserList.forEach { parser ->
          try {
            val value = parser.parse("kotlin.String", this,
                    AutowiredItem("kotlin.String", "", 0, "", "com.dalrolix.yaqishi.ui.questionnaire.BaseInformationFragment", "questionnaireId", false,
                    "",)) as kotlin.String?
            value?.let {
              questionnaireId = it
            }
          } catch (e: Exception) {
            if (TheRouter.isDebug) {
              e.printStackTrace()
            }
          }
          try {
            // This is the keyed, required lookup; it runs after the keyless one, so its non-null
            // value replaces that one.
            val value = parser.parse("kotlin.String", this,
                    AutowiredItem("kotlin.String", "questionnaireId", 0, "", "com.dalrolix.yaqishi.ui.questionnaire.BaseInformationFragment", "questionnaireId", true,
                    "问卷ID",)) as kotlin.String?
            value?.let {
              questionnaireId = it
            }
          } catch (e: Exception) {
            if (TheRouter.isDebug) {
              e.printStackTrace()
            }
          }
        }
        // A missing id is fatal only in debug builds; in release the fragment simply keeps
        // questionnaireId as null.
        if (questionnaireId == null) {
          if (TheRouter.isDebug) {
            throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.questionnaire.BaseInformationFragment.questionnaireId is null")
          }
        }
      }
    }
  }
}
