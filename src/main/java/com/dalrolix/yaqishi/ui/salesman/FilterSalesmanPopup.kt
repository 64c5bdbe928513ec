/*
 * Side drawer that edits a caller-owned query map used to filter salesmen, changing it in place so
 * the caller reads the new filter from that same map once callback.onYes runs. On creation the
 * map's current values fill the labels. Each bottom-list pick writes its key at once, while the
 * search text is stored only on confirm. Reset clears the map and writes the defaults status 1 and
 * odTime "d".
 */
package com.dalrolix.yaqishi.ui.salesman

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.DrawerPopupView
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.databinding.PopupFilterSalesmanBinding
import com.dalrolix.yaqishi.ui.common.CommonConfirmCallback

class FilterSalesmanPopup(
    context: Context,
    private val queryMap: MutableMap<String, Any?>,
    private val callback: CommonConfirmCallback
) : DrawerPopupView(context), View.OnClickListener {
    /**
     * Bound lazily to popupImplView, which exists only after the layout is inflated, so the first
     * access must come no earlier than onCreate.
     */
    private val binding by lazy { PopupFilterSalesmanBinding.bind(popupImplView) }

    private val statusData = arrayOf("有效", "无效")
    private val salesmanCreateTimeData = arrayOf("从新到旧排序", "从旧到新排序")

    override fun getImplLayoutId(): Int = R.layout.popup_filter_salesman

    override fun onCreate() {
        // Single debouncing drops rapid repeat taps, so one burst cannot open two pickers or
        // dismiss twice.
        ClickUtils.applySingleDebouncing(
            arrayOf<View>(
                binding.clStatus,
                binding.clSalesmanCreateTime,
                binding.tvReset,
                binding.tvYes
            ),
            this
        )
        restoreFilter()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_status -> pickStatus()
            R.id.cl_salesman_create_time -> pickSalesmanCreateTimeOrder()
            R.id.tv_reset -> reset()
            R.id.tv_yes -> {
                val key = binding.etKey.text
                // An empty search box removes any earlier mobileOrNickname from the map.
                if (!key.isNullOrEmpty()) {
                    queryMap["mobileOrNickname"] = key.toString()
                } else {
                    queryMap.remove("mobileOrNickname")
                }
                // dismissWith runs the callback after the drawer has closed, and by then the map
                // already holds every change.
                dismissWith { callback.onYes() }
            }
        }
    }

    private fun reset() {
        // Clearing drops every key, including mobileOrNickname and any key this drawer never sets,
        // before the two defaults are put back.
        queryMap.clear()
        binding.etKey.text?.clear()
        binding.tvStatus.text = statusData[0]
        queryMap["odTime"] = "d"
        queryMap["status"] = 1
        binding.tvSalesmanCreateTime.text = salesmanCreateTimeData[0]
    }

    private fun restoreFilter() {
        // The entry must be a String or absent. An absent key gives null and leaves the box empty.
        val key = queryMap["mobileOrNickname"] as String?
        binding.etKey.setText(key)

        val status = queryMap["status"]
        // Only the Int 1 selects the first label. A 0, a missing key or any other value shows the
        // second.
        if (status == 1) {
            binding.tvStatus.text = statusData[0]
        } else {
            binding.tvStatus.text = statusData[1]
        }

        val salesmanCreateTimeOrder = queryMap["odTime"]
        // An absent odTime shows the second label, so an empty map displays the second order even
        // though reset writes "d".
        if (salesmanCreateTimeOrder == "d") {
            binding.tvSalesmanCreateTime.text = salesmanCreateTimeData[0]
        } else {
            binding.tvSalesmanCreateTime.text = salesmanCreateTimeData[1]
        }
    }

    private fun pickStatus() {
        XPopup.Builder(context).isLightStatusBar(true)
            .asBottomList("有效状态", statusData) { position, text ->
                when (position) {
                    // Position 0 stores status 1 and position 1 stores status 0. The label takes
                    // the picked text.
                    0 -> queryMap["status"] = 1
                    1 -> queryMap["status"] = 0
                }
                binding.tvStatus.text = text
            }
            .show()
    }

    private fun pickSalesmanCreateTimeOrder() {
        XPopup.Builder(context).isLightStatusBar(true)
            .asBottomList("业务员创建时间排序", salesmanCreateTimeData) { position, text ->
                binding.tvSalesmanCreateTime.text = text
                when (position) {
                    0 -> queryMap["odTime"] = "d"
                    else -> queryMap["odTime"] = "a"
                }
            }
            .show()
    }
}
