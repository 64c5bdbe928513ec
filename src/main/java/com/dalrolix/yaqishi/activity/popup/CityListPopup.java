/*
 * Side drawer popup built on XPopup's DrawerPopupView; all of its content comes from the
 * popup_city_menu layout, and onCreate adds nothing to the base setup.
 */
package com.dalrolix.yaqishi.activity.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.DrawerPopupView;
import com.dalrolix.yaqishi.R;

public class CityListPopup extends DrawerPopupView {
    public CityListPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_city_menu;
    }
}
