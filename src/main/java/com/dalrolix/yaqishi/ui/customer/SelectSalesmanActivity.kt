/*
 * Loads a list of salesmen from the server, optionally filtered by a search key, and returns the
 * single chosen one to the caller. Searching from the keyboard or the search button stores the key
 * in searchKey and reloads the list. The refresh fired during setup does the first load with no
 * key. Selection lives in each Salesman's isSelect flag, which the confirm button reads back from
 * the list models.
 */
package com.dalrolix.yaqishi.ui.customer

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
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
import com.dalrolix.yaqishi.databinding.ActivitySelectSalesmanBinding
import com.dalrolix.yaqishi.databinding.ItemSalesmanForSelectBinding
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.res.Salesman
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

class SelectSalesmanActivity : BaseActivity<ActivitySelectSalesmanBinding>() {
    /**
     * Null until a search runs, and kept afterwards so that pull-to-refresh repeats the last
     * search.
     */
    private var searchKey: String? = null

    override fun getViewBinding(): ActivitySelectSalesmanBinding =
        ActivitySelectSalesmanBinding.inflate(layoutInflater)

    override fun initView() {
        binding.etSearchKey.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput()
                searchKey = binding.etSearchKey.text.toString()
                getSalesmanList()
            }
            // Returning false leaves the editor action unconsumed, so the default handling still
            // runs.
            false
        }
        binding.rvSalesman.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
            addType<Salesman>(R.layout.item_salesman_for_select)
            // Keeps at most one item selected. Tapping the selected item clears it and redraws
            // just that row. Otherwise every flag is cleared first, so all rows must be redrawn.
            onClick(R.id.cl_root) { //选择
                val item = getModel<Salesman>()
                if (item.isSelect) {
                    item.isSelect = false
                    notifyItemChanged(modelPosition)
                    return@onClick
                }
                models?.forEach {
                    (it as? Salesman)?.isSelect = false
                }
                item.isSelect = true
                notifyDataSetChanged()
            }
            onBind {
                val binding = getBinding<ItemSalesmanForSelectBinding>()
                val item = getModel<Salesman>()
                binding.ivHead.setImageURI(item.icon)
                binding.tvSalesmanName.text = item.real_name
                binding.tvMobile.text = "电话：" + item.mobile
                binding.ivSelected.setImageResource(if (item.isSelect) R.drawable.icon_selected else R.drawable.icon_unselected)
            }
        }
        ClickUtils.applySingleDebouncing(binding.tvYes) {
            hideSoftInput()
            val models = binding.rvSalesman.models
            val selectSalesman =
                models?.firstOrNull { it is Salesman && it.isSelect } as? Salesman
            if (selectSalesman == null) {
                showMessage("请选择一个业务员")
                return@applySingleDebouncing
            }
            val intent = Intent()
            // The caller reads the chosen salesman from the "salesman" extra.
            intent.putExtra("salesman", selectSalesman)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        ClickUtils.applySingleDebouncing(binding.tvSearch) {
            hideSoftInput()
            searchKey = binding.etSearchKey.text.toString()
            getSalesmanList()
        }
        binding.refreshLayout.onRefresh {
            getSalesmanList()
        }.refresh()
    }

    /**
     * typeOf(...).javaType keeps the nested generic arguments at runtime so the list of Salesman
     * can be parsed, and it needs this opt-in.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun getSalesmanList() {
        // RxLife.toMain delivers the result on the main thread, tied to this activity's lifecycle.
        RxHttp.get("service/api/salesman/list")
            .addQuery("mobileOrNickname", searchKey)
            .toObservable<HttpResult<List<Salesman>, Any>>(typeOf<HttpResult<List<Salesman>, Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    if (it.content.isEmpty()) {
                        binding.refreshLayout.showEmpty()
                        return@subscribe
                    }
                    binding.refreshLayout.showContent()
                    binding.rvSalesman.models = it.content
                } else {
                    // Both failure paths only stop the refresh and show a message, leaving the
                    // current list in place.
                    binding.refreshLayout.finish()
                    showMessage(it.msg)
                }
            }, {
                binding.refreshLayout.finish()
                showMessage(it.getErrorMsg())
            })
    }
}
