/*
 * Shows a paged list of visit logs for one dental entity within a date range, loaded from the
 * server. initView sets up the list rows and the refresh layout. A refresh resets the page to 1
 * and copies the picked dates into the query dates, while load-more moves to the next page.
 * getDentalAccessLog then either replaces or appends the rows. The date pickers only edit
 * startDate and endDate, so a new range takes effect at the next refresh, from the query button or
 * an AccessLogUpdateEvent. The activity registers with EventBus in initView and unregisters in
 * onDestroy.
 */
package com.dalrolix.yaqishi.ui.accesslog

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.itxca.spannablex.utils.dp
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.TimePickerPopup
import com.therouter.TheRouter
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityDentalAccessLogBinding
import com.dalrolix.yaqishi.databinding.ItemDentalAccessLogBinding
import com.dalrolix.yaqishi.event.AccessLogUpdateEvent
import com.dalrolix.yaqishi.http.errorMsg
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.res.DentalAccessLog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class DentalAccessLogActivity : BaseActivity<ActivityDentalAccessLogBinding>(), View.OnClickListener {

    /**
     * Sent as the dentalId query parameter and forwarded, with dentalName, when opening the create
     * route.
     */
    @JvmField
    var dentalId: String? = null

    @JvmField
    var dentalName: String? = null

    val sdfYmd: SimpleDateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd")

    /**
     * Page number starting at 1. Load-more raises it before the request, and a failed request
     * lowers it again.
     */
    private var page: Int = 1
    /**
     * Defaults to the first day of the current month, built by appending "-01" to the "yyyy-MM"
     * form of now.
     */
    var startDate: String =
        TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM")) + "-01"
    var endDate: String = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
    /**
     * Snapshot of the range used by every request, so load-more keeps the range of the first page
     * even if new dates are picked before the next refresh.
     */
    private var queryStartDate = startDate
    private var queryEndDate = endDate

    override fun getViewBinding(): ActivityDentalAccessLogBinding {
        return ActivityDentalAccessLogBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The check keeps initView from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        binding.tvDentalName.text = dentalName
        ClickUtils.applySingleDebouncing(
            arrayOf(binding.flStartDate, binding.flEndDate, binding.tvQuery, binding.tvAddAccessLog),
            this
        )
        binding.rvLog.linear().dividerSpace(10.dp)
            .setup {
                addType<DentalAccessLog>(R.layout.item_dental_access_log)
                onBind {
                    val item = getModel<DentalAccessLog>()
                    // The item binding is created once per row view and stored on the holder, then
                    // reused on later binds.
                    val bind = if (viewBinding == null) ItemDentalAccessLogBinding.bind(itemView).also {
                        setViewBinding(it)
                    } else getBinding<ItemDentalAccessLogBinding>()
                    bind.tvAccessDate.text = TimeUtils.millis2String(item.visit_time, "yyyy-MM-dd")
                    bind.tvAccessMan.text = item.real_name
                    bind.tvCustomName.text = item.visit_cust_name
                    bind.tvSubject.text = item.visit_theme
                    bind.tvResult.text = item.visit_result
                    // Shows "无" when opportunity is null or empty.
                    bind.tvNewClue.text = if (item.opportunity.isNullOrEmpty()) "无" else item.opportunity
                }
            }
        binding.tvStartDate.text = startDate
        binding.tvEndDate.text = endDate

        // Only a refresh copies the picked dates into the query dates, so picking a date alone
        // never reloads the list.
        binding.refreshLayout.onRefresh {
            page = 1
            queryStartDate = startDate
            queryEndDate = endDate
            getDentalAccessLog()
        }.onLoadMore {
            // The page is raised before the request, and getDentalAccessLog reverts it if the
            // request fails.
            page++
            getDentalAccessLog()
        }.showLoading()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_add_access_log -> {
                TheRouter.build("yaqishi/create_access_log").withString("dentalId", dentalId)
                    .withString("dentalName", dentalName).navigation(this)
            }

            R.id.fl_start_date -> {
                // Type 1 edits the start date and any other type edits the end date, as checked in
                // pickDate.
                pickDate(1)
            }

            R.id.fl_end_date -> {
                pickDate(2)
            }

            // Query reloads from page 1 with the currently picked range.
            R.id.tv_query -> {
                binding.refreshLayout.refresh()
            }
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a destroyed view binding.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    private fun pickDate(type: Int) {
        // The local endDate shadows the property and holds whichever date is being edited, so it
        // is the default date. The latest selectable date is today.
        val endDate = Calendar.getInstance().apply {
            time = TimeUtils.string2Date(
                if (type == 1) startDate
                else endDate,
                "yyyy-MM-dd"
            )
        }
        TimePickerPopup(this).setYearRange(2020, 0).setDateRange(null, Calendar.getInstance())
            .setDefaultDate(endDate).setMode(TimePickerPopup.Mode.YMD).setTimePickerListener(
            object : TimePickerListener {
                override fun onTimeConfirm(date: Date, view: View) {

                    // Confirm only stores the date as "yyyy-MM-dd" and updates its label. The list
                    // reloads at the next refresh.
                    if (type == 1) {
                        startDate = TimeUtils.date2String(date, sdfYmd)
                        binding.tvStartDate.text = startDate
                    } else {
                        // The qualified name is needed because the local endDate in pickDate
                        // shadows this property.
                        this@DentalAccessLogActivity.endDate = TimeUtils.date2String(date, sdfYmd)
                        binding.tvEndDate.text = this@DentalAccessLogActivity.endDate
                    }
                }

                override fun onTimeChanged(date: Date?) {
                }

                override fun onCancel() {
                }
            }).let {
            XPopup.Builder(this).asCustom(it).show()
        }
    }

    private fun getDentalAccessLog() {
        lifecycleScope.launch {
            RxHttp.get("service/api/visit/getVisitLogs")
                .addQuery("dentalId", dentalId)
                .addQuery("page", page)
                .addQuery("startDate", queryStartDate)
                .addQuery("endDate", queryEndDate)
                .toAwait<HttpResult<List<DentalAccessLog>, Any>>()
                .awaitResult()
                .onSuccess {
                    if (it.isOk()) {
                        // Page 1 replaces all rows or shows the empty state, and later pages
                        // append to the current rows.
                        if (page == 1) {
                            if (it.content.isEmpty()) binding.refreshLayout.showEmpty()
                            else {
                                binding.refreshLayout.showContent()
                                binding.rvLog.models = it.content
                            }
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvLog.addModels(it.content)
                        }
                        // Loading stops once the current page reaches it.page. For example, page 3
                        // with it.page of 3 sets no more data.
                        binding.refreshLayout.setNoMoreData(page >= it.page)
                    } else {
                        showMessage(it.msg)
                        // Reverts the load-more increment so the next load-more asks for the same
                        // page again. Page 1 is never lowered.
                        if (page > 1) page--
                        binding.refreshLayout.showError()
                    }
                }.onFailure {
                    showMessage(it.errorMsg)
                    if (page > 1) page--
                    binding.refreshLayout.showError()
                }
        }
    }

    /**
     * Runs on the main thread because it touches views. Any posted AccessLogUpdateEvent reloads
     * the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccessLogUpdate(event: AccessLogUpdateEvent) {
        binding.refreshLayout.refresh()
    }
}
