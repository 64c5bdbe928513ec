/*
 * Shows a paged list of orders for a date range picked by `timeType`, with an optional salesman
 * filter. `initView` runs `disposeTimeType` to set the title and default `startDate`/`endDate`,
 * then sets up the list and starts the first refresh. Each refresh copies the chosen dates into
 * `queryStartDate`/`queryEndDate` and calls `getOrderList`, which picks one of two endpoints by
 * `timeType` and fills or extends the list. The salesman comes back from a separate screen through
 * `selectSalesmanLauncher`. Item binding and paging both change when `timeType` is the wait-pay
 * type.
 */
package com.dalrolix.yaqishi.ui.grades

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.*
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.TimePickerPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.app.UserManager
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityNewOrderListBinding
import com.dalrolix.yaqishi.databinding.ItemCustomerOrderBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.NewOrder
import com.dalrolix.yaqishi.http.res.NewOrderAttr
import com.dalrolix.yaqishi.http.res.Salesman
import java.util.Calendar
import java.util.Date
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

class NewOrderListActivity : BaseActivity<ActivityNewOrderListBinding>(), View.OnClickListener {

    /**
     * Read by `disposeTimeType`, by every item bind and by every request. The default -1 matches
     * no branch, so the title and dates stay as they were set.
     */
    @JvmField
    var timeType: Int? = -1//当前查询日期的类型(0.昨日 1.今日 2.上月 3.本月 4.累计 5.今日待付款)

    @JvmField
    var startDate: String? = null//开始时间

    @JvmField
    var endDate: String? = null//结束时间

    /**
     * One-based page number. It is raised before a load-more and lowered again when that load
     * fails, so a retry asks for the same page.
     */
    private var page = 1
    private var salesman: Salesman? = null
    /**
     * The date pair actually sent to the server, copied from `startDate`/`endDate` only on
     * refresh. Dates picked afterwards do not affect load-more pages until the next query.
     */
    private var queryStartDate: String? = null
    private var queryEndDate: String? = null
    private var selectSalesmanLauncher: ActivityResultLauncher<Intent>? = null

    override fun getViewBinding(): ActivityNewOrderListBinding =
        ActivityNewOrderListBinding.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()
        // The null check registers the callback only once, even though `onStart` runs again each
        // time the screen returns to the foreground.
        if (selectSalesmanLauncher == null) selectSalesmanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                // A cancelled result or a missing extra leaves any earlier salesman selection
                // unchanged.
                salesman = result.data?.getParcelableExtra("salesman")
                if (salesman != null) {
                    binding.tvSalesman.setText(salesman?.real_name)
                    binding.ivClearSalesman.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    override fun initView() {
        // These five views share one debounced listener, so rapid repeated taps reach `onClick`
        // only once.
        ClickUtils.applySingleDebouncing(
            arrayOf<View>(
                binding.flStartDate,
                binding.flEndDate,
                binding.clSalesman,
                binding.tvQuery,
                binding.ivClearSalesman
            ),
            this
        )
        // This must run before the refresh below, because the first refresh copies
        // `startDate`/`endDate` into the query fields.
        disposeTimeType()
        binding.rvOrder.linear()
            .dividerSpace(SizeUtils.dp2px(10f))
            .setup {
                addType<NewOrder>(R.layout.item_customer_order)
                // `getModel` returns the tapped row's `NewOrder`; its id is passed on as
                // `orderId`.
                onClick(R.id.cl_root) {
                    TheRouter.build("yaqishi/customer_order_detail")
                        .withString("orderId", getModel<NewOrder>().id)
                        .navigation(this@NewOrderListActivity)
                }
                onClick(R.id.tv_view_delivery) {
                    TheRouter.build("yaqishi/order_delivery")
                        .withString("orderId", getModel<NewOrder>().id)
                        .navigation(this@NewOrderListActivity)
                }
                onBind {
                    val binding = getBinding<ItemCustomerOrderBinding>()
                    val order = getModel<NewOrder>()
                    binding.tvOrderCode.setText("订 单 号：" + order.order_code)
                    binding.tvCustomName.setText("客户昵称：" + order.creater)
                    // Rows have two layouts. Normal orders show paid amount, settlement status and
                    // a delivery link. Wait-pay orders show the order amount, the pending amount
                    // and the customer's mobile, and hide the link without freeing its space.
                    if (timeType != TIME_TYPE_TODAY_WAIT_PAY) {
                        binding.tvOrderMoney.setVisibility(View.GONE)
                        binding.tvViewDelivery.setVisibility(View.VISIBLE)
                        binding.tvPayMoney.setText("实付金额：￥" + order.settle_amount)
                        binding.tvSubmitTime.setText("提交时间：" + TimeUtils.millis2String(order.submit_time))
                        // Only `tg_settle_status` 1 is shown as settled; any other value shows the
                        // unsettled text.
                        binding.tvOrderStatus.setText(if (order.tg_settle_status == 1) "结算状态：已结算" else "结算状态：未结算（订单完成后7天结算）")
                    } else {
                        binding.tvOrderMoney.setVisibility(View.VISIBLE)
                        binding.tvViewDelivery.setVisibility(View.INVISIBLE)
                        binding.tvOrderMoney.setText("订单金额：" + order.original_amount)
                        binding.tvPayMoney.setText("待付款金额：￥" + order.settle_amount)
                        binding.tvSubmitTime.setText("提交时间：" + TimeUtils.millis2String(order.submit_time))
                        binding.tvOrderStatus.setText("客户账户：" + order.mobile)
                    }
                }
            }
        // The salesman filter row appears only when `is_default` is 1. A null `userInfo` hides it.
        val currentUserInfo = UserManager.getInstance().userInfo
        if (currentUserInfo != null && currentUserInfo.is_default == 1) {
            binding.tvSalesmanText.visibility = View.VISIBLE
            binding.clSalesman.setVisibility(View.VISIBLE)
        } else {
            binding.tvSalesmanText.visibility = View.GONE
            binding.clSalesman.setVisibility(View.GONE)
        }
        // Refresh resets to page 1 and snapshots the dates. Load-more only advances the page. The
        // trailing `refresh()` triggers the first load.
        binding.refreshLayout.onRefresh { page = 1; queryStartDate = startDate; queryEndDate = endDate; getOrderList() }
            .onLoadMore { page++;getOrderList() }
            .refresh()
    }

    override fun onClick(v: View?) {
        when (v?.getId()) {
            // `pickDate` treats 1 as the start date and any other value as the end date.
            R.id.fl_start_date -> pickDate(1) //开始日期
            R.id.fl_end_date -> pickDate(2)  //结束日期
            // Querying reuses the refresh path, so new dates take effect here. The salesman is
            // read live on every request, not snapshotted.
            R.id.tv_query -> binding.refreshLayout.refresh()  //查询
            R.id.cl_salesman -> selectSalesmanLauncher?.launch(
                TheRouter.build("yaqishi/select_salesman").createIntent(this)
            )  //选择督导
            R.id.iv_clear_salesman -> {  //清除督导
                salesman = null
                binding.tvSalesman.setText(null)
                // `v` is the clear icon itself; it is hidden but keeps its layout space.
                v?.setVisibility(View.INVISIBLE)
            }
        }
    }

    /**
     * 处理当前查询的时间类型
     */
    private fun disposeTimeType() {
        when (timeType) {
            TIME_TYPE_YESTERDAY -> {
                binding.titleBar.setTitle("昨日订单")
                // Yesterday is now minus 86,400,000 ms, formatted as yyyy-MM-dd, and is used for
                // both ends of the range.
                endDate = TimeUtils.millis2String(TimeUtils.getNowMills() - (60 * 60 * 24 * 1000), "yyyy-MM-dd")
                startDate = endDate
            }

            TIME_TYPE_TODAY -> {
                binding.titleBar.setTitle("今日订单")
                startDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
                endDate = startDate
            }

            TIME_TYPE_LAST_MONTH -> {
                binding.titleBar.setTitle("上月订单")
                val calendar = Calendar.getInstance()
                calendar.setTime(TimeUtils.getNowDate())
                // Only year and month of the shifted calendar are used. If it lands on month index
                // 1 (shown as 2) in a 29-day year, the range is "Y-2-1" to "Y-2-29", with no zero
                // padding.
                calendar.add(Calendar.MONTH, -1)
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH) + 1
                val day: Int = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                startDate = "$year-$month-1"
                endDate = "$year-$month-$day"
            }

            TIME_TYPE_CURRENT_MONTH -> {
                binding.titleBar.setTitle("本月订单")
                val calendar = Calendar.getInstance()
                calendar.setTime(TimeUtils.getNowDate())
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH) + 1
                // The current month runs from day 1 to today, not to month end. For day 5 of month
                // 3, the range is "Y-3-1" to "Y-3-5".
                val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
                startDate = "$year-$month-1"
                endDate = "$year-$month-$day"
            }

            TIME_TYPE_TOTAL -> {
                binding.titleBar.setTitle("累计订单")
                // The range starts at account creation. If `create_time` is null, `startDate`
                // keeps its previous value.
                val createTime = UserManager.getInstance().userInfo?.create_time
                if (createTime != null) {
                    startDate = TimeUtils.millis2String(
                        TimeUtils.string2Millis(createTime), "yyyy-MM-dd"
                    )
                }
                endDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
            }

            TIME_TYPE_TODAY_WAIT_PAY -> {
                binding.titleBar.setTitle("今日待付款订单")
                startDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
                endDate = startDate
            }
        }
        binding.tvStartDate.setText(startDate)
        binding.tvEndDate.setText(endDate)
    }

    private fun pickDate(type: Int) {
        val calendar = Calendar.getInstance()
        // The picker opens on the currently shown start or end date, parsed with the yyyy-MM-dd
        // pattern.
        calendar.setTime(TimeUtils.string2Date(if (type == 1) startDate else endDate, "yyyy-MM-dd"))
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .asCustom(
                TimePickerPopup(this)
                    .setYearRange(2020, 2030)
                    .setDefaultDate(calendar)
                    .setMode(TimePickerPopup.Mode.YMD)
                    .setTimePickerListener(object : TimePickerListener {
                        // Confirming only updates the field and its label. Nothing is fetched
                        // until the user taps query.
                        override fun onTimeConfirm(date: Date, view: View) {//选择了日期
                            if (type == 1) {
                                startDate = TimeUtils.date2String(date, "yyyy-MM-dd")
                                binding.tvStartDate.setText(startDate)
                            } else {
                                endDate = TimeUtils.date2String(date, "yyyy-MM-dd")
                                binding.tvEndDate.setText(endDate)
                            }
                        }

                        override fun onTimeChanged(date: Date) {}
                        override fun onCancel() {}
                    })
            ).show()
    }

    private fun getOrderList() {
        showLoading()
        // The wait-pay type uses its own endpoint; every other type, including -1, uses the paged
        // order list.
        RxHttp.get(if (timeType != TIME_TYPE_TODAY_WAIT_PAY) "service/api/query/orderlist_pager" else "service/api/query/waitpayorderlist_pager")
            .addQuery("page", page)
            .addQuery("startDate", queryStartDate)
            .addQuery("endDate", queryEndDate)
            .addQuery("salesmanId", if (salesman == null) null else salesman!!.id)
            .toObservable<HttpResult<List<NewOrder>, NewOrderAttr>>()
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                hideLoading()
                if (result.isOk) {
                    // The count and money totals come from `attrs` and are rewritten on every
                    // successful page, including load-more pages.
                    binding.tvOrderCount.setText("订单数：" + result.attrs.countNum)
                    binding.tvOrderMoney.setText("订单金额：" + result.attrs.countMoney)
                    if (timeType != TIME_TYPE_TODAY_WAIT_PAY) {
                        binding.refreshLayout.setEnableLoadMore(true)
                        // Page 1 replaces the list or shows the empty state; later pages append.
                        if (page == 1) {
                            if (result.content.isEmpty()) {
                                binding.refreshLayout.showEmpty()
                            } else {
                                binding.rvOrder.models = result.content
                                binding.refreshLayout.showContent()
                            }
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvOrder.addModels(result.content)
                        }
                        // A short page ends paging. For example, with `pageSize` 20 and 12 items
                        // returned, no more data is marked.
                        binding.refreshLayout.setNoMoreData(result.content.size < result.pageSize)
                    } else {
                        // Wait-pay results are treated as one complete list. Load-more is turned
                        // off and the empty state is not used.
                        binding.rvOrder.models = result.content
                        binding.refreshLayout.showContent()
                        binding.refreshLayout.setEnableLoadMore(false)
                    }
                } else {
                    // `finish` stops the refresh or load animation. The page rollback keeps the
                    // next load-more on the page that failed.
                    binding.refreshLayout.finish()
                    if (page > 1) page--
                    showMessage(result.msg)
                }
            }, { error: Throwable ->
                hideLoading()
                binding.refreshLayout.finish()
                // Network or parse errors follow the same rollback as a failed result.
                if (page > 1) page--
                showMessage(error.getErrorMsg())
            })
    }

    /**
     * Allowed `timeType` values. Each one selects a title and date range in `disposeTimeType`;
     * `TIME_TYPE_TODAY_WAIT_PAY` also switches the endpoint, row layout and paging.
     */
    companion object {
        const val TIME_TYPE_YESTERDAY = 0
        const val TIME_TYPE_TODAY = 1
        const val TIME_TYPE_LAST_MONTH = 2
        const val TIME_TYPE_CURRENT_MONTH = 3
        const val TIME_TYPE_TOTAL = 4
        const val TIME_TYPE_TODAY_WAIT_PAY = 5
    }
}
