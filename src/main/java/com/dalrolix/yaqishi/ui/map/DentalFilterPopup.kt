/*
 * A bottom sheet that lets the user pick map filters and writes each choice straight into the
 * caller's queryMap as soon as an option is tapped. On open, the view is preselected from whatever
 * values the map already holds. onClick then updates both the highlighted option and the map entry
 * for that group. Choosing "has task" also loads the user's tasks and opens a picker to set the
 * task id. The confirm button only dismisses the sheet and calls callback.onYes(). Changes already
 * made to the map stay there even if the sheet closes some other way.
 */
package com.dalrolix.yaqishi.ui.map

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.view.View
import androidx.core.view.children
import com.blankj.utilcode.util.ClickUtils
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopupext.listener.CommonPickerListener
import com.lxj.xpopupext.popup.CommonPickerPopup
import com.rxjava.rxlife.RxLife
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.databinding.PopupDentalFilterBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.Task
import com.dalrolix.yaqishi.ui.common.CommonConfirmCallback
import rxhttp.wrapper.param.RxHttp

/**
 * Filter sheet that edits the shared queryMap in place; the map instance is kept, not copied, so
 * the caller sees every change at once.
 */
@SuppressLint("ViewConstructor")
class DentalFilterPopup(
    context: Context,
    private val queryMap: MutableMap<String, Any?>,
    private val currentLocation: Location?,
    private val callback: CommonConfirmCallback
) : BottomPopupView(context), View.OnClickListener {

    /**
     * Lazy because popupImplView only exists after the layout from getImplLayoutId is inflated, so
     * the binding must not be touched before onCreate.
     */
    private val binding by lazy { PopupDentalFilterBinding.bind(popupImplView) }

    override fun getImplLayoutId() = R.layout.popup_dental_filter

    /**
     * All listeners and the initial selection are set here, once the implementation view has been
     * inflated.
     */
    override fun onCreate() {
        initView()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // 绑定状态
        ClickUtils.applySingleDebouncing(binding.flBind.children.toList().toTypedArray(), this@DentalFilterPopup)

        // 距离
        ClickUtils.applySingleDebouncing(binding.flDistance.children.toList().toTypedArray(), this@DentalFilterPopup)

        // 排序
        ClickUtils.applySingleDebouncing(binding.flOrder.children.toList().toTypedArray(), this@DentalFilterPopup)

        // 是否关注
        ClickUtils.applySingleDebouncing(binding.flIsSubscribe.children.toList().toTypedArray(), this@DentalFilterPopup)

        // 是否有任务
        ClickUtils.applySingleDebouncing(binding.flIsTask.children.toList().toTypedArray(), this@DentalFilterPopup)

        // dismissWith runs onYes only after the dismissal finishes, so the callback sees the map
        // in its final state.
        ClickUtils.applySingleDebouncing(binding.tvYes) { dismissWith { callback.onYes() } }

        //绑定状态
        when (queryMap[FILTER_BIND_STATUS]) {
            // The when uses equals on Any?, so only an Int 2300 matches; the same number stored as
            // a Long or String falls through to the else "no filter" option.
            2300 -> binding.tvBind1.isSelected = true
            2301 -> binding.tvBind2.isSelected = true
            2302 -> binding.tvBind3.isSelected = true
            2303 -> binding.tvBind4.isSelected = true
            else -> binding.tvBind0.isSelected = true
        }

        // 距离
        when (queryMap[FILTER_DISTANCE]) {
            // Distances are stored as Int values in the map; for example, 5000 selects the third
            // option, while any value not listed here shows as "no limit".
            500 -> binding.tvDistance1.isSelected = true
            1000 -> binding.tvDistance2.isSelected = true
            5000 -> binding.tvDistance3.isSelected = true
            10000 -> binding.tvDistance4.isSelected = true
            100000 -> binding.tvDistance5.isSelected = true
            else -> binding.tvDistance0.isSelected = true
        }

        // 排序
        when (queryMap[FILTER_COLOR_SIGN]) {
            2321 -> binding.tvOrder1.isSelected = true
            2322 -> binding.tvOrder2.isSelected = true
            2323 -> binding.tvOrder3.isSelected = true
            else -> binding.tvOrder0.isSelected = true
        }

        // 是否关注
        when (queryMap[FILTER_IS_SUBSCRIBE]) {
            // 1 and -1 are the two explicit answers; a missing key or any other value means the
            // filter is not set.
            1 -> binding.tvSubscribe1.isSelected = true
            -1 -> binding.tvSubscribe2.isSelected = true
            else -> binding.tvSubscribe0.isSelected = true
        }

        // 是否是成员任务
        when (queryMap[FILTER_IS_TASK]) {
            1 -> binding.tvTask1.isSelected = true
            -1 -> binding.tvTask2.isSelected = true
            else -> binding.tvTask0.isSelected = true
        }
    }

    /**
     * 清除绑定状态过滤
     */
    private fun clearBind() {

        // Each option group works as a single choice: onClick clears every child here before
        // marking only the tapped view as selected.
        for (childView in binding.flBind.children) {
            childView.isSelected = false
        }
    }

    /**
     * 清除距离
     */
    private fun clearDistance() {
        for (childView in binding.flDistance.children) {
            childView.isSelected = false
        }
    }

    /**
     * 清除排序
     */
    private fun clearOrder() {
        for (childView in binding.flOrder.children) {
            childView.isSelected = false
        }
    }

    /**
     * 是否关注
     */
    private fun clearSubscribe() {
        for (childView in binding.flIsSubscribe.children) {
            childView.isSelected = false
        }
    }

    /**
     * 是否有任务
     */
    private fun clearTask() {
        for (childView in binding.flIsTask.children) {
            childView.isSelected = false
        }
    }

    override fun onClick(v: View?) {
        // A null view gives nothing to match or select, so the click is ignored.
        v ?: return

        when (v.id) {
            // 绑定状态
            R.id.tv_bind_0, R.id.tv_bind_1, R.id.tv_bind_2, R.id.tv_bind_3, R.id.tv_bind_4 -> {
                clearBind()

                when (v.id) {
                    R.id.tv_bind_0 -> queryMap.remove(FILTER_BIND_STATUS)
                    R.id.tv_bind_1 -> queryMap[FILTER_BIND_STATUS] = 2300
                    R.id.tv_bind_2 -> queryMap[FILTER_BIND_STATUS] = 2301
                    R.id.tv_bind_3 -> queryMap[FILTER_BIND_STATUS] = 2302
                    R.id.tv_bind_4 -> queryMap[FILTER_BIND_STATUS] = 2303
                }
            }

            // 距离
            R.id.tv_distance_0, R.id.tv_distance_1, R.id.tv_distance_2, R.id.tv_distance_3, R.id.tv_distance_4, R.id.tv_distance_5 -> {
                // A distance filter needs a center point. Returning before clearDistance and
                // before the final isSelected leaves the highlighted option and the map unchanged.
                if (currentLocation == null) {
                    Toaster.show("请先获取自己的定位")
                    return
                }

                clearDistance()

                if (v.id == R.id.tv_distance_0) {
                    // Distance and coordinates are added and removed together, so the map never
                    // holds a radius without a center point.
                    queryMap.remove(FILTER_DISTANCE)
                    queryMap.remove(FILTER_LATITUDE)
                    queryMap.remove(FILTER_LONGITUDE)
                } else {
                    when (v.id) {
                        R.id.tv_distance_1 -> queryMap[FILTER_DISTANCE] = 500
                        R.id.tv_distance_2 -> queryMap[FILTER_DISTANCE] = 1000
                        R.id.tv_distance_3 -> queryMap[FILTER_DISTANCE] = 5000
                        R.id.tv_distance_4 -> queryMap[FILTER_DISTANCE] = 10000
                        R.id.tv_distance_5 -> queryMap[FILTER_DISTANCE] = 100000
                    }
                    // The coordinates are captured at tap time from the location passed to the
                    // constructor; if the user later moves, the map keeps these values until
                    // another distance is tapped.
                    queryMap[FILTER_LATITUDE] = currentLocation.latitude
                    queryMap[FILTER_LONGITUDE] = currentLocation.longitude
                }
            }

            // 排序
            R.id.tv_order_0, R.id.tv_order_1, R.id.tv_order_2, R.id.tv_order_3 -> {
                clearOrder()

                when (v.id) {
                    R.id.tv_order_0 -> queryMap.remove(FILTER_COLOR_SIGN)
                    R.id.tv_order_1 -> queryMap[FILTER_COLOR_SIGN] = 2321
                    R.id.tv_order_2 -> queryMap[FILTER_COLOR_SIGN] = 2322
                    R.id.tv_order_3 -> queryMap[FILTER_COLOR_SIGN] = 2323
                }
            }

            // 是否关注
            R.id.tv_subscribe_0, R.id.tv_subscribe_1, R.id.tv_subscribe_2 -> {
                clearSubscribe()

                when (v.id) {
                    R.id.tv_subscribe_0 -> queryMap.remove(FILTER_IS_SUBSCRIBE)
                    R.id.tv_subscribe_1 -> queryMap[FILTER_IS_SUBSCRIBE] = 1
                    R.id.tv_subscribe_2 -> queryMap[FILTER_IS_SUBSCRIBE] = -1
                }
            }

            // 是否有任务
            R.id.tv_task_0, R.id.tv_task_1, R.id.tv_task_2 -> {
                clearTask()

                when (v.id) {
                    R.id.tv_task_0 -> {
                        queryMap.remove(FILTER_IS_TASK)
                        // Unlike the other groups, taskId is kept as a key with a null value
                        // rather than removed, so the map still contains the key.
                        queryMap[FILTER_TASK_ID] = null
                    }
                    R.id.tv_task_1 -> {
                        queryMap[FILTER_IS_TASK] = 1

                        // taskId is only set if the user picks an item in the picker that follows;
                        // cancelling leaves any earlier taskId in place while isTask is already 1.
                        getAllTask()
                    }
                    R.id.tv_task_2 -> {
                        queryMap[FILTER_IS_TASK] = -1
                        queryMap[FILTER_TASK_ID] = null
                    }
                }
            }
        }

        // Runs for every non-null click that reaches here, including ids not matched above,
        // marking the tapped view as the group's choice.
        v.isSelected = true
    }

    /**
     * 请求该用户下所有的任务
     */
    private fun getAllTask() {
        // RxLife.toMain ties the subscription to this view and delivers results on the main
        // thread, so selectTask can build UI directly.
        RxHttp.get("service/api/yqstask/listTasks")
            .toObservable<HttpResult<List<Task>, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                // A response that is not ok shows the server message, and an error shows the text
                // from getErrorMsg; in both cases isTask stays 1 and no picker opens.
                if (it.isOk()) {
                    selectTask(it.content)
                } else {
                    Toaster.show(it.msg)
                }
            }, { throwable ->
                Toaster.show(throwable.getErrorMsg())
            })
    }

    private fun selectTask(taskList: List<Task>) {
        // With no tasks, no picker is shown and taskId keeps its previous value.
        if (taskList.isEmpty()) {
            return
        }

        // Picker rows are built by mapping taskList in order, so the index returned on selection
        // points back at the same Task in taskList.
        val popup = CommonPickerPopup(context).setPickerData(taskList.map { it.task_name })
            .setCommonPickerListener(object : CommonPickerListener {
                override fun onItemSelected(index: Int, data: String?) {
                    // Example: if the user picks the second row, index 1 stores
                    // taskList[1].yqs_task_id as the filter.
                    queryMap[FILTER_TASK_ID] = taskList[index].yqs_task_id
                }

                override fun onCancel() {
                }
            })

        // The picker opens as a separate popup layered over this sheet, which stays open behind
        // it.
        XPopup.Builder(context)
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .asCustom(popup)
            .show()
    }

    companion object {
        /**
         * The companion constants are the keys this sheet reads from and writes to queryMap.
         */
        const val FILTER_LATITUDE = "lat" // 纬度

        const val FILTER_LONGITUDE = "longitude" // 经度

        const val FILTER_DISTANCE = "distance" // 距离

        const val FILTER_IS_SUBSCRIBE = "isSubscribe" // 是否关注

        const val FILTER_BIND_STATUS = "bind_status" // 绑定状态

        const val FILTER_COLOR_SIGN = "colorSign" // 排序

        const val FILTER_IS_TASK = "isTask" // 是否是成员任务

        /**
         * Set only through the task picker, and written as null when the task filter is cleared or
         * set to -1.
         */
        const val FILTER_TASK_ID = "taskId"
    }
}
