// Stand-in for XPopup's com.lxj.xpopup.core.DrawerPopupView: a full-height panel at the left edge, or at
// the right edge with popupPosition(PopupPosition.Right).
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import com.lxj.xpopup.enums.PopupPosition

open class DrawerPopupView(context: Context) : BasePopupView(context) {

    private fun edge(): Int =
        if (popupInfo?.popupPosition == PopupPosition.Right) Gravity.END else Gravity.START

    override fun placePopupContent(lp: LayoutParams, info: PopupInfo) {
        lp.gravity = edge() or Gravity.TOP
        lp.width = if (getPopupWidth() > 0) getPopupWidth() else LayoutParams.WRAP_CONTENT
        lp.height = LayoutParams.MATCH_PARENT
    }

    override fun getWindowGravity(): Int = edge()
}
