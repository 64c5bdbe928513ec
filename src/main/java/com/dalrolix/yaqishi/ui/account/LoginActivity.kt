/*
 * Login screen that supports password login and SMS-code login, with one shared phone field and an
 * agreement checkbox. The isPasswordLogin flag decides which input group is shown and which
 * request login() sends. Either login request, on success, hands the returned customer id and
 * token to getUserInfo. getUserInfo stores the session through UserManager and then opens the main
 * screen. The loading indicator is shown before the login request and stays up through
 * getUserInfo, so every failure branch along that chain must hide it.
 */
package com.dalrolix.yaqishi.ui.account

import android.text.InputType
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.drake.interval.Interval
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import com.effective.android.panel.utils.hideSoftInput
import com.gyf.immersionbar.ImmersionBar
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.app.UserManager
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityLoginBinding
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.res.LoginResultAttr
import com.dalrolix.yaqishi.http.res.UserInfoAttr
import java.util.concurrent.TimeUnit
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import rxhttp.wrapper.param.RxHttp

class LoginActivity : BaseActivity<ActivityLoginBinding>(), View.OnClickListener {

    override fun getViewBinding(): ActivityLoginBinding =
        ActivityLoginBinding.inflate(layoutInflater)

    override fun initStatusBar() {
        super.initStatusBar()
        // Applied after the base setup, so the transparent status bar replaces whatever the base
        // activity configured.
        ImmersionBar.with(this, false).transparentStatusBar().init()
    }

    override fun initView() {
        // Only the login and get-code buttons are debounced; the visibility icon and login-type
        // toggle below use plain listeners, so each rapid tap flips their state again.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.tvLogin,
                binding.tvGetVerifyCode
            ), this
        )
        binding.ivPasswordVisibility.setOnClickListener(this)
        binding.tvLoginType.setOnClickListener(this)
        binding.tvProtocol.movementMethod = ClickableMovementMethod.getInstance()
        // replaceSpan matches these literal bracketed titles in the string resource; if the
        // resource text differs, no link is attached.
        binding.tvProtocol.text = getString(R.string.login_protocol)
            .replaceSpan("《用户使用协议》") {
                HighlightSpan(ColorUtils.getColor(R.color.c00a1e9)) {
                    TheRouter.build("yaqishi/web")
                        .withString("url", "https://m.appsite.example/yqs/agreement.html")
                        .navigation(this@LoginActivity)
                }
            }
            .replaceSpan("《隐私政策》") {
                HighlightSpan(ColorUtils.getColor(R.color.c00a1e9)) {
                    TheRouter.build("yaqishi/web")
                        .withString("url", "https://m.appsite.example/yqs/privacypolicy.html")
                        .navigation(this@LoginActivity)
                }
            }
        // isPasswordLogin starts false, so this first call flips it to true and the screen opens
        // in password mode.
        switchLoginType()
    }

    /**
     * Lazy, so the ticker is built on the first successful code request and the same instance is
     * reused afterwards. life(this) ties it to this activity. Each tick disables the button and
     * shows the tick value as seconds; finish restores the button.
     */
    private val verifyCodeInterval by lazy {
        Interval(1, 1, TimeUnit.SECONDS, 60)
            .life(this)
            .subscribe { millis ->
                binding.tvGetVerifyCode.isEnabled = false
                binding.tvGetVerifyCode.text = "重新获取${millis}s"
            }
            .finish {
                binding.tvGetVerifyCode.isEnabled = true
                binding.tvGetVerifyCode.text = getString(R.string.get_verify_code)
            }
    }

    private var passwordVisibility: Boolean = false

    /**
     * The flag is flipped before it is applied, so the first tap switches the field to visible
     * text.
     */
    private fun togglePasswordVisibility() {
        passwordVisibility = !passwordVisibility
        if (passwordVisibility) {
            binding.etPassword.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.ivPasswordVisibility.setImageResource(R.drawable.icon_password_visibility)
        } else {
            binding.etPassword.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.ivPasswordVisibility.setImageResource(R.drawable.icon_password_invisibility)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_login -> {
                login()
            }
            R.id.tv_get_verify_code -> {
                getVerifyCode()
            }
            R.id.tv_login_type -> {
                switchLoginType()
            }
            R.id.iv_password_visibility -> {
                togglePasswordVisibility()
            }
        }
    }

    private var isPasswordLogin: Boolean = false

    private fun switchLoginType() {
        isPasswordLogin = !isPasswordLogin
        if (isPasswordLogin) {
            binding.clPassword.visibility = View.VISIBLE
            binding.clVerifyCode.visibility = View.INVISIBLE
            binding.tvLoginType.text = "切换短信登录"
        } else {
            binding.clPassword.visibility = View.INVISIBLE
            binding.clVerifyCode.visibility = View.VISIBLE
            binding.tvLoginType.text = "切换密码登录"
        }
    }

    private fun login() {
        if (isPasswordLogin) {
            loginByPassword()
        } else {
            loginByVerifyCode()
        }
    }

    private fun loginByPassword() {
        hideSoftInput(this)
        // Checks run in order (phone, then password or code, then the checkbox), and only the
        // first failing message is shown.
        val phone = binding.etPhone.text
        val password = binding.etPassword.text
        if (phone.isNullOrEmpty()) {
            showMessage("手机号码不能为空")
        } else if (password.isNullOrEmpty()) {
            showMessage("密码不能为空")
        } else if (!binding.cbProtocol.isChecked) {
            showMessage("请先阅读并同意《用户使用协议》和《隐私政策》")
        } else {
            // On success the indicator is deliberately left visible; getUserInfo hides it once the
            // profile request ends.
            showLoading()
            RxHttp.postJson("service/api/login")
                .add("mobile", phone.toString())
                .add("net_password", password.toString())
                .toObservable<HttpResult<String, LoginResultAttr>>(typeOf<HttpResult<String, LoginResultAttr>>().javaType)
                .to(RxLife.toMain(this))
                .subscribe({
                    if (it.isOk()) {
                        // The customer id from attrs and the content string, used as the token,
                        // feed the profile request.
                        getUserInfo(it.attrs.CUST_INFO.id, it.content)
                    } else {
                        hideLoading()
                        showMessage(it.msg)
                    }
                }, {
                    hideLoading()
                    showMessage(it.getErrorMsg())
                })
        }
    }

    private fun getVerifyCode() {
        hideSoftInput(this)
        val phone = binding.etPhone.text
        if (phone.isNullOrEmpty()) {
            showMessage("手机号码不能为空")
        } else {
            showLoading()
            // Only the phone number is validated here; the agreement checkbox is not required to
            // request a code.
            RxHttp.get("service/api/common/public/yzm/send")
                .addQuery("mobile", phone.toString())
                .toObservable<HttpResult<Any, Any>>(typeOf<HttpResult<Any, Any>>().javaType)
                .to(RxLife.toMain(this))
                .subscribe({
                    // Hidden before checking the result because no further request follows on this
                    // path.
                    hideLoading()
                    if (it.isOk()) {
                        showMessage(it.msg)
                        // The countdown starts only when the server reports success, so a rejected
                        // request leaves the button enabled.
                        verifyCodeInterval.start()
                    } else {
                        showMessage(it.msg)
                    }
                }, {
                    hideLoading()
                    showMessage(it.getErrorMsg())
                })
        }
    }

    /**
     * Same flow as loginByPassword, but it posts the SMS code as login_yzm to a different
     * endpoint.
     */
    private fun loginByVerifyCode() {
        hideSoftInput(this)
        val phone = binding.etPhone.text
        val verifyCode = binding.etVerifyCode.text
        if (phone.isNullOrEmpty()) {
            showMessage("手机号码不能为空")
        } else if (verifyCode.isNullOrEmpty()) {
            showMessage("验证码不能为空")
        } else if (!binding.cbProtocol.isChecked) {
            showMessage("请先阅读并同意《用户使用协议》和《隐私政策》")
        } else {
            showLoading()
            RxHttp.postJson("service/api/dxLogin")
                .add("mobile", phone.toString())
                .add("login_yzm", verifyCode.toString())
                .toObservable<HttpResult<String, LoginResultAttr>>(typeOf<HttpResult<String, LoginResultAttr>>().javaType)
                .to(RxLife.toMain(this))
                .subscribe({
                    if (it.isOk()) {
                        getUserInfo(it.attrs.CUST_INFO.id, it.content)
                    } else {
                        hideLoading()
                        showMessage(it.msg)
                    }
                }, {
                    hideLoading()
                    showMessage(it.getErrorMsg())
                })
        }
    }

    /**
     * If this request fails after a successful login, nothing is stored and the user stays on this
     * screen.
     */
    private fun getUserInfo(userId: String, token: String) {
        RxHttp.get("service/api/cust/infomation")
            .addQuery("custId", userId)
            .addQuery("tokenId", token)
            .toObservable<HttpResult<Any, UserInfoAttr>>(typeOf<HttpResult<Any, UserInfoAttr>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.isOk()) {
                    // The session is saved before navigating, so the main screen can read it from
                    // UserManager.
                    UserManager.getInstance().login(userId, token, it.attrs.cust)
                    goMain()
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    private fun goMain() {
        TheRouter.build("yaqishi/main").navigation(this)
        // Finishing removes the login screen from the back stack, so Back from the main screen
        // does not return here.
        finish()
    }
}
