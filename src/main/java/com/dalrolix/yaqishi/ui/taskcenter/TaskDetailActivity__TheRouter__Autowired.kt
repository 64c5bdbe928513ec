/*
 * Sets taskStatus (Int) and taskId (String) on TaskDetailActivity from navigation arguments,
 * trying each parser in TheRouter.parserList in order. For each field a parser is asked first with
 * an empty key and then with the field's own key, and any non-null answer overwrites the previous
 * one. Parser exceptions are swallowed and printed only in debug builds. The null checks
 * afterwards throw only in debug builds, checking taskStatus before taskId.
 */
package com.dalrolix.yaqishi.ui.taskcenter

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object TaskDetailActivity__TheRouter__Autowired {
  @JvmStatic
  val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

  @JvmStatic
  val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  fun autowiredInject(obj: Any) {
    if(obj !is TaskDetailActivity) {
      return
    }
    TheRouter.parserList.forEach { parser ->
      try {
        // Each parse call has its own try, so a failure on one field or key does not stop the
        // others.
        parser.parse<kotlin.Int>("kotlin.Int", obj, AutowiredItem("kotlin.Int", "", 0,
            "", "com.dalrolix.yaqishi.ui.taskcenter.TaskDetailActivity", "taskStatus", false, ""))
        ?.let { value ->
          obj.taskStatus = value
        }
      } catch(e: Exception) {
        if(TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
      try {
        parser.parse<kotlin.Int>("kotlin.Int", obj, AutowiredItem("kotlin.Int", "taskStatus", 0, "",
            "com.dalrolix.yaqishi.ui.taskcenter.TaskDetailActivity", "taskStatus", true,
            "任务状态"))
        ?.let { value ->
          obj.taskStatus = value
        }
      } catch(e: Exception) {
        if(TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
      try {
        parser.parse<kotlin.String>("kotlin.String", obj, AutowiredItem("kotlin.String", "", 0,
            "", "com.dalrolix.yaqishi.ui.taskcenter.TaskDetailActivity", "taskId", false, ""))
        ?.let { value ->
          obj.taskId = value
        }
      } catch(e: Exception) {
        if(TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
      try {
        parser.parse<kotlin.String>("kotlin.String", obj, AutowiredItem("kotlin.String", "taskId", 0, "",
            "com.dalrolix.yaqishi.ui.taskcenter.TaskDetailActivity", "taskId", true,
            "任务ID"))
        ?.let { value ->
          obj.taskId = value
        }
      } catch(e: Exception) {
        if(TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
    }
    // In release builds a missing value is left as null instead of failing here.
    if(obj.taskStatus == null&&TheRouter.isDebug) {
      throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.taskcenter.TaskDetailActivity.taskStatus is null")
    }
    if(obj.taskId == null&&TheRouter.isDebug) {
      throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.taskcenter.TaskDetailActivity.taskId is null")
    }
  }
}
