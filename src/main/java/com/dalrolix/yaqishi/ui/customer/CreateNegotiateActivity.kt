/*
 * Lets the user pick a product and enter a price, then saves that negotiated price for the
 * customer whose id the router injects. Tapping the product row opens the selection screen through
 * selectProductLauncher, and its result fills negotiateProduct and the name and price labels.
 * Tapping confirm checks that a product is chosen and a price entered before saveNegotiatePrice
 * posts the request. On success it posts NegotiatePriceUpdateEvent and closes the screen.
 */
package com.dalrolix.yaqishi.ui.customer

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.blankj.utilcode.util.ClickUtils
import com.effective.android.panel.utils.hideSoftInput
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityCreateNegotiateBinding
import com.dalrolix.yaqishi.event.NegotiatePriceUpdateEvent
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.res.NegotiateProduct

import kotlin.reflect.typeOf
import kotlin.reflect.javaType

import org.greenrobot.eventbus.EventBus

import rxhttp.wrapper.param.RxHttp

class CreateNegotiateActivity : BaseActivity<ActivityCreateNegotiateBinding>() {
    @JvmField
    @Autowired(name = "customerId", required = true, description = "客户ID")
    var customerId: String? = null

    /**
     * Stays null until onStart registers it, so a tap before that launches nothing.
     */
    private var selectProductLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Null until the selection screen returns a product, and saving is refused while it is null.
     */
    private var negotiateProduct: NegotiateProduct? = null

    override fun getViewBinding(): ActivityCreateNegotiateBinding {
        return ActivityCreateNegotiateBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        // The null check registers the launcher only on the first onStart, so returning to the
        // screen adds no second registration.
        if (selectProductLauncher == null) selectProductLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // A cancelled or empty result leaves the earlier selection and labels as they were.
            if (it.resultCode == Activity.RESULT_OK) {
                if (it.data != null) {
                    // If the "product" extra is missing this becomes null, the also block is
                    // skipped and the old labels stay.
                    negotiateProduct =
                        it.data?.getParcelableExtra("product")
                    negotiateProduct?.also { p ->
                        binding.tvProductName.text = p.sale_name
                        // Fall back to the sale price when no bottom price is set
                        binding.tvMinPrice.text = "￥${if (p.bottom_price.isNullOrEmpty()) p.sale_price else p.bottom_price}"
                    }
                }
            }
        }
    }

    override fun initView() {
        // Debounced so a double tap does not open two selection screens.
        ClickUtils.applySingleDebouncing(binding.clProduct) {
            val intent = TheRouter.build("yaqishi/select_product").createIntent(this)
            selectProductLauncher?.launch(intent)
        }

        ClickUtils.applySingleDebouncing(binding.tvYes) {
            hideSoftInput()
            if (negotiateProduct == null) {
                showMessage("请选择议价商品")
            } else {
                // Only emptiness is checked, so any non-empty text is sent as final_price.
                val price = binding.etPrice.text
                if (price.isNullOrEmpty()) {
                    showMessage("请输入议价价格")
                } else {
                    saveNegotiatePrice(price.toString())
                }
            }
        }
    }

    private fun saveNegotiatePrice(price: String) {
        showLoading()
        // cust_id is sent as null if injection left customerId unset.
        RxHttp.postJson("service/api/cust/nego/save")
            .add("cust_id", customerId)
            .add("status", 1)
            .add("product_id", negotiateProduct?.product_id)
            .add("sale_id", negotiateProduct?.id)
            .add("final_price", price)
            .toObservable<HttpResult<Any, Any>>(typeOf<HttpResult<Any, Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                // On a failed result the server message is shown and the screen stays open for
                // another try.
                if (it.isOk) {
                    showMessage("保存成功")
                    // The event is posted before finish so listeners can refresh.
                    EventBus.getDefault().post(NegotiatePriceUpdateEvent())
                    finish()
                } else {
                    showMessage(it.msg)
                }
            }, {
                // Network and parse errors also clear the loading state, so the user is not left
                // blocked.
                hideLoading()
                showMessage(getErrorMsg(it))
            })
    }
}
