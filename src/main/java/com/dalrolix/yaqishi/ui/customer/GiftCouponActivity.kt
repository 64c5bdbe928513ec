/*
 * Shows the customer's vouchers from the server in a pull-to-refresh list, lets the user pick at
 * most one, and posts that pick for the customer id received through routing. The selection is
 * kept in each Coupon's isSelect flag inside the list's models, and both the row binder and the
 * confirm button read it there. initView sets up the list and button and then triggers a refresh,
 * which loads the list. A successful gift triggers another refresh, so the list is loaded again.
 */
package com.dalrolix.yaqishi.ui.customer

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.rxjava.rxlife.RxLife
import com.therouter.router.Autowired
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityGiftCouponBinding
import com.dalrolix.yaqishi.databinding.ItemCouponBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.Coupon
import com.dalrolix.yaqishi.http.res.CouponAttr
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

class GiftCouponActivity : BaseActivity<ActivityGiftCouponBinding>() {
    /**
     * Set by autowiredInject from the route's customerId value, and sent as the cust_id field of
     * every gift request.
     */
    @Autowired(name = "customerId", required = true, description = "客户ID")
    @JvmField
    var customerId: String? = null

    override fun getViewBinding(): ActivityGiftCouponBinding {
        return ActivityGiftCouponBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Rows are spaced 10dp apart, and each model must be a Coupon because it is the only type
        // registered.
        binding.rvCoupon.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
            addType<Coupon>(R.layout.item_coupon)

            // Single selection: tapping a selected coupon clears it, otherwise it becomes the only selected one
            onClick(R.id.cl_root) {
                val item = getModel<Coupon>()
                if (item.isSelect) {
                    item.isSelect = false
                    // Only this row changed, so refreshing the single item is enough.
                    notifyItemChanged(modelPosition)
                } else {
                    // Clearing every flag first keeps at most one coupon selected, and the full
                    // refresh also redraws the previously selected row, whose position is not
                    // tracked.
                    models?.forEach {
                        (it as? Coupon)?.isSelect = false
                    }
                    getModel<Coupon>().isSelect = true
                    notifyDataSetChanged()
                }
            }

            onBind {
                val item = getModel<Coupon>()
                getBinding<ItemCouponBinding>().apply {
                    tvCouponCode.text = "券编号：${item.voucher_code}"
                    tvMoney.text = "￥${item.money}"
                    tvLimit.text = "满${item.full_money}可用"
                    // The icon follows isSelect, so a selection change only shows after a notify
                    // call.
                    ivSelected.setImageResource(
                        if (item.isSelect) R.drawable.icon_selected else R.drawable.icon_unselected
                    )
                }
            }
        }

        // Debouncing ignores rapid repeat taps, so one tap sends one gift request.
        ClickUtils.applySingleDebouncing(binding.tvYes) {
            // The chosen coupon is found by scanning the models for the set flag; with none
            // selected the user gets a prompt and no request is made.
            val coupon = binding.rvCoupon.models?.firstOrNull {
                (it as? Coupon)?.isSelect == true
            } as? Coupon
            if (coupon == null) {
                showMessage("你需要选择一张优惠券")
            } else {
                giftCoupon(coupon)
            }
        }

        // refresh() runs the onRefresh block right away, so the first load happens while the
        // screen is being set up.
        binding.refreshLayout.onRefresh {
            getCouponList()
        }.refresh()
    }

    private fun getCouponList() {
        RxHttp.get("service/api/cust/voucher/list")
            .toObservable<HttpResult<Any, CouponAttr>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    // A null or empty vouchers list shows the empty state instead of the rows.
                    if (it.attrs.vouchers.isNullOrEmpty()) {
                        binding.refreshLayout.showEmpty()
                    } else {
                        binding.refreshLayout.showContent()
                        binding.tvCouponCount.text = "优惠券数量：${it.attrs.vouchers.size}"
                        // New models replace the previous rows, and their selection flags go with
                        // them.
                        binding.rvCoupon.models = it.attrs.vouchers
                    }
                } else {
                    // On a failed result the refresh indicator stops and the current rows stay on
                    // screen.
                    binding.refreshLayout.finish()
                    showMessage(it.msg)
                }
            }) {
                binding.refreshLayout.finish()
                showMessage(it.getErrorMsg())
            }

    }

    private fun giftCoupon(coupon: Coupon) {
        // The loading indicator is hidden again on both the success and the error path below.
        showLoading()
        RxHttp.postJson("service/api/cust/sendVoucher")
            .add("cust_id", customerId)
            .add("voucher_id", coupon.id)
            .toObservable<HttpResult<Any, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.isOk) {
                    showMessage("赠送成功")
                    // Reloading after a gift fetches the list again and replaces the models, which
                    // drops the current selection.
                    binding.refreshLayout.refresh()
                } else {
                    showMessage(it.msg)
                }
            }) {
                hideLoading()
                showMessage(it.getErrorMsg())
            }
    }
}
