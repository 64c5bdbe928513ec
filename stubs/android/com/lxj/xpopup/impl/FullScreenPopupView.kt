// Stand-in for XPopup's com.lxj.xpopup.impl.FullScreenPopupView: a popup whose content fills the window.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.Gravity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo

open class FullScreenPopupView(context: Context) : BasePopupView(context) {

    override fun placePopupContent(lp: LayoutParams, info: PopupInfo) {
        lp.gravity = Gravity.FILL
        lp.width = LayoutParams.MATCH_PARENT
        lp.height = LayoutParams.MATCH_PARENT
    }

    override fun getWindowGravity(): Int = Gravity.FILL
}
