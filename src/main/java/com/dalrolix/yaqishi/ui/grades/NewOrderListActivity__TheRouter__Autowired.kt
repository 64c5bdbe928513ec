/*
 * Fills a NewOrderListActivity's timeType from route parameters. Each parser in
 * TheRouter.parserList is tried first with an empty key and then with the key timeType. Any
 * non-null Int overwrites the field, so the last successful attempt across all parsers decides the
 * value.
 */
package com.dalrolix.yaqishi.ui.grades

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

public object NewOrderListActivity__TheRouter__Autowired {
  @JvmStatic
  public val TAG: String = "Created by jdoe, and KSP Version is 1.3.0."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  public fun autowiredInject(targetObject: Any) {
    if (targetObject !is NewOrderListActivity) {
      return
    }
    for (parser in TheRouter.parserList) {
      try {
          val parseRes: Int? = parser.parse(
              "kotlin.Int",
              targetObject,
              AutowiredItem("kotlin.Int", "", 0,
                  "", "com.dalrolix.yaqishi.ui.grades.NewOrderListActivity", "timeType",
                  false, ""))
          if(parseRes != null) {
          targetObject.timeType = parseRes
          }
      } catch (e: Exception) {
          // An exception from one attempt does not stop the remaining attempts or parsers. It is
          // printed only in debug.
          if (TheRouter.isDebug)
            e.printStackTrace()
      }
      try {
          val parseRes: Int? = parser.parse(
              "kotlin.Int",
              targetObject,
              AutowiredItem("kotlin.Int", "timeType", 0,
                  "", "com.dalrolix.yaqishi.ui.grades.NewOrderListActivity", "timeType",
                  true, "时间类型"))
          if(parseRes != null) {
          targetObject.timeType = parseRes
          }
      } catch (e: Exception) {
          if (TheRouter.isDebug)
            e.printStackTrace()
      }
    }
      // Debug builds fail fast with a NullPointerException when no parser supplied the required
      // timeType. Other builds carry on with null.
      if (targetObject.timeType == null && TheRouter.isDebug) {
          throw NullPointerException(
              "@Autowired(required = true) com.dalrolix.yaqishi.ui.grades.NewOrderListActivity.timeType is null"
          )
      }
  }
}
