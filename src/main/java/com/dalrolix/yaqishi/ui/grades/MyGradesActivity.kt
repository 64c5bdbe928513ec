/*
 * Shows a sales dashboard with five period columns (yesterday, today, last month, this month and
 * total) for order amount, order count, new customers, vip auth and medicine auth, plus a line
 * chart of daily amounts. initView wires every figure's text view to one debounced click handler,
 * sets up the chart, and then starts two separate requests: one fills the text views and the other
 * fills the chart. A tap opens the order list or the customer list with a timeType and, for auth
 * rows, an authType. Chart x-axis labels come from each point's index counted back from the
 * current clock, so the chart expects the series to be oldest first and to end today.
 */
package com.dalrolix.yaqishi.ui.grades

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.JsonObject
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityMyGradesBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.Grades
import com.dalrolix.yaqishi.http.res.GradesOfDay
import rxhttp.wrapper.param.RxHttp
import android.view.View

/**
 * Acts as its own click listener for the figures and as the chart's value-selection listener.
 */
class MyGradesActivity : BaseActivity<ActivityMyGradesBinding>(), View.OnClickListener, OnChartValueSelectedListener {

    override fun getViewBinding(): ActivityMyGradesBinding {
        return ActivityMyGradesBinding.inflate(layoutInflater)
    }

    override fun initView() {

        // Repeated taps in quick succession fire once, and all of them go to onClick. Any view
        // added here also needs a matching branch in onClick, or tapping it does nothing.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.tvOrderMoney1,
                binding.tvOrderMoney2,
                binding.tvOrderMoney3,
                binding.tvOrderMoney4,
                binding.tvOrderMoney5,
                binding.tvOrderCount1,
                binding.tvOrderCount2,
                binding.tvOrderCount3,
                binding.tvOrderCount4,
                binding.tvOrderCount5,
                binding.tvNewCustomer1,
                binding.tvNewCustomer2,
                binding.tvNewCustomer3,
                binding.tvNewCustomer4,
                binding.tvNewCustomer5,
                binding.tvVipAuth1,
                binding.tvVipAuth2,
                binding.tvVipAuth3,
                binding.tvVipAuth4,
                binding.tvVipAuth5,
                binding.tvMedicineAuth1,
                binding.tvMedicineAuth2,
                binding.tvMedicineAuth3,
                binding.tvMedicineAuth4,
                binding.tvMedicineAuth5,
                binding.tvTodayWaitPayOrder,
            ), this
        )

        // initChart runs before getData so the axes and formatter are in place before either
        // asynchronous response can set chart data.
        initChart()
        getData()
    }

    private fun initChart() {
        binding.chart.apply {
            // The chart draws no placeholder text while it has no data.
            setNoDataText(null)
            description.isEnabled = false
            setTouchEnabled(true)
            setOnChartValueSelectedListener(this@MyGradesActivity)
            setDrawGridBackground(false)
            isDragEnabled = true
            setScaleXEnabled(false)
            setScaleYEnabled(false)
            setPinchZoom(true)
            xAxis.apply {
                setDrawGridLines(false)
                setDrawAxisLine(true)
                // The chart shows ten labels for fifteen points, so not every day gets its own
                // label.
                labelCount = 10
                // The last of the 15 points (index 14) is today; earlier indices are earlier days
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // Index 14 maps to now, and index 10 maps to now minus 4 × 86,400,000 ms,
                        // which is four days ago. The product is Int arithmetic; it peaks at
                        // 1,209,600,000 for index 0, which fits in an Int. Dates come from the
                        // device clock, not from the response, and are formatted as month.day.
                        return TimeUtils.millis2String(
                            TimeUtils.getNowMills() - (14 - value.toInt()) * 24 * 60 * 60 * 1000,
                            "M.d"
                        )
                    }
                }
                // Small text helps the date labels fit side by side.
                textSize = 6f
            }
            axisLeft.apply {
                setDrawGridLines(false)
                labelCount = 6
                // The y-axis always starts at zero, so the line is measured from a zero baseline
                // rather than from the lowest value.
                axisMinimum = 0f
            }
            // Only the left y-axis is drawn.
            axisRight.isEnabled = false
        }
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, so no branch matches and nothing happens. The money and
        // count views for the same period go to the same destination. Suffixes 1 to 5 map to
        // yesterday, today, last month, this month and total.
        when (v?.id) {
            R.id.tv_order_money_1, R.id.tv_order_count_1 ->
                TheRouter.build("yaqishi/new_order_list").withInt("timeType", NewOrderListActivity.TIME_TYPE_YESTERDAY).navigation(this)

            R.id.tv_order_money_2, R.id.tv_order_count_2 ->
                TheRouter.build("yaqishi/new_order_list").withInt("timeType", NewOrderListActivity.TIME_TYPE_TODAY).navigation(this)

            R.id.tv_order_money_3, R.id.tv_order_count_3 ->
                TheRouter.build("yaqishi/new_order_list").withInt("timeType", NewOrderListActivity.TIME_TYPE_LAST_MONTH).navigation(this)

            R.id.tv_order_money_4, R.id.tv_order_count_4 ->
                TheRouter.build("yaqishi/new_order_list").withInt("timeType", NewOrderListActivity.TIME_TYPE_CURRENT_MONTH).navigation(this)

            R.id.tv_order_money_5, R.id.tv_order_count_5 ->
                TheRouter.build("yaqishi/new_order_list").withInt("timeType", NewOrderListActivity.TIME_TYPE_TOTAL).navigation(this)

            // The pending-payment line opens the order list with its own time type.
            R.id.tv_today_wait_pay_order ->
                TheRouter.build("yaqishi/new_order_list").withInt("timeType", NewOrderListActivity.TIME_TYPE_TODAY_WAIT_PAY).navigation(this)

            // New-customer rows send only timeType. The auth rows below go to the same screen and
            // also add authType.
            R.id.tv_new_customer_1 ->
                TheRouter.build("yaqishi/new_customer_list").withInt("timeType", NewCustomerListActivity.TIME_TYPE_YESTERDAY).navigation(this)

            R.id.tv_new_customer_2 ->
                TheRouter.build("yaqishi/new_customer_list").withInt("timeType", NewCustomerListActivity.TIME_TYPE_TODAY).navigation(this)

            R.id.tv_new_customer_3 ->
                TheRouter.build("yaqishi/new_customer_list").withInt("timeType", NewCustomerListActivity.TIME_TYPE_LAST_MONTH).navigation(this)

            R.id.tv_new_customer_4 ->
                TheRouter.build("yaqishi/new_customer_list").withInt("timeType", NewCustomerListActivity.TIME_TYPE_CURRENT_MONTH).navigation(this)

            R.id.tv_new_customer_5 ->
                TheRouter.build("yaqishi/new_customer_list").withInt("timeType", NewCustomerListActivity.TIME_TYPE_TOTAL).navigation(this)

            // The vip and medicine rows differ only in the authType string they send.
            R.id.tv_vip_auth_1 ->
                TheRouter.build("yaqishi/new_customer_list").withInt("timeType", NewCustomerListActivity.TIME_TYPE_YESTERDAY)
                    .withString("authType", "vip").navigation(this)

            R.id.tv_vip_auth_2 ->
                TheRouter.build("yaqishi/new_customer_list").withInt("timeType", NewCustomerListActivity.TIME_TYPE_TODAY)
                    .withString("authType", "vip").navigation(this)

            R.id.tv_vip_auth_3 ->
                TheRouter.build("yaqishi/new_customer_list").withInt("timeType", NewCustomerListActivity.TIME_TYPE_LAST_MONTH)
                    .withString("authType", "vip").navigation(this)

            R.id.tv_vip_auth_4 ->
                TheRouter.build("yaqishi/new_customer_list").withInt("timeType", NewCustomerListActivity.TIME_TYPE_CURRENT_MONTH)
                    .withString("authType", "vip").navigation(this)

            R.id.tv_vip_auth_5 ->
                TheRouter.build("yaqishi/new_customer_list").withInt("timeType", NewCustomerListActivity.TIME_TYPE_TOTAL)
                    .withString("authType", "vip").navigation(this)

            R.id.tv_medicine_auth_1 ->
                TheRouter.build("yaqishi/new_customer_list").withInt("timeType", NewCustomerListActivity.TIME_TYPE_YESTERDAY)
                    .withString("authType", "medicine").navigation(this)

            R.id.tv_medicine_auth_2 ->
                TheRouter.build("yaqishi/new_customer_list").withInt("timeType", NewCustomerListActivity.TIME_TYPE_TODAY)
                    .withString("authType", "medicine").navigation(this)

            R.id.tv_medicine_auth_3 ->
                TheRouter.build("yaqishi/new_customer_list").withInt("timeType", NewCustomerListActivity.TIME_TYPE_LAST_MONTH)
                    .withString("authType", "medicine").navigation(this)

            R.id.tv_medicine_auth_4 ->
                TheRouter.build("yaqishi/new_customer_list").withInt("timeType", NewCustomerListActivity.TIME_TYPE_CURRENT_MONTH)
                    .withString("authType", "medicine").navigation(this)

            R.id.tv_medicine_auth_5 ->
                TheRouter.build("yaqishi/new_customer_list").withInt("timeType", NewCustomerListActivity.TIME_TYPE_TOTAL)
                    .withString("authType", "medicine").navigation(this)

        }
    }

    private fun getData() {
        // The two requests are independent and can finish in either order. A failure in one leaves
        // the other's part of the screen unaffected, and each error is shown as a message.
        // RxLife.toMain delivers results on the main thread, tied to this activity's lifecycle.
        RxHttp.get("service/api/query/get_achievement")
            .toObservable<JsonObject>()
            .to(RxLife.toMain(this))
            .subscribe({
                // This response is read as a raw JSON object and its "attrs" member is parsed into
                // Grades. No success flag is checked here, unlike the chart request.
                val grades = GsonUtils.fromJson(it.getAsJsonObject("attrs").toString(), Grades::class.java)
                disposeGrades(grades)
            }, {
                showMessage(it.getErrorMsg())
            })

        RxHttp.get("service/api/query/last_fifteen_achievement")
            .toObservable<HttpResult<List<GradesOfDay>, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                // When the wrapper reports failure, the server's message is shown and the chart
                // keeps its earlier state, which is empty on first load.
                if (it.isOk()) {
                    disposeChart(it.content)
                } else showMessage(it.msg)
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    private fun disposeGrades(grades: Grades) {
        binding.apply {
            // The pending-payment count is the only figure shown with a text prefix; the others
            // are bare values.
            tvTodayWaitPayOrder.text = "今日待付款订单：${grades.wpToday}"
            // Money fields are assigned as they are, while every count field below goes through
            // toString().
            tvOrderMoney1.text = grades.mYestoday
            tvOrderMoney2.text = grades.mToday
            tvOrderMoney3.text = grades.mLastMon
            tvOrderMoney4.text = grades.mThisMon
            tvOrderMoney5.text = grades.mTotal

            tvOrderCount1.text = grades.iYestoday.toString()
            tvOrderCount2.text = grades.iToday.toString()
            tvOrderCount3.text = grades.iLastMon.toString()
            tvOrderCount4.text = grades.iThisMon.toString()
            tvOrderCount5.text = grades.iTotal.toString()

            tvNewCustomer1.text = grades.cYestoday.toString()
            tvNewCustomer2.text = grades.cToday.toString()
            tvNewCustomer3.text = grades.cLastMon.toString()
            tvNewCustomer4.text = grades.cThisMon.toString()
            tvNewCustomer5.text = grades.cTotal.toString()

            tvVipAuth1.text = grades.vipAuthYestoday.toString()
            tvVipAuth2.text = grades.vipAuthToday.toString()
            tvVipAuth3.text = grades.vipAuthLastMon.toString()
            tvVipAuth4.text = grades.vipAuthThisMon.toString()
            tvVipAuth5.text = grades.vipAuthTotal.toString()

            tvMedicineAuth1.text = grades.medAuthYestoday.toString()
            tvMedicineAuth2.text = grades.medAuthToday.toString()
            tvMedicineAuth3.text = grades.medAuthLastMon.toString()
            tvMedicineAuth4.text = grades.medAuthThisMon.toString()
            tvMedicineAuth5.text = grades.medAuthTotal.toString()
        }
    }

    private fun disposeChart(data: List<GradesOfDay>) {
        // The x value is the list position, which the axis formatter turns into a date. With three
        // items, x values 0, 1 and 2 would be labelled 14, 13 and 12 days ago, so a short list
        // shifts every date. Each Entry carries its GradesOfDay as data.
        val entries = data.mapIndexed { i, item -> Entry(i.toFloat(), item.money, item) }
        // The dataset label is "金额" (amount).
        val lineDataSet = LineDataSet(entries, "金额").apply {
            this.color = ColorUtils.getColor(R.color.c7e51fb)
            // Drawing no circles leaves a plain line without point markers.
            setDrawCircles(false)
        }
        // Setting the data replaces any earlier series, and invalidate() forces a redraw with it.
        binding.chart.data = LineData(lineDataSet)
        binding.chart.invalidate()
    }

    /**
     * Selecting or clearing a point runs no code of its own; only the chart's built-in highlight
     * changes.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {}

    override fun onNothingSelected() {}
}
