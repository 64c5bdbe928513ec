/*
 * Shows one customer's profile and lets the user change the nickname and whether the product
 * catalogue was sent. initView registers with EventBus, wires the clickable rows and starts
 * getCustomerInfo, whose result disposeResult caches and writes into the views. Edits open a
 * popup, then call modifyNickname or modifyProductBook. On success both of these reload the
 * profile and post ModifyCustomerInfoEvent. A CustomerInfoUpdateEvent from elsewhere also triggers
 * a reload. customerId is sent with every request and forwarded to the three child screens.
 */
package com.dalrolix.yaqishi.ui.customer

import android.view.View

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityCustomerInfoBinding
import com.dalrolix.yaqishi.event.CustomerInfoUpdateEvent
import com.dalrolix.yaqishi.event.ModifyCustomerInfoEvent
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.res.CustomerDetail
import com.dalrolix.yaqishi.http.res.CustomerDetailAttr
import com.dalrolix.yaqishi.ui.common.CommonModifyCallback
import com.dalrolix.yaqishi.ui.common.CommonModifyPopup

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rxhttp.wrapper.param.RxHttp

class CustomerInfoActivity : BaseActivity<ActivityCustomerInfoBinding>(), View.OnClickListener {
    /**
     * Filled from the route by the router's autowired injection; the query and post bodies below
     * send it as cust_id or id.
     */
    @JvmField
    @Autowired(name = "customerId", required = true, description = "客户ID")
    var customerId: String? = null
    /**
     * Null until the first successful load; showModifyProductBook reads it to preselect the
     * current choice.
     */
    private var customerDetail: CustomerDetail? = null
    /**
     * Supplies the current nickname that pre-fills the edit popup; before the first load the popup
     * gets null.
     */
    private var customerDetailAttr: CustomerDetailAttr? = null
    override fun getViewBinding(): ActivityCustomerInfoBinding {
        return ActivityCustomerInfoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // One debounced listener serves all five rows, so a quick double tap does not open a
        // screen or popup twice.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.clAuthStatus,
                binding.clNickname,
                binding.clHandbook,
                binding.clOrder,
                binding.clCart
            ), this
        )
        getCustomerInfo()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_auth_status -> {
                TheRouter.build("yaqishi/customer_vip_auth")
                    .withString("customerId", customerId)
                    .navigation(this)
            }
            R.id.cl_nickname -> {
                showModifyNickname()
            }
            R.id.cl_handbook -> {
                showModifyProductBook()
            }
            R.id.cl_order -> {
                TheRouter.build("yaqishi/customer_order_list")
                    .withString("customerId", customerId)
                    .navigation(this)
            }
            R.id.cl_cart -> {
                TheRouter.build("yaqishi/customer_cart_list")
                    .withString("customerId", customerId)
                    .navigation(this)
            }
        }
    }

    /**
     * Unregistering before super.onDestroy stops events from reaching a destroyed activity.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getCustomerInfo() {
        // Every exit of the request, success, server error or exception, calls hideLoading.
        showLoading()
        RxHttp.get("service/api/cust/memberinfo")
            .addQuery("cust_id", customerId)
            .toObservable<HttpResult<CustomerDetail, CustomerDetailAttr>>(typeOf<HttpResult<CustomerDetail, CustomerDetailAttr>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.isOk) {
                    disposeResult(it.content, it.attrs)
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    private fun disposeResult(detail: CustomerDetail, attrs: CustomerDetailAttr) {
        customerDetail = detail
        customerDetailAttr = attrs
        binding.tvMobile.text = detail.mobile
        // create_time is treated as epoch milliseconds and formatted with TimeUtils' default
        // pattern.
        binding.tvRegisterTime.text = TimeUtils.millis2String(detail.create_time)
        // 80：认证
        if (detail.cust_type == 80) {
            binding.tvAuthStatus.text = "已认证"
            binding.tvAuthStatus.setTextColor(ColorUtils.getColor(R.color.c34c759))
        } else {
            binding.tvAuthStatus.text = "未认证"
            binding.tvAuthStatus.setTextColor(ColorUtils.getColor(R.color.c9297a5))
        }
        binding.tvNickname.text = attrs.nick_name
        binding.tvLevel.text = attrs.level_name
        // Only the value 1 counts as sent; 0 or any other value shows not sent.
        binding.tvHandbook.text = if (detail.product_catalogue == 1) "已送" else "未送"
    }

    private fun showModifyNickname() {
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .asCustom(
                CommonModifyPopup(
                    this,
                    "修改客户昵称",
                    "请输入昵称",
                    customerDetailAttr?.nick_name,
                    20,
                    object : CommonModifyCallback {
                        override fun onConfirm(data: String) {
                            // The entered text is passed on unchanged; checks on its length are
                            // left to CommonModifyPopup.
                            modifyNickname(data)
                        }
                    })
            )
            .show()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun modifyNickname(newData: String) {
        showLoading()

        RxHttp.postJson("service/api/cust/updateMark")
            .add("id", customerId)
            .add("nickname", newData)
            .toObservable<HttpResult<Any, Any>>(typeOf<HttpResult<Any, Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                // On success the screen does not edit its views locally but reloads from the
                // server, then notifies ModifyCustomerInfoEvent subscribers.
                if (it.isOk) {
                    showMessage("修改成功")
                    getCustomerInfo()
                    EventBus.getDefault().post(ModifyCustomerInfoEvent())
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    private fun showModifyProductBook() {
        // The list indexes match product_catalogue: tapping "已送" gives position 1, which is sent
        // as product_catalogue 1 and later shown as sent by disposeResult. The preselected index
        // uses the same value-1 check.
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .asBottomList(
                "产品目录册是否已送",
                arrayOf("未送", "已送"),
                null,
                if (customerDetail != null && customerDetail!!.product_catalogue == 1) 1 else 0
            ) { position, _ ->
                modifyProductBook(position)
            }
            .show()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun modifyProductBook(position: Int) {
        showLoading()

        // The tapped list position goes straight into the request as the new catalogue flag.
        RxHttp.postJson("service/api/cust/updateCatalogue")
            .add("id", customerId)
            .add("product_catalogue", position)
            .toObservable<HttpResult<Any, Any>>(typeOf<HttpResult<Any, Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                // A successful update follows the same flow as the nickname edit: message, reload,
                // event.
                if (it.isOk) {
                    showMessage("修改成功")
                    getCustomerInfo()
                    EventBus.getDefault().post(ModifyCustomerInfoEvent())
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * Any CustomerInfoUpdateEvent posted elsewhere refreshes this screen with fresh server data.
     */
    @Subscribe
    fun onCustomerInfoUpdate(event: CustomerInfoUpdateEvent) {
        getCustomerInfo()
    }
}
