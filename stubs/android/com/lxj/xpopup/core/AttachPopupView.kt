// Stand-in for XPopup's com.lxj.xpopup.core.AttachPopupView: a popup placed next to the builder's atView,
// below it by default (above it with PopupPosition.Top), shifted by offsetX/offsetY. The anchor's
// place is read at each measure, so the popup follows the anchor's current position.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import com.lxj.xpopup.enums.PopupPosition

open class AttachPopupView(context: Context) : BasePopupView(context) {

    override fun placePopupContent(lp: LayoutParams, info: PopupInfo) {
        lp.gravity = Gravity.TOP or Gravity.START
        lp.width = if (getPopupWidth() > 0) getPopupWidth() else LayoutParams.WRAP_CONTENT
        lp.height = if (getPopupHeight() > 0) getPopupHeight() else LayoutParams.WRAP_CONTENT
    }

    override fun getWindowGravity(): Int = Gravity.TOP

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val info = popupInfo
        val anchor = info?.atView
        val lp = getPopupContentView().layoutParams as? LayoutParams
        if (info != null && anchor != null && lp != null && anchor.isAttachedToWindow) {
            val anchorPos = IntArray(2)
            val selfPos = IntArray(2)
            anchor.getLocationOnScreen(anchorPos)
            getLocationOnScreen(selfPos)
            val left = anchorPos[0] - selfPos[0]
            val top = anchorPos[1] - selfPos[1]
            lp.leftMargin = maxOf(0, left + info.offsetX)
            if (info.popupPosition == PopupPosition.Top) {
                val height = MeasureSpec.getSize(heightMeasureSpec)
                lp.gravity = Gravity.BOTTOM or Gravity.START
                lp.topMargin = 0
                lp.bottomMargin = maxOf(0, height - top + info.offsetY)
            } else {
                lp.gravity = Gravity.TOP or Gravity.START
                lp.bottomMargin = 0
                lp.topMargin = maxOf(0, top + anchor.height + info.offsetY)
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
