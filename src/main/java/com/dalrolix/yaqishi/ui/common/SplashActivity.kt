/*
 * Decides the app's first screen on launch. initView checks whether the consent key is stored: if
 * it is not, a consent popup that cannot be dismissed is shown; if it is, a splash ad is requested
 * and shown in a popup. Accepting consent, a failed ad request and a closed ad popup all lead to
 * tryFastLogin. tryFastLogin sets up crash reporting and map privacy flags, then checks the saved
 * token against the user-info endpoint. A valid reply logs the user in and opens the main screen,
 * anything else opens the login screen, and either way the splash activity finishes.
 */
package com.dalrolix.yaqishi.ui.common

import android.os.Bundle

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import com.amap.api.maps.MapsInitializer
import com.amap.apis.utils.core.api.AMapUtilCoreApi
import com.blankj.utilcode.util.AppUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import com.rxjava.rxlife.RxLife
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import com.dalrolix.yaqishi.app.UserManager
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivitySplashBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.res.AD
import com.dalrolix.yaqishi.http.res.UserInfoAttr

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.wrapper.param.RxHttp

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    override fun getViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library must be installed before super.onCreate so it can replace the
        // launch theme before the content view is set.
        installSplashScreen()
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        //处理隐私协议
        if (MMKV.defaultMMKV().contains("soft_protocol_version")) {
            // Only the presence of the key is checked, not its stored value, so any earlier
            // acceptance skips the popup; a first run goes straight to consent and fetches no ad.
            getSplashAD()
        } else {
            showSoftProtocol()
        }

    }

    private fun showSoftProtocol() {
        // Back press and outside taps are disabled so the user must choose one of the two buttons.
        XPopup.Builder(this).isLightStatusBar(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(SoftProtocolPopup(this,
                object : CommonConfirmCallback {
                    override fun onYes() {
                        // Storing the key here is what lets later launches skip the popup.
                        MMKV.defaultMMKV().putInt("soft_protocol_version", 1)
                        tryFastLogin()
                    }

                    override fun onCancel() {
                        // Declining exits the app, so tryFastLogin and its SDK setup are not
                        // reached without consent.
                        AppUtils.exitApp()
                    }
                }
            ))
            .show()
    }

    private fun initCrashReport() {
        val appId = "YOUR_BUGLY_APP_ID"
        CrashReport.initCrashReport(this, appId, false)
    }

    private fun setAMap() {
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)

        AMapUtilCoreApi.setCollectInfoEnable(false)
    }

    /**
     * Reached only after consent is stored or has just been given, so the crash-report and map
     * privacy setup never run before consent; it then validates the saved session.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun tryFastLogin() {
        //埋点
        initCrashReport()
        //隐私协议
        setAMap()
        val loginName = UserManager.lastLoginUser
        val token = UserManager.lastLoginUserToken
        // Without a saved token there is nothing to validate, so the login screen opens directly.
        if (token == null) {
            goLogin()
        } else {
            // The full generic type from typeOf is passed so the parser can build HttpResult with
            // its nested UserInfoAttr; RxLife delivers the result on the main thread, bound to
            // this activity's lifecycle.
            RxHttp
                .get("service/api/cust/infomation")
                .addQuery("custId", loginName)
                .addQuery("tokenId", token)
                .toObservable<HttpResult<Any, UserInfoAttr>>(typeOf<HttpResult<Any, UserInfoAttr>>().javaType)
                .to(RxLife.toMain(this))
                .subscribe({
                    // A successful reply reuses the saved token and the returned customer record
                    // as the session; a non-ok reply or a request error drops to the login screen.
                    if (it.isOk) {
                        //快速登录成功
                        UserManager.getInstance().login(it.attrs.cust.id, token, it.attrs.cust)
                        goMain()
                    } else {
                        goLogin()
                    }
                }, {
                    goLogin()
                })
        }
    }


    /**
     * Both navigation helpers finish the splash, so pressing back on the next screen does not
     * return here.
     */
    internal fun goLogin() {
        TheRouter.build("yaqishi/login").navigation(this)
        finish()
    }

    internal fun goMain() {
        TheRouter.build("yaqishi/main").navigation(this)
        finish()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getSplashAD() {
        // Any failure to get an ad, whether a non-ok reply or a request error, falls through to
        // tryFastLogin, so startup does not stall on the ad.
        RxHttp.get("service/api/yqs/appAds/infoByPosition")
            .addQuery("position", 2060)
            .toObservable<HttpResult<AD, Any>>(typeOf<HttpResult<AD, Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    showAD(it.content)
                } else {
                    tryFastLogin()
                }
            }, {
                tryFastLogin()
            })
    }

    /**
     * tryFastLogin runs only from the popup's dismiss callback, so login handling waits until the
     * ad popup closes.
     */
    private fun showAD(ad: AD) {
        XPopup.Builder(this)
            .animationDuration(0)
            .popupAnimation(PopupAnimation.NoAnimation)
            .setPopupCallback(object : SimpleCallback() {

                override fun onDismiss(popupView: BasePopupView?) {
                    tryFastLogin()
                }
            })
            .isLightStatusBar(true)
            .asCustom(SplashADPopup(this, ad))
            .show()
    }
}
