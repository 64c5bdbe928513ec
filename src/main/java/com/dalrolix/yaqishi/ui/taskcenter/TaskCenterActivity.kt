/*
 * Shows a paged list of tasks filtered by a status code, with a tab bar that switches the code and
 * a header that shows a count per status. Pull-to-refresh resets page to 1 and load-more
 * increments it. Both paths call getTaskList and getTaskStatusCount, which share the page and
 * taskStatus fields. Requests go through RxHttp and are bound to this activity's lifecycle with
 * RxLife. A failed list request rolls the page counter back, so the next load-more asks for the
 * same page. Tapping an item routes to the detail screen with its id and status.
 */
package com.dalrolix.yaqishi.ui.taskcenter

import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityTaskCenterBinding
import com.dalrolix.yaqishi.databinding.ItemTaskBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.Task
import com.dalrolix.yaqishi.http.res.TaskStatusCount
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

/**
 * 任务中心
 */
class TaskCenterActivity : BaseActivity<ActivityTaskCenterBinding>() {

    /**
     * Status code sent as the taskStatus query; only 2831 and 2832 are ever assigned, and tab 0
     * selects 2831.
     */
    private var taskStatus = 2831

    /**
     * One-based page index: 1 replaces the list and higher values append to it.
     */
    private var page = 1


    override fun getViewBinding() = ActivityTaskCenterBinding.inflate(layoutInflater)

    override fun initView() {
        // When the index change is not from the user, index 0 maps to 2831 and every other index
        // to 2832, and the refresh that follows resets page to 1.
        binding.tabLayout.observeIndexChange { _, newIndex, fromUser, _ ->
            if (!fromUser) {
                taskStatus = when (newIndex) {
                    0 -> 2831
                    else -> 2832
                }
                binding.refreshLayout.refresh()
            }
        }
        binding.rvTask.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
            addType<Task>(R.layout.item_task)
            onBind {
                val bindBinding = getBinding<ItemTaskBinding>()
                val model = getModel<Task>()
                // The accept button is hidden on every row of this list.
                bindBinding.tvAcceptTask.visibility = View.INVISIBLE
                bindBinding.tvTaskName.text = model.task_name
                val startTime = TimeUtils.millis2String(model.task_start_time, "yyyy-MM-dd")
                val endTime = TimeUtils.millis2String(model.task_end_time, "yyyy-MM-dd")
                bindBinding.tvTaskDate.text = "任务时间：${startTime}至${endTime}"
                bindBinding.tvTaskMoney.text = "+${model.regard_money}元奖励"
                bindBinding.tvTaskStatus.text = model.task_status_str
                // Status 2831 uses one colour for both text and border; any other status gets grey
                // text with a lighter border.
                if (model.task_status == 2831) {
                    bindBinding.tvTaskStatus.textColorBuilder.setTextColor(ColorUtils.getColor(R.color.c6ccef9)).intoTextColor()
                    bindBinding.tvTaskStatus.shapeDrawableBuilder.setStrokeColor(ColorUtils.getColor(R.color.c6ccef9)).intoBackground()
                } else {
                    bindBinding.tvTaskStatus.textColorBuilder.setTextColor(ColorUtils.getColor(R.color.c9297a5)).intoTextColor()
                    bindBinding.tvTaskStatus.shapeDrawableBuilder.setStrokeColor(ColorUtils.getColor(R.color.cd9dee3)).intoBackground()
                }
            }
            onClick(R.id.cl_root) {
                val model = getModel<Task>()
                // The extras use the keys taskId and taskStatus, the same names
                // TaskDetailActivity's injector looks up.
                TheRouter.build("yaqishi/task_detail")
                    .withString("taskId", model.yqs_task_id)
                    .withInt("taskStatus", model.task_status).navigation(this@TaskCenterActivity)
            }
        }
        binding.refreshLayout.onRefresh {
            page = 1
            getTaskList()
            getTaskStatusCount()
        }.onLoadMore {
            page++
            getTaskList()
            getTaskStatusCount()
        }.showLoading()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getTaskList() {
        RxHttp.get("service/api/yqstask/listTasksByStatus")
            .addQuery("taskStatus", taskStatus)
            .addQuery("page", page)
            .toObservable<HttpResult<List<Task>, Any>>(typeOf<HttpResult<List<Task>, Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    if (page == 1) {
                        if (it.content.isEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvTask.models = it.content
                        }
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvTask.addModels(it.content)
                    }
                    // Fewer items than pageSize marks the end: with pageSize 10, getting 7 items
                    // disables load-more, while getting exactly 10 leaves it on even if the next
                    // page turns out empty.
                    binding.refreshLayout.setNoMoreData(it.content.size < it.pageSize)
                } else {
                    // Undo the increment from onLoadMore so the failed page is requested again;
                    // page 1 is never decremented.
                    if (page > 1) page--
                    showMessage(it.msg)
                    binding.refreshLayout.showError()
                }
            }, {
                if (page > 1) page--
                showMessage(it.getErrorMsg())
                binding.refreshLayout.showError()
            })
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getTaskStatusCount() {
        RxHttp.get("service/api/yqstask/listTasksCount")
            .toObservable<HttpResult<TaskStatusCount, Any>>(typeOf<HttpResult<TaskStatusCount, Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                // The counts update the two header labels independently of the list; on failure
                // only a message is shown and the old counts stay.
                if (it.isOk()) {
                    binding.tvTaskRunning.text = "进行中(${it.content.ingCount})"
                    binding.tvTaskFinished.text = "已结束(${it.content.endCount})"
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

}
