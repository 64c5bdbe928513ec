/*
 * Lists the items in a customer's shopping cart. initView sets up the row binder and
 * pull-to-refresh, and its immediate refresh() call runs getCartList. getCartList requests the
 * cart, sending customerId as userId. A non-empty result replaces the list and an empty one shows
 * the empty state. A failed response or request ends the refresh and shows a message.
 */
package com.dalrolix.yaqishi.ui.customer

import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.rxjava.rxlife.RxLife
import com.therouter.router.Autowired
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityCustomerCartListBinding
import com.dalrolix.yaqishi.databinding.ItemCustomShopCartBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.CustomerCartItem
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

class CustomerCartListActivity : BaseActivity<ActivityCustomerCartListBinding>() {
    /**
     * Read on every refresh as the userId parameter of the cart request.
     */
    @Autowired(name = "customerId")
    @JvmField
    var customerId: String? = null
    override fun getViewBinding(): ActivityCustomerCartListBinding {
        return ActivityCustomerCartListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.rvCart.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
            addType<CustomerCartItem>(R.layout.item_custom_shop_cart)
            onBind {
                val binding = getBinding<ItemCustomShopCartBinding>()
                val model = getModel<CustomerCartItem>()
                binding.ivProductCover.setImageURI(model.pic)
                binding.tvProductName.text = model.saleName
                binding.tvProductModel.text = model.model
                binding.tvProductCount.text = "数量：${model.num}"
            }
        }

        binding.refreshLayout.onRefresh {
            getCartList()
        }.refresh()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getCartList() {
        // The customer id goes out under the name userId, not cust_id as on the auth record
        // screen. The generic type from typeOf lets the parser build List<CustomerCartItem> inside
        // HttpResult.
        RxHttp.get("service/api/query/cartinfo").add("userId", customerId)
            .toObservable<HttpResult<List<CustomerCartItem>, Any>>(typeOf<HttpResult<List<CustomerCartItem>, Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    // Unlike the auth record screen, no count header is updated here; an empty
                    // cart only switches to the empty state.
                    if (it.content.isEmpty())
                        binding.refreshLayout.showEmpty()
                    else {

                        binding.refreshLayout.showContent()
                        binding.rvCart.models = it.content
                    }
                } else {
                    // Both failure paths end the refresh animation and show the text of the server
                    // or request error.
                    binding.refreshLayout.finish()
                    showMessage(it.msg)
                }
            }, {
                binding.refreshLayout.finish()
                showMessage(it.getErrorMsg())
            })
    }
}
