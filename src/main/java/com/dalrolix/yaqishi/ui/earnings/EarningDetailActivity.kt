/*
 * Fetches one earnings bill from the server and shows it as a list of label and value rows.
 * initView first sets up the list adapter, which has one row type, a copy button handler and
 * per-row styling, and then calls getDetail. getDetail sends a GET request. On success,
 * disposeResult picks a title and a set of rows from the bill's business type and replaces the
 * list's models. orderId and type are public mutable fields that are read only when getDetail
 * builds the query, so they must hold their values before initView runs.
 */
package com.dalrolix.yaqishi.ui.earnings

import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.rxjava.rxlife.RxLife
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityEarningDetailBinding
import com.dalrolix.yaqishi.databinding.ItemEarningsDetailCellBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.EarningsDetail
import com.dalrolix.yaqishi.model.EarningsDetailCell
import java.util.ArrayList
import rxhttp.wrapper.param.RxHttp

class EarningDetailActivity : BaseActivity<ActivityEarningDetailBinding>() {
    /**
     * Sent as the orderId query parameter; nullable and null unless set from outside.
     */
    var orderId: String? = null
    /**
     * Sent as the type query parameter; it starts at 0 when nothing assigns it.
     */
    var type: Int? = 0

    override fun getViewBinding() = ActivityEarningDetailBinding.inflate(layoutInflater)

    override fun initView() {
        // The adapter is set up before getDetail runs, so rows assigned later in disposeResult
        // bind with these handlers.
        binding.rvDetail.linear().setup {
            addType<EarningsDetailCell>(R.layout.item_earnings_detail_cell)
            // Copies the value of the tapped row, not its label; the button is visible only on
            // rows built with copy = true.
            onClick(R.id.tv_copy) {
                ClipboardUtils.copyText(getModel<EarningsDetailCell>().value)
                showMessage("已复制到粘贴板")
            }
            onBind {
                val itemCell = getBinding<ItemEarningsDetailCellBinding>()
                val itemModel = getModel<EarningsDetailCell>()
                itemCell.tvName.text = itemModel.name
                itemCell.tvValue.text = itemModel.value
                // INVISIBLE rather than GONE keeps the button's space, so values line up whether
                // or not a row is copyable.
                itemCell.tvCopy.visibility = if (itemModel.copy) View.VISIBLE else View.INVISIBLE
                // Child rows are indented and shown in a lighter color
                if (itemModel.isChild) {
                    itemCell.clRoot.setPaddingRelative(
                        SizeUtils.dp2px(15f),
                        itemCell.clRoot.paddingTop,
                        itemCell.clRoot.paddingEnd,
                        itemCell.clRoot.paddingBottom
                    )


                    itemCell.tvName.setTextColor(ColorUtils.getColor(R.color.c9297a5))
                    itemCell.tvValue.setTextColor(ColorUtils.getColor(R.color.c9297a5))
                } else {
                    // Both branches set padding and colors on every bind, because recycled row
                    // views keep the previous row's styling. Without this reset, a parent row
                    // bound into a view last used by a child row would stay indented and grey.
                    itemCell.clRoot.setPaddingRelative(
                        0,
                        itemCell.clRoot.paddingTop,
                        itemCell.clRoot.paddingEnd,
                        itemCell.clRoot.paddingBottom
                    )


                    itemCell.tvName.setTextColor(ColorUtils.getColor(R.color.c35364f))
                    itemCell.tvValue.setTextColor(ColorUtils.getColor(R.color.c646877))
                }
            }
        }
        getDetail()
    }

    private fun getDetail() {
        // Every path through the subscription, whether success, server error or thrown error,
        // calls hideLoading.
        showLoading()
        RxHttp.get("service/api/earn/amountview")
            .addQuery("orderId", orderId)
            .addQuery("type", type)
            .toObservable<HttpResult<EarningsDetail, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                hideLoading()
                // content is read only when isOk is true; otherwise the server's msg is shown and
                // the list stays unchanged.
                if (result.isOk)
                    disposeResult(result.content)
                else
                    showMessage(result.msg)
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * Builds the rows in display order and assigns them once. For a buss_type outside 1470 to
     * 1476, the title is left as it was and the list is set to empty. For example, 1473 sets the
     * title and yields seven rows, and only the order-number row is copyable.
     */
    private fun disposeResult(result: EarningsDetail) {
        val data = ArrayList<EarningsDetailCell>()
        // Rows and title depend on the business type of the bill
        when (result.buss_type) {

            // This is the longest case, with 14 rows. Six indented child rows break down the
            // credited amount between the amount row and the order rows.
            1470 -> {
                binding.titleBar.setTitle("返点入账明细")
                data.add(EarningsDetailCell("类      型：", "返点入账"))
                // create_time is treated as epoch milliseconds and formatted with TimeUtils'
                // default pattern; the other time fields are formatted the same way.
                data.add(EarningsDetailCell("入账时间：", TimeUtils.millis2String(result.create_time)))
                data.add(EarningsDetailCell("入账金额：", "￥" + result.bill_money))

                data.add(EarningsDetailCell("注册奖励：", "￥" + result.reg_money, isChild = true))
                data.add(EarningsDetailCell("首单奖励：", "￥" + result.first_order_money, isChild = true))
                data.add(EarningsDetailCell("奖励金额：", "￥" + result.regard_money, isChild = true))
                data.add(EarningsDetailCell("价差金额：", "￥" + result.diff_money, isChild = true))
                data.add(EarningsDetailCell("物流费用：", "￥" + result.delivery_money, isChild = true))
                data.add(EarningsDetailCell("任务奖励：", "￥" + result.task_money, isChild = true))

                data.add(EarningsDetailCell("订 单 号：", result.order_code, copy = true))
                data.add(EarningsDetailCell("订单金额：", result.order_money))
                // Unlike the other amount rows, order_money and no_rebate_amount_total are shown
                // without the "￥" prefix.
                data.add(EarningsDetailCell("返利1%商品总额：", result.no_rebate_amount_total))
                data.add(EarningsDetailCell("会员手机：", result.cust_mobile))
                data.add(EarningsDetailCell("订单时间：", TimeUtils.millis2String(result.order_time)))
            }

            1471 -> {
                binding.titleBar.setTitle("返点扣减明细")
                data.add(EarningsDetailCell("类      型：", "返点扣减"))
                data.add(EarningsDetailCell("扣减时间", TimeUtils.millis2String(result.create_time)))
                data.add(EarningsDetailCell("扣减金额", "￥" + result.bill_money))
                // Deduction rows point at the refund order code, not order_code, and the copy
                // button copies that code.
                data.add(EarningsDetailCell("退货订单", result.refund_order_code, copy = true))
                data.add(EarningsDetailCell("退货金额", "￥" + result.order_money))
                data.add(EarningsDetailCell("会员手机", result.cust_mobile))
                data.add(EarningsDetailCell("退货时间", TimeUtils.millis2String(result.order_refund_time)))
            }

            1472 -> {
                binding.titleBar.setTitle("返点提现明细")
                data.add(EarningsDetailCell("类      型：", "返点提现"))
                data.add(EarningsDetailCell("提现时间", TimeUtils.millis2String(result.create_time)))
                data.add(EarningsDetailCell("提现金额", "￥" + result.bill_money))
                // The payment status text comes from getPayStatusStr on the response, not from a
                // raw field.
                data.add(EarningsDetailCell("付款状态", result.getPayStatusStr()))
                data.add(EarningsDetailCell("已付金额", "￥" + result.pay_succ_money))
            }

            1473 -> {
                binding.titleBar.setTitle("订单入账明细")
                data.add(EarningsDetailCell("类      型：", "订单入账"))
                data.add(EarningsDetailCell("入账时间", TimeUtils.millis2String(result.create_time)))
                data.add(EarningsDetailCell("入账金额", "￥" + result.bill_money))
                data.add(EarningsDetailCell("提     成：", "￥" + result.commission))
                data.add(EarningsDetailCell("订 单 号", result.order_code, copy = true))
                data.add(EarningsDetailCell("会员手机：", result.cust_mobile))
                data.add(EarningsDetailCell("订单时间：", TimeUtils.millis2String(result.order_time)))
            }

            1474 -> {
                binding.titleBar.setTitle("订单扣减明细")
                data.add(EarningsDetailCell("类      型：", "订单扣减"))
                data.add(EarningsDetailCell("扣减时间", TimeUtils.millis2String(result.create_time)))
                // These deduction types put a minus sign before the currency symbol on the amount.
                data.add(EarningsDetailCell("扣减金额", "-￥" + result.bill_money))
                data.add(EarningsDetailCell("退货订单", result.refund_order_code, copy = true))
                data.add(EarningsDetailCell("会员手机", result.cust_mobile))
                data.add(EarningsDetailCell("退货时间", TimeUtils.millis2String(result.order_refund_time)))
            }

            1475 -> {
                binding.titleBar.setTitle("订单核销明细")
                // Only three rows are built here, with no order or member details.
                data.add(EarningsDetailCell("类    型", "订单核销"))
                data.add(EarningsDetailCell("核销时间", TimeUtils.millis2String(result.create_time)))
                data.add(EarningsDetailCell("核销金额", "-￥" + result.bill_money))
            }

            1476 -> {
                binding.titleBar.setTitle("任务入账明细")
                data.add(EarningsDetailCell("类      型：", "任务入账"))
                data.add(EarningsDetailCell("入账时间", TimeUtils.millis2String(result.create_time)))
                data.add(EarningsDetailCell("入账金额", "￥" + result.bill_money))
                data.add(EarningsDetailCell("提     成：", "￥" + result.commission))
                data.add(EarningsDetailCell("订 单 号", result.order_code, copy = true))
                data.add(EarningsDetailCell("会员手机：", result.cust_mobile))
                data.add(EarningsDetailCell("订单时间：", TimeUtils.millis2String(result.order_time)))
            }
        }
        // Assigning models replaces the whole list in one step, so all rows for the bill appear
        // together.
        binding.rvDetail.models = data
    }
}
