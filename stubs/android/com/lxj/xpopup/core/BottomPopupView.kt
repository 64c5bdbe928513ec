// Stand-in for XPopup's com.lxj.xpopup.core.BottomPopupView: a popup whose content spans the bottom edge
// of the window (full width unless a width is given; maxHeight caps it).
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

open class BottomPopupView(context: Context) : BasePopupView(context) {

    override fun placePopupContent(lp: LayoutParams, info: PopupInfo) {
        lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        lp.width = if (getPopupWidth() > 0) getPopupWidth() else LayoutParams.MATCH_PARENT
        lp.height = if (getPopupHeight() > 0) getPopupHeight() else LayoutParams.WRAP_CONTENT
    }

    override fun getWindowGravity(): Int = Gravity.BOTTOM
}
