/*
 * Fills the routed fields of a CreateDeviceActivity from TheRouter's registered parsers.
 * autowiredInject walks every parser in TheRouter.parserList. For each parser it asks in turn for
 * type, deviceId, deviceTypeId and questionnaireId. Each request has its own try block, so one
 * failing field never stops the rest. A null result keeps the field's current value, so the last
 * non-null answer across all parsers and entries wins. After the loop, and only in debug mode, a
 * null deviceTypeId or questionnaireId ends the call with a NullPointerException.
 */
package com.dalrolix.yaqishi.ui.questionnaire

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser

public object CreateDeviceActivity__TheRouter__Autowired {
    /**
     * TAG and THEROUTER_APT_VERSION are informational constants; nothing in autowiredInject reads
     * them.
     */
    @JvmStatic
    public val TAG: String = "Created by routerdev, and KSP Version is 1.3.0."

    @JvmStatic
    public val THEROUTER_APT_VERSION: String = "1.3.0"

    /**
     * Takes Any so callers need no cast; an object of any other type falls through and nothing is
     * changed.
     */
    @JvmStatic
    public fun autowiredInject(obj: Any) {
        if (obj is CreateDeviceActivity) {
            // Parsers are asked in list order, and each one overwrites what an earlier one set
            // unless it returns null. For example, with two parsers returning "a" then null for
            // questionnaireId, the field ends as "a"; returning "a" then "b" leaves "b".
            for (parser in TheRouter.parserList) {
                try {
                    // Each field is asked for twice per parser: first with an empty key and
                    // required false, then with the field name as key. The keyed request runs
                    // later, so a non-null value from it replaces the first.
                    obj.type = parser.parse("kotlin.Int", obj, AutowiredItem(
                            "kotlin.Int",
                            "",
                            0,
                            "",
                            "com.dalrolix.yaqishi.ui.questionnaire.CreateDeviceActivity",
                            "type",
                            false,
                            "",
                        )) as Int? ?: obj.type
                } catch (e: Exception) {
                    // A throw from parse, or a ClassCastException when the result is not an Int,
                    // is swallowed here. The stack trace is printed only when TheRouter.isDebug is
                    // set, so in release the field simply keeps its value.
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
                            "com.dalrolix.yaqishi.ui.questionnaire.CreateDeviceActivity",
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
                    obj.deviceId = parser.parse("kotlin.String", obj, AutowiredItem(
                            "kotlin.String",
                            "",
                            0,
                            "",
                            "com.dalrolix.yaqishi.ui.questionnaire.CreateDeviceActivity",
                            "deviceId",
                            false,
                            "",
                        )) as String? ?: obj.deviceId
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    obj.deviceTypeId = parser.parse("kotlin.String", obj, AutowiredItem(
                            "kotlin.String",
                            "",
                            0,
                            "",
                            "com.dalrolix.yaqishi.ui.questionnaire.CreateDeviceActivity",
                            "deviceTypeId",
                            false,
                            "",
                        )) as String? ?: obj.deviceTypeId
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
                            "com.dalrolix.yaqishi.ui.questionnaire.CreateDeviceActivity",
                            "questionnaireId",
                            false,
                            "",
                        )) as String? ?: obj.questionnaireId
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                // deviceId is the only field whose keyed entry passes required false, and it has
                // no null check after the loop, so a missing deviceId stays null without error.
                try {
                    obj.deviceId = parser.parse("kotlin.String", obj, AutowiredItem(
                            "kotlin.String",
                            "deviceId",
                            0,
                            "",
                            "com.dalrolix.yaqishi.ui.questionnaire.CreateDeviceActivity",
                            "deviceId",
                            false,
                            "deviceId",
                        )) as String? ?: obj.deviceId
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    obj.deviceTypeId = parser.parse("kotlin.String", obj, AutowiredItem(
                            "kotlin.String",
                            "deviceTypeId",
                            0,
                            "",
                            "com.dalrolix.yaqishi.ui.questionnaire.CreateDeviceActivity",
                            "deviceTypeId",
                            true,
                            "设备类型",
                        )) as String? ?: obj.deviceTypeId
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    obj.questionnaireId = parser.parse("kotlin.String", obj, AutowiredItem(
                            "kotlin.String",
                            "questionnaireId",
                            0,
                            "",
                            "com.dalrolix.yaqishi.ui.questionnaire.CreateDeviceActivity",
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
            // The required checks run once, after every parser has had its turn, and only in
            // debug; a release build continues with these fields still null.
            if (obj.deviceTypeId == null && TheRouter.isDebug) {
                throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.questionnaire.CreateDeviceActivity.deviceTypeId is null")
            }
            if (obj.questionnaireId == null && TheRouter.isDebug) {
                throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.questionnaire.CreateDeviceActivity.questionnaireId is null")
            }
        }
    }
}
