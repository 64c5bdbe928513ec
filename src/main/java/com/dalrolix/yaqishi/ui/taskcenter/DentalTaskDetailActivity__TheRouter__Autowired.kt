/*
 * Fills DentalTaskDetailActivity.taskImage from navigation arguments by asking every parser in
 * TheRouter.parserList for a String value. Each parser is queried twice, first with an empty key
 * and then with the key "taskImage". Any non-null result overwrites the field, so the last parser
 * to answer wins. Only in debug builds does a field that is still null afterwards raise an
 * exception.
 */
package com.dalrolix.yaqishi.ui.taskcenter

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object DentalTaskDetailActivity__TheRouter__Autowired {
  @JvmStatic
  val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

  @JvmStatic
  val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  fun autowiredInject(obj: Any) {
    // Any other type is ignored, so passing the wrong object does nothing.
    if(obj !is DentalTaskDetailActivity) {
      return
    }
    TheRouter.parserList.forEach { parser ->
      try {
        parser.parse<kotlin.String>("kotlin.String", obj, AutowiredItem("kotlin.String", "", 0,
            "", "com.dalrolix.yaqishi.ui.taskcenter.DentalTaskDetailActivity", "taskImage", false, ""))
        ?.let { value ->
          obj.taskImage = value
        }
      } catch(e: Exception) {
        if(TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
      try {
        parser.parse<kotlin.String>("kotlin.String", obj, AutowiredItem("kotlin.String", "taskImage", 0, "",
            "com.dalrolix.yaqishi.ui.taskcenter.DentalTaskDetailActivity", "taskImage", true,
            "任务图片"))
        ?.let { value ->
          obj.taskImage = value
        }
      } catch(e: Exception) {
        if(TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
    }
    if(obj.taskImage == null&&TheRouter.isDebug) {
      throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.taskcenter.DentalTaskDetailActivity.taskImage is null")
    }
  }
}
