/*
 * Lists address search results in a popup attached to the search box and reports the chosen POI to
 * the caller. The empty or content state is decided once in onCreate from the list passed to the
 * constructor. Nothing refreshes it later, so new results need a new popup. Rows reuse the clinic
 * result item layout, with the POI title in the name field and its location text in the address
 * field. A tap closes the popup before the callback runs.
 */
package com.dalrolix.yaqishi.ui.map

import android.content.Context
import com.amap.api.services.core.PoiItemV2
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.spannable.replaceSpanFirst
import com.drake.spannable.span.ColorSpan
import com.lxj.xpopup.core.AttachPopupView
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.databinding.ItemDentalSearchResultBinding
import com.dalrolix.yaqishi.databinding.PopupPoiSearchResultBinding

/**
 * 在地址搜索框搜索时弹出的搜索信息显示界面
 *
 * @param context Context
 * @param searchKey 搜索词
 * @param poiItems 搜索结果
 * @param callback 选中POI时的回调
 *
 */
class PoiSearchResultPopup(
    context: Context,
    private val searchKey: String,
    private val poiItems: List<PoiItemV2>,
    private val callback: Callback
) : AttachPopupView(context) {

    private val binding by lazy {
        PopupPoiSearchResultBinding.bind(popupImplView)
    }

    override fun getImplLayoutId() = R.layout.popup_poi_search_result

    override fun onCreate() {

        if (poiItems.isEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
            // The list adapter is set up only when there are results, so an empty list never
            // creates it.
            binding.rvResult.linear().setup {
                addType<PoiItemV2>(R.layout.item_dental_search_result)
                onClick(R.id.cl_root) {
                    dismissWith {
                        val poiItem = getModel<PoiItemV2>()
                        callback.onSelect(poiItem)
                    }
                }
                onBind {
                    val itemBinding = getBinding<ItemDentalSearchResultBinding>()
                    val poiItem = getModel<PoiItemV2>()
                    itemBinding.tvDentalName.text =
                        poiItem.title.replaceSpanFirst(searchKey) {
                            ColorSpan(
                                ColorUtils.getColor(R.color.c0085fe)
                            )
                        }
                    // City name, adName and snippet are joined with single spaces, so "A", "B" and
                    // "C" become "A B C".
                    itemBinding.tvDentalAddress.text =
                        poiItem.cityName + " " + poiItem.adName + " " + poiItem.snippet
                }
            }.models = poiItems
        }
    }

    interface Callback {
        fun onSelect(poiItemV2: PoiItemV2)
    }
}
