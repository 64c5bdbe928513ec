/*
 * Registers a new customer account from a form with phone, SMS code, password and nickname, plus
 * an optional salesman. Requesting an SMS code first opens an image-code popup, and its answer
 * goes with the phone to the send endpoint; a successful send starts a countdown on the button.
 * Saving runs checkEmpty, which validates, fills the shared reqAddCustomer and hands off to
 * addCustomer; success posts ModifyCustomerInfoEvent and closes the screen. The salesman id comes
 * from the router-injected salesmanId or from the selection screen's result. An embedded web view
 * in flContainer follows the activity's pause, resume and destroy.
 */
package com.dalrolix.yaqishi.ui.customer

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.RegexUtils
import com.drake.interval.Interval
import com.effective.android.panel.utils.hideSoftInput
import com.just.agentweb.AgentWeb
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.app.UserManager
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityAddCustomerBinding
import com.dalrolix.yaqishi.event.ModifyCustomerInfoEvent
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.req.ReqAddCustomer
import com.dalrolix.yaqishi.http.res.Salesman
import com.dalrolix.yaqishi.ui.common.CommonModifyCallback
import com.dalrolix.yaqishi.ui.common.ImageVerifyCodePopup
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp
import java.util.concurrent.TimeUnit

class AddCustomerActivity : BaseActivity<ActivityAddCustomerBinding>() {

    /**
     * A single request object reused across save attempts; checkEmpty overwrites its fields on
     * every valid tap, so values from an earlier attempt never survive.
     */
    private val reqAddCustomer = ReqAddCustomer()
    /**
     * Starts false, so the first tap on the eye icon makes the password visible.
     */
    private var passwordVisibility = false

    /**
     * Filled by TheRouter from the "salesmanId" route parameter; when set, the salesman row is
     * hidden and this id takes precedence in checkEmpty.
     */
    @Autowired(name = "salesmanId")
    @JvmField
    var salesmanId: String? = null// 业务员ID
    /**
     * Comes from the picker result or from initView when salesmanId is given; only its id is read
     * when saving, and the clear icon sets it back to null.
     */
    private var salesman: Salesman? = null// 选择的业务员
    private lateinit var agentWeb: AgentWeb

    /**
     * Built lazily on the first successful SMS send and bound to this activity's lifecycle; each
     * tick disables the button and shows the tick value in seconds, and finish restores the
     * enabled button with its default label.
     */
    private val verifyCodeInterval: Interval by lazy {
        Interval(1, 1, TimeUnit.SECONDS, 60).life(this).subscribe {
            binding.tvGetVerifyCode.isEnabled = false
            binding.tvGetVerifyCode.text = "重新获取${it}s"
        }.finish {
            binding.tvGetVerifyCode.isEnabled = true
            binding.tvGetVerifyCode.text = getString(R.string.get_verify_code)
        }
    }
    /**
     * Kept nullable so onStart registers the result callback only the first time, not on every
     * restart.
     */
    private var selectSalesmanLauncher: ActivityResultLauncher<Intent>? = null

    override fun getViewBinding(): ActivityAddCustomerBinding {
        return ActivityAddCustomerBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        if (selectSalesmanLauncher == null) selectSalesmanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only an OK result that carries data replaces the selection; a cancelled picker
            // leaves the current salesman untouched.
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                val salesman = it.data?.getParcelableExtra<Salesman>("salesman")
                this.salesman = salesman
                // If the "salesman" extra is missing, salesman becomes null but the label and
                // clear icon keep their previous state.
                if (salesman != null) {
                    binding.tvSalesman.text = salesman.real_name
                    binding.ivClearSalesman.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initView() {
        // Must be built here because onPause, onResume and onDestroy forward to its webLifeCycle.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.flContainer, FrameLayout.LayoutParams(-1, -1))
            .closeIndicator()
            .createAgentWeb()
            .ready()
            .go("http://portal.example/jl.html")

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only updates the counter, e.g. 7 typed digits show "7/11"; no limit is enforced in
            // this watcher.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    binding.tvPhoneLength.text = "${s.length}/11"
                }
            }
        })
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    binding.tvPasswordLength.text = "${s.length}/20"
                }
            }
        })
        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    binding.tvNicknameLength.text = "${s.length}/20"
                }
            }
        })

        // With a route-supplied id the picker stays hidden and a Salesman holding just that id is
        // created; otherwise the picker is shown only when the user's is_default equals 1.
        // INVISIBLE keeps the row's layout space.
        if (salesmanId != null) {
            binding.clSalesmanText.visibility = View.INVISIBLE
            binding.clSalesman.visibility = View.INVISIBLE

            salesman = Salesman()
            salesman!!.id = salesmanId
        } else {
            val userInfo = UserManager.instance.getUserInfo()
            if (userInfo != null && userInfo.is_default == 1) {
                binding.clSalesmanText.visibility = View.VISIBLE
                binding.clSalesman.visibility = View.VISIBLE
            } else {
                binding.clSalesmanText.visibility = View.INVISIBLE
                binding.clSalesman.visibility = View.INVISIBLE
            }
        }

        ClickUtils.applySingleDebouncing(binding.tvGetVerifyCode) {
            getVerifyCode()
        }
        ClickUtils.applySingleDebouncing(binding.clSalesman) {
            val intent = TheRouter.build("yaqishi/select_salesman").createIntent(this)
            selectSalesmanLauncher?.launch(intent)
        }
        // Clears both the selection and its label; v is the clear icon itself, which hides until a
        // new salesman is picked.
        ClickUtils.applySingleDebouncing(binding.ivClearSalesman) { v ->
            salesman = null
            binding.tvSalesman.text = null
            v.visibility = View.INVISIBLE
        }
        ClickUtils.applySingleDebouncing(binding.tvSave) {
            checkEmpty()
        }
        // Unlike the other controls, this one is not debounced, so rapid taps toggle each time.
        binding.ivPasswordVisibility.setOnClickListener {
            togglePasswordVisibility()
        }
    }

    override fun onPause() {
        super.onPause()
        agentWeb.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        agentWeb.webLifeCycle?.onResume()
    }

    override fun onDestroy() {
        agentWeb.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    private fun togglePasswordVisibility() {
        // The flag is flipped before being applied: false becomes true and switches to the
        // visible-password input type with the matching icon.
        passwordVisibility = !passwordVisibility
        if (passwordVisibility) {
            // 显示密码
            binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.ivPasswordVisibility.setImageResource(R.drawable.icon_password_visibility)
        } else {
            // 隐藏密码
            binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.ivPasswordVisibility.setImageResource(R.drawable.icon_password_invisibility)
        }
    }

    private fun getVerifyCode() {
        val phoneNumber = binding.etPhone.text
        // An empty phone or one failing RegexUtils' simple mobile check stops here, before any
        // popup appears.
        if (phoneNumber.isNullOrEmpty()) {
            showMessage("手机号码不能为空")
        } else if (!RegexUtils.isMobileSimple(phoneNumber)) {
            showMessage("手机号码格式不正确")
        } else {
            // 弹出图形验证码
            XPopup.Builder(this)
                .isLightStatusBar(true)
                .autoFocusEditText(false)
                .autoOpenSoftInput(false)
                .asCustom(ImageVerifyCodePopup(this, object : CommonModifyCallback {
                    // data is the image code the user typed into the popup; it is sent along with
                    // the phone as the "yzm" query.
                    override fun onConfirm(data: String) {
                        sendVerifyCode(phoneNumber.toString(), data)
                    }
                }))
                .show()
        }
    }

    /**
     * 发送验证码
     */
    private fun sendVerifyCode(phone: String, imageVerifyCode: String) {
        showLoading()
        RxHttp.get("service/api/common/public/register/yzm/send")
            .addQuery("mobile", phone)
            .addQuery("yzm", imageVerifyCode)
            .toObservable<HttpResult<Any, Any>>()
            .to(RxLife.toMain<HttpResult<Any, Any>>(this))
            .subscribe({
                hideLoading()
                if (it.isOk()) {
                    showMessage("短信验证码发送成功，请注意查收")
                    // The countdown starts only after a successful send; a failed response or
                    // error leaves the button enabled for another try.
                    verifyCodeInterval.start()
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(getErrorMsg(it))
            })
    }

    private fun checkEmpty() {
        // Hides the soft keyboard before validation starts.
        hideSoftInput(this)

        val phoneNumber = binding.etPhone.text
        val verifyCode = binding.etVerifyCode.text
        val password = binding.etPassword.text
        val nickname = binding.etNickname.text

        // Checks run in order and return on the first failure, so one tap shows one message; with
        // both phone and password empty, only the phone message appears.
        if (phoneNumber.isNullOrEmpty()) {
            showMessage("手机号码不能为空")
            return
        } else if (!RegexUtils.isMobileSimple(phoneNumber)) {
            showMessage("手机号码格式不正确")
            return
        }

        if (verifyCode.isNullOrEmpty()) {
            showMessage("验证码不能为空")
            return
        }

        if (password.isNullOrEmpty()) {
            showMessage("密码不能为空")
            return
        } else if (password.length < 6) {
            showMessage("密码不能小于6位")
            return
        }

        if (nickname.isNullOrEmpty()) {
            showMessage("昵称不能为空")
            return
        }

        reqAddCustomer.mobile = phoneNumber.toString()
        reqAddCustomer.real_name = phoneNumber.toString()
        reqAddCustomer.password = password.toString()
        reqAddCustomer.nickname = nickname.toString()

        // A route-supplied salesmanId wins; otherwise the picked salesman's id is used, which is
        // null when none is chosen.
        if (salesmanId != null) {
            reqAddCustomer.id = salesmanId
        } else {
            reqAddCustomer.id = salesman?.id
        }

        // The SMS code is not stored in reqAddCustomer; addCustomer sends it as the "mobile_yzm"
        // query next to the JSON body.
        addCustomer(verifyCode.toString())
    }

    /**
     * 添加客户
     */
    private fun addCustomer(verifyCode: String) {
        showLoading()
        // Posts reqAddCustomer as the request body; loading is hidden on both the success and
        // error paths.
        RxHttp.postBody("service/api/cust/addmember")
            .addQuery("mobile_yzm", verifyCode)
            .setBody(reqAddCustomer)
            .toObservable<HttpResult<Any, Any>>()
            .to(RxLife.toMain<HttpResult<Any, Any>>(this))
            .subscribe({
                hideLoading()
                if (it.isOk()) {
                    showMessage("保存成功")
                    // The event goes out on the default EventBus before finish, so subscribers
                    // hear of the new customer while this screen closes.
                    EventBus.getDefault().post(ModifyCustomerInfoEvent())
                    finish()
                } else {
                    // A rejected save keeps the form open with its input intact, so the user can
                    // correct it and tap save again.
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(getErrorMsg(it))
            })
    }

}
