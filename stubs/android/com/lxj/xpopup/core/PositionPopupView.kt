// Stand-in for XPopup's com.lxj.xpopup.core.PositionPopupView: a popup placed at offsetX/offsetY from the
// window's top-left corner (or centred horizontally with isCenterHorizontal).
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

open class PositionPopupView(context: Context) : BasePopupView(context) {

    override fun placePopupContent(lp: LayoutParams, info: PopupInfo) {
        lp.gravity = Gravity.TOP or if (info.isCenterHorizontal) Gravity.CENTER_HORIZONTAL else Gravity.START
        lp.width = if (getPopupWidth() > 0) getPopupWidth() else LayoutParams.WRAP_CONTENT
        lp.height = if (getPopupHeight() > 0) getPopupHeight() else LayoutParams.WRAP_CONTENT
        lp.leftMargin = if (info.isCenterHorizontal) 0 else info.offsetX
        lp.topMargin = info.offsetY
    }

    override fun getWindowGravity(): Int = Gravity.TOP
}
