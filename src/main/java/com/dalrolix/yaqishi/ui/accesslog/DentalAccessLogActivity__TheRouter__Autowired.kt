/*
 * Fills the String fields dentalId and dentalName of a DentalAccessLogActivity by asking every
 * parser registered with TheRouter for a value. Each parser is asked four times in a fixed order:
 * two items with false as the seventh argument, then two that pass the field name as the second
 * argument, true as the seventh, and a description. Any non-null result overwrites the field, so
 * later lookups and later parsers win. Each lookup's exception is swallowed and printed only in
 * debug mode. After all parsers have run, a field still null throws NullPointerException, but only
 * in debug mode.
 */
package com.dalrolix.yaqishi.ui.accesslog

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

public object DentalAccessLogActivity__TheRouter__Autowired {
  @JvmStatic
  public val TAG: String = "Created by routerdev, and KSP Version is 1.3.0."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  public fun autowiredInject(obj: Any) {
    // Any other type returns without touching anything, so callers may pass any object.
    if (obj !is DentalAccessLogActivity) {
      return
    }
    // Parsers run in list order and nothing stops early, so with two parsers both answering, the
    // second parser's value is the one kept.
    for (parser in TheRouter.parserList) {
      try {
        parser.parse<kotlin.String>(
          "kotlin.String",
          obj,
          AutowiredItem(
            "kotlin.String",
            "",
            0,
            "",
            "com.dalrolix.yaqishi.ui.accesslog.DentalAccessLogActivity",
            "dentalId",
            false,
            "",
          )
        )?.let{
          // A null parse result is skipped by ?.let, so it never clears a value set earlier.
          obj.dentalId = it
        }
      }
      catch(e: java.lang.Exception) {
        if (TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
      try {
        parser.parse<kotlin.String>(
          "kotlin.String",
          obj,
          AutowiredItem(
            "kotlin.String",
            "",
            0,
            "",
            "com.dalrolix.yaqishi.ui.accesslog.DentalAccessLogActivity",
            "dentalName",
            false,
            "",
          )
        )?.let{
          obj.dentalName = it
        }
      }
      catch(e: java.lang.Exception) {
        if (TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
      // This second pair of lookups for dentalId and dentalName runs after the first pair, so a
      // non-null value here replaces whatever the earlier lookup stored.
      try {
        parser.parse<kotlin.String>(
          "kotlin.String",
          obj,
          AutowiredItem(
            "kotlin.String",
            "dentalId",
            0,
            "",
            "com.dalrolix.yaqishi.ui.accesslog.DentalAccessLogActivity",
            "dentalId",
            true,
            "诊所ID",
          )
        )?.let{
          obj.dentalId = it
        }
      }
      catch(e: java.lang.Exception) {
        if (TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
      try {
        parser.parse<kotlin.String>(
          "kotlin.String",
          obj,
          AutowiredItem(
            "kotlin.String",
            "dentalName",
            0,
            "",
            "com.dalrolix.yaqishi.ui.accesslog.DentalAccessLogActivity",
            "dentalName",
            true,
            "诊所名称",
          )
        )?.let{
          obj.dentalName = it
        }
      }
      catch(e: java.lang.Exception) {
        if (TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
    }
// Release builds skip this check, so the activity can receive a null dentalId or dentalName there.
if (obj.dentalId == null && TheRouter.isDebug) {
            throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.accesslog.DentalAccessLogActivity.dentalId is null")
          }
if (obj.dentalName == null && TheRouter.isDebug) {
            throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.accesslog.DentalAccessLogActivity.dentalName is null")
          }

  }
}
