/*
 * Sets BusinessInformationFragment.questionnaireId by querying every parser in
 * TheRouter.parserList, and ignores any other object passed in. Each parser gets a keyless lookup
 * and then one keyed by questionnaireId, and each non-null result overwrites the field. As a
 * result, a later parser or the keyed call takes precedence.
 */
package com.dalrolix.yaqishi.ui.questionnaire

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

public object BusinessInformationFragment__TheRouter__Autowired {
  @JvmStatic
  public val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  public fun autowiredInject(obj: Any): Unit {
    if (obj is BusinessInformationFragment) {
      obj.apply {
        TheRouter.parserList.forEach { parser ->
          try {
            val value = parser.parse("kotlin.String", this,
                    AutowiredItem("kotlin.String", "", 0, "", "com.dalrolix.yaqishi.ui.questionnaire.BusinessInformationFragment", "questionnaireId", false,
                    "",)) as kotlin.String?
            value?.let {
              questionnaireId = it
            }
          } catch (e: Exception) {
            if (TheRouter.isDebug) {
              e.printStackTrace()
            }
          }
          // Marked required with the key questionnaireId; exceptions here are swallowed like the
          // keyless call, so one bad parser never stops the loop.
          try {
            val value = parser.parse("kotlin.String", this,
                    AutowiredItem("kotlin.String", "questionnaireId", 0, "", "com.dalrolix.yaqishi.ui.questionnaire.BusinessInformationFragment", "questionnaireId", true,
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
        // Release builds tolerate a null id silently, while debug builds throw an NPE naming the
        // field.
        if (questionnaireId == null) {
          if (TheRouter.isDebug) {
            throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.questionnaire.BusinessInformationFragment.questionnaireId is null")
          }
        }
      }
    }
  }
}
