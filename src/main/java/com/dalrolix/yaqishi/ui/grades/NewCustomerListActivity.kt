/*
 * Shows a paged list of customers for a date range, an optional salesman and the given authType,
 * loaded from a query endpoint. In initView, disposeTimeType turns timeType into startDate/endDate
 * and a title, then the list is set up and a first refresh runs. Each refresh resets page to 1 and
 * copies startDate/endDate into queryStartDate/queryEndDate, so picked dates only apply after a
 * refresh; load-more reuses that copied range. The salesman comes back from a selection screen
 * whose launcher is registered in onStart, and salesman is read fresh on every request.
 */
package com.dalrolix.yaqishi.ui.grades

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.ColorSpan
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.TimePickerPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.app.UserManager
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityNewCustomerListBinding
import com.dalrolix.yaqishi.databinding.ItemNewCustomerBinding
import com.dalrolix.yaqishi.http.errorMsg
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.res.Customer
import com.dalrolix.yaqishi.http.res.Salesman
import rxhttp.wrapper.param.RxHttp
import java.util.Calendar
import java.util.Date

/**
 * Handles the debounced clicks of the date, salesman, query and clear views wired up in initView.
 */
class NewCustomerListActivity : BaseActivity<ActivityNewCustomerListBinding>(), View.OnClickListener {

    /**
     * 时间类型 -1表示自定义时间, 0:昨日, 1:今日，2:上月  3:本月 4:历史
     */
    @Autowired
    @JvmField
    var timeType: Int? = -1

    /**
     * 开始时间
     */
    @Autowired
    @JvmField
    var startDate: String? = null

    /**
     * 结束时间
     */
    @Autowired
    @JvmField
    var endDate: String? = null

    /**
     * 操作类型
     */
    @Autowired
    @JvmField
    var authType: String? = null

    /**
     * Set from the selection screen's result and cleared by the clear icon; its id is sent as
     * salesId on every request, including load-more pages after a change.
     */
    private var salesman: Salesman? = null

    /**
     * One-based page number: reset on refresh, increased on load-more and stepped back when a load
     * fails.
     */
    private var page = 1
    /**
     * Snapshot of startDate taken on refresh, so later pages use the same range even if the user
     * picks new dates in between.
     */
    private var queryStartDate: String? = null
    private var queryEndDate: String? = null

    /**
     * Created once in onStart and used by the salesman row click to open the selection screen.
     */
    private var selectSalesmanLauncher: ActivityResultLauncher<Intent>? = null

    override fun getViewBinding() = ActivityNewCustomerListBinding.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()

        // onStart runs each time the activity comes back to the foreground, so the null check
        // keeps the launcher from being registered again.
        if (selectSalesmanLauncher == null) selectSalesmanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK && it.data != null) {
                val data = it.data
                // If the extra is missing, salesman becomes null and the let block below is
                // skipped, so the old text stays shown.
                salesman = data?.getParcelableExtra("salesman")

                salesman?.let {salesman ->
                    binding.tvSalesman.text = salesman.real_name
                    binding.ivClearSalesman.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initView() {
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.flStartDate,
                binding.flEndDate,
                binding.clSalesman,
                binding.tvQuery,
                binding.ivClearSalesman
            ), this
        )

        // 处理时间
        disposeTimeType()

        // Each row binds one Customer; the view button opens the customer info screen with that
        // row's cust_id.
        binding.rvCustomer.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
            addType<Customer>(R.layout.item_new_customer)

            onClick(R.id.tv_view_customer) {
                val model = getModel<Customer>()
                TheRouter.build("yaqishi/customer_info").withString("customerId", model.cust_id)
                    .navigation(this@NewCustomerListActivity)
            }

            onBind {
                val binding = getBinding<ItemNewCustomerBinding>()
                val model = getModel<Customer>()

                binding.ivHead.setImageURI(model.cust_img)
                binding.tvCustomerName.text = "姓名：${model.nick_name}"
                binding.tvMobile.text = "电话：${model.mobile}"
                // cust_type 80 counts as certified, and only the word "已认证" gets the colour span.
                binding.tvAuthStatus.text =
                    "认证：${if (model.cust_type == 80) "已认证" else "未认证"}".replaceSpan("已认证"){
                        ColorSpan(ColorUtils.getColor(R.color.c34c759))
                    }
            }
        }

        val userInfo = UserManager.getInstance().userInfo
        // The salesman filter is offered only when is_default is 1. Otherwise salesman stays
        // null and no salesman is sent with the query.
        if (userInfo != null && userInfo.is_default == 1){
            binding.tvSalesmanText.visibility = View.VISIBLE
            binding.clSalesman.visibility = View.VISIBLE
        } else {
            binding.tvSalesmanText.visibility = View.GONE
            binding.clSalesman.visibility = View.GONE
        }

        binding.refreshLayout.apply {
            // Runs on pull-down, on the initial refresh() below and on the query button, fixing
            // page and date range for the pages that follow.
            onRefresh {
                page = 1
                queryStartDate = startDate
                queryEndDate = endDate
                getCustomerList()
            }
            onLoadMore {
                // Increased before the request; getCustomerList steps it back if the load fails.
                page++

                getCustomerList()
            }
        }.refresh()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fl_start_date -> pickDate(1)
            R.id.fl_end_date -> pickDate(2)
            R.id.cl_salesman -> {
                val intent = TheRouter.build("yaqishi/select_salesman").createIntent(this)
                selectSalesmanLauncher?.launch(intent)
            }
            // Refresh rather than a direct call, so page resets to 1 and the current dates are
            // copied before loading.
            R.id.tv_query -> binding.refreshLayout.refresh()
            R.id.iv_clear_salesman -> {
                salesman = null
                binding.tvSalesman.text = null
                // INVISIBLE hides only the clear icon and keeps its layout space.
                v.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Sets title and range from timeType; for -1, null or any other value no branch matches, so
     * the autowired startDate/endDate and the existing title are kept.
     */
    private fun disposeTimeType(){
        when(timeType){
            TIME_TYPE_YESTERDAY -> { // 昨天
                binding.titleBar.title = when(authType){
                    "vip" -> "昨日会员认证"
                    "medicine" -> "昨日药品认证"
                    else -> "昨日新增会员"
                }

                // Subtracts 86,400,000 ms from now; for example, shortly after midnight on the 1st
                // this gives the last day of the previous month.
                endDate = TimeUtils.millis2String(TimeUtils.getNowMills() - (86400 * 1000), "yyyy-MM-dd")
                startDate = endDate
            }
            TIME_TYPE_TODAY -> {     // 今天
                binding.titleBar.title = when(authType){
                    "vip" -> "今日会员认证"
                    "medicine" -> "今日药品认证"
                    else -> "今日新增会员"
                }
                endDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
                startDate = endDate
            }
            TIME_TYPE_LAST_MONTH -> {
                binding.titleBar.title = when(authType){
                    "vip" -> "上月会员认证"
                    "medicine" -> "上月药品认证"
                    else -> "上月新增会员"
                }
                // Calendar.add clamps the day, so from the 31st of month 3 it lands on the last
                // day of month 2; from month 1 it moves to month 12 of the previous year.
                val calendar = Calendar.getInstance()
                calendar.time = TimeUtils.getNowDate()
                // 回到上个月，年份与天数按上个月计算
                calendar.add(Calendar.MONTH, -1)

                val year = calendar[Calendar.YEAR]
                val month = calendar[Calendar.MONTH] + 1
                // Gets the real length of that month (28, 29, 30 or 31), so endDate is its last
                // day. The month is not zero-padded, as in "…-2-1".
                val day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

                startDate = "${year}-${month}-1"
                endDate = "${year}-${month}-${day}"
            }
            TIME_TYPE_CURRENT_MONTH -> {
                binding.titleBar.title = when(authType){
                    "vip" -> "本月会员认证"
                    "medicine" -> "本月药品认证"
                    else -> "本月新增会员"
                }
                val calendar = Calendar.getInstance()
                calendar.time = TimeUtils.getNowDate()

                val year = calendar[Calendar.YEAR]
                val month = calendar[Calendar.MONTH] + 1
                // Covers day 1 of the current month up to today.
                val day = calendar[Calendar.DAY_OF_MONTH]

                startDate = "${year}-${month}-1"
                endDate = "${year}-${month}-${day}"
            }
            TIME_TYPE_TOTAL -> { // 历史
                binding.titleBar.title = when(authType){
                    "vip" -> "累计会员认证"
                    "medicine" -> "累计药品认证"
                    else -> "累计新增会员"
                }
                val userInfo = UserManager.getInstance().userInfo
                // Starts from the user's create_time; without it startDate keeps its earlier
                // value.
                if (userInfo?.create_time != null) {
                    startDate = TimeUtils.millis2String(
                        TimeUtils.string2Millis(UserManager.getInstance().userInfo?.create_time!!),
                        "yyyy-MM-dd"
                    )
                }

                endDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
            }
        }
        // Shown only here; the query still uses the snapshot values until the next refresh.
        binding.tvStartDate.text = startDate
        binding.tvEndDate.text = endDate
    }

    /**
     * Type 1 edits startDate and any other value edits endDate. The picker opens on the field's
     * current value, and a confirmed date updates the field and its text but does not query.
     */
    private fun pickDate(type: Int) {
        val calendar = Calendar.getInstance()
        val showDate = if (type == 1) startDate else endDate
        // Parses the current value with the same yyyy-MM-dd pattern that the picker writes back.
        calendar.time = TimeUtils.string2Date(showDate, "yyyy-MM-dd")
        TimePickerPopup(this).setYearRange(2020, 2030).setDefaultDate(calendar)
            .setMode(TimePickerPopup.Mode.YMD).setTimePickerListener(object : TimePickerListener {
                override fun onTimeConfirm(date: Date, view: View) {
                    if (type == 1) {
                        startDate = TimeUtils.date2String(date, "yyyy-MM-dd")
                        binding.tvStartDate.text = startDate
                    } else {
                        endDate = TimeUtils.date2String(date, "yyyy-MM-dd")
                        binding.tvEndDate.text = endDate
                    }
                }

                override fun onTimeChanged(date: Date) {}

                override fun onCancel() {}
            }).let {
                XPopup.Builder(this).isLightStatusBar(true).isLightNavigationBar(true)
                    .asCustom(it).show()
            }
    }

    private fun getCustomerList(){
        // Every path out of the subscription calls hideLoading.
        showLoading()
        RxHttp.get("service/api/query/searchmember")
            .addQuery("page", page)
            .addQuery("startDate", queryStartDate)
            .addQuery("endDate", queryEndDate)
            .addQuery("salesId", salesman?.id)
            .addQuery("authType", authType)
            .toObservable<HttpResult<List<Customer>, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()

                if (it.isOk) {
                    // totalSize is the server's total count for the filters, not the number of
                    // rows loaded.
                    binding.tvCount.text = "新增会员数：${it.totalSize}"

                    // Page 1 replaces the rows or shows the empty view; later pages append to the
                    // rows already shown.
                    if (page == 1) {
                        if (it.content.isEmpty()) { // 显示空页面
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.rvCustomer.models = it.content
                            binding.refreshLayout.showContent()
                        }
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvCustomer.addModels(it.content)
                    }


                    // 是否最后一页
                    binding.refreshLayout.setNoMoreData(it.content.size < it.pageSize)
                } else {
                    // Stepping back lets the next load-more ask for the same page again; page 1 is
                    // never stepped back.
                    if (page > 1) page--
                    binding.refreshLayout.finish(false, false)
                    showMessage(it.msg)
                }
            }, {
                hideLoading()

                // Network or parse errors take the same rollback as a failed result.
                if (page > 1) page--
                binding.refreshLayout.finish(false, false)
                showMessage(it.errorMsg)
            })
    }

    /**
     * Values for timeType handled in disposeTimeType; -1 means a custom range and has no constant.
     */
    companion object{
        /**
         * 昨日
         */
        const val TIME_TYPE_YESTERDAY = 0

        /**
         * 今天
         */
        const val TIME_TYPE_TODAY = 1

        /**
         * 上月
         */
        const val TIME_TYPE_LAST_MONTH = 2

        /**
         * 本月
         */
        const val TIME_TYPE_CURRENT_MONTH = 3

        /**
         * 历史
         */
        const val TIME_TYPE_TOTAL = 4
    }
}
