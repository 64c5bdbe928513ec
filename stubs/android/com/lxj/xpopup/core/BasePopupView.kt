// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView: the base of every popup. The popup is itself
// a full-window FrameLayout (shadow background, outside taps) holding a content container, which holds
// popupImplView (the layout from getImplLayoutId()). show() puts it in an android.app.Dialog of the
// host activity (or, in view mode, over the activity's content view), runs onCreate() once and onShow()
// on every show; dismiss() closes it and reports onDismiss(). It is a LifecycleOwner: CREATED after
// onCreate, RESUMED while shown, DESTROYED by destroy() or when the host activity is destroyed.
package com.lxj.xpopup.core

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lxj.xpopup.enums.PopupStatus

abstract class BasePopupView(context: Context) : FrameLayout(context), LifecycleOwner {

    /** Options from the XPopup.Builder that wrapped this popup; defaults when shown without one. */
    var popupInfo: PopupInfo? = null

    /** The content inflated from getImplLayoutId(); set before onCreate() runs. */
    lateinit var popupImplView: View

    /** The dialog showing this popup; null before the first show, in view mode and after destroy(). */
    var dialog: Dialog? = null
        private set

    var popupStatus: PopupStatus = PopupStatus.Dismiss
        private set

    val isShow: Boolean
        get() = popupStatus == PopupStatus.Show || popupStatus == PopupStatus.Showing

    val isDismiss: Boolean
        get() = popupStatus == PopupStatus.Dismiss

    private val lifecycleRegistry = LifecycleRegistry(this)
    private val contentContainer = MaxSizeContainer(context)
    private val handler = Handler(Looper.getMainLooper())
    private var created = false
    private var destroyed = false
    private var pendingDismissAction: Runnable? = null
    private var ignoredDialogDismissals = 0
    private var hostLifecycle: Lifecycle? = null
    private val hostObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) destroy()
    }

    init {
        contentContainer.isClickable = true // taps on the content never count as outside taps
        addView(contentContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    // ---- hooks for subclasses -------------------------------------------------------------------

    /** Layout of the popup's content; 0 means the subclass builds it in createPopupImplView(). */
    protected open fun getImplLayoutId(): Int = 0

    /** Builds popupImplView; the default inflates getImplLayoutId() against the content container. */
    protected open fun createPopupImplView(container: ViewGroup): View {
        val layoutId = getImplLayoutId()
        check(layoutId != 0) { "${javaClass.name} gives no getImplLayoutId()" }
        return LayoutInflater.from(context).inflate(layoutId, container, false)
    }

    /** Once, on the first show, after popupImplView exists. */
    protected open fun onCreate() {}

    /** On every show, before the popup is put on screen. */
    protected open fun beforeShow() {}

    /** On every show, once the popup is on screen. */
    protected open fun onShow() {}

    /** When a dismiss starts. */
    protected open fun beforeDismiss() {}

    /** Once the popup has left the screen. */
    protected open fun onDismiss() {}

    /** When the popup is destroyed (destroy() or the host activity's ON_DESTROY), if it was created. */
    open fun onDestroy() {}

    protected open fun getPopupWidth(): Int = popupInfo?.popupWidth ?: 0
    protected open fun getPopupHeight(): Int = popupInfo?.popupHeight ?: 0
    protected open fun getMaxWidth(): Int = popupInfo?.maxWidth ?: 0
    protected open fun getMaxHeight(): Int = popupInfo?.maxHeight ?: 0

    /** Places the content container in the popup window; the default centres it. */
    protected open fun placePopupContent(lp: LayoutParams, info: PopupInfo) {
        lp.gravity = Gravity.CENTER
        lp.width = if (getPopupWidth() > 0) getPopupWidth() else LayoutParams.WRAP_CONTENT
        lp.height = if (getPopupHeight() > 0) getPopupHeight() else LayoutParams.WRAP_CONTENT
    }

    /** Gravity of the dialog window for this kind of popup. */
    protected open fun getWindowGravity(): Int = Gravity.CENTER

    /** The container that holds popupImplView. */
    fun getPopupContentView(): View = contentContainer

    // ---- show / dismiss -------------------------------------------------------------------------

    open fun show(): BasePopupView {
        if (destroyed || isShow) return this
        val activity = hostActivity()
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) return this
        val info = info()
        popupStatus = PopupStatus.Showing
        if (!created) {
            created = true
            val impl = createPopupImplView(contentContainer)
            (impl.parent as? ViewGroup)?.removeView(impl)
            popupImplView = impl
            val lp = when (val implLp = impl.layoutParams) {
                is LayoutParams -> implLp
                is MarginLayoutParams -> LayoutParams(implLp)
                null -> LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                else -> LayoutParams(implLp)
            }
            contentContainer.addView(impl, lp)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            observeHost(activity)
            onCreate()
            info.xPopupCallback?.onCreated(this)
        }
        layoutPopupContent(info)
        beforeShow()
        info.xPopupCallback?.beforeShow(this)
        if (popupStatus != PopupStatus.Showing) return this // dismissed from a callback
        if (info.isViewMode && activity != null) attachToActivity(activity, info) else showInDialog(activity, info)
        popupStatus = PopupStatus.Show
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        focusInput(info)
        onShow()
        info.xPopupCallback?.onShow(this)
        return this
    }

    open fun dismiss() {
        if (popupStatus == PopupStatus.Dismiss || popupStatus == PopupStatus.Dismissing) return
        popupStatus = PopupStatus.Dismissing
        val info = info()
        beforeDismiss()
        info.xPopupCallback?.beforeDismiss(this)
        hideSoftInput()
        takeOffScreen()
        finishDismiss()
    }

    /** Dismisses, then runs [runnable] once the popup is gone (at once if it is already gone). */
    open fun dismissWith(runnable: Runnable?) {
        if (popupStatus == PopupStatus.Dismiss) {
            runnable?.run()
            return
        }
        pendingDismissAction = runnable
        dismiss()
    }

    fun delayDismiss(delayMillis: Long) {
        handler.postDelayed({ dismiss() }, delayMillis.coerceAtLeast(0))
    }

    fun delayDismissWith(delayMillis: Long, runnable: Runnable?) {
        handler.postDelayed({ dismissWith(runnable) }, delayMillis.coerceAtLeast(0))
    }

    fun smartDismiss() {
        hideSoftInput()
        dismiss()
    }

    fun toggle() {
        if (isShow) dismiss() else show()
    }

    /** Takes the popup off screen without callbacks and ends its lifecycle; it cannot be shown again. */
    open fun destroy() {
        if (destroyed) return
        destroyed = true
        pendingDismissAction = null
        handler.removeCallbacksAndMessages(null)
        if (popupStatus != PopupStatus.Dismiss) {
            hideSoftInput()
            takeOffScreen()
            popupStatus = PopupStatus.Dismiss
        }
        dialog = null
        hostLifecycle?.removeObserver(hostObserver)
        hostLifecycle = null
        if (created) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            onDestroy()
        }
    }

    // ---- back key and outside taps --------------------------------------------------------------

    private fun onBackKey() {
        if (!isShow) return
        val info = info()
        if (info.xPopupCallback?.onBackPressed(this) == true) return
        if (info.isDismissOnBackPressed) dismiss()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // In a dialog the Dialog reports Back through onBackPressed; in view mode the popup does it.
        if (info().isViewMode && dialog == null && event.keyCode == KeyEvent.KEYCODE_BACK && isShow) {
            if (event.action == KeyEvent.ACTION_UP) onBackKey()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isShow) return super.onTouchEvent(event)
        // The content container consumes its own touches, so what reaches here is outside it.
        if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
        return true
    }

    override fun performClick(): Boolean {
        super.performClick()
        if (isShow) {
            val info = info()
            info.xPopupCallback?.onClickOutside(this)
            if (info.isDismissOnTouchOutside) dismiss()
        }
        return true
    }

    // ---- internals ------------------------------------------------------------------------------

    private fun info(): PopupInfo = popupInfo ?: PopupInfo().also { popupInfo = it }

    private fun hostActivity(): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    private fun observeHost(activity: Activity?) {
        val owner = activity as? LifecycleOwner ?: return
        hostLifecycle = owner.lifecycle
        owner.lifecycle.addObserver(hostObserver)
    }

    private fun layoutPopupContent(info: PopupInfo) {
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        placePopupContent(lp, info)
        contentContainer.layoutParams = lp
        contentContainer.maxWidth = getMaxWidth()
        contentContainer.maxHeight = getMaxHeight()
        setBackgroundColor(if (info.hasShadowBg) info.shadowBgColor else Color.TRANSPARENT)
    }

    private fun showInDialog(activity: Activity?, info: PopupInfo) {
        var d = dialog
        if (d == null) {
            d = PopupDialog(activity ?: context)
            d.requestWindowFeature(Window.FEATURE_NO_TITLE)
            (parent as? ViewGroup)?.removeView(this)
            d.setContentView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            d.setCancelable(false) // Back is routed through onBackKey()
            d.setCanceledOnTouchOutside(false) // the window fills the screen; outside taps land on this view
            d.setOnDismissListener {
                if (ignoredDialogDismissals > 0) {
                    ignoredDialogDismissals--
                } else if (popupStatus == PopupStatus.Show) {
                    // closed from outside (the dialog itself was dismissed)
                    popupStatus = PopupStatus.Dismissing
                    finishDismiss()
                }
            }
            dialog = d
        }
        configureWindow(d, info)
        d.show()
    }

    @Suppress("DEPRECATION")
    private fun configureWindow(d: Dialog, info: PopupInfo) {
        val window = d.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window.setGravity(getWindowGravity())
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setWindowAnimations(0)
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                if (info.autoOpenSoftInput) WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                else WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        if (!info.isRequestFocus) window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        if (info.navigationBarColor != 0) window.navigationBarColor = info.navigationBarColor
        val decor = window.decorView
        var flags = decor.systemUiVisibility
        flags = if (info.isLightStatusBar) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        flags = if (info.isLightNavigationBar) flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        decor.systemUiVisibility = flags
    }

    private fun attachToActivity(activity: Activity, info: PopupInfo) {
        val root = activity.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)
        if (root == null) {
            showInDialog(activity, info)
            return
        }
        if (parent !== root) {
            (parent as? ViewGroup)?.removeView(this)
            root.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        visibility = View.VISIBLE
        if (info.isRequestFocus) {
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    private fun takeOffScreen() {
        val d = dialog
        if (d != null && d.isShowing) {
            ignoredDialogDismissals++
            try {
                d.dismiss()
            } catch (e: RuntimeException) {
                ignoredDialogDismissals--
            }
        } else if (d == null) {
            (parent as? ViewGroup)?.removeView(this)
        }
    }

    private fun finishDismiss() {
        popupStatus = PopupStatus.Dismiss
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
        val info = info()
        onDismiss()
        info.xPopupCallback?.onDismiss(this)
        val action = pendingDismissAction
        pendingDismissAction = null
        action?.run()
        if (info.isDestroyOnDismiss) destroy()
    }

    private fun focusInput(info: PopupInfo) {
        if (!info.autoFocusEditText || !info.isRequestFocus) return
        val edit = findFirstEditText(popupImplView) ?: return
        edit.requestFocus()
        if (info.autoOpenSoftInput) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
            info.xPopupCallback?.onKeyBoardStateChanged(this, 1)
        }
    }

    private fun hideSoftInput() {
        val focused = findFocus() ?: return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(focused.windowToken, 0)
    }

    private fun findFirstEditText(view: View): EditText? {
        if (view is EditText && view.isEnabled && view.visibility == View.VISIBLE) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findFirstEditText(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    /** The dialog that hosts a popup: transparent, full window, Back goes to the popup. */
    private inner class PopupDialog(ctx: Context) : Dialog(ctx, android.R.style.Theme_Translucent_NoTitleBar) {
        @Deprecated("Deprecated in Java")
        override fun onBackPressed() {
            onBackKey()
        }
    }

    /** A FrameLayout that caps its size at maxWidth / maxHeight (0 = no cap). */
    private class MaxSizeContainer(context: Context) : FrameLayout(context) {
        var maxWidth = 0
        var maxHeight = 0

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(cap(widthMeasureSpec, maxWidth), cap(heightMeasureSpec, maxHeight))
        }

        private fun cap(spec: Int, max: Int): Int {
            if (max <= 0) return spec
            val size = MeasureSpec.getSize(spec)
            return when (MeasureSpec.getMode(spec)) {
                MeasureSpec.UNSPECIFIED -> MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST)
                MeasureSpec.EXACTLY -> MeasureSpec.makeMeasureSpec(minOf(size, max), MeasureSpec.EXACTLY)
                else -> MeasureSpec.makeMeasureSpec(minOf(size, max), MeasureSpec.AT_MOST)
            }
        }
    }
}
