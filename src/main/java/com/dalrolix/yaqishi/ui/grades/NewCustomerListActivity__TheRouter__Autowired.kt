/*
 * Copies route parameters into a NewCustomerListActivity's timeType and authType fields.
 * autowiredInject ignores any other object, then asks every parser in TheRouter.parserList, in
 * order, to read each field twice: once with an empty key and once keyed by the field's own name.
 * Any non-null result is written straight to the field, so a later attempt or a later parser
 * overwrites an earlier one. A failed parse is swallowed, and its stack trace is printed only when
 * TheRouter.isDebug is true.
 */
package com.dalrolix.yaqishi.ui.grades

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

public object NewCustomerListActivity__TheRouter__Autowired {
  @JvmStatic
  public val TAG: String = "Created by jdoe, and KSP Version is 1.3.0."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  public fun autowiredInject(targetObject: Any) {
    // Objects of any other type return here untouched, so the method can be handed any object
    // without a cast failing.
    if (targetObject !is NewCustomerListActivity) {
      return
    }
    for (parser in TheRouter.parserList) {
      try {
          val parseRes: Int? = parser.parse(
              "kotlin.Int",
              targetObject,
              AutowiredItem("kotlin.Int", "", 0,
                  "", "com.dalrolix.yaqishi.ui.grades.NewCustomerListActivity", "timeType",
                  false, ""))
          if(parseRes != null) {
          targetObject.timeType = parseRes
          }
      } catch (e: Exception) {
          if (TheRouter.isDebug)
            e.printStackTrace()
      }
      try {
          // Of the two timeType items, only this keyed one is marked required. It runs after the
          // empty-key attempt, so for the same parser its non-null result wins.
          val parseRes: Int? = parser.parse(
              "kotlin.Int",
              targetObject,
              AutowiredItem("kotlin.Int", "timeType", 0,
                  "", "com.dalrolix.yaqishi.ui.grades.NewCustomerListActivity", "timeType",
                  true, "时间类型"))
          if(parseRes != null) {
          targetObject.timeType = parseRes
          }
      } catch (e: Exception) {
          if (TheRouter.isDebug)
            e.printStackTrace()
      }
      try {
          val parseRes: String? = parser.parse(
              "kotlin.String",
              targetObject,
              AutowiredItem("kotlin.String", "", 0,
                  "", "com.dalrolix.yaqishi.ui.grades.NewCustomerListActivity", "authType",
                  false, ""))
          if(parseRes != null) {
          targetObject.authType = parseRes
          }
      } catch (e: Exception) {
          if (TheRouter.isDebug)
            e.printStackTrace()
      }
      try {
          val parseRes: String? = parser.parse(
              "kotlin.String",
              targetObject,
              AutowiredItem("kotlin.String", "authType", 0,
                  "", "com.dalrolix.yaqishi.ui.grades.NewCustomerListActivity", "authType",
                  false, "认证类型"))
          if(parseRes != null) {
          targetObject.authType = parseRes
          }
      } catch (e: Exception) {
          if (TheRouter.isDebug)
            e.printStackTrace()
      }
    }
      // The required check runs once, after every parser has been tried. Outside debug builds a
      // missing timeType is simply left null.
      if (targetObject.timeType == null && TheRouter.isDebug) {
          throw NullPointerException(
              "@Autowired(required = true) com.dalrolix.yaqishi.ui.grades.NewCustomerListActivity.timeType is null"
          )
      }
  }
}
