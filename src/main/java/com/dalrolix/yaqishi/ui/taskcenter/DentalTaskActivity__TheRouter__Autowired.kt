/*
 * Fills DentalTaskActivity's dentalId from the route parameters and ignores any other target.
 * Every parser in TheRouter.parserList is tried in turn, and each non-null result overwrites the
 * field, so the last parser that yields a value wins. Parser exceptions are swallowed and printed
 * only in debug mode.
 */
package com.dalrolix.yaqishi.ui.taskcenter

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

/**
 * 为 DentalTaskActivity 注入路由参数
 */
public object DentalTaskActivity__TheRouter__Autowired {
  @JvmStatic
  public val TAG: String = "Created by routerdev, and KSP Version is 1.3.0."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  public fun autowiredInject(target: Any) {
    if(target !is DentalTaskActivity) {
      return
    }
    var value: String?
    for(parser in TheRouter.parserList) {
      try {
        value = parser.parse("kotlin.String", target, AutowiredItem("kotlin.String", "dentalId",
            0, "", "com.dalrolix.yaqishi.ui.taskcenter.DentalTaskActivity", "dentalId", true,
            "诊所ID"))
        value?.let {
          target.dentalId = it
        }
      } catch (ignore: Exception) {
        if(TheRouter.isDebug) {
          ignore.printStackTrace()
        }
      }
    }
    // The required check throws only in debug mode; in release mode, dentalId is left null.
    if(target.dentalId == null) {
      if(TheRouter.isDebug) {
        throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.taskcenter.DentalTaskActivity.dentalId is null")
      }
    }
  }
}
