/*
 * Base fragment giving ViewBinding screens the same helpers as BaseActivity, but tied to the
 * view's lifecycle. Router parameters are injected in onCreate; the binding is made in
 * onCreateView and initView runs in onViewCreated. onDestroyView drops the binding and destroys
 * the loading popup, so a recreated view gets fresh ones. Permission requests show a description
 * popup from launch until finish, and a denial dialog can send the user to settings.
 */
package com.dalrolix.yaqishi.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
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
import com.dalrolix.yaqishi.ui.common.PermissionDescPopup

/**
 * @description Fragment基类
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: VB? = null

    /**
     * Reading this outside that window throws a NullPointerException.
     */
    protected val binding get() = _binding!!

    private var _loadingView: LoadingPopupView? = null

    /**
     * Created on first use and cached; after onDestroyView resets it, the next use builds a new
     * popup.
     */
    private val loadingView: LoadingPopupView
        get() = _loadingView ?: initLoadingView().also { _loadingView = it }

    /**
     * ViewBinding
     */
    protected abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * 初始化公用View
     */
    protected abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TheRouter.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stored before binding.root is read, since the getter asserts non-null.
        _binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once the view exists, so binding is set.
        initView()
    }

    override fun onDestroyView() {
        // Clearing the binding lets the fragment outlive its view without holding the old view
        // tree.
        _binding = null
        // Destroyed only if it was ever created, because the backing field is read directly
        // instead of the creating getter.
        _loadingView?.destroy()
        _loadingView = null
        super.onDestroyView()
    }

    private fun initLoadingView(): LoadingPopupView {
        // Built on the fragment's current context, so it must be attached when the popup is first
        // used.
        return XPopup.Builder(context)
            .hasShadowBg(false)
            .isLightStatusBar(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asLoading()
    }

    protected fun showLoading() {
        // Without a message, any title set by an earlier call stays.
        loadingView.show()
    }

    protected fun showLoading(msg: String) {
        loadingView.setTitle(msg)
        loadingView.show()
    }

    protected fun hideLoading() {
        // There is no isShow check, and if no popup exists yet, this call creates one just to
        // dismiss it.
        loadingView.dismiss()
    }

    protected fun showMessage(msg: String, isLong: Boolean = false) {
        if (isLong) {
            Toaster.showLong(msg)
        } else {
            Toaster.showShort(msg)
        }
    }

    fun viewImage(imageView: ImageView, imageUrl: String) {
        XPopup.Builder(context)
            .asImageViewer(imageView, imageUrl, SmartGlideImageLoader())
            .isShowSaveButton(false)
            .show()
    }

    fun requestPermission(
        permissionArray: Array<String>,
        permissionDesc: String,
        callback: OnPermissionCallback
    ) {
        // requireContext throws if the fragment is not attached, so this must be called while
        // attached.
        val view = XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromTop)
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .asCustom(PermissionDescPopup(requireContext(), permissionDesc))
        // Passing the fragment lets XXPermissions run the request from it.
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
        XPopup.Builder(requireContext())
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .asConfirm(
                null,
                permissionDesc,
            ) {
                // Confirming opens the settings screen XXPermissions picks, launched from this
                // fragment.
                XXPermissions.startPermissionActivity(this)
            }
            .show()
    }

}
