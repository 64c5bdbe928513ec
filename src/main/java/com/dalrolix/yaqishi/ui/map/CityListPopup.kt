/*
 * Shows the cities in a drawer popup as a single-choice list. The selection lives in each City's
 * isSelect flag, so it stays in the caller's list. Tapping an unselected row moves the flag to
 * that row, redraws the list, closes the drawer and then calls the callback's onYes.
 */
package com.dalrolix.yaqishi.ui.map

import android.content.Context
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.DrawerPopupView
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.databinding.ItemLocationCityBinding
import com.dalrolix.yaqishi.databinding.PopupCityListBinding
import com.dalrolix.yaqishi.http.res.City
import com.dalrolix.yaqishi.ui.common.CommonConfirmCallback

/**
 * 城市列表弹窗
 */
class CityListPopup(
    context: Context,
    private val cityList: List<City>,
    private val callback: CommonConfirmCallback,
) : DrawerPopupView(context) {

    /**
     * Binds lazily to popupImplView, so it is first read in onCreate, after the layout from
     * getImplLayoutId is inflated.
     */
    private val binding by lazy { PopupCityListBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int = R.layout.popup_city_list

    override fun onCreate() {
        binding.rvCity.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
            addType<City>(R.layout.item_location_city)
            onClick(R.id.cl_root) {
                val model = getModel<City>()
                // Tapping the city that is already selected does nothing: the popup stays open and
                // the callback is not called.
                if (!model.isSelect) {
                    cityList.forEach { it.isSelect = false }
                    model.isSelect = true
                    notifyDataSetChanged()
                    // onYes runs only after the drawer has finished closing.
                    dismissWith {
                        callback.onYes()
                    }
                }
            }
            onBind {
                val model = getModel<City>()
                val binding = getBinding<ItemLocationCityBinding>()
                binding.tvCityName.text = model.name
                // Both the row and its name get the flag, so each view's selected state matches
                // the model.
                binding.clRoot.isSelected = model.isSelect
                binding.tvCityName.isSelected = model.isSelect
            }
        }.models = cityList
    }
}
