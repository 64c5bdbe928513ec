/*
 * Shows a salesman's cash earnings as a list grouped by date, with a balance header and a
 * date-range filter. initView sets the range from the first day of the current month to today. It
 * also sets up a two-type list of date header strings and SalesmanEarning records, and wires
 * pull-to-refresh and load-more to getEarnings. getEarnings chains two requests: the first
 * supplies the balance, and the second fetches a page of date groups, which disposeResult flattens
 * into list rows. Picked dates are kept in startDate/endDate and reach the query only when a
 * refresh copies them into queryStartDate/queryEndDate.
 */
package com.dalrolix.yaqishi.ui.earnings.salesman

import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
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
import com.dalrolix.yaqishi.app.UserManager
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivitySalesmanEarningsBinding
import com.dalrolix.yaqishi.databinding.ItemEarningDateBinding
import com.dalrolix.yaqishi.databinding.ItemEarningRecordBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.errorMsg
import com.dalrolix.yaqishi.http.res.MyEarningsAttr
import com.dalrolix.yaqishi.http.res.SalesmanEarning
import com.dalrolix.yaqishi.http.res.SalesmanEarningGroup
import java.util.Calendar
import java.util.Date
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

/**
 * 业务员现金盈利列表
 */
class SalesmanEarningsActivity : BaseActivity<ActivitySalesmanEarningsBinding>(), View.OnClickListener {

    /**
     * Current page for both requests; refresh resets it to 1 and load-more increments it before
     * requesting.
     */
    private var page = 1
    /**
     * Starts as today, but initView replaces it with the first day of the month before the first
     * refresh.
     */
    var startDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
    var endDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
    /**
     * Dates actually sent to the server, frozen at the last refresh so that load-more pages use
     * the same range even after the user picks new dates without querying.
     */
    private var queryStartDate = startDate
    private var queryEndDate = endDate

    override fun getViewBinding(): ActivitySalesmanEarningsBinding {
        return ActivitySalesmanEarningsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val instance = Calendar.getInstance()
        instance.time = TimeUtils.getNowDate()
        //当月的第一天
        instance[Calendar.DAY_OF_MONTH] = 1
        // Setting DAY_OF_MONTH to 1 on today's date yields the month start, formatted the same
        // "yyyy-MM-dd" way that pickDate later parses.
        startDate = TimeUtils.date2String(instance.time, "yyyy-MM-dd")
        binding.tvStartDate.text = startDate
        binding.tvEndDate.text = endDate
        // Routes the two date fields and the query button to onClick, ignoring rapid repeat clicks
        // on them.
        ClickUtils.applySingleDebouncing(
            arrayOf<View>(binding.flStartDate, binding.flEndDate, binding.tvQuery),
            this
        )
        binding.rvEarning.linear()
            .dividerSpace(SizeUtils.dp2px(10f))
            .setup {
                // Rows are told apart by model class: plain Strings render as date headers and
                // SalesmanEarning objects as records.
                addType<String>(R.layout.item_earning_date)
                addType<SalesmanEarning>(R.layout.item_earning_record)
                // The clicked model is read as a SalesmanEarning, and its id is passed as orderId
                // to the detail route with type 1.
                onClick(R.id.cl_root) {
                    val model = getModel<SalesmanEarning>()
                    TheRouter.build("yaqishi/my_earnings/earnings_detail")
                        .withString("orderId", model.id)
                        .withInt("type", 1)
                        .navigation(this@SalesmanEarningsActivity)

                }
                onBind {
                    when (itemViewType) {
                        R.layout.item_earning_date -> {
                            // The binding is created once per view holder and stored in
                            // viewBinding, so a recycled holder reuses it instead of binding the
                            // view again.
                            val bind = if (viewBinding == null) {
                                ItemEarningDateBinding.bind(itemView).also { viewBinding = it }
                            } else {
                                viewBinding as ItemEarningDateBinding
                            }
                            val model = getModel<String>()
                            bind.tvDate.text = model
                        }
                        R.layout.item_earning_record -> {
                            val bind = if (viewBinding == null) {
                                ItemEarningRecordBinding.bind(itemView).also { viewBinding = it }
                            } else {
                                viewBinding as ItemEarningRecordBinding
                            }
                            val model = getModel<SalesmanEarning>()
                            bind.tvDateTime.text = model.create_time
                            // Known business codes get a fixed label. Codes 1470, 1473 and 1476
                            // show the amount plainly in black. Codes 1471, 1472, 1474 and 1475
                            // prefix it with a minus sign and use the ced2e50 color.
                            when (model.buss_type) {
                                1470 -> {
                                    bind.tvBuzz.text = "返点入账"
                                    bind.tvMoney.text = "￥${model.bill_money}"
                                    bind.tvMoney.setTextColor(ColorUtils.getColor(R.color.black))
                                }
                                1471 -> {
                                    bind.tvBuzz.text = "返点减扣"
                                    bind.tvMoney.text = "-￥${model.bill_money}"
                                    bind.tvMoney.setTextColor(ColorUtils.getColor(R.color.ced2e50))
                                }
                                1472 -> {
                                    bind.tvBuzz.text = "返点提现"
                                    bind.tvMoney.text = "-￥${model.bill_money}"
                                    bind.tvMoney.setTextColor(ColorUtils.getColor(R.color.ced2e50))
                                }
                                1473 -> {
                                    bind.tvBuzz.text = "订单入账"
                                    bind.tvMoney.text = "￥${model.bill_money}"
                                    bind.tvMoney.setTextColor(ColorUtils.getColor(R.color.black))
                                }
                                1474 -> {
                                    bind.tvBuzz.text = "订单减扣"
                                    bind.tvMoney.text = "-￥${model.bill_money}"
                                    bind.tvMoney.setTextColor(ColorUtils.getColor(R.color.ced2e50))
                                }
                                1475 -> {
                                    bind.tvBuzz.text = "订单核销"
                                    bind.tvMoney.text = "-￥${model.bill_money}"
                                    bind.tvMoney.setTextColor(ColorUtils.getColor(R.color.ced2e50))
                                }
                                1476 -> {
                                    bind.tvBuzz.text = "任务入账"
                                    bind.tvMoney.text = "￥${model.bill_money}"
                                    bind.tvMoney.setTextColor(ColorUtils.getColor(R.color.black))
                                }
                                else -> {
                                    // Any other code falls back to the server-supplied buss_name
                                    // and is shown as a positive amount in black.
                                    bind.tvBuzz.text = model.buss_name
                                    bind.tvMoney.text = "￥${model.bill_money}"
                                    bind.tvMoney.setTextColor(
                                        ColorUtils.getColor(
                                            R.color.black
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        // Refresh is the only place where the picked dates become the query dates; refresh() at
        // the end triggers the first load.
        binding.refreshLayout.onRefresh {
            page = 1
            queryStartDate = startDate
            queryEndDate = endDate
            getEarnings()
        }.onLoadMore {
            page++
            getEarnings()
        }.refresh()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fl_start_date -> {
                pickDate(1)
            }
            R.id.fl_end_date -> {
                pickDate(2)
            }
            R.id.tv_query -> {
                // The query button does not call getEarnings directly; it goes through refresh so
                // the page reset and date snapshot happen.
                binding.refreshLayout.refresh()
            }
        }
    }

    private fun pickDate(type: Int) {
        val instance = Calendar.getInstance()
        // The picker opens on the field's current value, parsed with the same pattern used to
        // store it.
        instance.time =
            TimeUtils.string2Date(if (type == 1) startDate else endDate, "yyyy-MM-dd")
        val datePicker = TimePickerPopup(this)
            .setYearRange(2020, 2030)
            .setDefaultDate(instance)
            .setMode(TimePickerPopup.Mode.YMD)
            .setTimePickerListener(object : TimePickerListener {
                override fun onTimeChanged(date: Date?) {}
                // Confirming only updates the stored date and its label; nothing is reloaded until
                // the query button or a pull-to-refresh.
                override fun onTimeConfirm(date: Date, view: View) {
                    if (type == 1) {
                        startDate = TimeUtils.date2String(date, "yyyy-MM-dd")
                        binding.tvStartDate.text = startDate
                    } else {
                        endDate = TimeUtils.date2String(date, "yyyy-MM-dd")
                        binding.tvEndDate.text = endDate
                    }
                }

                override fun onCancel() {}
            })
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .asCustom(datePicker)
            .show()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getEarnings() {
        // The first request supplies only attrs.cancelMoney for the balance; its result is not
        // used otherwise.
        RxHttp.get("service/api/earn/get_earn")
            .addQuery("page", page)
            .toObservable<HttpResult<Any, MyEarningsAttr>>(typeOf<HttpResult<Any, MyEarningsAttr>>().javaType)
            .flatMap {
                // flatMap runs on whatever thread delivers the first response, and RxLife.toMain
                // only moves the later stages to the main thread, so the balance label is updated
                // through runOnUiThread.
                runOnUiThread { binding.tvSalesmanBalance.text = "￥${it.attrs.cancelMoney}" }
                // This request uses the same page number as the balance request, and the dates as
                // of the last refresh.
                RxHttp.get("service/api/earn/query_SaleAmountInfo")
                    .addQuery("saleId", UserManager.getInstance().userId)
                    .addQuery("page", page)
                    .addQuery("startDate", queryStartDate)
                    .addQuery("endDate", queryEndDate)
                    .toObservable<HttpResult<List<SalesmanEarningGroup>, Any>>(
                        typeOf<HttpResult<List<SalesmanEarningGroup>, Any>>().javaType
                    )
            }
            .to(RxLife.toMain(this@SalesmanEarningsActivity))
            .subscribe({
                // Success hands the grouped content and the server's pageSize to disposeResult.
                if (it.isOk) {
                    disposeResult(it.content, it.pageSize)
                } else {
                    // On a failed load-more, the page counter steps back so the next load-more
                    // asks for the same page again; it never drops below 1.
                    if (page > 1) page--
                    binding.refreshLayout.finish()
                    showMessage(it.msg)
                }
            }, {
                // Network or parsing errors get the same rollback and end the refresh or load-more
                // indicator before the message is shown.
                if (page > 1) page--
                binding.refreshLayout.finish()
                showMessage(it.errorMsg)
            })
    }

    private fun disposeResult(
        content: List<SalesmanEarningGroup>,
        pageSize: Int
    ) {
        // Page 1 replaces the whole list or shows the empty state. Later pages append rows, and an
        // empty later page just appends nothing.
        if (page == 1) {
            if (content.isEmpty()) {
                binding.refreshLayout.showEmpty()
            } else {
                // Each group becomes its date string followed by its items, so a group with two
                // records yields three rows: the date, record one and record two.
                val rows = content.flatMap {
                    listOf(it.date) + it.item
                }
                binding.refreshLayout.showContent()
                binding.rvEarning.models = rows
                // The row count includes date headers. For example, groups of 3 and 4 records give
                // 9 rows; with a pageSize of 10, 9 < 10, so no more pages are offered.
                binding.refreshLayout.setNoMoreData(rows.size < pageSize)
            }
        } else {
            val rows = content.flatMap {
                listOf(it.date) + it.item
            }
            binding.refreshLayout.showContent()
            binding.rvEarning.addModels(rows)
            // An empty later page gives 0 rows, which is below any positive pageSize and ends
            // load-more.
            binding.refreshLayout.setNoMoreData(rows.size < pageSize)
        }
    }
}
