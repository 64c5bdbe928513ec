/*
 * Shows negotiable products loaded from the server, lets the user filter them by sale name and
 * pick one, and returns the pick to the calling screen. Pull-to-refresh calls getProductList,
 * which refills productList. The text watcher builds filtered lists from that cache without
 * changing it. Selection is kept in each product's isSelect flag, so the confirm button reads it
 * from whichever models are currently displayed.
 */
package com.dalrolix.yaqishi.ui.customer

import android.content.Intent
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.effective.android.panel.utils.hideSoftInput
import com.rxjava.rxlife.RxLife
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivitySelectProductBinding
import com.dalrolix.yaqishi.databinding.ItemNegotiateProductBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.errorMsg
import com.dalrolix.yaqishi.http.res.NegotiateProduct
import com.dalrolix.yaqishi.http.res.NegotiateProductAttr
import rxhttp.toObservable
import rxhttp.wrapper.param.RxHttp

class SelectProductActivity : BaseActivity<ActivitySelectProductBinding>() {
    /**
     * Holds the last non-empty query; it is only read inside afterTextChanged.
     */
    private var searchKey: String? = null
    /**
     * Full result of the last successful load; filtering puts new lists in the adapter, so this
     * cache stays whole.
     */
    private val productList = arrayListOf<NegotiateProduct>()

    override fun getViewBinding(): ActivitySelectProductBinding =
        ActivitySelectProductBinding.inflate(layoutInflater)

    override fun initView() {
        binding.etSearchKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    // Clearing the text restores the full cache; these are the same objects, so
                    // isSelect flags set while filtered carry over.
                    binding.rvProduct.models = productList
                } else {
                    searchKey = s.toString()
                    // Case-insensitive filter on the product's sale name
                    val list = arrayListOf<NegotiateProduct>()
                    for (product in productList) {
                        // Matching ignores case, so "ab" matches "ABC"; a product with a null
                        // sale_name never matches.
                        if (product.sale_name?.contains(searchKey.toString(), true) == true) {
                            list.add(product)
                        }
                    }
                    binding.rvProduct.models = list
                }
            }
        })

        binding.rvProduct.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
            addType<NegotiateProduct>(R.layout.item_negotiate_product)
            onClick(R.id.cl_root) {
                val item = getModel<NegotiateProduct>()
                // Tapping the selected row deselects it and redraws only that row.
                if (item.isSelect) {
                    item.isSelect = false
                    notifyItemChanged(modelPosition)
                } else {
                    // Only the models now shown are cleared, so a selection hidden by the filter
                    // is not reset; a full refresh is used because the previously selected row's
                    // position is not tracked.
                    models?.forEach {
                        if (it is NegotiateProduct) {
                            it.isSelect = false
                        }
                    }
                    item.isSelect = true
                    notifyDataSetChanged()
                }
            }
            onBind {
                val binding = getBinding<ItemNegotiateProductBinding>()
                val item = getModel<NegotiateProduct>()
                binding.ivProductCover.setImageURI(item.listPicImg)
                binding.tvProductName.text = item.sale_name
                binding.tvMinPrice.text = "底价：￥${item.bottom_price}"
                binding.ivSelected.setImageResource(if (item.isSelect) R.drawable.icon_selected else R.drawable.icon_unselected)
            }
        }

        ClickUtils.applySingleDebouncing(binding.tvYes) {
            hideSoftInput()
            // Only displayed models are searched, so a product selected but filtered out is not
            // found here.
            val selectProduct = binding.rvProduct.models?.firstOrNull { (it is NegotiateProduct) && it.isSelect } as? NegotiateProduct
            if (selectProduct == null) {
                showMessage("请选择一个商品")
                return@applySingleDebouncing
            }
            // The cast picks the Parcelable overload of putExtra; the caller reads the result
            // under the key "product".
            val intent = Intent().apply { putExtra("product", selectProduct as Parcelable) }
            setResult(RESULT_OK, intent)
            finish()
        }

        // The trailing refresh() starts the first load as soon as the screen opens.
        binding.refreshLayout.onRefresh {
            getProductList()
        }.refresh()
    }

    private fun getProductList() {
        // RxLife.toMain delivers results on the main thread and ties the request to this
        // activity's lifecycle.
        RxHttp.get("service/api/cust/nego/product/list")
            .toObservable<HttpResult<Any, NegotiateProductAttr>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    // An empty response clears the cache and the shown list before switching to
                    // the empty state.
                    if (it.attrs.list.isEmpty()) {
                        productList.clear()
                        binding.rvProduct.models = productList
                        binding.refreshLayout.showEmpty()
                    } else {
                        productList.clear()
                        productList.addAll(it.attrs.list)
                        binding.refreshLayout.showContent()
                        binding.rvProduct.models = productList
                    }
                } else {
                    // On a failed result or error the refresh only stops, and the list already
                    // shown is kept.
                    binding.refreshLayout.finish()
                    showMessage(it.msg)
                }
            }, {
                binding.refreshLayout.finish()
                showMessage(it.errorMsg)
            })
    }
}
