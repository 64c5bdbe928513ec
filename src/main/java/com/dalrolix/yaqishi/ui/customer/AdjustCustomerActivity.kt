/*
 * Lets the user pick customers from a searchable list, choose a salesman on a separate screen, and
 * post the reassignment to the server. A refresh of refreshLayout calls getCustomerList, which
 * loads customers matching searchKey and puts them into the RecyclerView as its models. Row taps
 * and the select-all box change the isSelect flag on those same Customer objects. Save reads those
 * flags together with the chosen salesman and posts them. On success it broadcasts
 * ModifyCustomerInfoEvent.
 */
package com.dalrolix.yaqishi.ui.customer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.effective.android.panel.utils.hideSoftInput
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityAdjustCustomerBinding
import com.dalrolix.yaqishi.databinding.ItemCustomerForAdjustBinding
import com.dalrolix.yaqishi.event.ModifyCustomerInfoEvent
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.errorMsg
import com.dalrolix.yaqishi.http.res.Customer
import com.dalrolix.yaqishi.http.res.Salesman
import com.dalrolix.yaqishi.utils.CommonUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp

class AdjustCustomerActivity : BaseActivity<ActivityAdjustCustomerBinding>(), View.OnClickListener {

    /**
     * Stays null until the user searches; sent as the mobileOrNickname query on every load.
     */
    private var searchKey: String? = null
    /**
     * Set only from the salesman-selection result; adjustCustomer will not post while it is null.
     */
    private var salesman: Salesman? = null
    private var selectSalesmanLauncher: ActivityResultLauncher<Intent>? = null

    override fun getViewBinding(): ActivityAdjustCustomerBinding {
        return ActivityAdjustCustomerBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        // The null check makes sure a later onStart does not register a second launcher.
        if (selectSalesmanLauncher == null) selectSalesmanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                // The salesman comes back as a Parcelable under the "salesman" key; the label
                // changes only when that extra is present.
                salesman = it.data?.getParcelableExtra("salesman")
                if (salesman != null) {
                    binding.tvSalesman.text = salesman?.real_name
                }
            }
        }
    }

    override fun initView() {

        // Debouncing keeps a fast double tap from starting two saves or opening the selection
        // screen twice.
        ClickUtils.applySingleDebouncing(arrayOf(binding.tvSearch, binding.clSalesman, binding.tvSave), this)

        binding.checkboxAll.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                binding.rvCustomer.models?.onEach {
                    if (it is Customer) {
                        it.isSelect = isChecked
                    }
                }
                binding.rvCustomer.bindingAdapter.notifyDataSetChanged()
            }

        }

        binding.etSearchKey.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput()
                searchKey = binding.etSearchKey.text.toString()
                binding.refreshLayout.refresh()
            }
            false
        }

        binding.rvCustomer.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
            addType<Customer>(R.layout.item_customer_for_adjust)
            onClick(R.id.cl_root) {
                getModel<Customer>().isSelect = !getModel<Customer>().isSelect
                notifyItemChanged(modelPosition)

                // Because models is nullable, a null list compares false and leaves the box
                // unchecked. With 3 customers and 2 selected, all() is false; selecting the third
                // makes it true and ticks the box.
                binding.checkboxAll.isChecked = models?.all { if (it is Customer) it.isSelect else false } == true
            }
            onBind {
                val itemBinding = getBinding<ItemCustomerForAdjustBinding>()
                itemBinding.run {
                    ivHead.setImageURI(getModel<Customer>().cust_img)
                    tvCustomerName.text = getModel<Customer>().nick_name
                    tvMobile.text = "电话：${getModel<Customer>().mobile}"
                    tvLevel.text = "等级：${CommonUtils.getLevel(getModel<Customer>().partner_level_type)}"

                    // notifyItemChanged in the click handler rebinds the row, which is what swaps
                    // this icon.
                    ivSelected.setImageResource(if (getModel<Customer>().isSelect) R.drawable.icon_selected else R.drawable.icon_unselected)
                }
            }
        }

        // The listener is registered first, then refresh() triggers the first load through it.
        binding.refreshLayout.onRefresh {
            getCustomerList()
        }.refresh()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_search -> {
                hideSoftInput()
                searchKey = binding.etSearchKey.text.toString()
                binding.refreshLayout.refresh()
            }
            R.id.cl_salesman -> {
                val intent = TheRouter.build("yaqishi/select_salesman").createIntent(this)
                selectSalesmanLauncher?.launch(intent)
            }
            R.id.tv_save -> {
                adjustCustomer()
            }
        }
    }

    /**
     * Always requests page 1 with no paging, so each search or refresh replaces the whole list.
     */
    private fun getCustomerList() {
        RxHttp.get("service/api/cust/allocate")
            .addQuery("mobileOrNickname", searchKey)
            .addQuery("page", 1)
            .toObservable<HttpResult<List<Customer>, Any>>(typeOf<HttpResult<List<Customer>, Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    if (it.content.isEmpty()) {
                        // An empty result shows the empty state without assigning models.
                        binding.refreshLayout.showEmpty()
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvCustomer.models = it.content
                    }
                } else {
                    // Stops the refresh indicator, since no show call ends it on this path.
                    binding.refreshLayout.finish()
                    showMessage(it.msg)
                }
            }, {
                binding.refreshLayout.finish()
                showMessage(it.errorMsg)
            })
    }

    private fun adjustCustomer() {
        // Collects cust_id of every selected Customer; non-Customer models are filtered out before
        // mapping.
        val customerIds = binding.rvCustomer.models?.filter { if (it is Customer) it.isSelect else false }?.map { (it as? Customer)?.cust_id }
        // The salesman is checked before the customers, so when both are missing only the salesman
        // prompt appears.
        if (salesman == null) {
            showMessage("请选择业务员")
            return
        }
        if (customerIds.isNullOrEmpty()) {
            showMessage("请选择需要调配的客户")
            return
        }

        showLoading()
        // RxLife.toMain delivers results on the main thread and ties the request to this
        // activity's lifecycle.
        RxHttp.postJson("service/api/cust/allocate")
            .add("salesmanId", salesman?.id)
            .add("custs", customerIds)
            .toObservable<HttpResult<Any, Any>>(typeOf<HttpResult<Any, Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                // The loading shown above is hidden in both the success and the error callbacks.
                hideLoading()
                if (it.isOk()) {
                    showMessage("调配成功")
                    // This list is not reloaded here; only subscribers to ModifyCustomerInfoEvent
                    // react to the change.
                    EventBus.getDefault().post(ModifyCustomerInfoEvent())
                } else {
                    showMessage(it.msg)
                }

            }, {
                hideLoading()
                showMessage(it.errorMsg)
            })
    }
}
