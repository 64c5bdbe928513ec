/*
 * Base activity for screens built on a ViewBinding. onCreate injects router parameters, sets the
 * binding root as the content, then runs the status-bar, title-bar and initView steps in that
 * order, so a subclass's initView sees both injected fields and inflated views. It also offers a
 * lazily built loading popup, toasts, an image viewer and a permission flow. In that flow, a
 * description popup stays on screen from the start of the request until it finishes.
 */
package com.dalrolix.yaqishi.base

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionDescription
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.PermissionFragmentFactory
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.therouter.TheRouter
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.ui.common.PermissionDescPopup

/**
 * @description Activity基类
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), OnTitleBarListener {

    /**
     * Built once, on first access; setContentView in onCreate is normally that first access.
     */
    val binding by lazy { getViewBinding() }

    /**
     * onDestroy reads this, so the popup is built at destroy time even if it was never shown.
     */
    private val loadingView by lazy { initLoadingView() }

    /**
     * ViewBinding
     */
    protected abstract fun getViewBinding(): VB

    /**
     * 初始化视图
     */
    protected abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before initView, so router-supplied fields are already filled when the
        // subclass sets up its views.
        TheRouter.inject(this)
        setContentView(binding.root)
        initStatusBar()
        initTitleBar()
        initView()
    }

    override fun onDestroy() {
        Toaster.cancel()
        loadingView.destroy()
        super.onDestroy()
    }

    /**
     * 初始化状态栏
     */
    protected open fun initStatusBar() {
        val immersionBar = ImmersionBar.with(this, false)
        // The title bar is looked up in the binding's root: with one, ImmersionBar pads it under
        // the status bar; without one, the status bar is painted white.
        val titleBar = binding.root.findViewById<TitleBar>(R.id.title_bar)
        if (titleBar == null) {
            immersionBar.statusBarColor(R.color.white)
        } else {
            // 如果标题栏能找到，将标题栏设置为状态栏
            immersionBar.titleBar(titleBar)
        }
        // These settings apply in both branches; nothing takes effect until init().
        immersionBar
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()
    }

    protected open fun initTitleBar() {
        // Safe-call lookup: layouts without R.id.title_bar simply get no listener.
        findViewById<TitleBar>(R.id.title_bar)?.setOnTitleBarListener(this)
    }

    override fun onLeftClick(titleBar: TitleBar) {
        // The guard skips finish when the activity is already finishing or destroyed, so repeated
        // clicks do nothing.
        if (!isDestroyed && !isFinishing) finish()
    }

    protected fun showMessage(msg: String, isLong: Boolean = false) {
        if (isLong) {
            Toaster.showLong(msg)
        } else {
            Toaster.showShort(msg)
        }
    }

    /**
     * Back press and outside touches are turned off, so only hideLoading closes it; subclasses may
     * override it to supply a different popup.
     */
    protected open fun initLoadingView(): LoadingPopupView {
        return XPopup.Builder(this)
            .hasShadowBg(false)
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asLoading()
    }

    protected fun showLoading(msg: String? = null) {
        // With no message, the title is set to null rather than keeping an earlier one.
        loadingView.setTitle(msg)
        loadingView.show()
    }

    protected fun hideLoading() {
        // dismiss is called only while the popup shows, so extra hideLoading calls are harmless.
        if (loadingView.isShow) loadingView.dismiss()
    }

    fun viewImage(imageView: ImageView, imageUrl: String) {
        XPopup.Builder(this)
            .asImageViewer(imageView, imageUrl, SmartGlideImageLoader())
            .isShowSaveButton(false)
            .show()
    }

    fun requestPermission(
        permissionArray: Array<String>,
        permissionDesc: String,
        callback: OnPermissionCallback
    ) {
        // The description popup is built before the request so both interceptor callbacks can
        // share it.
        val view = XPopup.Builder(this)
            .popupAnimation(PopupAnimation.TranslateFromTop)
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .asCustom(PermissionDescPopup(this, permissionDesc))
        XXPermissions.with(this)
            .permission(*permissionArray)
            .interceptor(object : OnPermissionInterceptor {
                override fun launchPermissionRequest(
                    activity: Activity,
                    requestPermissions: List<String>,
                    fragmentFactory: PermissionFragmentFactory<*, *>,
                    permissionDescription: OnPermissionDescription,
                    callback: OnPermissionCallback?
                ) {
                    super.launchPermissionRequest(
                        activity,
                        requestPermissions,
                        fragmentFactory,
                        permissionDescription,
                        callback
                    )
                    // Shown after the library has launched the request, so the explanation appears
                    // alongside the system prompt.
                    view.show()
                }

                override fun finishPermissionRequest(
                    activity: Activity,
                    allPermissions: List<String>,
                    skipRequest: Boolean,
                    callback: OnPermissionCallback?
                ) {
                    super.finishPermissionRequest(activity, allPermissions, skipRequest, callback)
                    // Dismissed on every finish the library reports, including when skipRequest is
                    // true.
                    view.dismiss()
                }
            })
            .request(callback)
    }

    fun permissionDenied(permissionDesc: String) {
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .asConfirm(
                null,
                permissionDesc,
            ) {
                // Confirming opens the settings screen XXPermissions picks for this app's
                // permissions.
                XXPermissions.startPermissionActivity(this)
            }
            .show()
    }

}
