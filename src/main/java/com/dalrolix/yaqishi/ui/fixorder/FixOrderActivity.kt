/*
 * Shows a paged list of repair orders fetched from service/api/repair/order/list, with tabs for
 * all, unfinished and finished orders and a right-side filter drawer. The tabs set orderStatus and
 * the drawer edits queryMap; both then call refresh on the refresh layout. Its refresh handler
 * resets page to 1 and reloads, while load-more moves page forward. Each successful response
 * replaces the list on page 1 or appends to it on later pages. A failure moves page back, so the
 * next load-more retries the same page.
 */
package com.dalrolix.yaqishi.ui.fixorder

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.rxjava.rxlife.RxLife
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityFixOrderBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.FixOrder
import com.dalrolix.yaqishi.ui.common.CommonConfirmCallback
import rxhttp.wrapper.param.RxHttp

/**
 * 描述：报修订单列表
 */
class FixOrderActivity : BaseActivity<ActivityFixOrderBinding>(), View.OnClickListener {
    /**
     * Shared with FilterFixOrderPopup, which edits it in place; every request adds all its entries
     * as query parameters.
     */
    private val queryMap = mutableMapOf<String, Any>()
    /**
     * One-based page number: set to 1 on refresh, raised before a load-more request and lowered
     * again if that request fails.
     */
    private var page = 1
    /**
     * Null on the all tab, otherwise the status string the selected tab sets.
     */
    private var orderStatus: String? = null
    override fun onRightClick(titleBar: TitleBar) {
        showFilter()
    }

    override fun getViewBinding(): ActivityFixOrderBinding =
        ActivityFixOrderBinding.inflate(layoutInflater)

    override fun initView() {
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.tvAll,
                binding.tvUnfinished,
                binding.tvFinished,
            ),
            this,
        )

        binding.rvOrder.linear().setup {
            addType<FixOrder>(android.R.layout.simple_list_item_2)
            onBind {
                val item = getModel<FixOrder>()
                findView<TextView>(android.R.id.text1).text = item.repair_code
                // create_time goes to millis2String, so it is read as epoch milliseconds and
                // formatted with that utility's default pattern.
                findView<TextView>(android.R.id.text2).text = "维修费用：￥${item.repair_fee}  ${TimeUtils.millis2String(item.create_time)}"
            }
        }

        binding.refreshLayout
            .onRefresh {
                page = 1
                getFixOrderList()
            }
            .onLoadMore {
                page++
                getFixOrderList()
            }
            .showEmpty()

        // Selecting the all tab at start triggers the first load through refresh.
        binding.tvAll.callOnClick()
    }

    // 获取报修订单列表
    private fun getFixOrderList() {
        RxHttp.get("service/api/repair/order/list")
            .add("page", page)
            .add("repairOrderStatus", orderStatus)
            .addAllQuery(queryMap)
            .toObservable<HttpResult<List<FixOrder>, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    if (page == 1) {
                        if (it.content.isEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvOrder.models = it.content
                        }
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvOrder.addModels(it.content)
                    }
                    // A page shorter than pageSize ends paging. For example, with pageSize 20, a
                    // page of 7 items turns load-more off, while exactly 20 leaves it on, so one
                    // more request may come back empty.
                    binding.refreshLayout.setNoMoreData(it.content.size < it.pageSize)
                } else {
                    // After a failed load-more, the next load-more asks for the same page again; a
                    // failed refresh stays at page 1.
                    if (page > 1) page--
                    binding.refreshLayout.finish()
                    showMessage(it.msg)
                }
            }, {
                // Transport and parsing errors roll back the page the same way as a response that
                // is not ok.
                if (page > 1) page--
                binding.refreshLayout.finish()
                showMessage(it.getErrorMsg())
            })
    }

    // 展示过滤
    private fun showFilter() {
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .autoFocusEditText(false)
            .autoOpenSoftInput(false)
            .popupPosition(PopupPosition.Right)
            .asCustom(FilterFixOrderPopup(this, queryMap, object : CommonConfirmCallback {
                override fun onYes() {
                    // Calling refresh instead of getFixOrderList goes through onRefresh, which
                    // resets page to 1 before the filtered reload.
                    binding.refreshLayout.refresh()
                }
            }))
            .show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_all -> selectAll()
            R.id.tv_unfinished -> selectUnfinished()
            R.id.tv_finished -> selectFinished()
        }
    }

    /**
     * Each tab handler selects exactly one of the three labels, sets orderStatus and refreshes,
     * and leaves the drawer filters in queryMap unchanged.
     */
    private fun selectAll() {
        binding.tvAll.isSelected = true
        binding.tvUnfinished.isSelected = false
        binding.tvFinished.isSelected = false
        orderStatus = null
        binding.refreshLayout.refresh()
    }

    private fun selectUnfinished() {
        binding.tvAll.isSelected = false
        binding.tvUnfinished.isSelected = true
        binding.tvFinished.isSelected = false
        orderStatus = "-2153"
        binding.refreshLayout.refresh()
    }

    private fun selectFinished() {
        binding.tvAll.isSelected = false
        binding.tvUnfinished.isSelected = false
        binding.tvFinished.isSelected = true
        orderStatus = "2153"
        binding.refreshLayout.refresh()
    }
}
