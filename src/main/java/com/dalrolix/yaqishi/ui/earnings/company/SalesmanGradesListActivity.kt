/*
 * Shows a paged list of salesmen with each one's pending amount, and the overall pending total
 * above the list. initView registers for EventBus, sets up the rows and their three click targets,
 * wires refresh and load-more to getEarnings, and then starts the first refresh. getEarnings
 * requests the page held in `page`, replaces the list for page 1 and appends for later pages, and
 * steps `page` back when a request fails. A CompanyEarningsUpdateEvent, which the verification
 * screen posts after a success, reloads the list from page 1.
 */
package com.dalrolix.yaqishi.ui.earnings.company

import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.addModels
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivitySalesmanGradesListBinding
import com.dalrolix.yaqishi.databinding.ItemCompanyEarningSalesmanBinding
import com.dalrolix.yaqishi.event.CompanyEarningsUpdateEvent
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.res.CompanyEarningSalesman
import com.dalrolix.yaqishi.http.res.MyEarningsAttr
import com.dalrolix.yaqishi.http.getErrorMsg

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rxhttp.wrapper.param.RxHttp

class SalesmanGradesListActivity : BaseActivity<ActivitySalesmanGradesListBinding>() {
    /**
     * The page number starts at 1. onRefresh resets it, onLoadMore raises it before the request,
     * and a failure lowers it again; for example, after pages 1 and 2 are loaded, a load-more asks
     * for 3 and falls back to 2 if it fails.
     */
    private var page = 1

    override fun getViewBinding(): ActivitySalesmanGradesListBinding {
        return ActivitySalesmanGradesListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.rvSalesmanGrades.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
            addType<CompanyEarningSalesman>(R.layout.item_company_earning_salesman)
            // The id and real_name are passed as strings under the same keys that the detail
            // screen's injector reads.
            onClick(R.id.cl_root) {
                val model = getModel<CompanyEarningSalesman>()
                TheRouter.build("yaqishi/salesman_grades_detail")
                    .withString("salesmanId", model.id)
                    .withString("salesmanName", model.real_name)
                    .navigation(this@SalesmanGradesListActivity)
            }
            // The whole row model is sent under "salesman", which matches the verification
            // screen's autowired field.
            onClick(R.id.tv_verification) {
                TheRouter.build("yaqishi/salesman_grades_verification")
                    .withObject("salesman", getModel<CompanyEarningSalesman>())
                    .navigation(this@SalesmanGradesListActivity)
            }
            onClick(R.id.tv_verification_record) {
                val model = getModel<CompanyEarningSalesman>()
                TheRouter.build("yaqishi/salesman_grades_verification_record")
                    .withString("salesmanId", model.id)
                    .navigation(this@SalesmanGradesListActivity)
            }
            onBind {
                val binding = getBinding<ItemCompanyEarningSalesmanBinding>()
                val model = getModel<CompanyEarningSalesman>()
                binding.tvSalesmanName.text = model.real_name
                binding.tvWaitCalcOrderMoney.text = "￥${model.cancelMoney}"
            }
        }
        binding.refreshLayout
            .onRefresh {
                page = 1
                getEarnings()
            }
            .onLoadMore {
                page++
                getEarnings()
            }
            .refresh()
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getEarnings() {
        // typeOf(...).javaType keeps the generic arguments, so the response can be parsed as a
        // list of CompanyEarningSalesman. RxLife.toMain delivers results on the main thread, tied
        // to this activity's lifecycle.
        RxHttp.get("service/api/earn/get_earn")
            .addQuery("page", page)
            .toObservable<HttpResult<List<CompanyEarningSalesman>, MyEarningsAttr>>(
                typeOf<HttpResult<List<CompanyEarningSalesman>, MyEarningsAttr>>().javaType
            )
            .to(RxLife.toMain(this))
            .subscribe(
                {
                    if (it.isOk()) {
                        // The total comes from the attrs of each successful response, whichever
                        // page was requested.
                        binding.tvWaitCalcOrderMoney.text = "￥${it.attrs.cancelTotal}"
                        if (page == 1) {
                            // Only an empty first page shows the empty state; an empty later page
                            // simply appends nothing.
                            if (it.content.isEmpty()) {
                                binding.refreshLayout.showEmpty()
                            } else {
                                binding.refreshLayout.showContent()
                                binding.rvSalesmanGrades.models = it.content
                            }
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvSalesmanGrades.addModels(it.content)
                        }
                        // Paging stops when a page is shorter than pageSize. With a pageSize of
                        // 10, a page of 7 items stops it; a full page of 10 allows one more
                        // request, which may come back empty.
                        binding.refreshLayout.setNoMoreData(it.content.size < it.pageSize)
                    } else {
                        // finish() ends the refresh or load-more indicator on both failure paths.
                        if (page > 1) page--
                        binding.refreshLayout.finish()
                        showMessage(it.msg)
                    }
                },
                {
                    if (page > 1) page--
                    binding.refreshLayout.finish()
                    showMessage(getErrorMsg(it))
                }
            )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEarningsUpdate(event: CompanyEarningsUpdateEvent) {
        // Calling refresh() runs onRefresh, which resets the page to 1 and reloads.
        binding.refreshLayout.refresh()
    }
}
