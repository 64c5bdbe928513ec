/*
 * Provides a form for recording a visit to one clinic, reached through the CREATE_ACCESS_LOG route
 * with the clinic id and name as route arguments. A single ReqAddAccessLog object is the state
 * shared by the steps. initView seeds it with the clinic id and today's date, the date picker
 * overwrites the date, and the save handler validates the text fields and copies them in.
 * createAccessLog then posts the object, broadcasts AccessLogUpdateEvent on success, and closes
 * the screen shortly after.
 */
package com.dalrolix.yaqishi.ui.accesslog

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.softinput.hideSoftInput
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.TimePickerPopup
import com.therouter.router.Autowired
import com.therouter.router.Route
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityCreateAccessLogBinding
import com.dalrolix.yaqishi.event.AccessLogUpdateEvent
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.req.ReqAddAccessLog
import com.dalrolix.yaqishi.ui.RoutePath
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 创建拜访日志记录
 */
@Route(path = RoutePath.CREATE_ACCESS_LOG)
class CreateAccessLogActivity : BaseActivity<ActivityCreateAccessLogBinding>() {

    @JvmField
    @Autowired(name = "dentalId", required = true, description = "诊所ID")
    var dentalId: String? = null

    /**
     * Shown as-is in the header; it is not sent to the server.
     */
    @JvmField
    @Autowired(name = "dentalName", required = true, description = "诊所名称")
    var dentalName: String? = null

    override fun getViewBinding(): ActivityCreateAccessLogBinding = ActivityCreateAccessLogBinding.inflate(layoutInflater)

    /**
     * Created once per activity and reused for every save attempt, so values from an earlier
     * attempt stay until overwritten.
     */
    private val reqAddAccessLog = ReqAddAccessLog()

    override fun initView() {
        reqAddAccessLog.dental_id = dentalId
        binding.tvDentalName.text = dentalName
        // Single debouncing drops rapid repeat taps, so one quick double tap on save does not post
        // twice.
        ClickUtils.applySingleDebouncing(binding.clDate) { pickDate() }
        ClickUtils.applySingleDebouncing(binding.tvSave) { checkEmpty() }
        // Date text uses "yyyy-MM-dd" here, in pickDate and in onTimeConfirm. The three patterns
        // must match, or string2Date cannot parse the stored value back.
        reqAddAccessLog.visit_time = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        binding.tvAccessDate.text = reqAddAccessLog.visit_time
    }

    private fun pickDate() {
        val instance = Calendar.getInstance()
        // Parses the stored date so the picker opens on the currently chosen day instead of always
        // on today.
        instance.time = TimeUtils.string2Date(reqAddAccessLog.visit_time, "yyyy-MM-dd")
        // The upper bound of the date range is the current moment, so a future visit date cannot
        // be picked.
        val timePickerPopup = TimePickerPopup(this@CreateAccessLogActivity)
            .setYearRange(2020, 0)
            .setDateRange(null, Calendar.getInstance())
            .setDefaultDate(instance)
            .setMode(TimePickerPopup.Mode.YMD)
            .setTimePickerListener(object : TimePickerListener {
                // Updates the request and the label together, so the screen always shows the date
                // that will be sent.
                override fun onTimeConfirm(date: Date, view: View) {
                    reqAddAccessLog.visit_time = TimeUtils.date2String(date, "yyyy-MM-dd")
                    binding.tvAccessDate.text = reqAddAccessLog.visit_time
                }

                // Cancelling leaves visit_time at its previous value.
                override fun onCancel() {

                }

                override fun onTimeChanged(date: Date?) {

                }
            })
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .asCustom(timePickerPopup)
            .show()
    }

    /**
     * Checks run in screen order, and the first empty field stops the save with its own message.
     * isNullOrEmpty does not trim, so a field holding only spaces passes.
     */
    private fun checkEmpty() {
        hideSoftInput()
        if (reqAddAccessLog.visit_time.isNullOrEmpty()) {
            showMessage("请选择拜访日期")
            return
        }

        val customerName = binding.etCustomerName.text
        if (customerName.isNullOrEmpty()) {
            showMessage("请填写客户名称")
            return
        }

        val subject = binding.etSubject.text
        if (subject.isNullOrEmpty()) {
            showMessage("请输入拜访主题")
            return
        }

        val result = binding.etResult.text
        if (result.isNullOrEmpty()) {
            showMessage("请输入拜访成果")
            return
        }
        // Values are copied only after every check passes, so a rejected attempt leaves the
        // request as it was.
        reqAddAccessLog.visit_cust_name = customerName.toString()
        reqAddAccessLog.visit_theme = subject.toString()
        reqAddAccessLog.visit_result = result.toString()
        // The clue is optional and is only written when it is non-empty. Any earlier value is
        // cleared first, so a clue removed after a failed save is not sent.
        reqAddAccessLog.opportunity = null
        binding.etNewClue.text?.let {
            if (!it.isNullOrEmpty()) {
                reqAddAccessLog.opportunity = binding.etNewClue.text.toString()
            }
        }
        // A retry after a failure resends this same object, now carrying whatever the fields hold
        // at that moment.
        createAccessLog()
    }

    private fun createAccessLog() {
        // lifecycleScope cancels the request if the activity is destroyed while it is in flight.
        lifecycleScope.launch {
            showLoading()
            // awaitResult wraps network and parsing exceptions into a Result, so they reach
            // onFailure instead of escaping the coroutine.
            RxHttp.postBody("service/api/visit/addVisitLog")
                .setBody(reqAddAccessLog)
                .toAwait<HttpResult<Any?, Any?>>()
                .awaitResult()
                .onSuccess {
                    // The loading indicator is hidden first in both the success and failure
                    // branches, so it never stays up.
                    hideLoading()
                    // A response can arrive normally yet be rejected by the server. In that case
                    // its msg is shown and the screen stays open for correction.
                    if (it.isOk()) {
                        showMessage("添加成功")
                        // Notifies any EventBus subscriber that the visit logs changed.
                        EventBus.getDefault().post(AccessLogUpdateEvent())
                        // The 500 ms delay keeps the success message visible briefly before the
                        // activity closes.
                        ThreadUtils.runOnUiThreadDelayed({
                            finish()
                        }, 500)
                    } else {
                        showMessage(it.msg)
                    }
                }
                .onFailure {
                    hideLoading()
                    showMessage(it.getErrorMsg())
                }
        }
    }
}
