/*
 * Shows a paged list of customers: the current user's own, or a salesman's when a salesman id is
 * routed in. initView sets up the row adapter, the header buttons and the refresh layout, then
 * starts the first refresh. Both refresh and load-more call getCustomerList, which sends page plus
 * every entry of queryMap and then replaces or appends the rows. The filter popup and
 * customer-change events only call refresh, so page and queryMap are the state they share. Row
 * taps open screens keyed by the customer id.
 */
package com.dalrolix.yaqishi.ui.customer

import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.app.UserManager
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityCustomerListBinding
import com.dalrolix.yaqishi.databinding.ItemMyCustomerBinding
import com.dalrolix.yaqishi.event.ModifyCustomerInfoEvent
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.Customer
import com.dalrolix.yaqishi.ui.common.CommonConfirmCallback
import com.dalrolix.yaqishi.utils.CommonUtils
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.wrapper.param.RxHttp

class CustomerListActivity : BaseActivity<ActivityCustomerListBinding>(), View.OnClickListener {
    /**
     * Both autowired fields stay null when the caller passes nothing. A null salesmanId means the
     * user's own list, and only then can the adjust entry appear.
     */
    @Autowired(description = "业务员ID")
    @JvmField
    var salesmanId: String? = null

    @Autowired(description = "业务员名称")
    @JvmField
    var salesmanName: String? = null

    /**
     * One-based page sent to the server. It is reset to 1 on refresh, raised on load-more and
     * lowered again when that load fails.
     */
    private var page = 1

    /**
     * Extra query parameters sent with every list request, starting with odTime "d". The filter
     * popup is handed this same map instance, so whatever the map holds at refresh time is what
     * gets sent.
     */
    private val queryMap = mutableMapOf<String, Any>("odTime" to "d")

    override fun getViewBinding() = ActivityCustomerListBinding.inflate(layoutInflater)

    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Because salesmanId goes into queryMap here, every later request, filtered ones included,
        // stays scoped to that salesman.
        salesmanId?.let { queryMap["salesmanId"] = it }
        salesmanName?.let { binding.titleBar.setTitle("${it}的客户") }
        // The four views share one debounced listener, so a rapid double tap reaches onClick once.
        ClickUtils.applySingleDebouncing(
            arrayOf(binding.tvFilter, binding.llNewCustomer, binding.llBindCustomer, binding.llAdjustCustomer),
            this
        )

        binding.rvCustomer.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
            addType<Customer>(R.layout.item_my_customer)
            onClick(R.id.ll_root) {
                val customer = getModel<Customer>()
                TheRouter.build("yaqishi/customer_info")
                    .withString("customerId", customer.cust_id)
                    .navigation(this@CustomerListActivity)
            }
            onClick(R.id.tv_gift_coupon) {
                val customer = getModel<Customer>()
                TheRouter.build("yaqishi/gift_coupon")
                    .withString("customerId", customer.cust_id)
                    .navigation(this@CustomerListActivity)
            }
            onClick(R.id.tv_negotiate_price) {
                val customer = getModel<Customer>()
                TheRouter.build("yaqishi/negotiate_price")
                    .withString("customerId", customer.cust_id)
                    .navigation(this@CustomerListActivity)
            }
            onClick(R.id.tv_copy) {
                val customer = getModel<Customer>()
                // The raw mobile value is copied, without the "电话：" prefix that onBind adds to the
                // row.
                ClipboardUtils.copyText(customer.mobile)
                showMessage("已复制")
            }
            onBind {
                val customer = getModel<Customer>()
                // Reuse the item binding cached on the view holder, creating it on first bind
                val itemBinding = if (viewBinding == null) {
                    val newBinding = ItemMyCustomerBinding.bind(itemView)
                    viewBinding = newBinding
                    newBinding
                } else {
                    viewBinding as ItemMyCustomerBinding
                }
                itemBinding.ivHead.setImageURI(customer.cust_img)
                // Only types 80 and 81 set the status label and its background colour.
                when (customer.cust_type) {
                    80 -> {
                        itemBinding.tvAuthStatus.text = "已认证"
                        itemBinding.tvAuthStatus.shapeDrawableBuilder.setSolidColor(ColorUtils.getColor(R.color.c34c759))
                            .intoBackground()
                    }

                    81 -> {
                        itemBinding.tvAuthStatus.text = "未认证"
                        itemBinding.tvAuthStatus.shapeDrawableBuilder.setSolidColor(ColorUtils.getColor(R.color.cbfc3cf))
                            .intoBackground()
                    }
                }
                itemBinding.tvCustomerName.text = customer.nick_name
                itemBinding.tvMobile.text = "电话：" + customer.mobile
                itemBinding.tvLevel.text = "等级：" + CommonUtils.getLevel(customer.partner_level_type)
                itemBinding.tvOrderAndCartCount.text = "订单：${customer.order_number}  购物车：${customer.cart_number}"
            }
        }
        // The adjust entry shows only for the user's own list when the stored user info has
        // is_default 1. Missing user info or a routed salesman hides it.
        if (salesmanId == null) {
            val userInfo = UserManager.getInstance().getUserInfo()
            if (userInfo?.is_default == 1) {
                binding.llAdjustCustomer.visibility = View.VISIBLE
            } else {
                binding.llAdjustCustomer.visibility = View.GONE
            }
        } else {
            binding.llAdjustCustomer.visibility = View.GONE
        }
        // The trailing refresh() fires onRefresh, which performs the first load with page 1.
        binding.refreshLayout
            .onRefresh {
                page = 1
                getCustomerList()
            }
            .onLoadMore {
                // Example: after pages 1 and 2 are shown, load-more requests page 3. If that
                // fails, page drops back to 2, so the next attempt asks for 3 again.
                page++
                getCustomerList()
            }
            .refresh()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * New customer and bind customer pass salesmanId along, which is null for the user's own list.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_filter -> {
                showFilter()
            }

            R.id.ll_new_customer -> {
                TheRouter.build("yaqishi/add_customer")
                    .withString("salesmanId", salesmanId)
                    .navigation(this)
            }

            R.id.ll_bind_customer -> {
                TheRouter.build("yaqishi/bind_customer")
                    .withString("salesmanId", salesmanId)
                    .navigation(this)
            }

            R.id.ll_adjust_customer -> {
                TheRouter.build("yaqishi/adjust_customer").navigation(this)
            }
        }
    }

    private fun showFilter() {
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .autoFocusEditText(false)
            .autoOpenSoftInput(false)
            .popupPosition(PopupPosition.Right)
            .asCustom(FilterCustomerPopup(this, queryMap, object : CommonConfirmCallback {
                // Confirming re-runs a refresh from page 1 with the current queryMap.
                override fun onYes() {
                    binding.refreshLayout.refresh()
                }
            }))
            .show()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getCustomerList() {
        RxHttp.get("service/api/cust/list_pager")
            .addQuery("page", page)
            .addAllQuery(queryMap)
            .toObservable<HttpResult<List<Customer>, Any>>(typeOf<HttpResult<List<Customer>, Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    binding.tvCustomerCount.text = "总客户数量：" + it.totalSize
                    // Page 1 replaces the rows, or shows the empty state when nothing comes back.
                    // Later pages append.
                    if (page == 1) {
                        if (it.content.isEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvCustomer.models = it.content
                        }
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvCustomer.addModels(it.content)
                    }
                    // A short page ends paging. With pageSize 20, a page of 12 rows turns off
                    // further load-more, while exactly 20 keeps it on.
                    binding.refreshLayout.setNoMoreData(
                        it.content.size < it.pageSize
                    )
                } else {
                    // On failure the refresh or load indicator is stopped and a load-more page is
                    // stepped back. The list keeps what it shows.
                    if (page > 1) page--
                    binding.refreshLayout.finish()
                    showMessage(it.msg)
                }
            }, {
                // Network or parse errors get the same rollback as a failed result.
                if (page > 1) page--
                binding.refreshLayout.finish()
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * Any customer change posted on the bus reloads from page 1 on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCustomerInfoUpdate(event: ModifyCustomerInfoEvent) {
        binding.refreshLayout.refresh()
    }
}
