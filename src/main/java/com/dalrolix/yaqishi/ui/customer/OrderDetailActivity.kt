/*
 * Shows the detail screen for one order, identified by orderId, which the router's injector fills
 * in. initView wires a copy button for the order code and a list of order items, each row with its
 * own copy button. It then requests the order view endpoint with that id. A successful response
 * fills the header fields from attrs and hands the item list to the recycler, while business or
 * network failures show a message. The loading indicator is shown before the request and hidden on
 * both outcomes.
 */
package com.dalrolix.yaqishi.ui.customer

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.rxjava.rxlife.RxLife
import com.therouter.router.Autowired
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityOrderDetailBinding
import com.dalrolix.yaqishi.databinding.ItemOrderItemBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.OrderDetailAttr
import com.dalrolix.yaqishi.http.res.OrderItem
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding>() {

    /**
     * Filled under the key "orderId" by the companion injector; because of required = true, a
     * missing value throws only when TheRouter runs in debug mode.
     */
    @Autowired(required = true, description = "订单ID")
    @JvmField
    var orderId: String? = null

    override fun getViewBinding() = ActivityOrderDetailBinding.inflate(layoutInflater)

    override fun initView() {
        // Debouncing keeps a quick double tap from copying and toasting twice.
        ClickUtils.applySingleDebouncing(binding.tvCopy) {
            ClipboardUtils.copyText(binding.tvOrderCode.text)
            showMessage("已复制到粘贴板")
        }
        binding.rvOrderItem.linear()
            .dividerSpace(SizeUtils.dp2px(10f))
            .setup {
                addType<OrderItem>(R.layout.item_order_item)

                // Inside the list setup, getBinding resolves to the tapped row, so this copies
                // that row's product code rather than the header order code.
                onClick(R.id.tv_copy) {
                    ClipboardUtils.copyText(getBinding<ItemOrderItemBinding>().tvProductCode.text)
                    showMessage("已复制到粘贴板")
                }

                onBind {
                    getBinding<ItemOrderItemBinding>().apply {
                        val model = getModel<OrderItem>()
                        tvProductCode.text = model.product_code
                        tvProductName.text = model.product_name
                        tvCount.text = model.product_num.toString()
                        tvPrice.text = "￥${model.average_price}"
                        tvSinglePrice.text = "￥${model.subtotal}"
                    }
                }
            }
        // Must run after setup, because disposeResult fills the list through models.
        getOrderDetail()
    }

    /**
     * typeOf(...).javaType is still experimental, and it keeps the generic arguments, so the
     * parser can build List<OrderItem> and OrderDetailAttr instead of erased raw types.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun getOrderDetail() {
        showLoading()
        RxHttp.get("service/api/query/orderview")
            .addQuery("id", orderId)
            .toObservable<HttpResult<List<OrderItem>, OrderDetailAttr>>(
                typeOf<HttpResult<List<OrderItem>, OrderDetailAttr>>().javaType
            )
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                // isOk separates a server-side refusal, which still carries a msg, from transport
                // or parse errors, which reach the error callback below.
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

    private fun disposeResult(content: List<OrderItem>, attrs: OrderDetailAttr) {
        binding.tvOrderCode.text = attrs.order.order_code
        binding.tvOrderStatus.text = attrs.statusName
        binding.tvCustomerAccount.text = attrs.mobile
        binding.tvSettleMoney.text = "￥${attrs.order.settle_amount}"

        // Assigning models replaces the whole list and refreshes the adapter; an empty content
        // list shows no rows.
        binding.rvOrderItem.models = content
    }
}
