/*
 * Shows a clinic's tasks and lets the user accept one through a fixed chain of five steps. The
 * steps are a confirm popup, a location permission request, a location fix, a POST carrying the
 * coordinates, and an alert if the server rejects it. The list loads through the refresh layout's
 * onRefresh callback, which initView fires once and a successful accept fires again. The injected
 * dentalId is sent with both the list request and the accept request. The location client is kept
 * in a field so that onDestroy can release it.
 */
package com.dalrolix.yaqishi.ui.taskcenter

import android.Manifest
import android.view.View
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.permissions.OnPermissionCallback
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityDentalTaskBinding
import com.dalrolix.yaqishi.databinding.ItemTaskBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.Task
import com.dalrolix.yaqishi.ui.common.CommonAlertPopup
import com.dalrolix.yaqishi.ui.common.CommonConfirmCallback
import com.dalrolix.yaqishi.ui.common.CommonConfirmPopup
import rxhttp.toObservable
import rxhttp.wrapper.param.RxHttp

/**
 * 任务中心
 */
class DentalTaskActivity : BaseActivity<ActivityDentalTaskBinding>() {

    /**
     * Marked required, so the injector throws in debug mode if no value arrives; in release mode
     * the field can stay null.
     */
    @Autowired(description = "诊所ID", required = true)
    var dentalId: String? = null

    /**
     * Kept as a field because the location result arrives asynchronously and the client must still
     * be reachable from onDestroy.
     */
    private var aMapLocationClient: AMapLocationClient? = null

    override fun getViewBinding() = ActivityDentalTaskBinding.inflate(layoutInflater)

    override fun initView() {
        binding.rvTask.linear().divider {
            setDrawable(R.drawable.shape_divider_10)
            includeVisible = true
        }.setup {
            addType<Task>(R.layout.item_task)
            // A row tap passes only the task image to the detail route, whose path matches
            // DentalTaskDetailActivity's @Route.
            onClick(R.id.cl_root) {
                val task = getModel<Task>()
                TheRouter.build("yaqishi/dental_task_detail")
                    .withString("taskImage", task.task_img)
                    .navigation(this@DentalTaskActivity)
            }
            // The accept button starts the chain at step 1; nothing is sent until the user
            // confirms.
            onClick(R.id.tv_accept_task) {
                val task = getModel<Task>()
                confirmAcceptTask(task)
            }
            onBind {
                val binding = getBinding<ItemTaskBinding>()
                val task = getModel<Task>()

                binding.tvAcceptTask.visibility = View.VISIBLE

                binding.tvTaskName.text = task.task_name

                // Start and end times are read as epoch milliseconds and shown as a date only, so
                // a task whose start and end fall on the same day shows the same date twice.
                val startTime = TimeUtils.millis2String(task.task_start_time, "yyyy-MM-dd")
                val endTime = TimeUtils.millis2String(task.task_end_time, "yyyy-MM-dd")
                binding.tvTaskDate.text = "任务时间：${startTime}至${endTime}"

                binding.tvTaskMoney.text = "+${task.regard_money}元奖励"

                binding.tvTaskStatus.text = task.task_status_str
                // Status 2831 gets the c6ccef9 stroke and text color, and every other status gets
                // the cd9dee3 stroke with c9297a5 text. Both branches set both values, so a reused
                // item view never keeps the other branch's colors.
                if (task.task_status == 2831) {
                    binding.tvTaskStatus.shapeDrawableBuilder.apply {
                        setStrokeColor(ColorUtils.getColor(R.color.c6ccef9))
                    }.intoBackground()
                    binding.tvTaskStatus.textColorBuilder.apply {
                        setTextColor(ColorUtils.getColor(R.color.c6ccef9))
                    }.intoTextColor()
                } else {
                    binding.tvTaskStatus.shapeDrawableBuilder.apply {
                        setStrokeColor(ColorUtils.getColor(R.color.cd9dee3))
                    }.intoBackground()
                    binding.tvTaskStatus.textColorBuilder.apply {
                        setTextColor(ColorUtils.getColor(R.color.c9297a5))
                    }.intoTextColor()
                }
            }
        }
        // onRefresh registers the loader, and the chained refresh() triggers it at once, so the
        // list loads when the screen opens.
        binding.refreshLayout.onRefresh {
            getTaskList()
        }.refresh()
    }

    override fun onDestroy() {
        // Releases whichever location client the last accept attempt created before the activity
        // finishes tearing down.
        aMapLocationClient?.onDestroy()
        super.onDestroy()
    }

    /**
     * 获取任务列表
     */
    private fun getTaskList() {
        // On the success path, showEmpty or showContent changes the page state. On a server
        // failure or a network error, finish() ends the refresh and a message is shown instead.
        RxHttp.get("service/api/yqstask/listDentalTasksByDentalId")
            .addQuery("dentalId", dentalId)
            .toObservable<HttpResult<List<Task>, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk()) {
                    // An empty result shows the empty state without setting models, so the
                    // adapter keeps its previous models.
                    if (result.content.isEmpty()) {
                        binding.refreshLayout.showEmpty()
                    } else {
                        binding.refreshLayout.showContent()
                        // Replaces the adapter's whole model list with the fetched tasks.
                        binding.rvTask.models = result.content
                    }
                } else {
                    binding.refreshLayout.finish()
                    showMessage(result.msg)
                }
            }, {
                binding.refreshLayout.finish()
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * 1.确认要接受任务吗
     */
    private fun confirmAcceptTask(task: Task) {
        // Only the popup's yes callback continues the chain; dismissing the popup ends the attempt
        // with no request sent.
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .asCustom(
                CommonConfirmPopup(
                    context = this,
                    title = "接受任务",
                    content = "任务接受后不可取消，您是否确认接受该任务？",
                    rightText = "接受",
                    callback = object : CommonConfirmCallback {
                        override fun onYes() {
                            requestLocationPermission(task)
                        }
                    })
            )
            .show()
    }

    /**
     * 2.申请定位权限
     */
    private fun requestLocationPermission(task: Task) {
        // Coarse and fine location are requested together.
        val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        requestPermission(
            permissions,
            "牙骑士需要访问你的位置以便领取诊所的任务",
            object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // The chain continues only when every requested permission is granted; a
                    // partial grant, such as coarse only, stops silently.
                    if (all) {
                        getMyLocation(task)
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // Only a permanent denial reaches permissionDenied with the rationale text; an
                    // ordinary denial ends the attempt silently.
                    if (never) {
                        permissionDenied("牙骑士需要访问你的位置以便领取诊所的任务")
                    }
                }
            }
        )
    }

    /**
     * 3.获取定位
     */
    private fun getMyLocation(task: Task) {
        // Each accept attempt releases any previous client, creates a new one and replaces the
        // field, and onDestroy releases whichever client the field holds.
        aMapLocationClient?.onDestroy()
        aMapLocationClient = AMapLocationClient(this)
        val locationOption = AMapLocationClientOption().apply {
            setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn)
        }
        aMapLocationClient!!.setLocationOption(locationOption)
        // The listener hides the loading shown just before startLocation. A successful fix hands
        // the coordinates to acceptTask, and any other error code is reported to the user with
        // that code.
        aMapLocationClient!!.setLocationListener {
            hideLoading()
            if (it.errorCode == AMapLocation.LOCATION_SUCCESS) {
                acceptTask(task, it)
            } else {
                showMessage("定位错误,错误码:" + it.errorCode)
            }
        }
        // The loading is shown before location starts so that it covers the wait for the fix.
        showLoading()
        aMapLocationClient?.startLocation()
    }

    /**
     * 4.接受任务
     */
    private fun acceptTask(task: Task, aMapLocation: AMapLocation) {
        // A second loading covers the network call, since the listener already hid the first one.
        showLoading()
        // The JSON body sends the clinic ID, the task's yqs_task_id, and the fix's longitude and
        // latitude, the latter under the key "lat".
        RxHttp.postJson("service/api/yqstask/autoReceiveTask")
            .add("dentalId", dentalId)
            .add("taskId", task.yqs_task_id)
            .add("longitude", aMapLocation.longitude)
            .add("lat", aMapLocation.latitude)
            .toObservable<HttpResult<Any, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                hideLoading()
                if (result.isOk()) {
                    showMessage("领取成功")
                    // Refreshing re-runs getTaskList through the onRefresh callback, so the list
                    // shows the task's new state.
                    binding.refreshLayout.refresh()
                } else {
                    // A server rejection is shown in a blocking alert containing the server's
                    // message, rather than as a short message.
                    alertAcceptTaskResult(result.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * 5.提示结果
     */
    private fun alertAcceptTaskResult(msg: String) {
        // The callback is null, so the alert can only be dismissed and triggers nothing further.
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .asCustom(
                CommonAlertPopup(
                    context = this,
                    title = "接受任务",
                    content = msg,
                    callback = null
                )
            )
            .show()
    }

}
