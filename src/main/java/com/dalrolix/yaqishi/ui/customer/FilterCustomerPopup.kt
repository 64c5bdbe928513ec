/*
 * A side drawer that edits the caller's query map in place to filter and sort a customer list. On
 * creation it wires debounced clicks and requests the level list. Only a successful response fills
 * levelData and then copies the map's current values into the search box and labels. Each picker
 * writes its key into the map as soon as an item is chosen. Confirming also writes the search
 * text, closes the drawer, and only then calls the callback's onYes.
 */
package com.dalrolix.yaqishi.ui.customer

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.DrawerPopupView
import com.rxjava.rxlife.RxLife
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.app.UserManager
import com.dalrolix.yaqishi.databinding.PopupFilterCustomerBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.CustomerFilterLevelContent
import com.dalrolix.yaqishi.http.res.CustomerLevel
import com.dalrolix.yaqishi.ui.common.CommonConfirmCallback
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

class FilterCustomerPopup constructor(
    context: Context,
    private val queryMap: MutableMap<String, Any>,
    private val callback: CommonConfirmCallback
) : DrawerPopupView(context), View.OnClickListener {

    /**
     * Bound lazily to popupImplView, the inflated content of getImplLayoutId; its first use is in
     * onCreate.
     */
    private val binding: PopupFilterCustomerBinding by lazy { PopupFilterCustomerBinding.bind(popupImplView) }

    /**
     * pickAuthStatus and restoreFilter both rely on this order, where position 0 means no auth key
     * at all.
     */
    private val authStatusData = arrayOf("全部", "已认证", "未认证")
    /**
     * Filled only by a successful getLevel response; while it is empty, tapping the level row does
     * nothing.
     */
    private val levelData = ArrayList<CustomerLevel>()
    private val createTimeData = arrayOf("从新到旧排序", "从旧到新排序")

    override fun getImplLayoutId(): Int = R.layout.popup_filter_customer

    override fun onCreate() {
        //点击监听
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.clAuthStatus,
                binding.clLevel,
                binding.clCustomerCreate,
                binding.tvReset,
                binding.tvYes
            ), this
        )
        // Labels are restored only after levels arrive, so if the request fails the drawer keeps
        // its layout defaults instead of showing the map's values.
        getLevel()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_auth_status -> pickAuthStatus()
            R.id.cl_level -> pickLevel()
            R.id.cl_customer_create -> pickCreateTimeOrder()
            R.id.tv_reset -> reset()
            R.id.tv_yes -> {
                val key = binding.etKey.text
                // An empty box removes any earlier mobileOrNickname from the map.
                if (!key.isNullOrEmpty()) {
                    queryMap["mobileOrNickname"] = key.toString()
                } else {
                    queryMap.remove("mobileOrNickname")
                }
                // onYes runs after the drawer has finished closing, with the keyword already
                // written to the map.
                dismissWith {
                    callback.onYes()
                }
            }
        }
    }

    private fun reset() {
        //先清空
        queryMap.clear()
        //重置页面
        val editable = binding.etKey.text
        editable?.clear()
        binding.tvAuthStatus.text = authStatusData[0]
        binding.tvLevel.text = context.getString(R.string.all)
        queryMap["odTime"] = "d"
        binding.tvCustomerCreate.text = createTimeData[0]
    }

    private fun pickAuthStatus() {
        XPopup.Builder(context).isLightStatusBar(true)
            .asBottomList("认证状态", authStatusData) { position, _ ->
                when (position) {
                    // "All" removes the key instead of storing a value, and 80 and 81 must match
                    // the cases in restoreFilter.
                    0 -> queryMap.remove("auth")
                    1 -> queryMap["auth"] = 80
                    2 -> queryMap["auth"] = 81
                }
                binding.tvAuthStatus.text = authStatusData[position]
            }.show()
    }

    private fun getLevel() {
        val userInfo = UserManager.getInstance().userInfo
        // A null userInfo also counts as a salesman, because only is_default equal to 1 makes this
        // false; the query sends 1 for true and 0 for false.
        val isSaleMan = userInfo?.is_default != 1

        RxHttp.get("service/api/cust/get_partnerLevelType")
            .addQuery("isSaleMan", if (isSaleMan) 1 else 0)
            .toObservable<HttpResult<CustomerFilterLevelContent, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk()) {
                    levelData.addAll(result.content.attrs.list)
                    restoreFilter()
                } else {
                    Toaster.showShort(result.msg)
                }
            }, { error -> Toaster.showShort(error.getErrorMsg()) })
    }

    private fun restoreFilter() {
        val mobileOrNickname = queryMap["mobileOrNickname"] as String?
        binding.etKey.setText(mobileOrNickname)

        when (queryMap["auth"]) {
            80 -> binding.tvAuthStatus.text = authStatusData[1]
            81 -> binding.tvAuthStatus.text = authStatusData[2]
            else -> binding.tvAuthStatus.text = authStatusData[0]
        }

        // A level that is not an Int, or that matches no level_type, leaves the label unchanged;
        // for example, level 3 shows the level_name of the item whose level_type is 3.
        when (val level = queryMap["level"]) {
            null -> binding.tvLevel.text = "全部"

            else -> levelData.find { item -> level is Int && item.level_type == level }
                ?.let { binding.tvLevel.text = it.level_name }
        }

        // Any value other than "d", including a missing key, shows the old-to-new label.
        if (queryMap["odTime"] == "d") {
            binding.tvCustomerCreate.text = createTimeData[0]
        } else {
            binding.tvCustomerCreate.text = createTimeData[1]
        }
    }

    private fun pickLevel() {
        if (levelData.isNotEmpty()) {
            val levelDataTemp = levelData.map { it.level_name }.toMutableList()
            // The extra first entry shifts positions by one, so position 2 maps to levelData[1].
            levelDataTemp.add(0, "全部")
            XPopup.Builder(context).isLightStatusBar(true)
                .maxHeight(SizeUtils.dp2px(300f))
                .enableDrag(false)
                .asBottomList("等级", levelDataTemp.toTypedArray()) { position, value ->
                    binding.tvLevel.text = value
                    if (position == 0) {
                        queryMap.remove("level")
                    } else {
                        queryMap["level"] = levelData[position - 1].level_type
                    }
                }.show()
        }
    }

    private fun pickCreateTimeOrder() {
        XPopup.Builder(context).isLightStatusBar(true)
            .asBottomList("客户创建时间排序", createTimeData) { position, value ->
                binding.tvCustomerCreate.text = value
                if (position == 0) {
                    queryMap["odTime"] = "d"
                } else {
                    queryMap["odTime"] = "a"
                }
            }.show()
    }
}
