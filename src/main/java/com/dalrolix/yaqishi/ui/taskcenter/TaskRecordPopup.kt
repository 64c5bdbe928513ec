/*
 * Bottom sheet that lists the logged records of one task, loaded by the task's id. onCreate first
 * sets up the list's row type, click handling and binding, then starts the request in getRecord.
 * The reply is handled on the main thread and fills the list or shows its empty state. Binding and
 * clicking follow the same rule: only row 0 with an order id shows an arrow and opens that order.
 */
package com.dalrolix.yaqishi.ui.taskcenter

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.databinding.ItemTaskRecordBinding
import com.dalrolix.yaqishi.databinding.PopupTaskRecordBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.req.TaskRecord
import com.dalrolix.yaqishi.http.res.TaskDental
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

class TaskRecordPopup(context: Context, private val taskDental: TaskDental) :
    BottomPopupView(context) {
    /**
     * Lazy, so it first binds in onCreate, once the layout from getImplLayoutId is inflated into
     * popupImplView.
     */
    private val binding: PopupTaskRecordBinding by lazy {
        PopupTaskRecordBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_task_record
    }

    override fun onCreate() {
        // The row type must be registered here, before getRecord can assign models.
        binding.rvRecord.linear().setup {
            addType<TaskRecord>(R.layout.item_task_record)
            onClick(R.id.cl_root) {
                val model = getModel<TaskRecord>()
                // Only the first record links to its order detail
                if (modelPosition == 0) {
                    // Without an order id the tap does nothing, matching the hidden arrow on that
                    // row.
                    if (model.order_id.isNullOrEmpty()) return@onClick
                    TheRouter.build("yaqishi/customer_order_detail")
                        .withString("orderId", model.order_id)
                        .navigation(context)
                }
            }
            onBind {
                val model = getModel<TaskRecord>()
                val binding = getBinding<ItemTaskRecordBinding>()
                // order_time is read as epoch milliseconds and formatted with TimeUtils' default
                // pattern.
                binding.tvDateTime.text = TimeUtils.millis2String(model.order_time)
                binding.tvOrderCode.text = model.order_code
                binding.tvStatus.text = model.task_completion_status_str
                // Both branches set visibility because rows are reused. For example, row 0 with
                // order_id "A1" shows the arrow, and row 1 never does. INVISIBLE keeps the arrow's
                // space.
                when (modelPosition) {
                    0 -> {
                        if (model.order_id.isNullOrEmpty()) {
                            binding.ivArrow.visibility = View.INVISIBLE
                        } else {
                            binding.ivArrow.visibility = View.VISIBLE
                        }
                    }
                    else -> {
                        binding.ivArrow.visibility = View.INVISIBLE
                    }
                }
            }
        }
        getRecord()
    }

    private fun getRecord() {
        // RxLife.toMain delivers results on the main thread, tied to this popup's lifecycle.
        RxHttp.get("service/api/yqstask/listLogsByTaskDentalId")
            .addQuery("taskDentalId", taskDental.id)
            .toObservable<HttpResult<List<TaskRecord>, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    // An empty list shows the empty state and leaves the models unset.
                    if (it.content.isEmpty()) {
                        binding.stateLayout.showEmpty()
                    } else {
                        binding.stateLayout.showContent()
                        binding.rvRecord.models = it.content
                    }
                } else {
                    // A failed result only shows a toast and leaves the state layout as it was.
                    Toaster.show(it.msg)
                }
            }, { error ->
                Toaster.show(error.getErrorMsg())
            })
    }
}
