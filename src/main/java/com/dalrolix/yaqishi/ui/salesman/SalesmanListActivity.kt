/*
 * Shows a paged list of salesmen loaded from the server, with filtering, deletion and navigation
 * to the detail, add and customer screens. The refresh layout drives loading: a refresh resets
 * page to 1 and a load-more increments it, then getSalesmanList requests that page with the shared
 * queryMap. The filter popup edits that same map and refreshes on confirm. Deletion asks for
 * confirmation, removes the row locally and lowers the shown total. A ModifySalesmanInfoEvent also
 * triggers a refresh, so the activity registers with EventBus in initView and unregisters in
 * onDestroy.
 */
package com.dalrolix.yaqishi.ui.salesman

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
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivitySalesmanListBinding
import com.dalrolix.yaqishi.databinding.ItemSalesmanBinding
import com.dalrolix.yaqishi.event.ModifySalesmanInfoEvent
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.Salesman
import com.dalrolix.yaqishi.ui.common.CommonConfirmCallback
import com.dalrolix.yaqishi.ui.common.CommonConfirmPopup
import com.dalrolix.yaqishi.utils.CommonUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

class SalesmanListActivity : BaseActivity<ActivitySalesmanListBinding>() {
  /**
   * Page to request next. A refresh sets it to 1, a load-more increments it, and a failed
   * load-more steps it back.
   */
  private var page = 1
  /**
   * Extra query parameters sent with every list request. The same map object is handed to
   * FilterSalesmanPopup, so its edits apply on the next refresh.
   */
  private val queryMap = mutableMapOf<String, Any?>("odTime" to "d", "status" to 1)
  /**
   * Nullable because it takes result.totalSize as is. When it is null, a deletion leaves the count
   * text unchanged.
   */
  private var totalSize: Int? = 0

  override fun getViewBinding(): ActivitySalesmanListBinding {
    return ActivitySalesmanListBinding.inflate(layoutInflater)
  }

  override fun initView() {
    // EventBus throws if the same subscriber registers twice, so registration only happens when
    // not already registered.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
    ClickUtils.applySingleDebouncing(binding.tvFilter) {
      showFilter()
    }
    ClickUtils.applySingleDebouncing(binding.tvYes) {
      TheRouter.build("yaqishi/add_salesman").navigation(this)
    }
    binding.rvSalesman.linear().dividerSpace(SizeUtils.dp2px(10F)).setup {
      addType<Salesman> { R.layout.item_salesman }
      onClick(R.id.cl_root) {
        val salesman = getModel<Salesman>()
        TheRouter.build("yaqishi/salesman_info")
          .withString("salesmanId", salesman.id)
          .navigation(this@SalesmanListActivity)
      }
      onClick(R.id.tv_view_customer) {
        val salesman = getModel<Salesman>()
        TheRouter.build("yaqishi/customer_list")
          .withString("salesmanId", salesman.id)
          .withString("salesmanName", salesman.real_name)
          .navigation(this@SalesmanListActivity)
      }
      onClick(R.id.tv_delete) {
        val salesman = getModel<Salesman>()
        // The position is captured at click time and carried through the confirm popup and the
        // server call to choose the row to remove.
        confirmDelete(salesman, modelPosition)
      }
      onBind {
        val itemBinding = getBinding<ItemSalesmanBinding>()
        val salesman = getModel<Salesman>()
        itemBinding.ivHead.setImageURI(salesman.icon)
        itemBinding.tvSalesmanName.text = "姓名：${salesman.real_name}"
        itemBinding.tvMobile.text = "电话：${salesman.mobile}"
        itemBinding.tvLevel.text = "等级：${CommonUtils.getLevel(salesman.partner_level_type)}"
        itemBinding.tvCustomerCount.text = "客户：${salesman.custNum}"
      }
    }
    // The trailing refresh() fires the onRefresh block at once, so page 1 loads as soon as the
    // screen opens.
    binding.refreshLayout
      .onRefresh {
        page = 1
        getSalesmanList()
      }
      .onLoadMore {
        page++
        getSalesmanList()
      }
      .refresh()
  }

  override fun onDestroy() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this)
    }
    super.onDestroy()
  }

  private fun getSalesmanList() {
    RxHttp.get("service/api/salesman/list_pager")
      .addQuery("page", page)
      .addAllQuery(queryMap)
      .toObservable<HttpResult<List<Salesman>, Any>>()
      .to(RxLife.toMain(this@SalesmanListActivity))
      .subscribe({ result ->
        if (result.isOk()) {
          totalSize = result.totalSize
          binding.tvSalesmanCount.text = "总业务员数量：$totalSize"
          // Page 1 replaces all models or shows the empty state. Later pages append to the
          // existing list.
          if (page == 1) {
            if (result.content.isEmpty()) {
              binding.refreshLayout.showEmpty()
            } else {
              binding.refreshLayout.showContent()
              binding.rvSalesman.models = result.content
            }
          } else {
            binding.refreshLayout.showContent()
            binding.rvSalesman.addModels(result.content)
          }
          // A short page means there is no more data. For example, a pageSize of 10 with 7 items
          // returned disables further load-more.
          binding.refreshLayout.setNoMoreData(result.content.size < result.pageSize)
        } else {
          // The success path ends loading through showContent or showEmpty. The failure paths
          // change no view state, so finish() is needed to stop the refresh or load-more indicator.
          // A failed load-more steps the page counter back so the same page is requested again.
          if (page > 1) page--
          binding.refreshLayout.finish()
          showMessage(result.msg)
        }
      }, {
        // Network or parsing errors get the same page rollback and indicator stop as a non-ok
        // result.
        if (page > 1) page--
        binding.refreshLayout.finish()
        showMessage(it.getErrorMsg())
      })
  }

  private fun showFilter() {
    XPopup.Builder(this)
      .isLightStatusBar(true)
      .autoFocusEditText(false)
      .autoOpenSoftInput(false)
      .popupPosition(PopupPosition.Right)
      .asCustom(FilterSalesmanPopup(this, queryMap, object : CommonConfirmCallback {
        override fun onYes() {
          // By this point the popup has already changed queryMap, so reloading page 1 applies the
          // new filters.
          binding.refreshLayout.refresh()
        }
      }))
      .show()
  }

  private fun confirmDelete(salesman: Salesman, position: Int) {
    XPopup.Builder(this)
      .isLightStatusBar(true)
      .asCustom(CommonConfirmPopup(
        this,
        content = "确定删除这名业务员吗？",
        callback = object : CommonConfirmCallback {
          override fun onYes() {
            deleteSalesman(salesman, position)
          }
        }
      ))
      .show()
  }

  private fun deleteSalesman(salesman: Salesman, position: Int) {
    showLoading()
    RxHttp.postForm("service/api/salesman/delete")
      .addQuery("saleId",salesman.id)
      .toObservable<HttpResult<Any, Any>>()
      .to(RxLife.toMain(this@SalesmanListActivity))
      .subscribe({ result ->
        hideLoading()
        if (result.isOk()) {
          // The row is removed from the adapter's mutable model list, and only that position is
          // notified. The rest of the list is not reloaded.
          binding.rvSalesman.mutable.removeAt(position)
          binding.rvSalesman.bindingAdapter.notifyItemRemoved(position)
          showMessage("删除成功")
          if (totalSize != null) {
            // The total is kept in step locally without another request. For example, 5 becomes 4,
            // and the header text is rewritten.
            totalSize = totalSize!! - 1
            binding.tvSalesmanCount.text = "总业务员数量：$totalSize"
          }
          // Deleting the last remaining row switches the layout to its empty state.
          if (binding.rvSalesman.models.isNullOrEmpty()) {
            binding.refreshLayout.showEmpty()
          }
        } else {
          showMessage(result.msg)
        }
      }, {
        hideLoading()
        showMessage(it.getErrorMsg())
      })
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSalesmanUpdate(event: ModifySalesmanInfoEvent) {
    // The list reloads from page 1 so that changes made on other screens appear here.
    binding.refreshLayout.refresh()
  }
}
