// Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView: a popup whose content sits in the middle of
// the window, at most 80% of the screen wide unless a width is given.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

open class CenterPopupView(context: Context) : BasePopupView(context) {

    override fun getMaxWidth(): Int {
        val given = popupInfo?.maxWidth ?: 0
        if (given > 0) return given
        if (getPopupWidth() > 0) return 0
        return (resources.displayMetrics.widthPixels * 0.8f).toInt()
    }

    override fun placePopupContent(lp: LayoutParams, info: PopupInfo) {
        lp.gravity = Gravity.CENTER
        // content as wide as its parent (match_parent) takes the maximum width
        lp.width = if (getPopupWidth() > 0) getPopupWidth()
        else if (popupImplView.layoutParams?.width == LayoutParams.MATCH_PARENT) getMaxWidth()
        else LayoutParams.WRAP_CONTENT
        lp.height = if (getPopupHeight() > 0) getPopupHeight() else LayoutParams.WRAP_CONTENT
    }

    override fun getWindowGravity(): Int = Gravity.CENTER
}
