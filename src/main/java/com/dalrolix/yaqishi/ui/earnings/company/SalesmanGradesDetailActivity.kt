/*
 * Shows one salesman's earnings records as a paged, pull-to-refresh list grouped by date.
 * salesmanName supplies the title and salesmanId the query, so both should be set before initView
 * runs. Refresh and load-more both change the shared page counter and call getSalesmanEarnings. A
 * successful response goes to disposeResult, which flattens each group into a date string followed
 * by its records. The adapter then picks a row layout from each model's type, and tapping a record
 * opens the earnings detail route.
 */
package com.dalrolix.yaqishi.ui.earnings.company

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivitySalesmanGradesDetailBinding
import com.dalrolix.yaqishi.databinding.ItemEarningDateBinding
import com.dalrolix.yaqishi.databinding.ItemEarningRecordBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.SalesmanEarning
import com.dalrolix.yaqishi.http.res.SalesmanEarningGroup
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

class SalesmanGradesDetailActivity : BaseActivity<ActivitySalesmanGradesDetailBinding>() {
    /**
     * If this stays null, the string template prints it as "null", so the title reads "null的业绩".
     */
    @JvmField
    var salesmanName: String? = null

    /**
     * Sent as the saleId query parameter on every page request.
     */
    @JvmField
    var salesmanId: String? = null

    /**
     * A 1-based page number; page 1 means replace the list and any higher page means append.
     */
    private var page = 1

    override fun getViewBinding() = ActivitySalesmanGradesDetailBinding.inflate(layoutInflater)

    override fun initView() {
        binding.titleBar.setTitle("${salesmanName}的业绩")
        binding.rvEarning.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
            // The registered model type decides the row: String models become date headers and
            // SalesmanEarning models become records. itemViewType equals the layout id given here,
            // which is what onBind compares against.
            addType<String>(R.layout.item_earning_date)
            addType<SalesmanEarning>(R.layout.item_earning_record)
            R.id.cl_root.onClick {
                val model = getModel<SalesmanEarning>()
                // Passes the record's id as orderId and the fixed type 1, the two values
                // EarningDetailActivity's injector reads.
                TheRouter
                    .build("yaqishi/my_earnings/earnings_detail")
                    .withString("orderId", model.id)
                    .withInt("type", 1)
                    .navigation(this@SalesmanGradesDetailActivity)
            }
            onBind {
                if (itemViewType == R.layout.item_earning_date) {
                    val binding = getBinding<ItemEarningDateBinding>()
                    binding.tvDate.text = getModel<String>()
                } else if (itemViewType == R.layout.item_earning_record) {
                    val binding = getBinding<ItemEarningRecordBinding>()
                    val model = getModel<SalesmanEarning>()
                    binding.tvDateTime.text = model.create_time
                    // Listed buss_type codes get a fixed label. Deduction, withdrawal and
                    // write-off codes show a minus sign in ced2e50, and the others show a plain
                    // amount in black. For example, 1471 with bill_money 50 shows "返点减扣" and
                    // "-￥50". Any unlisted code falls back to the server's buss_name with a
                    // positive black amount.
                    when (model.buss_type) {
                        1470 -> {
                            binding.tvBuzz.text = "返点入账"
                            binding.tvMoney.text = "￥${model.bill_money}"
                            binding.tvMoney.setTextColor(ColorUtils.getColor(R.color.black))
                        }
                        1471 -> {
                            binding.tvBuzz.text = "返点减扣"
                            binding.tvMoney.text = "-￥${model.bill_money}"
                            binding.tvMoney.setTextColor(ColorUtils.getColor(R.color.ced2e50))
                        }
                        1472 -> {
                            binding.tvBuzz.text = "返点提现"
                            binding.tvMoney.text = "-￥${model.bill_money}"
                            binding.tvMoney.setTextColor(ColorUtils.getColor(R.color.ced2e50))
                        }
                        1473 -> {
                            binding.tvBuzz.text = "订单入账"
                            binding.tvMoney.text = "￥${model.bill_money}"
                            binding.tvMoney.setTextColor(ColorUtils.getColor(R.color.black))
                        }
                        1474 -> {
                            binding.tvBuzz.text = "订单减扣"
                            binding.tvMoney.text = "-￥${model.bill_money}"
                            binding.tvMoney.setTextColor(ColorUtils.getColor(R.color.ced2e50))
                        }
                        1475 -> {
                            binding.tvBuzz.text = "订单核销"
                            binding.tvMoney.text = "-￥${model.bill_money}"
                            binding.tvMoney.setTextColor(ColorUtils.getColor(R.color.ced2e50))
                        }
                        1476 -> {
                            binding.tvBuzz.text = "任务入账"
                            binding.tvMoney.text = "￥${model.bill_money}"
                            binding.tvMoney.setTextColor(ColorUtils.getColor(R.color.black))
                        }
                        else -> {
                            binding.tvBuzz.text = model.buss_name
                            binding.tvMoney.text = "￥${model.bill_money}"
                            binding.tvMoney.setTextColor(ColorUtils.getColor(R.color.black))
                        }
                    }
                }
            }
        }

        // Refresh resets page to 1 so disposeResult replaces the list, while load-more increments
        // page before the request so the next page is fetched. The trailing refresh() triggers the
        // first load.
        binding.refreshLayout.onRefresh {
            page = 1
            getSalesmanEarnings()
        }.onLoadMore {
            page++
            getSalesmanEarnings()
        }.refresh()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getSalesmanEarnings() {
        RxHttp.get("service/api/earn/query_SaleAmountInfo")
            .add("saleId", salesmanId)
            .add("page", page)
            .toObservable<HttpResult<List<SalesmanEarningGroup>, Any>>(typeOf<HttpResult<List<SalesmanEarningGroup>, Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                // Only an isOk result reaches disposeResult, together with the server's pageSize.
                when {
                    it.isOk -> {
                        disposeResult(it.content, it.pageSize)
                    }
                    else -> {
                        // Undoing the load-more increment means the next load-more asks for the
                        // same page again. The page > 1 guard keeps page at 1 or above, and
                        // finish() stops the refresh or load indicator.
                        if (page > 1) page--
                        binding.refreshLayout.finish()
                        showMessage(it.msg)
                    }
                }
            }, {
                // Network or parse errors get the same page rollback, with the message text taken
                // from getErrorMsg.
                if (page > 1) page--
                binding.refreshLayout.finish()
                showMessage(getErrorMsg(it))
            })
    }

    /**
     * 处理业绩查询结果
     * @param result List<SalesmanEarningGroup>
     */
    private fun disposeResult(result: List<SalesmanEarningGroup>, pageSize: Int) {
        // On the first page an empty result shows the empty state. On a later page an empty result
        // appends nothing, and because 0 is smaller than any positive pageSize, it also marks no
        // more data.
        if (page == 1) {
            if (result.isNullOrEmpty()) {
                binding.refreshLayout.showEmpty()
            } else {
                // 每组先放日期标题, 再放该日期下的记录
                val data = mutableListOf<Any>().apply {
                    result.forEach {
                        add(it.date)
                        addAll(it.item)
                    }
                }
                binding.refreshLayout.showContent()
                binding.rvEarning.models = data
                // data.size counts date headers as well as records. For example, 2 groups of 3
                // records give a size of 8, and with a pageSize of 10, 8 < 10 stops further
                // loading.
                binding.refreshLayout.setNoMoreData(data.size < pageSize)
            }
        } else {
            val data = mutableListOf<Any>().apply {
                result.forEach {
                    add(it.date)
                    addAll(it.item)
                }
            }
            binding.refreshLayout.showContent()
            // Appends to the existing models rather than replacing them, so a date that spans two
            // pages gets its header added again.
            binding.rvEarning.addModels(data)
            binding.refreshLayout.setNoMoreData(data.size < pageSize)
        }
    }
}
