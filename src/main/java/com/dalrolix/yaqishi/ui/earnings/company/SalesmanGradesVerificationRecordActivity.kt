/*
 * Shows a salesman's order verification records as a paged list, loading each page from the server
 * by `salesmanId` and `page`. Each response group is flattened into a date header row followed by
 * its record rows, and the list binds each row by its layout type. Pull-to-refresh resets to page
 * 1 and replaces the list. Load-more advances the page and appends to the list. A failed request
 * steps the page back so the same page is asked for again.
 */
package com.dalrolix.yaqishi.ui.earnings.company

import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.rxjava.rxlife.RxLife
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivitySalesmanGradesVerificationRecordBinding
import com.dalrolix.yaqishi.databinding.ItemSalesmanGradesVerificationRecordBinding
import com.dalrolix.yaqishi.databinding.ItemSalesmanGradesVerificationRecordDateBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.SalesmanGradesVerificationRecord
import com.dalrolix.yaqishi.http.res.SalesmanGradesVerificationRecordGroup
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

/**
 * 业务员核销记录
 */
class SalesmanGradesVerificationRecordActivity :
    BaseActivity<ActivitySalesmanGradesVerificationRecordBinding>() {

    /**
     * Exposed as a plain field so it can be set from outside; it is sent as the `saleId` query
     * parameter.
     */
    @JvmField
    var salesmanId: String? = null
    /**
     * One-based page number, shared by refresh, load-more and the response handler.
     */
    private var page = 1

    override fun getViewBinding() =
        ActivitySalesmanGradesVerificationRecordBinding.inflate(layoutInflater)

    override fun initView() {
        binding.rvRecord.linear()
            .dividerSpace(SizeUtils.dp2px(10f))
            .setup {
                // Each model class maps to its own layout, and onBind picks the binding by that
                // layout id.
                addType<SalesmanGradesVerificationRecordGroup>(R.layout.item_salesman_grades_verification_record_date)
                addType<SalesmanGradesVerificationRecord>(R.layout.item_salesman_grades_verification_record)
                onBind {
                    when (itemViewType) {
                        R.layout.item_salesman_grades_verification_record_date -> {
                            val binding = getBinding<ItemSalesmanGradesVerificationRecordDateBinding>()
                            val model = getModel<SalesmanGradesVerificationRecordGroup>()
                            binding.tvDate.text = model.date
                            binding.tvMoney.text = "￥${model.money}"
                        }
                        R.layout.item_salesman_grades_verification_record -> {
                            val binding = getBinding<ItemSalesmanGradesVerificationRecordBinding>()
                            val model = getModel<SalesmanGradesVerificationRecord>()
                            binding.tvType.text = "订单核销"
                            binding.tvDateTime.text = model.create_time
                            // Records are shown as deductions, so the amount gets a leading minus
                            // sign.
                            binding.tvMoney.text = "-￥${model.bdeleteMoney}"
                        }
                    }
                }
            }
        // The trailing refresh() starts the first load as soon as the view is set up.
        binding.refreshLayout.onRefresh {
            page = 1
            getRecord()
        }.onLoadMore {
            page++
            getRecord()
        }.refresh()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getRecord() {
        RxHttp.get("service/api/earn/showVerficatDetailInfo")
            .addQuery("saleId", salesmanId)
            .addQuery("page", page)
            .toObservable<HttpResult<List<SalesmanGradesVerificationRecordGroup>, Any>>(
                typeOf<HttpResult<List<SalesmanGradesVerificationRecordGroup>, Any>>().javaType
            )
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    disposeResult(it.content, it.pageSize)
                } else {
                    // Undoes the load-more increment, so a failed page 3 resets to 2 and the next
                    // load-more requests 3 again; page 1 is never lowered.
                    if (page > 1) page--
                    binding.refreshLayout.finish()
                    showMessage(it.msg)
                }
            }, {
                if (page > 1) page--
                binding.refreshLayout.finish()
                showMessage(it.getErrorMsg())
            })
    }

    private fun disposeResult(content: List<SalesmanGradesVerificationRecordGroup>, pageSize: Int) {
        // On the first page the models are replaced, and an empty response shows the empty state.
        if (page == 1) {
            if (content.isEmpty()) {
                binding.refreshLayout.showEmpty()
            } else {
                binding.refreshLayout.showContent()
                // Flattening emits each group, then its items; two groups with 3 and 1 items give
                // 6 rows.
                val list = mutableListOf<Any>()
                content.forEach {
                    list.add(it)
                    list.addAll(it.item)
                }
                binding.rvRecord.models = list
                // The no-more check counts flattened rows, headers included, against the server's
                // pageSize; 6 rows with pageSize 10 ends paging.
                binding.refreshLayout.setNoMoreData(list.size < pageSize)
            }
        } else {
            // Later pages are appended; an empty later page adds nothing and, with a positive
            // pageSize, marks the end of the data.
            binding.refreshLayout.showContent()
            val list = mutableListOf<Any>()
            content.forEach {
                list.add(it)
                list.addAll(it.item)
            }
            binding.rvRecord.addModels(list)
            binding.refreshLayout.setNoMoreData(list.size < pageSize)
        }
    }

}
