/*
 * Shows a two-column grid of product browsing records for one dentalId, loaded page by page from a
 * subscription views endpoint. The refresh layout's callbacks set the shared page counter before
 * each call to getProductViewHistory. That method reads the counter to build the query and to
 * decide whether to replace or append the list. Tapping a product cover opens an external
 * product-detail deep link, and tapping the account text opens a chat with that record's customer.
 * On a failed load the counter is stepped back, so the next load-more asks for the same page
 * again.
 */
package com.dalrolix.yaqishi.ui.map

import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.*
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivitySubscribeProductViewHistoryBinding
import com.dalrolix.yaqishi.databinding.ItemSubProductViewHistoryBinding
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.res.ProductBrowsingHistory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

class SubscribeProductViewHistoryActivity : BaseActivity<ActivitySubscribeProductViewHistoryBinding>() {
    @Autowired(required = true, name = "dentalId", description = "诊所ID")
    @JvmField
    var dentalId: String? = null

    /**
     * One-based page number, set before getProductViewHistory runs, because the result handler
     * compares it to 1 to choose between replacing and appending.
     */
    private var page = 1

    override fun getViewBinding() = ActivitySubscribeProductViewHistoryBinding.inflate(layoutInflater)

    override fun initView() {
        binding.rvProduct.grid(2).divider {
            orientation = DividerOrientation.GRID
            setDrawable(R.drawable.shape_divider_10)
            includeVisible = true
        }.setup {
            addType<ProductBrowsingHistory>(R.layout.item_sub_product_view_history)
            onClick(R.id.iv_product_cover) {
                val item = getModel<ProductBrowsingHistory>()
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    // The product id goes into the query string of a custom-scheme URI that
                    // another app is expected to handle.
                    data = Uri.parse("shopapp://app.shop.example/product/product_detail?productId=${item.product_id}")
                }
                // Checked first, so a device with no handler for the scheme shows a message
                // instead of failing in startActivity.
                if (IntentUtils.isIntentAvailable(intent)) {
                    startActivity(intent)
                } else {
                    showMessage("跳转至松柏商城失败")
                }
            }
            onClick(R.id.tv_custom_account) {
                val item = getModel<ProductBrowsingHistory>()
                // Opens the chat route with the record's customer id, nickname and avatar passed
                // as string extras.
                TheRouter.build("yaqishi/chat")
                    .withString("targetId", item.cust_id)
                    .withString("title", item.nick_name)
                    .withString("headImage", item.avatar)
                    .navigation(this@SubscribeProductViewHistoryActivity)
            }
            onBind {
                val binding = getBinding<ItemSubProductViewHistoryBinding>()
                val item = getModel<ProductBrowsingHistory>()
                binding.ivProductCover.setImageURI(item.list_pic_url)
                binding.tvProductName.text = item.sale_name
                binding.tvCustomAccount.text = "会员号:${item.mobile}"
                // create_time is read as epoch milliseconds and formatted as year.month.day
                // hour:minute:second.
                binding.tvViewDateTime.text =
                    "时间:${TimeUtils.millis2String(item.create_time, "yyyy.MM.dd HH:mm:ss")}"
            }
        }
        // The trailing refresh() starts the first load, so page 1 is requested as soon as the view
        // is set up.
        binding.refreshLayout
            .onRefresh {
                page = 1
                getProductViewHistory()
            }
            .onLoadMore {
                // Advanced before the request is sent; both failure branches undo this.
                page++
                getProductViewHistory()
            }
            .refresh()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getProductViewHistory() {
        RxHttp
            .get("service/api/yqs/subscribe/product/views")
            .addQuery("dentalId", dentalId)
            .addQuery("page", page)
            .toObservable<HttpResult<List<ProductBrowsingHistory>, Any>>(
                typeOf<HttpResult<List<ProductBrowsingHistory>, Any>>().javaType
            )
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    // Page 1 replaces the whole list, or switches to the empty state when nothing
                    // comes back; later pages are appended.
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
                    // A short page ends paging: with pageSize 20 and 12 items returned, load-more
                    // is turned off.
                    binding.refreshLayout.setNoMoreData(it.content.size < it.pageSize)
                } else {
                    // Undoes the load-more increment, while page 1 is left alone so that a refresh
                    // still asks for page 1.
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
}
