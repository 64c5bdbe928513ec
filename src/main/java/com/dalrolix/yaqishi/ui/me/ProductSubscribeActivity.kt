/*
 * Shows a paged three-column grid of products that the user can subscribe to or unsubscribe from,
 * along with a subscription count. initView wires the grid and the refresh layout, whose refresh
 * and load-more callbacks set the shared page counter and then call getProductList. getProductList
 * replaces the list for page 1, appends for later pages, and steps page back when a load fails.
 * Subscribe and unsubscribe requests post to the server and, on success, start a full refresh, so
 * item states and the count are reloaded from page 1.
 */
package com.dalrolix.yaqishi.ui.me

import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.rxjava.rxlife.RxLife
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityProductSubscribeBinding
import com.dalrolix.yaqishi.databinding.ItemProductSubscribeBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.Product
import com.dalrolix.yaqishi.http.res.ProductSubscribeAttr
import rxhttp.wrapper.param.RxHttp

class ProductSubscribeActivity : BaseActivity<ActivityProductSubscribeBinding>() {

    /**
     * One-based page number sent with each list request. It is incremented before a load-more
     * request and decremented after a failed one, so the next load-more asks for the same page
     * again.
     */
    private var page = 1

    override fun getViewBinding(): ActivityProductSubscribeBinding =
        ActivityProductSubscribeBinding.inflate(layoutInflater)

    override fun initView() {
        binding.rvProduct.grid(3)
            .dividerSpace(SizeUtils.dp2px(5f), orientation = DividerOrientation.GRID)
            .setup {
                addType<Product>(R.layout.item_product_subscribe)

                // A product marked subscribed (isSubscribe == 1) that has a sub_id is unsubscribed
                // by that id. Any other product, including a subscribed one with a null sub_id,
                // goes through subscribe by sale_id.
                onClick(R.id.tv_subscribe) {
                    val model = getModel<Product>()
                    if (model.isSubscribe == 1 && model.sub_id != null) {
                        unsubscribeProduct(model.sub_id!!)
                    } else {
                        subscribeProduct(model.sale_id)
                    }
                }

                onBind {
                    val modelBind = getBinding<ItemProductSubscribeBinding>()
                    val model = getModel<Product>()
                    modelBind.ivProductCover.setImageURI(model.list_pic_url)
                    modelBind.tvProductName.text = model.sale_name
                    // Every branch sets the label visibility, stroke, text colour and text,
                    // because recycled item views keep whatever the previous binding left.
                    // INVISIBLE hides the status label but keeps its layout space.
                    if (model.isSubscribe == 1) {
                        modelBind.tvSubscribeStatus.visibility = View.VISIBLE
                        modelBind.tvSubscribe.shapeDrawableBuilder.apply {
                            setStrokeColor(ColorUtils.getColor(R.color.cd9dee3))
                            intoBackground()
                        }
                        modelBind.tvSubscribe.textColorBuilder.apply {
                            setTextColor(ColorUtils.getColor(R.color.c9297a5))
                            intoTextColor()
                        }
                        modelBind.tvSubscribe.text = getString(R.string.cancel_subscribe)

                    } else {
                        modelBind.tvSubscribeStatus.visibility = View.INVISIBLE
                        modelBind.tvSubscribe.shapeDrawableBuilder.apply {
                            setStrokeColor(ColorUtils.getColor(R.color.c0085fe))
                            intoBackground()
                        }
                        modelBind.tvSubscribe.textColorBuilder.apply {
                            setTextColor(ColorUtils.getColor(R.color.c0085fe))
                            intoTextColor()
                        }
                        modelBind.tvSubscribe.text = getString(R.string.add_subscribe)
                    }
                }
            }


        binding.refreshLayout
            .onRefresh {
                page = 1
                getProductList()
            }
            .onLoadMore {
                // Increments page before the request, so the request fetches the next page.
                page++
                getProductList()
            }
            .refresh()
    }

    private fun getProductList() {
        RxHttp.get("service/api/yqs/product/list")
            .addQuery("page", page)
            .toObservable<HttpResult<List<Product>, ProductSubscribeAttr>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    // The count comes from the response attrs and is rewritten on every successful
                    // page, not only on the first.
                    binding.tvSubscribeCount.text = "订阅数量：${it.attrs.sub_Count}"
                    // Page 1 replaces all models, or shows the empty state when the server returns
                    // nothing. Later pages append and always show content, even if they are empty.
                    if (page == 1) {
                        if (it.content.isEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvProduct.models = it.content
                        }
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvProduct.addModels(it.content)
                    }
                    // Paging stops when a page comes back short. For example, with pageSize 20, a
                    // page of 12 items ends paging. A full page of 20 allows one more load, which
                    // may return 0 items.
                    binding.refreshLayout.setNoMoreData(it.content.size < it.pageSize)
                } else {
                    // Undoes the increment from load-more. Page 1 is left as is, so the counter
                    // never drops below 1.
                    if (page > 1) page--
                    binding.refreshLayout.finish()
                    showMessage(it.msg)
                }
            }, {
                // Applies the same rollback and finish to transport or parsing errors as to a
                // rejected response.
                if (page > 1) page--
                binding.refreshLayout.finish()
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * The loading indicator is hidden on success, on a rejected response and on an error, so it
     * never stays up.
     */
    private fun subscribeProduct(saleId: String) {
        showLoading()
        RxHttp.postForm("service/api/yqs/subscribe/product/add")
            .addQuery("saleId", saleId)
            .toObservable<HttpResult<Any, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    hideLoading()
                    // refresh() runs the onRefresh callback, which resets page to 1 and reloads
                    // the list, so the tapped item's new state and the count come from the server.
                    binding.refreshLayout.refresh()
                    showMessage("已订阅")
                } else {
                    hideLoading()
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * Mirrors subscribeProduct, but sends the subscription id instead of the sale id.
     */
    private fun unsubscribeProduct(subId: String) {
        showLoading()
        RxHttp.postForm("service/api/yqs/subscribe/product/delete")
            .addQuery("subId", subId)
            .toObservable<HttpResult<Any, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    hideLoading()
                    binding.refreshLayout.refresh()
                    showMessage("已取消")
                } else {
                    hideLoading()
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }
}
