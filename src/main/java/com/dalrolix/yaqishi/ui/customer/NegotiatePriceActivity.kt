/*
 * Shows a paged list of negotiated prices for one customer, loaded from the server and filtered by
 * the parameters in queryMap. The refresh layout drives loading. Pull-to-refresh resets page to 1
 * and load-more increments it, and both call getNegotiateList, which replaces or appends rows and
 * rolls page back on failure. The filter popup receives queryMap and triggers a refresh when
 * confirmed. Deleting a row asks for confirmation, posts the delete, then removes the row locally.
 * EventBus registration in initView, undone in onDestroy, lets a NegotiatePriceUpdateEvent reload
 * the list.
 */
package com.dalrolix.yaqishi.ui.customer

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityNegotiatePriceBinding
import com.dalrolix.yaqishi.databinding.ItemNegotiateBinding
import com.dalrolix.yaqishi.event.NegotiatePriceUpdateEvent
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.Negotiate
import com.dalrolix.yaqishi.http.res.PageResult
import com.dalrolix.yaqishi.ui.common.CommonConfirmCallback
import com.dalrolix.yaqishi.ui.common.CommonConfirmPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

class NegotiatePriceActivity : BaseActivity<ActivityNegotiatePriceBinding>() {

    /**
     * Filled by TheRouter injection, sent as cust_id on every list request and passed on when
     * opening the create screen.
     */
    @JvmField
    @Autowired(required = true, description = "客户ID") var customerId:String? = null
    /**
     * Current page number; page 1 replaces the list, and any higher page appends to it.
     */
    private var page = 1
    /**
     * Added to every list request, starting with odTime "d" and status 1. The same map instance is
     * handed to FilterNegotiatePopup, so whatever it puts in the map is sent on the next request.
     */
    private val queryMap: MutableMap<String, Any> = mutableMapOf("odTime" to "d", "status" to 1)

    override fun getViewBinding(): ActivityNegotiatePriceBinding = ActivityNegotiatePriceBinding.inflate(layoutInflater)

    override fun initView() {
        // EventBus rejects registering the same subscriber twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        ClickUtils.applySingleDebouncing(binding.tvFilter) {
            showFilter()
        }

        ClickUtils.applySingleDebouncing(binding.tvYes) {
            //创建协议价格
            TheRouter.build("yaqishi/create_negotiate")
                .withString("customerId", customerId)
                .navigation(this)
        }

        binding.rvNegotiate.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
            addType<Negotiate>(R.layout.item_negotiate)
            // The adapter position is passed along so the row can be removed locally once the
            // server confirms the delete.
            onClick(R.id.tv_delete) {
                confirmDelete(model as Negotiate, modelPosition)
            }
            onBind {
                val negotiate: Negotiate = model as Negotiate
                val itemBinding: ItemNegotiateBinding = getBinding()
                itemBinding.ivProductCover.setImageURI(negotiate.listPicImg)
                itemBinding.tvProductName.text = negotiate.sale_name
                itemBinding.tvNegotiatePrice.text = "协议价格：￥${negotiate.final_price}"
            }
        }

        // The trailing refresh() starts the first load as soon as the view is set up.
        binding.refreshLayout.onRefresh {
            page = 1
            getNegotiateList()
        }.onLoadMore {
            // Incremented before the request; getNegotiateList decrements it again on failure so a
            // retry asks for the same page.
            page++
            getNegotiateList()
        }.refresh()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    private fun showFilter() {
        XPopup.Builder(this).isLightStatusBar(true).autoFocusEditText(false)
            .autoOpenSoftInput(false).popupPosition(PopupPosition.Right)
            .asCustom(FilterNegotiatePopup(this, queryMap, object : CommonConfirmCallback {
                override fun onYes() {
                    binding.refreshLayout.refresh()
                }
            })).show()
    }

    /**
     * Loads the page held in page for customerId with the current filters, and updates the list
     * and the refresh layout state from the result.
     */
    private fun getNegotiateList() {
        RxHttp.get("service/api/cust/nego/list").add("cust_id", customerId).add("page", page)
            .addAllQuery(queryMap)
            .toObservable<HttpResult<PageResult<Negotiate>, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    // An empty first page shows the empty state, and any other first page replaces
                    // all models. For later pages, rows are appended even when the page is empty.
                    if (page == 1) {
                        if (it.content.rows.isEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvNegotiate.models = it.content.rows
                        }
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvNegotiate.addModels(it.content.rows)
                    }

                    // A page shorter than pageSize is taken as the last one. For example, pageSize
                    // 10 with 7 rows disables load-more, while exactly 10 rows allows another
                    // request.
                    binding.refreshLayout.setNoMoreData(it.content.rows.size < it.content.pageSize)
                } else {
                    binding.refreshLayout.finish()
                    // Undoes the increment from onLoadMore; page never goes below 1.
                    if (page > 1) page--
                    showMessage(it.msg)
                }
            }, {
                binding.refreshLayout.finish()
                if (page > 1) page--
                showMessage(it.getErrorMsg())
            })
    }

    private fun confirmDelete(negotiate: Negotiate, position: Int) {
        XPopup.Builder(this).isLightStatusBar(true).asCustom(
            CommonConfirmPopup(this, content = "确定删除这条议价规则吗？", callback = object : CommonConfirmCallback {
                override fun onYes() {
                    deleteNegotiate(negotiate, position)
                }
            })
        ).show()
    }

    private fun deleteNegotiate(negotiate: Negotiate, position: Int) {
        showLoading()
        RxHttp.postJson("service/api/cust/nego/delete").add("id", negotiate.id)
            .toObservable<HttpResult<Any, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.isOk()) {
                    // The data list is changed first and the adapter notified after, so the
                    // adapter's count matches its data when it redraws.
                    binding.rvNegotiate.mutable.removeAt(position)
                    binding.rvNegotiate.bindingAdapter.notifyItemRemoved(position)
                    showMessage("删除成功")
                    // Shows the empty state when the last remaining row was deleted.
                    if (binding.rvNegotiate.models.isNullOrEmpty()) {
                        binding.refreshLayout.showEmpty()
                    }
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * Delivered on the main thread because the handler touches the refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNegotiatePriceUpdate(event: NegotiatePriceUpdateEvent) {
        binding.refreshLayout.refresh()
    }
}
