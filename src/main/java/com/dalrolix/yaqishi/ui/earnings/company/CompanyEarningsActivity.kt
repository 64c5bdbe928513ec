/*
 * Shows a company's balance and a date-grouped, paged list of earning records for a chosen date
 * range, and can email an export of that range. The picker dates are only stored until a refresh
 * copies them into the query range, which each page request then uses. getEarnings chains two
 * calls: the first only fills the balance label, and the second returns groups that disposeResult
 * flattens into date-header and record rows. Pagination state lives in `page`, which refresh
 * resets, load-more raises and a failed request rolls back.
 */
package com.dalrolix.yaqishi.ui.earnings.company

import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.TimePickerPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityCompanyEarningsBinding
import com.dalrolix.yaqishi.databinding.ItemEarningDateBinding
import com.dalrolix.yaqishi.databinding.ItemEarningRecordBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.CompanyEarning
import com.dalrolix.yaqishi.http.res.CompanyEarningGroup
import com.dalrolix.yaqishi.http.res.MyEarningsAttr
import com.dalrolix.yaqishi.ui.common.CommonModifyCallback
import com.dalrolix.yaqishi.ui.common.CommonModifyPopup
import java.util.Calendar
import java.util.Date
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

/**
 * The opt-in is needed for `typeOf<...>().javaType`, which builds the generic Type each RxHttp
 * parse call needs.
 */
@OptIn(ExperimentalStdlibApi::class)
class CompanyEarningsActivity : BaseActivity<ActivityCompanyEarningsBinding>(), View.OnClickListener {
    /**
     * Page currently requested; it stays at 1 or above because rollbacks only happen when it is
     * above 1.
     */
    private var page = 1
    /**
     * Today's date; initView replaces it with the first day of the month.
     */
    private var startDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
    private var endDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
    /**
     * The query range is copied from the picked range only on refresh, so load-more pages keep
     * using the range of the last refresh even if the user picks new dates in between.
     */
    private var queryStartDate = startDate
    private var queryEndDate = endDate

    override fun getViewBinding(): ActivityCompanyEarningsBinding {
        return ActivityCompanyEarningsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val start = Calendar.getInstance()
        start.time = TimeUtils.getNowDate()
        // Moving to day 1 keeps month and year, so on the 17th the default range runs from the 1st
        // to today.
        start[Calendar.DAY_OF_MONTH] = 1
        startDate = TimeUtils.date2String(start.time, "yyyy-MM-dd")
        binding.tvStartDate.text = startDate
        binding.tvEndDate.text = endDate

        // Debouncing drops repeat taps that arrive soon after the first, so a double tap can't
        // open two popups or start two requests.
        ClickUtils.applySingleDebouncing(
            arrayOf<View>(
                binding.llSalesmanGrades,
                binding.flStartDate,
                binding.flEndDate,
                binding.tvQuery,
                binding.tvSendToEmail
            ),
            this
        )

        // Rows are either a String date header or a CompanyEarning record, told apart by model
        // type; items are spaced 10dp apart.
        binding.rvEarning.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
            addType<String>(R.layout.item_earning_date)
            addType<CompanyEarning>(R.layout.item_earning_record)
            onClick(R.id.cl_root) {
                // This treats the clicked row's model as a CompanyEarning, so the click must come
                // from a record row and never from a date header.
                val model = getModel<CompanyEarning>()
                TheRouter.build("yaqishi/my_earnings/earnings_detail")
                    .withString("orderId", model.id)
                    .withInt("type", 0)
                    .navigation(this@CompanyEarningsActivity)
            }
            onBind {
                when (itemViewType) {
                    R.layout.item_earning_date -> {
                        getBinding<ItemEarningDateBinding>().tvDate.text = getModel<String>()
                    }
                    R.layout.item_earning_record -> {
                        val binding = getBinding<ItemEarningRecordBinding>()
                        val earnings = getModel<CompanyEarning>()
                        binding.tvDateTime.text = earnings.create_time
                        // Codes 1471, 1472, 1474 and 1475 show a minus sign in the ced2e50 colour;
                        // 1470, 1473 and any other code show a plain amount in black. Only
                        // unlisted codes take their label from `buss_name`.
                        when (earnings.buss_type) {
                            1470 -> {
                                binding.tvBuzz.text = "返点入账"
                                binding.tvMoney.text = "￥${earnings.bill_money}"
                                binding.tvMoney.setTextColor(ColorUtils.getColor(R.color.black))
                            }
                            1471 -> {
                                binding.tvBuzz.text = "返点减扣"
                                binding.tvMoney.text = "-￥${earnings.bill_money}"
                                binding.tvMoney.setTextColor(ColorUtils.getColor(R.color.ced2e50))
                            }
                            1472 -> {
                                binding.tvBuzz.text = "返点提现"
                                binding.tvMoney.text = "-￥${earnings.bill_money}"
                                binding.tvMoney.setTextColor(ColorUtils.getColor(R.color.ced2e50))
                            }
                            1473 -> {
                                binding.tvBuzz.text = "订单入账"
                                binding.tvMoney.text = "￥${earnings.bill_money}"
                                binding.tvMoney.setTextColor(ColorUtils.getColor(R.color.black))
                            }
                            1474 -> {
                                binding.tvBuzz.text = "订单减扣"
                                binding.tvMoney.text = "-￥${earnings.bill_money}"
                                binding.tvMoney.setTextColor(ColorUtils.getColor(R.color.ced2e50))
                            }
                            1475 -> {
                                binding.tvBuzz.text = "订单核销"
                                binding.tvMoney.text = "-￥${earnings.bill_money}"
                                binding.tvMoney.setTextColor(ColorUtils.getColor(R.color.ced2e50))
                            }
                            else -> {
                                binding.tvBuzz.text = earnings.buss_name
                                binding.tvMoney.text = "￥${earnings.bill_money}"
                                binding.tvMoney.setTextColor(ColorUtils.getColor(R.color.black))
                            }
                        }
                    }
                }
            }
        }

        binding.refreshLayout.onRefresh {
            // A refresh must restart at page 1 so setting models replaces the list rather than
            // appending to it.
            page = 1
            queryStartDate = startDate
            queryEndDate = endDate
            getEarnings()
        }.onLoadMore {
            // Load-more advances before requesting; getEarnings undoes this on failure so the next
            // attempt asks for the same page.
            page++
            getEarnings()
        }.refresh()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_salesman_grades -> TheRouter.build("yaqishi/salesman_grades_list").navigation(this)
            R.id.fl_start_date -> pickDate(1)
            R.id.fl_end_date -> pickDate(2)
            // Query goes through refresh, which resets the page and takes the newly picked dates.
            R.id.tv_query -> binding.refreshLayout.refresh()
            R.id.tv_send_to_email -> confirmEmailAddress()
        }
    }

    private fun pickDate(type: Int) {
        val calendar = Calendar.getInstance()
        // The picker opens on the date already stored for that end, parsed back from its
        // yyyy-MM-dd string.
        calendar.time = TimeUtils.string2Date(if (type == 1) startDate else endDate, "yyyy-MM-dd")
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .asCustom(
                TimePickerPopup(this)
                    .setYearRange(2020, 2030)
                    .setDefaultDate(calendar)
                    .setMode(TimePickerPopup.Mode.YMD)
                    .setTimePickerListener(object : TimePickerListener {
                        // Confirming only stores the date and updates its label; nothing is
                        // fetched until the next refresh or Query tap.
                        override fun onTimeConfirm(date: Date, view: View) {
                            if (type == 1) {
                                startDate = TimeUtils.date2String(date, "yyyy-MM-dd")
                                binding.tvStartDate.text = startDate
                            } else {
                                endDate = TimeUtils.date2String(date, "yyyy-MM-dd")
                                binding.tvEndDate.text = endDate
                            }
                        }

                        override fun onTimeChanged(date: Date?) {

                        }

                        override fun onCancel() {

                        }
                    })
            )
            .show()
    }

    /**
     * Both requests send the same page number; an error in either goes to the error handler, so no
     * list update happens unless both succeed.
     */
    private fun getEarnings() {
        RxHttp.get("service/api/earn/get_earn")
            .addQuery("page", page)
            .toObservable<HttpResult<Any, MyEarningsAttr>>(typeOf<HttpResult<Any, MyEarningsAttr>>().javaType)
            .flatMap {
                // The flatMap runs before RxLife switches to the main thread, so the balance label
                // is set through runOnUiThread.
                runOnUiThread { binding.tvCompanyBalance.text = "￥${it.attrs.balance}" }
                RxHttp.get("service/api/earn/query_AmountInfo")
                    .addQuery("page", page)
                    .addQuery("startDate", queryStartDate)
                    .addQuery("endDate", queryEndDate)
                    .toObservable<HttpResult<List<CompanyEarningGroup>, Any>>(
                        typeOf<HttpResult<List<CompanyEarningGroup>, Any>>().javaType
                    )
            }
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    disposeResult(it.content, it.pageSize)
                } else {
                    // Undoes the increment from load-more so the failed page is requested again
                    // next time; the refresh layout is finished on every path so its spinner
                    // stops.
                    if (page > 1) page--
                    binding.refreshLayout.finish()
                    showMessage(it.msg)
                }
            }, {
                if (page > 1) page--
                binding.refreshLayout.finish()
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * Page 1 replaces the list and page 2 onward appends to it; `pageSize` comes from the response
     * and decides whether load-more stays on.
     */
    private fun disposeResult(content: List<CompanyEarningGroup>, pageSize: Int) {
        // A first page with no groups shows the empty state and leaves the no-more-data flag as it
        // was.
        if (page == 1) {
            if (content.isEmpty()) {
                binding.refreshLayout.showEmpty()
            } else {
                binding.refreshLayout.showContent()
                // Each group becomes its date header followed by its records
                val data = mutableListOf<Any>()
                for (record in content) {
                    val recordData = mutableListOf<Any>()
                    recordData.add(record.date)
                    recordData.addAll(record.item)
                    data.addAll(recordData)
                }
                binding.rvEarning.models = data
                // The count includes header rows, so 2 groups of 3 records give 8 rows; with a
                // pageSize of 10, load-more turns off.
                binding.refreshLayout.setNoMoreData(data.size < pageSize)
            }
        } else {
            // A later page with no groups appends nothing, and since 0 is below any positive
            // pageSize, load-more turns off.
            binding.refreshLayout.showContent()
            val data = mutableListOf<Any>()
            for (record in content) {
                val recordData = mutableListOf<Any>()
                recordData.add(record.date)
                recordData.addAll(record.item)
                data.addAll(recordData)
            }
            binding.rvEarning.addModels(data)
            binding.refreshLayout.setNoMoreData(data.size < pageSize)
        }
    }

    private fun confirmEmailAddress() {
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .autoFocusEditText(false)
            .autoOpenSoftInput(false)
            .asCustom(
                CommonModifyPopup(
                    this,
                    "邮箱地址",
                    "输入您的邮箱地址",
                    null,
                    40,
                    object : CommonModifyCallback {
                        override fun onConfirm(data: String) {
                            // The entered text goes straight to sendToEmail, which does its own
                            // format check.
                            sendToEmail(data)
                        }
                    }
                )
            )
            .show()
    }

    private fun sendToEmail(email: String) {
        // The check runs before showLoading, so a badly formed address never leaves a loading
        // dialog open.
        if (!RegexUtils.isEmail(email)) {
            showMessage("邮箱地址格式错误")
            return
        }
        showLoading()
        // The export uses the currently picked dates, not the range of the last query, so it can
        // differ from what the list shows.
        RxHttp.get("service/api/earn/exportToEmail")
            .addQuery("startDate", startDate)
            .addQuery("endDate", endDate)
            .addQuery("email", email)
            .toObservable<HttpResult<Any, Any>>(typeOf<HttpResult<Any, Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                // Loading is hidden on success, on a failed result and on error, so the dialog
                // always closes.
                hideLoading()
                if (it.isOk) {
                    showMessage("发送成功，请查收")
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }
}
