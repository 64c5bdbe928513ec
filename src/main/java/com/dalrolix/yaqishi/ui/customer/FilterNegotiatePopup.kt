/*
 * A side drawer that edits the caller's query map in place to filter a list by product name and
 * validity status and to sort it by time. It makes no request, so onCreate copies the map into the
 * views straight away. The pickers write status or odTime as soon as an item is chosen. Confirming
 * writes productName, closes the drawer, and then calls onYes.
 */
package com.dalrolix.yaqishi.ui.customer

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.DrawerPopupView
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.databinding.PopupFilterNegotiateBinding
import com.dalrolix.yaqishi.ui.common.CommonConfirmCallback

class FilterNegotiatePopup constructor(
    context: Context,
    private val queryMap: MutableMap<String, Any>,
    private val callback: CommonConfirmCallback
) : DrawerPopupView(context), View.OnClickListener {

    private val binding: PopupFilterNegotiateBinding by lazy { PopupFilterNegotiateBinding.bind(popupImplView) }

    /**
     * Index 0 pairs with status 1 and index 1 with status 0, in both pickEffectStatus and
     * restoreFilter.
     */
    private val effectStatusData = arrayOf("有效", "无效")
    private val negotiateTimeOrderData = arrayOf("从新到旧排序", "从旧到新排序")

    override fun getImplLayoutId(): Int = R.layout.popup_filter_negotiate

    override fun onCreate() {
        //点击监听
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.clEffectStatus,
                binding.clNegotiateTimeOrder,
                binding.tvReset,
                binding.tvYes
            ), this
        )
        // Runs right after the clicks are wired, so the views show the map's values as soon as the
        // drawer is created.
        restoreFilter()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_effect_status -> pickEffectStatus()
            R.id.cl_negotiate_time_order -> pickNegotiateTimeOrder()
            R.id.tv_reset -> reset()
            R.id.tv_yes -> {
                val key = binding.etKey.text
                // An empty box removes any earlier productName from the map.
                if (!key.isNullOrEmpty()) {
                    queryMap["productName"] = key.toString()
                } else {
                    queryMap.remove("productName")
                }
                dismissWith {
                    callback.onYes()
                }
            }
        }
    }

    private fun reset() {
        // Wipes every key, then restores the defaults status 1 and odTime "d"; nothing reaches the
        // caller until tv_yes is pressed.
        queryMap.clear()
        val key = binding.etKey.text
        key?.clear()
        binding.tvEffectStatus.text = effectStatusData[0]
        queryMap["odTime"] = "d"
        queryMap["status"] = 1
        binding.tvNegotiateTimeOrder.text = negotiateTimeOrderData[0]
    }

    private fun restoreFilter() {
        val productName = queryMap["productName"] as String?
        binding.etKey.setText(productName)

        // Only an Int 1 counts as valid, so a missing status or 0 shows the invalid label, and an
        // empty map opens as invalid even though reset's default is valid.
        if (queryMap["status"] == 1) {
            binding.tvEffectStatus.text = effectStatusData[0]
        } else {
            binding.tvEffectStatus.text = effectStatusData[1]
        }

        // Anything but "d", including a missing key, shows the old-to-new label.
        if (queryMap["odTime"] == "d") {
            binding.tvNegotiateTimeOrder.text = negotiateTimeOrderData[0]
        } else {
            binding.tvNegotiateTimeOrder.text = negotiateTimeOrderData[1]
        }
    }

    private fun pickEffectStatus() {
        XPopup.Builder(context).isLightStatusBar(true)
            .asBottomList("有效状态", effectStatusData) { position, _ ->
                when (position) {
                    0 -> queryMap["status"] = 1
                    1 -> queryMap["status"] = 0
                }
                binding.tvEffectStatus.text = effectStatusData[position]
            }.show()
    }

    private fun pickNegotiateTimeOrder() {
        XPopup.Builder(context).isLightStatusBar(true)
            .asBottomList("议价时间排序", negotiateTimeOrderData) { position, value ->
                binding.tvNegotiateTimeOrder.text = value
                if (position == 0) {
                    queryMap["odTime"] = "d"
                } else {
                    queryMap["odTime"] = "a"
                }
            }.show()
    }
}
