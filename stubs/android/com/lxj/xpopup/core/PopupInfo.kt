// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo: the options an XPopup.Builder collects for one
// popup. BasePopupView reads them when it lays out, shows and dismisses the popup.
package com.lxj.xpopup.core

import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * Holds only some of the options of XPopup's PopupInfo: for example, there is no
 * isMoveUpToKeyboard or hasBlurBg, so builder settings like these have no field to land in here.
 */
class PopupInfo {
    @JvmField var isDismissOnBackPressed: Boolean = true
    @JvmField var isDismissOnTouchOutside: Boolean = true
    @JvmField var autoDismiss: Boolean = true
    @JvmField var hasShadowBg: Boolean = true
    @JvmField var shadowBgColor: Int = XPopup.getShadowBgColor()
    @JvmField var atView: View? = null
    @JvmField var popupAnimation: PopupAnimation? = null
    @JvmField var popupPosition: PopupPosition? = null
    @JvmField var maxWidth: Int = 0
    @JvmField var maxHeight: Int = 0
    @JvmField var popupWidth: Int = 0
    @JvmField var popupHeight: Int = 0
    @JvmField var offsetX: Int = 0
    @JvmField var offsetY: Int = 0
    @JvmField var isCenterHorizontal: Boolean = false
    @JvmField var enableDrag: Boolean = true
    @JvmField var autoOpenSoftInput: Boolean = false
    @JvmField var autoFocusEditText: Boolean = true
    @JvmField var isViewMode: Boolean = false
    @JvmField var isRequestFocus: Boolean = true
    @JvmField var isLightStatusBar: Boolean = XPopup.isLightStatusBar()
    @JvmField var isLightNavigationBar: Boolean = XPopup.isLightNavigationBar()
    @JvmField var navigationBarColor: Int = XPopup.getNavigationBarColor()
    @JvmField var animationDuration: Int = XPopup.getAnimationDuration()
    @JvmField var isDestroyOnDismiss: Boolean = false
    @JvmField var xPopupCallback: XPopupCallback? = null
}
