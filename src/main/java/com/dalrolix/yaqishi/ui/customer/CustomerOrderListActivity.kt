/*
 * Shows one customer's orders between a start and an end date, with pull-to-refresh and paged
 * loading. initView wires the date pickers, the list and the refresh callbacks, then calls
 * getCustomerInfo. Its result, through disposeResult, sets the default start date to the
 * customer's creation date and triggers the first refresh. Each refresh copies the picked dates
 * into the query fields, so a picked date only takes effect on the next refresh from the query
 * button or a pull. getOrderList shares the page counter with the refresh and load-more callbacks
 * and rolls it back when a later page fails.
 */
package com.dalrolix.yaqishi.ui.customer

import android.view.View
import com.blankj.utilcode.util.ClickUtils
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
import com.therouter.router.Autowired
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityCustomerOrderListBinding
import com.dalrolix.yaqishi.databinding.ItemCustomerOrderBinding
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.res.CustomOrderAttr
import com.dalrolix.yaqishi.http.res.CustomerDetail
import com.dalrolix.yaqishi.http.res.CustomerDetailAttr
import com.dalrolix.yaqishi.http.res.CustomerOrder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.reflect.typeOf
import kotlin.reflect.jvm.javaType
import rxhttp.wrapper.param.RxHttp

class CustomerOrderListActivity : BaseActivity<ActivityCustomerOrderListBinding>() {
    private var page = 1
    private var startDate: String? = null
    /**
     * Defaults to today in yyyy-MM-dd; startDate stays null until the customer record arrives or
     * the user picks a date.
     */
    private var endDate = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
    /**
     * The query pair holds the dates of the last refresh, so load-more keeps paging the same range
     * even if the pickers have changed since.
     */
    private var queryStartDate: String? = null
    private var queryEndDate = endDate
    /**
     * 客户ID
     */
    @Autowired(name = "customerId", required = true, description = "客户ID")
    @JvmField
    var customerId: String? = null
    /**
     * 创建 ViewBinding
     */
    override fun getViewBinding() = ActivityCustomerOrderListBinding.inflate(layoutInflater)

    /**
     * 初始化View，并使用 binding 获取控件
     */
    override fun initView() {
        // Type 1 edits the start date and any other value edits the end date, as pickDate checks
        // only for 1.
        ClickUtils.applySingleDebouncing(binding.flStartDate) {
            pickDate(1)
        }
        ClickUtils.applySingleDebouncing(binding.flEndDate) {
            pickDate(2)
        }
        // Refreshing runs onRefresh, which snapshots the picked dates before requesting.
        ClickUtils.applySingleDebouncing(binding.tvQuery) {
            binding.refreshLayout.refresh()
        }
        binding.rvOrder.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
            addType<CustomerOrder>(R.layout.item_customer_order)
            onClick(R.id.cl_root) {
                val item = getModel<CustomerOrder>()
                TheRouter.build("yaqishi/customer_order_detail")
                    .withString("orderId", item.id).navigation(this@CustomerOrderListActivity)
            }
            onClick(R.id.tv_view_delivery) {
                val item = getModel<CustomerOrder>()
                TheRouter.build("yaqishi/order_delivery")
                    .withString("orderId", item.id).navigation(this@CustomerOrderListActivity)
            }
            onBind {
                val item = getModel<CustomerOrder>()
                val itemBinding = getBinding<ItemCustomerOrderBinding>()
                itemBinding.tvOrderCode.text = "订 单 号：${item.order_code}"
                itemBinding.tvCustomName.text = "客户昵称：${item.creater}"
                itemBinding.tvOrderMoney.text = "订单金额：￥${item.original_amount}"
                itemBinding.tvPayMoney.text = "实付金额：￥${item.settle_amount}"
                itemBinding.tvSubmitTime.text = "提交时间：${TimeUtils.millis2String(item.submit_time)}"
                itemBinding.tvOrderStatus.text = "订单状态：${item.orderStatusName}"
            }
        }
        // A refresh restarts at page 1 and freezes the current picker values for this and later
        // load-more requests.
        binding.refreshLayout.onRefresh {
            page = 1
            queryStartDate = startDate
            queryEndDate = endDate
            getOrderList()
        }.onLoadMore {
            // The page is advanced before the request; getOrderList steps it back if the request
            // fails.
            page++
            getOrderList()
        }
        // The list's first load waits for the customer record; if that request fails, nothing
        // loads until the user refreshes.
        getCustomerInfo()
    }

    private fun pickDate(type: Int) {
        val cal = Calendar.getInstance()
        (if(type == 1) startDate else endDate)?.let { cal.time = TimeUtils.string2Date(it, "yyyy-MM-dd") }
        val popup = TimePickerPopup(this@CustomerOrderListActivity)
            .setYearRange(2020, 2030)
            .setDefaultDate(cal)
            .setMode(TimePickerPopup.Mode.YMD)
            .setTimePickerListener(object : TimePickerListener {
                override fun onTimeChanged(date: Date) {

                }

                // Confirming only updates the field and its label; no request is sent until a
                // refresh.
                override fun onTimeConfirm(date: Date, view: View) {
                    if (type == 1) {
                        startDate = TimeUtils.date2String(date, "yyyy-MM-dd")
                        binding.tvStartDate.text = startDate
                    } else {
                        endDate = TimeUtils.date2String(date, "yyyy-MM-dd")
                        binding.tvEndDate.text = endDate
                    }
                }

                override fun onCancel() {

                }
            })
        XPopup.Builder(this@CustomerOrderListActivity)
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .asCustom(popup).show()
    }

    /**
     * 获取客户信息
     */
    private fun getCustomerInfo() {
        // The spinner shown here is hidden on failure below, or by getOrderList after
        // disposeResult starts the refresh.
        showLoading()
        RxHttp.get("service/api/cust/memberinfo")
            .addQuery("cust_id", customerId)
            .toObservable<HttpResult<CustomerDetail, CustomerDetailAttr>>(typeOf<HttpResult<CustomerDetail, CustomerDetailAttr>>().javaType)
            .to(RxLife.toMain(this@CustomerOrderListActivity))
            .subscribe({
                if (it.isOk) {
                    disposeResult(it.content)
                } else {
                    hideLoading()
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * 处理结果
     */
    private fun disposeResult(content: CustomerDetail) {
        // The customer's creation time in millis becomes the default start date, formatted like
        // endDate.
        startDate = TimeUtils.millis2String(content.create_time, "yyyy-MM-dd")
        binding.tvStartDate.text = startDate
        binding.tvEndDate.text = endDate
        binding.tvCustomAccount.text = "会员账号：${content.mobile}"
        // Refreshing runs onRefresh, then getOrderList, which hides the loading spinner.
        binding.refreshLayout.refresh()
    }

    /**
     * 获取订单列表
     */
    private fun getOrderList() {
        RxHttp.get("service/api/query/custorderlist_pager")
            .add("startDate", queryStartDate)
            .add("endDate", queryEndDate)
            .add("userId", customerId)
            .add("page", page)
            .toObservable<HttpResult<List<CustomerOrder>, CustomOrderAttr>>(typeOf<HttpResult<List<CustomerOrder>, CustomOrderAttr>>().javaType)
            .to(RxLife.toMain(this@CustomerOrderListActivity))
            .subscribe({
                // Clears the spinner left from getCustomerInfo; hiding again on later pages does
                // nothing harmful.
                hideLoading()
                if (it.isOk) {
                    // The totals come from attrs and are rewritten on every page, not summed.
                    binding.tvCustomOrderCount.text = "订单数：${it.attrs.countNum}"
                    binding.tvCustomOrderMoney.text = "订单金额：￥${it.attrs.countMoney}"
                    // Page 1 replaces the list or shows the empty state; later pages append.
                    if (page == 1) {
                        if (it.content.isEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.rvOrder.models = it.content
                            binding.refreshLayout.showContent()
                        }
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvOrder.addModels(it.content)
                    }
                    // A short page marks the end; for example, with a pageSize of 20 and 7 rows
                    // returned, load-more is disabled.
                    binding.refreshLayout.setNoMoreData(it.content.size < it.pageSize)
                } else {
                    binding.refreshLayout.finish()
                    // This undoes the onLoadMore increment so the next load-more asks for the same
                    // page again; page 1 is never lowered.
                    if (page > 1) page--
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                binding.refreshLayout.finish()
                if (page > 1) page--
                showMessage(it.getErrorMsg())
            })
    }


}
