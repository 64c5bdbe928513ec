/*
 * Copies the clinic id and name from route arguments into a CreateAccessLogActivity. For every
 * registered parser, both fields are requested twice, with two differently built AutowiredItem
 * descriptions. Any non-null result overwrites the field, so the last non-null value across all
 * parsers and attempts wins. After all parsers have run, a field that is still null fails only in
 * debug mode.
 */
package com.dalrolix.yaqishi.ui.accesslog

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object CreateAccessLogActivity__TheRouter__Autowired {

    @JvmStatic
    val TAG = "Created by routerdev, and KSP Version is 1.3.0."

    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0"

    /**
     * Accepts any object but does nothing unless it is a CreateAccessLogActivity, so passing
     * another type is silently ignored.
     */
    @JvmStatic
    fun autowiredInject(obj: Any) {
        if(obj is CreateAccessLogActivity) {
            // Order matters. Within each parser, the dentalId and dentalName attempts built with
            // the route keys and descriptions run last, so their non-null results take precedence
            // over the earlier attempts.
            for (parser in TheRouter.parserList) {
                // Each attempt has its own try, so a parser that throws, or returns a non-String
                // that fails the cast below, skips only that one field.
                try {
                    val value: Any? = parser.parse(
                        "kotlin.String",
                        obj,
                        AutowiredItem(
                            "kotlin.String",
                            "",
                            0,
                            "",
                            "com.dalrolix.yaqishi.ui.accesslog.CreateAccessLogActivity",
                            "dentalId",
                            false,
                            ""
                        )
                    )
                    // A null result never clears a value set by an earlier parser or attempt.
                    if (null != value) {
                        obj.dentalId = value as String?
                    }
                } catch (e: Exception) {
                    // Outside debug mode, parse exceptions are swallowed without any log.
                    if(TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    val value: Any? = parser.parse(
                        "kotlin.String",
                        obj,
                        AutowiredItem(
                            "kotlin.String",
                            "",
                            0,
                            "",
                            "com.dalrolix.yaqishi.ui.accesslog.CreateAccessLogActivity",
                            "dentalName",
                            false,
                            ""
                        )
                    )
                    if (null != value) {
                        obj.dentalName = value as String?
                    }
                } catch (e: Exception) {
                    if(TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                // The same field is requested again, this time with the route key "dentalId",
                // marked required and carrying the description from the activity's annotation.
                try {
                    val value: Any? = parser.parse(
                        "kotlin.String",
                        obj,
                        AutowiredItem(
                            "kotlin.String",
                            "dentalId",
                            0,
                            "",
                            "com.dalrolix.yaqishi.ui.accesslog.CreateAccessLogActivity",
                            "dentalId",
                            true,
                            "诊所ID"
                        )
                    )
                    if (null != value) {
                        obj.dentalId = value as String?
                    }
                } catch (e: Exception) {
                    if(TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    val value: Any? = parser.parse(
                        "kotlin.String",
                        obj,
                        AutowiredItem(
                            "kotlin.String",
                            "dentalName",
                            0,
                            "",
                            "com.dalrolix.yaqishi.ui.accesslog.CreateAccessLogActivity",
                            "dentalName",
                            true,
                            "诊所名称"
                        )
                    )
                    if (null != value) {
                        obj.dentalName = value as String?
                    }
                } catch (e: Exception) {
                    if(TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
            // The required check runs once, after every parser. With TheRouter.isDebug false it
            // has no effect, and the field simply stays null for the activity to read.
            if(obj.dentalId == null) {
                if(TheRouter.isDebug) {
                    // Thrown during injection, so in debug mode a missing argument fails before
                    // the screen uses the value.
                    throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.accesslog.CreateAccessLogActivity.dentalId is null")
                }
            }
            if(obj.dentalName == null) {
                if(TheRouter.isDebug) {
                    throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.accesslog.CreateAccessLogActivity.dentalName is null")
                }
            }
        }
    }
}
