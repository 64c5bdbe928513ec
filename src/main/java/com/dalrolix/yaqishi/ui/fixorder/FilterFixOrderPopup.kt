/*
 * A right-side drawer that edits a filter map owned by the caller, holding a keyword, a pay status
 * and a creation-time sort order. Pay status and sort order are written into the map as soon as
 * they are picked, so they stay changed even if the drawer closes without confirming. Only the
 * keyword waits for the confirm button. Confirming stores or removes the keyword, closes the
 * drawer and then calls the callback's onYes so the caller can reload. Reset empties the whole map
 * and shows the default labels.
 */
package com.dalrolix.yaqishi.ui.fixorder

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.DrawerPopupView
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.databinding.PopupFilterFixOrderBinding
import com.dalrolix.yaqishi.ui.common.CommonConfirmCallback

/**
 * 描述：过滤 Popup
 */
class FilterFixOrderPopup(
    context: Context,
    private val queryMap: MutableMap<String, Any>,
    private val callback: CommonConfirmCallback,
) : DrawerPopupView(context), View.OnClickListener {
    /**
     * Bound lazily to popupImplView on first use, which happens in onCreate.
     */
    private val binding by lazy { PopupFilterFixOrderBinding.bind(popupImplView) }
    /**
     * The order of this array matters: pickPayStatus maps position 1 to payStatus 1, position 2 to
     * payStatus 0, and position 0 to removing the key.
     */
    private val payStatusData = arrayOf("全部", "已支付", "未支付")
    private val orderCreateTimeData = arrayOf("从新到旧排序", "从旧到新排序")
    override fun getImplLayoutId(): Int = R.layout.popup_filter_fix_order

    override fun onCreate() {
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.clPayStatus,
                binding.clOrderCreateTime,
                binding.tvReset,
                binding.tvYes,
            ),
            this
        )
        // Fills the fields from the shared queryMap, so a newly created popup shows the filters
        // the caller set before.
        binding.etKey.setText(queryMap["keywords"] as? String)
        // The match is by value on an Int, so only an Int 1 or 0 picks a specific label; a missing
        // key or any other value shows 全部.
        binding.tvPayStatus.text = when (queryMap["payStatus"]) {
            1 -> payStatusData[1]
            0 -> payStatusData[2]
            else -> payStatusData[0]
        }
        // Only "a" selects the oldest-first label; "d" or a missing entry shows newest-first.
        binding.tvOrderCreateTime.text =
            if (queryMap["adTime"] == "a") orderCreateTimeData[1] else orderCreateTimeData[0]
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_pay_status -> pickPayStatus()
            R.id.cl_order_create_time -> pickOrderCreateTimeOrder()
            R.id.tv_reset -> reset()
            R.id.tv_yes -> {
                // The keyword is stored only when the field is non-empty; an empty field removes
                // any earlier "keywords" entry.
                if (!binding.etKey.text.isNullOrEmpty()) {
                    queryMap["keywords"] = binding.etKey.text.toString()
                } else {
                    queryMap.remove("keywords")
                }
                // onYes runs only after the drawer has finished closing, so the caller reloads
                // with the final map.
                dismissWith { callback.onYes() }
            }
        }
    }

    private fun reset() {
        // Clearing removes every key in the shared map, including any the caller added, not only
        // the three this drawer sets.
        queryMap.clear()
        binding.etKey.text?.clear()
        binding.tvPayStatus.text = payStatusData[0]
        binding.tvOrderCreateTime.text = orderCreateTimeData[0]
    }

    // 拾取支付状态
    private fun pickPayStatus() {
        XPopup.Builder(context)
            .isLightStatusBar(true)
            .asBottomList("支付状态", payStatusData) { position, text ->
                when (position) {
                    // Choosing 全部 drops the key, so the next request sends no pay status filter.
                    0 -> queryMap.remove("payStatus")
                    1 -> queryMap["payStatus"] = 1
                    2 -> queryMap["payStatus"] = 0
                }
                binding.tvPayStatus.text = text
            }
            .show()
    }

    // 拾取订单创建时间排序
    private fun pickOrderCreateTimeOrder() {
        XPopup.Builder(context)
            .isLightStatusBar(true)
            .asBottomList("订单创建时间排序", orderCreateTimeData) { position, text ->
                binding.tvOrderCreateTime.text = text
                // A sort value is always written: position 0 sends "d", any other position sends
                // "a".
                if (position == 0) { // 创建时间从新到旧排序
                    queryMap["adTime"] = "d"
                } else { // 创建时间从旧到新排序
                    queryMap["adTime"] = "a"
                }
            }
            .show()
    }
}
