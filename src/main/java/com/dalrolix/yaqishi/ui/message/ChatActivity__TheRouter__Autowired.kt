/*
 * Fills the routed string fields of a ChatActivity from TheRouter's registered parsers. For each
 * parser in TheRouter.parserList it asks for headImage, targetId and title six times, first with
 * an empty key and then with each field's own name as key. Every non-null result is written into
 * the activity, so the last non-null answer wins. Each lookup sits in its own try block, so one
 * failing parse does not stop the rest. After all parsers have run, a null targetId or title
 * throws, but only when TheRouter.isDebug is on.
 */
package com.dalrolix.yaqishi.ui.message

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser

object ChatActivity__TheRouter__Autowired {

  @JvmStatic
  val TAG: String = "Created by sampledev, and KSP Version is 1.3.0."

  @JvmStatic
  val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  @Suppress("DEPRECATION", "SENSELESS_COMPARISON")
  public fun autowiredInject(obj: Any) {
    // Any other object is ignored, so passing the wrong type does nothing.
    if (obj is ChatActivity) {
      val target = obj
      // Parsers are visited in list order and each one is asked about every field, so a later
      // parser's non-null value overwrites an earlier one; if the first returns "a" for title and
      // the second returns "b", title ends as "b".
      for (parser in TheRouter.parserList) {
        try {
          val valueHeadImage_kotlin_String_0 =
                  parser.parse("kotlin.String", target,
                          AutowiredItem("kotlin.String", "", 0, "",
                          "com.dalrolix.yaqishi.ui.message.ChatActivity", "headImage", false, "")) as
                  kotlin.String?
          if (valueHeadImage_kotlin_String_0 != null) {
            target.headImage = valueHeadImage_kotlin_String_0
          }
        } catch (e: java.lang.Exception) {
          // A failed parse is swallowed and the field keeps whatever it held before; the stack
          // trace is printed only in debug mode.
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
        try {
          val valueTargetId_kotlin_String_1 =
                  parser.parse("kotlin.String", target,
                          AutowiredItem("kotlin.String", "", 0, "",
                          "com.dalrolix.yaqishi.ui.message.ChatActivity", "targetId", false, "")) as
                  kotlin.String?
          if (valueTargetId_kotlin_String_1 != null) {
            target.targetId = valueTargetId_kotlin_String_1
          }
        } catch (e: java.lang.Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
        try {
          val valueTitle_kotlin_String_2 =
                  parser.parse("kotlin.String", target,
                          AutowiredItem("kotlin.String", "", 0, "",
                          "com.dalrolix.yaqishi.ui.message.ChatActivity", "title", false, "")) as
                  kotlin.String?
          if (valueTitle_kotlin_String_2 != null) {
            target.title = valueTitle_kotlin_String_2
          }
        } catch (e: java.lang.Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
        // This lookup uses "headImage" as its key, the same name ConversationListActivity passes
        // with withString. It runs after the empty-key lookup, so a non-null result here replaces
        // that one.
        try {
          val valueHeadImage_kotlin_String_3 =
                  parser.parse("kotlin.String", target,
                          AutowiredItem("kotlin.String", "headImage", 0, "",
                          "com.dalrolix.yaqishi.ui.message.ChatActivity", "headImage", false, "头像"))
                  as kotlin.String?
          if (valueHeadImage_kotlin_String_3 != null) {
            target.headImage = valueHeadImage_kotlin_String_3
          }
        } catch (e: java.lang.Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
        // The entries flagged true, here and for title, are the same two fields that are checked
        // for null after the loop.
        try {
          val valueTargetId_kotlin_String_4 =
                  parser.parse("kotlin.String", target,
                          AutowiredItem("kotlin.String", "targetId", 0, "",
                          "com.dalrolix.yaqishi.ui.message.ChatActivity", "targetId", true, "对方ID"))
                  as kotlin.String?
          if (valueTargetId_kotlin_String_4 != null) {
            target.targetId = valueTargetId_kotlin_String_4
          }
        } catch (e: java.lang.Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
        try {
          val valueTitle_kotlin_String_5 =
                  parser.parse("kotlin.String", target,
                          AutowiredItem("kotlin.String", "title", 0, "",
                          "com.dalrolix.yaqishi.ui.message.ChatActivity", "title", true, "标题")) as
                  kotlin.String?
          if (valueTitle_kotlin_String_5 != null) {
            target.title = valueTitle_kotlin_String_5
          }
        } catch (e: java.lang.Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
      }
      // The check runs only after every parser has run, so a value from any one parser is enough.
      // Outside debug mode, a missing targetId or title stays null without an error.
      if (target.targetId == null && TheRouter.isDebug) {
        throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.message.ChatActivity.targetId is null")
      }
      if (target.title == null && TheRouter.isDebug) {
        throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.message.ChatActivity.title is null")
      }
    }
  }
}
