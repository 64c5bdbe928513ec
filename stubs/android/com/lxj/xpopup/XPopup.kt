// Stand-in for the XPopup library's entry point com.lxj.xpopup.XPopup: global defaults and the
// XPopup.Builder that collects a popup's options and hands them to the popup it builds or wraps.
package com.lxj.xpopup

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.BottomListPopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.ImageViewerPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.XPopupCallback
import com.lxj.xpopup.interfaces.XPopupImageLoader

/**
 * Keeps process-wide popup settings in private companion fields that, in this code, only their own
 * getters and setters touch, and setAnimationDuration ignores negative values. The Builder's
 * chained setters fill one PopupInfo. Each as* method builds a popup view, gives it its content
 * and listeners, and passes it to asCustom, which attaches that same PopupInfo and returns the
 * view, ready for show(). The short asConfirm and asBottomList overloads pass null button texts,
 * no icons, checked position -1 and isHideCancel false. Any method that creates a view throws
 * IllegalStateException if the Builder has no Context; asCustom works without one.
 */
class XPopup private constructor() {

    companion object {
        private var lightStatusBar = false
        private var lightNavigationBar = false
        private var primary = Color.parseColor("#121212")
        private var duration = 300
        private var shadowColor = Color.parseColor("#7F000000")
        private var navBarColor = 0

        /** Default for every new Builder: dark status-bar icons over the popup. */
        @JvmStatic fun setIsLightStatusBar(light: Boolean) { lightStatusBar = light }
        @JvmStatic fun isLightStatusBar(): Boolean = lightStatusBar
        @JvmStatic fun setIsLightNavigationBar(light: Boolean) { lightNavigationBar = light }
        @JvmStatic fun isLightNavigationBar(): Boolean = lightNavigationBar
        @JvmStatic fun setPrimaryColor(color: Int) { primary = color }
        @JvmStatic fun getPrimaryColor(): Int = primary
        @JvmStatic fun setAnimationDuration(millis: Int) { if (millis >= 0) duration = millis }
        @JvmStatic fun getAnimationDuration(): Int = duration
        @JvmStatic fun setShadowBgColor(color: Int) { shadowColor = color }
        @JvmStatic fun getShadowBgColor(): Int = shadowColor
        @JvmStatic fun setNavigationBarColor(color: Int) { navBarColor = color }
        @JvmStatic fun getNavigationBarColor(): Int = navBarColor
    }

    class Builder(private val context: Context?) {
        private val popupInfo = PopupInfo()

        private fun requireContext(): Context =
            context ?: throw IllegalStateException("XPopup.Builder needs a Context to build a popup")

        fun isLightStatusBar(light: Boolean) = apply { popupInfo.isLightStatusBar = light }
        fun isLightNavigationBar(light: Boolean) = apply { popupInfo.isLightNavigationBar = light }
        fun navigationBarColor(color: Int) = apply { popupInfo.navigationBarColor = color }
        fun popupAnimation(animation: PopupAnimation?) = apply { popupInfo.popupAnimation = animation }
        fun popupPosition(position: PopupPosition?) = apply { popupInfo.popupPosition = position }
        fun atView(view: View?) = apply { popupInfo.atView = view }
        fun hasShadowBg(has: Boolean) = apply { popupInfo.hasShadowBg = has }
        fun shadowBgColor(color: Int) = apply { popupInfo.shadowBgColor = color }
        fun dismissOnTouchOutside(dismiss: Boolean) = apply { popupInfo.isDismissOnTouchOutside = dismiss }
        fun dismissOnBackPressed(dismiss: Boolean) = apply { popupInfo.isDismissOnBackPressed = dismiss }
        fun autoDismiss(auto: Boolean) = apply { popupInfo.autoDismiss = auto }
        fun enableDrag(enable: Boolean) = apply { popupInfo.enableDrag = enable }
        fun autoOpenSoftInput(open: Boolean) = apply { popupInfo.autoOpenSoftInput = open }
        fun autoFocusEditText(focus: Boolean) = apply { popupInfo.autoFocusEditText = focus }
        fun maxWidth(width: Int) = apply { popupInfo.maxWidth = width }
        fun maxHeight(height: Int) = apply { popupInfo.maxHeight = height }
        fun popupWidth(width: Int) = apply { popupInfo.popupWidth = width }
        fun popupHeight(height: Int) = apply { popupInfo.popupHeight = height }
        fun offsetX(offset: Int) = apply { popupInfo.offsetX = offset }
        fun offsetY(offset: Int) = apply { popupInfo.offsetY = offset }
        fun isCenterHorizontal(center: Boolean) = apply { popupInfo.isCenterHorizontal = center }
        fun isViewMode(viewMode: Boolean) = apply { popupInfo.isViewMode = viewMode }
        fun isRequestFocus(request: Boolean) = apply { popupInfo.isRequestFocus = request }
        fun animationDuration(duration: Int) = apply { popupInfo.animationDuration = duration }
        fun isDestroyOnDismiss(destroy: Boolean) = apply { popupInfo.isDestroyOnDismiss = destroy }
        fun setPopupCallback(callback: XPopupCallback?) = apply { popupInfo.xPopupCallback = callback }

        /** Gives the collected options to [popupView] and returns it, ready for show(). */
        fun <T : BasePopupView> asCustom(popupView: T): T {
            popupView.popupInfo = popupInfo
            return popupView
        }

        @JvmOverloads
        fun asLoading(title: CharSequence? = null): LoadingPopupView =
            asCustom(LoadingPopupView(requireContext()).setTitle(title))

        fun asConfirm(title: CharSequence?, content: CharSequence?, confirmListener: OnConfirmListener?): ConfirmPopupView =
            asConfirm(title, content, null, null, confirmListener, null, false)

        fun asConfirm(
            title: CharSequence?,
            content: CharSequence?,
            confirmListener: OnConfirmListener?,
            cancelListener: OnCancelListener?
        ): ConfirmPopupView = asConfirm(title, content, null, null, confirmListener, cancelListener, false)

        fun asConfirm(
            title: CharSequence?,
            content: CharSequence?,
            cancelBtnText: CharSequence?,
            confirmBtnText: CharSequence?,
            confirmListener: OnConfirmListener?,
            cancelListener: OnCancelListener?,
            isHideCancel: Boolean
        ): ConfirmPopupView {
            val popup = ConfirmPopupView(requireContext())
            popup.setTitleContent(title, content)
            popup.setCancelText(cancelBtnText)
            popup.setConfirmText(confirmBtnText)
            popup.setListener(confirmListener, cancelListener)
            popup.isHideCancel = isHideCancel
            return asCustom(popup)
        }

        fun asBottomList(title: CharSequence?, data: Array<out String?>, selectListener: OnSelectListener?): BottomListPopupView =
            asBottomList(title, data, null, -1, selectListener)

        fun asBottomList(
            title: CharSequence?,
            data: Array<out String?>,
            iconIds: IntArray?,
            selectListener: OnSelectListener?
        ): BottomListPopupView = asBottomList(title, data, iconIds, -1, selectListener)

        fun asBottomList(
            title: CharSequence?,
            data: Array<out String?>,
            iconIds: IntArray?,
            checkedPosition: Int,
            selectListener: OnSelectListener?
        ): BottomListPopupView {
            val popup = BottomListPopupView(requireContext())
            popup.setStringData(title, data, iconIds)
            popup.setCheckedPosition(checkedPosition)
            popup.setOnSelectListener(selectListener)
            return asCustom(popup)
        }

        fun asImageViewer(srcView: ImageView?, url: Any?, imageLoader: XPopupImageLoader?): ImageViewerPopupView {
            val popup = ImageViewerPopupView(requireContext())
            popup.setSingleSrcView(srcView, url)
            popup.setXPopupImageLoader(imageLoader)
            return asCustom(popup)
        }
    }
}
