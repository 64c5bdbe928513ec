/*
 * Shows one task as a header row followed by a paged list of TaskDental rows, and lets the user
 * filter the rows by city and accept a row's task. A refresh resets page to 1 and starts two
 * independent requests: getTaskDetail replaces the list with the header and then chains to
 * getTaskDental, while getCityList fills cityList. Load-more moves page forward and appends rows.
 * Choosing a city stores cityName, redraws the header and refreshes. Accepting runs in order:
 * confirm popup, location permission, a location fix through AMapLocationClient, the accept
 * request, then another refresh.
 */
package com.dalrolix.yaqishi.ui.taskcenter

import android.view.View
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.itxca.spannablex.utils.dp
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityTaskDetailBinding
import com.dalrolix.yaqishi.databinding.ItemTaskDetailDentalBinding
import com.dalrolix.yaqishi.databinding.ItemTaskDetailHeaderBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.Task
import com.dalrolix.yaqishi.http.res.TaskDental
import com.dalrolix.yaqishi.http.res.TaskDetailAttr
import com.dalrolix.yaqishi.ui.common.CommonAlertPopup
import com.dalrolix.yaqishi.ui.common.CommonConfirmCallback
import com.dalrolix.yaqishi.ui.common.CommonConfirmPopup
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class TaskDetailActivity : BaseActivity<ActivityTaskDetailBinding>() {

    @JvmField
    var taskId: String? = null
    /**
     * Sent only with the city-list and dental-list requests, not with the task detail or accept
     * requests.
     */
    @JvmField
    var taskStatus: Int? = null

    /**
     * One-based page number for the dental list; refresh resets it to 1, load-more raises it, and
     * getTaskDental lowers it again when a later page fails.
     */
    private var page = 1
    /**
     * Created anew for each acceptance attempt in getMyLocation and released in onDestroy.
     */
    private var aMapLocationClient: AMapLocationClient? = null
    /**
     * Null means no city filter; it is sent as the parentName query and shown in the header.
     */
    private var cityName: String? = null
    /**
     * Holds the names from the last successful getCityList call; selectCity reads it to build its
     * choices.
     */
    private val cityList = mutableListOf<String>()

    override fun getViewBinding(): ActivityTaskDetailBinding {
        return ActivityTaskDetailBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        // Releasing the client here stops a pending location callback from calling acceptTask
        // after the screen is gone.
        aMapLocationClient?.onDestroy()
        aMapLocationClient = null
        super.onDestroy()
    }

    override fun initView() {
        // The list mixes two model types: the single Task header at position 0, with TaskDental
        // rows appended after it.
        binding.rvDental.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
            addType<Task> {
                R.layout.item_task_detail_header
            }
            addType<TaskDental> {
                R.layout.item_task_detail_dental
            }
            onClick(R.id.ll_city) {
                selectCity()
            }
            // Rows with status 2840 or 2844 are the ones whose arrow bindTaskDental hides, so they
            // open no record popup.
            onClick(R.id.cl_root) {
                val dental = getModel<TaskDental>()
                if (dental.task_completion_status != 2840 && dental.task_completion_status != 2844) { //未下单或待接收时不能查看任务记录
                    viewTaskRecord(dental)
                }
            }
            // The model type is inferred as TaskDental from confirmAcceptTask's parameter.
            onClick(R.id.tv_accept_task) {
                confirmAcceptTask(getModel())
            }
            onBind {
                when (itemViewType) {
                    R.layout.item_task_detail_header -> {
                        val item = getBinding<ItemTaskDetailHeaderBinding>()
                        bindTaskHeader(item, getModel())
                    }

                    R.layout.item_task_detail_dental -> {
                        val item = getBinding<ItemTaskDetailDentalBinding>()
                        bindTaskDental(item, getModel())
                    }
                }
            }
        }

        binding.refreshLayout
            .onRefresh {
                // Resetting page first means the getTaskDental call chained from getTaskDetail
                // asks for page 1.
                page = 1
                getTaskDetail()
                getCityList()
            }
            .onLoadMore {
                // The page is raised before the request. On failure getTaskDental lowers it again,
                // so a failed page 3 leaves page at 2 and the next load-more asks for 3 again.
                page++
                getTaskDental()
            }
            .showLoading()
    }

    private fun bindTaskHeader(binding: ItemTaskDetailHeaderBinding, item: Task) {
        binding.tvTaskName.text = item.task_name

        // Both times are epoch milliseconds formatted to a day, so a task starting and ending on
        // the same day shows the same date twice.
        val startStr = TimeUtils.millis2String(item.task_start_time, "yyyy-MM-dd")
        val endStr = TimeUtils.millis2String(item.task_end_time, "yyyy-MM-dd")
        binding.tvTaskDate.text = "任务时间：${startStr}至${endStr}"

        binding.tvTaskMoney.text = "+${item.regard_money}元奖励"

        binding.tvTaskStatus.text = item.task_status_str
        // Status 2831 gets c6ccef9 for both border and text; any other value gets a cd9dee3 border
        // with c9297a5 text.
        if (item.task_status == 2831) {
            binding.tvTaskStatus.shapeDrawableBuilder.setStrokeColor(
                ColorUtils.getColor(
                    R.color.c6ccef9
                )
            ).intoBackground()
            binding.tvTaskStatus.textColorBuilder.setTextColor(ColorUtils.getColor(R.color.c6ccef9))
                .intoTextColor()
        } else {
            binding.tvTaskStatus.shapeDrawableBuilder.setStrokeColor(
                ColorUtils.getColor(
                    R.color.cd9dee3
                )
            ).intoBackground()
            binding.tvTaskStatus.textColorBuilder.setTextColor(ColorUtils.getColor(R.color.c9297a5))
                .intoTextColor()
        }

        // The click opens the image viewer with task_img, using !!, so a null task_img throws when
        // tapped; debouncing stops a double tap from opening it twice.
        binding.ivTaskImage.setImageURI(item.task_img)
        ClickUtils.applySingleDebouncing(binding.ivTaskImage) { view: View ->
            viewImage(view as ImageView, item.task_img!!)
        }

        // The city label lives in the header row, which is why selectCity notifies item 0 after
        // changing cityName.
        binding.tvCityName.text =
            if (cityName.isNullOrEmpty()) "全部城市" else cityName
    }

    private fun bindTaskDental(binding: ItemTaskDetailDentalBinding, item: TaskDental) {
        binding.tvDentalName.text = item.dental_name
        // Each branch sets the label, arrow and accept button together because rows are recycled.
        // A status outside 2840–2844 sets none of them, leaving whatever an earlier bind left.
        when (item.task_completion_status) {
            2840 -> { //未下单
                binding.tvTaskStatus.isVisible = true
                binding.tvTaskStatus.shapeDrawableBuilder.setStrokeColor(
                    ColorUtils.getColor(
                        R.color.cd9dee3
                    )
                ).intoBackground()
                binding.tvTaskStatus.textColorBuilder.setTextColor(ColorUtils.getColor(R.color.c9297a5))
                    .intoTextColor()
                binding.tvTaskStatus.text = "未下单"
                binding.ivArrow.isInvisible = true
                binding.tvAcceptTask.isInvisible = true
            }

            2841 -> { //已下单
                binding.tvTaskStatus.isVisible = true
                binding.tvTaskStatus.shapeDrawableBuilder.setStrokeColor(
                    ColorUtils.getColor(
                        R.color.cf69943
                    )
                ).intoBackground()
                binding.tvTaskStatus.textColorBuilder.setTextColor(ColorUtils.getColor(R.color.cf69943))
                    .intoTextColor()
                binding.tvTaskStatus.text = "已下单"
                binding.ivArrow.isInvisible = false
                binding.tvAcceptTask.isInvisible = true
            }

            2842 -> { //未完成
                binding.tvTaskStatus.isVisible = true
                binding.tvTaskStatus.shapeDrawableBuilder.setStrokeColor(
                    ColorUtils.getColor(
                        R.color.cfa7e7e
                    )
                ).intoBackground()
                binding.tvTaskStatus.textColorBuilder.setTextColor(ColorUtils.getColor(R.color.cfa7e7e))
                    .intoTextColor()
                binding.tvTaskStatus.text = "未完成"
                binding.ivArrow.isInvisible = false

                binding.tvAcceptTask.isInvisible = true
            }

            2843 -> { //已完成
                binding.tvTaskStatus.isVisible = true
                binding.tvTaskStatus.shapeDrawableBuilder.setStrokeColor(
                    ColorUtils.getColor(
                        R.color.c09bb07
                    )
                ).intoBackground()
                binding.tvTaskStatus.textColorBuilder.setTextColor(ColorUtils.getColor(R.color.c09bb07))
                    .intoTextColor()
                binding.tvTaskStatus.text = "已完成"
                binding.ivArrow.isInvisible = false

                binding.tvAcceptTask.isInvisible = true
            }

            2844 -> { //待接收
                // Only this status shows the accept button; it hides the status label instead of
                // styling it.
                binding.tvTaskStatus.isInvisible = true
                binding.ivArrow.isInvisible = true
                binding.tvAcceptTask.isVisible = true
            }
        }
    }

    /**
     * Dental rows are requested only after this succeeds, so on refresh the header is always in
     * place before page 1 is appended.
     */
    private fun getTaskDetail() {
        RxHttp.get("service/api/yqstask/listTaskInfoByTaskId")
            .addQuery("taskId", taskId)
            .toObservable<HttpResult<Any?, TaskDetailAttr>>(typeOf<HttpResult<Any?, TaskDetailAttr>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    // Assigning models replaces the whole list, which clears the rows from earlier
                    // pages and earlier city filters.
                    binding.rvDental.models = listOf(it.attrs.task)
                    getTaskDental()
                } else {
                    showMessage(it.msg)
                    binding.refreshLayout.showError()
                }
            }, {
                showMessage(getErrorMsg(it))
                binding.refreshLayout.showError()
            })
    }

    private fun getCityList() {
        // Runs as a lifecycle-bound coroutine alongside getTaskDetail. cityList changes only on an
        // OK response, so a failure keeps the previous names.
        lifecycleScope.launch {
            RxHttp.get("service/api/yqstask/listDentalsParentNameByTaskId")
                .addQuery("taskId", taskId)
                .addQuery("taskStatus", taskStatus)
                .toAwait<HttpResult<List<String>, Any>>()
                .awaitResult()
                .onSuccess {
                    if (it.isOk()) {
                        cityList.clear()
                        cityList.addAll(it.content)
                    } else {
                        showMessage(it.msg)
                    }
                }
                .onFailure {
                    showMessage(getErrorMsg(it))
                }
        }
    }

    private fun getTaskDental() {
        // When cityName is null the parentName query carries null, which is how "all cities" is
        // requested.
        RxHttp.get("service/api/yqstask/listDentalsInfoByTaskId")
            .addQuery("taskId", taskId)
            .addQuery("taskStatus", taskStatus)
            .addQuery("parentName", cityName)
            .addQuery("page", page)
            .toObservable<HttpResult<List<TaskDental>, Any?>>(typeOf<HttpResult<List<TaskDental>, Any?>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    // Switches the refresh layout out of its loading or error state once the first
                    // OK response arrives.
                    binding.refreshLayout.showContent()
                    binding.rvDental.addModels(it.content)
                    // A short page ends paging: with pageSize 10 and 7 rows returned, load-more is
                    // disabled.
                    binding.refreshLayout.setNoMoreData(it.content.size < it.pageSize)
                } else {
                    // Page 1 is never lowered, so a failed refresh retries page 1.
                    if (page > 1) page--
                    showMessage(it.msg)
                    binding.refreshLayout.showError()
                }
            }, {
                if (page > 1) page--
                showMessage(getErrorMsg(it))
                binding.refreshLayout.showError()
            })
    }

    private fun confirmAcceptTask(item: TaskDental) {
        // The only route to requesting permission is onYes; cancelling does nothing beyond the
        // default.
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .asCustom(
                CommonConfirmPopup(
                    this,
                    "接受任务",
                    "任务接受后不可取消，您是否确认接受该任务？",
                    rightText = "接受",
                    callback = object : CommonConfirmCallback {

                        override fun onCancel() {
                            super.onCancel()
                        }

                        override fun onYes() {
                            requestLocationPermission(item)
                        }
                    }
                )
            )
            .show()
    }

    private fun requestLocationPermission(item: TaskDental) {
        requestPermission(arrayOf(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION), "牙骑士需要访问你的位置以便领取诊所的任务", object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                // Location starts only when every requested permission is granted; a partial grant
                // does nothing.
                if (all)
                    getMyLocation(item)
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                // Only a permanent denial goes to permissionDenied; an ordinary denial simply ends
                // the attempt.
                if (never)
                    permissionDenied("牙骑士需要访问你的位置以便领取诊所的任务")
            }
        })
    }

    private fun getMyLocation(item: TaskDental) {
        // Destroying the previous client keeps repeated acceptance taps from leaving earlier
        // clients and their listeners running.
        aMapLocationClient?.onDestroy()
        aMapLocationClient = AMapLocationClient(this)
        val option = AMapLocationClientOption()
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        option.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
        aMapLocationClient?.setLocationOption(option)
        // errorCode 0 is AMap's success code; any other code is shown to the user, and the task is
        // not accepted.
        aMapLocationClient?.setLocationListener { aMapLocation ->
            hideLoading()
            if (aMapLocation.errorCode == 0) {
                acceptTask(item, aMapLocation)
            } else {
                showMessage("定位错误,错误码:${aMapLocation.errorCode}")
            }
        }

        // The loading indicator started here is hidden by the listener on both success and
        // failure.
        showLoading()
        aMapLocationClient?.startLocation()
    }

    private fun acceptTask(item: TaskDental, aMapLocation: AMapLocation) {
        // Loading is shown again because the location listener hid it just before calling this
        // method.
        showLoading()
        RxHttp.postJson("service/api/yqstask/autoReceiveTask")
            .add("dentalId", item.dental_id)
            .add("taskId", taskId)
            .add("longitude", aMapLocation.longitude)
            .add("lat", aMapLocation.latitude)
            .toObservable<HttpResult<Any, Any>>(typeOf<HttpResult<Any, Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.isOk()) {
                    showMessage("领取成功")
                    // Refreshing reloads the header, the city list and page 1, so the accepted row
                    // shows its new status.
                    binding.refreshLayout.refresh()
                } else {
                    // A rejection message is shown in a dialog that must be dismissed, unlike
                    // other errors, which use showMessage.
                    alertAcceptTaskResult(it.msg)
                }
            }, {
                hideLoading()
                showMessage(getErrorMsg(it))
            })
    }

    private fun alertAcceptTaskResult(msg: String) {
        XPopup.Builder(this)
            .asCustom(
                CommonAlertPopup(
                    this,
                    "接受任务",
                    msg,
                    callback = null
                )
            )
            .show()
    }

    private fun viewTaskRecord(item: TaskDental) {
        // Dragging is disabled so the record popup closes only through its own controls.
        XPopup.Builder(this)
            .enableDrag(false)
            .asCustom(
                TaskRecordPopup(
                    this,
                    item
                )
            )
            .show()
    }

    private fun selectCity() {
        // The "全部城市" entry is put at index 0 ahead of the loaded names, so cityList's positions
        // are shifted by one.
        val allCity = mutableListOf<String>().apply {
            add("全部城市")
            addAll(cityList)
        }
        XPopup.Builder(this)
            .enableDrag(false)
            .maxHeight(400.dp)
            .asBottomList(
                "选择城市"
                , allCity.toTypedArray()
            ) { position: Int, text: String ->
                cityName = if (position == 0)
                    // Choosing the first entry clears the filter instead of sending its label as
                    // parentName.
                    null
                else
                    text
                // Redrawing only the header updates the city label right away, before the refresh
                // replaces the list.
                binding.rvDental.bindingAdapter.notifyItemChanged(0)
                binding.refreshLayout.refresh()
            }
            .show()
    }

}
