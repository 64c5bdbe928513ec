/*
 * Fills WebViewActivity.url from navigation data by asking every parser registered in TheRouter.
 * Each parser gets two lookups, one with an empty key and one with the key url. Every non-null
 * result overwrites the field, so the last successful lookup wins. Parse failures are swallowed
 * and printed only when TheRouter.isDebug is set.
 */
package com.dalrolix.yaqishi.ui.common

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

import kotlin.jvm.JvmStatic

object WebViewActivity__TheRouter__Autowired {
  @JvmStatic
  val TAG: String = "Created by jdoe, and KSP Version is 1.3.0."

  @JvmStatic
  val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  public fun autowiredInject(obj: Any) {
    // Any other object is ignored.
    if (obj !is WebViewActivity) return
    val target = obj
    for (parser in TheRouter.parserList) {
      try {
        val url0 = parser.parse(
          "kotlin.String", target, AutowiredItem(
            "kotlin.String",
            "",
            0,
            "",
            "com.dalrolix.yaqishi.ui.common.WebViewActivity",
            "url",
            false,
            "",
          )) as String?
        if (url0 != null) {
          target.url = url0
        }
      } catch (ex: Exception) {
        if (TheRouter.isDebug) {
          ex.printStackTrace()
        }
      }
      try {
        val url1 = parser.parse(
          "kotlin.String", target, AutowiredItem(
            "kotlin.String",
            "url",
            0,
            "",
            "com.dalrolix.yaqishi.ui.common.WebViewActivity",
            "url",
            true,
            "目标地址URL",
          )) as String?
        if (url1 != null) {
          target.url = url1
        }
      } catch (ex: Exception) {
        if (TheRouter.isDebug) {
          ex.printStackTrace()
        }
      }
    }
    // Only when TheRouter.isDebug is set does a missing required url fail here; otherwise it stays
    // null, and WebViewActivity.initView then throws on its !! instead.
    if (target.url == null && TheRouter.isDebug) {
      throw NullPointerException(
        "@Autowired(required = true) com.dalrolix.yaqishi.ui.common.WebViewActivity.url is null")
    }
  }
}
