/*
 * Side drawer popup built on XPopup's DrawerPopupView; all of its content comes from the
 * popup_me_menu layout, and onCreate adds nothing to the base setup.
 */
package com.dalrolix.yaqishi.activity.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.DrawerPopupView;
import com.dalrolix.yaqishi.R;

public class MePopup extends DrawerPopupView {
    public MePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_me_menu;
    }
}
