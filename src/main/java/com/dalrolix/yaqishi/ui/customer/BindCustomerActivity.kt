/*
 * Lets the user bind a customer by phone number, with a web page shown in flContainer above the
 * form. The phone number is checked, then an image code is asked for in a popup before an SMS code
 * is requested, and finally the phone, nickname, SMS code and optional salesman id go to the bind
 * endpoint. The salesman either comes from salesmanId, which hides the picker, or from the
 * selection screen, whose result arrives through selectSalesmanLauncher. reqBindCustomer is filled
 * only in checkEmpty, right before bindCustomer sends it. A successful bind posts
 * ModifyCustomerInfoEvent and closes the screen.
 */
package com.dalrolix.yaqishi.ui.customer

import android.content.Intent
import android.text.Editable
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
import com.dalrolix.yaqishi.databinding.ActivityBindCustomerBinding
import com.dalrolix.yaqishi.event.ModifyCustomerInfoEvent
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.req.ReqBindCustomer
import com.dalrolix.yaqishi.http.res.Salesman
import com.dalrolix.yaqishi.ui.common.CommonModifyCallback
import com.dalrolix.yaqishi.ui.common.ImageVerifyCodePopup
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

class BindCustomerActivity : BaseActivity<ActivityBindCustomerBinding>() {
    /**
     * Created in initView; onPause, onResume and onDestroy use it without a check, so initView
     * must have run before them.
     */
    private lateinit var agentWeb: AgentWeb
    /**
     * Registered once in onStart and null until then; the salesman click launches through ?., so a
     * tap before registration opens nothing.
     */
    private var selectSalesmanLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Chosen or preset salesman; only its id goes into the request, and null means the request
     * carries a null salesman id.
     */
    private var salesman: Salesman? = null
    //设置了业务员时就不能修改业务员了
    @Autowired
    @JvmField
    var salesmanId: String? = null

    /**
     * One request object reused for every save attempt; checkEmpty overwrites the four fields it
     * sets each time, so none of those keep a value from an earlier attempt.
     */
    private val reqBindCustomer = ReqBindCustomer()

    // 60 秒倒计时，结束后恢复获取验证码按钮
    private val verifyCodeInterval: Interval by lazy {
        // Built on first use after a successful SMS send; later sends call start on the same
        // instance. life(this) ties it to this activity's lifecycle, each tick keeps the button
        // disabled and shows the tick value, and finish restores the button.
        Interval(1, 1, TimeUnit.SECONDS, 60)
            .life(this)
            .subscribe {
                binding.tvGetVerifyCode.isEnabled = false
                binding.tvGetVerifyCode.text = "重新获取${it}s"
            }.finish {
                binding.tvGetVerifyCode.isEnabled = true
                binding.tvGetVerifyCode.text = getString(R.string.get_verify_code)
            }
    }

    override fun getViewBinding(): ActivityBindCustomerBinding {
        return ActivityBindCustomerBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        // The null check registers the callback only once, even though onStart runs on every
        // return to the screen. A result counts only with RESULT_OK and non-null data; otherwise
        // the previous salesman stays.
        if (selectSalesmanLauncher == null) selectSalesmanLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == RESULT_OK && it.data != null) {
                salesman = it.data?.getParcelableExtra("salesman")
                salesman?.let {
                    binding.tvSalesman.text = it.real_name
                    binding.ivClearSalesman.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initView() {
        // The web view fills flContainer (-1 is MATCH_PARENT for both sides) and loads a fixed
        // page with no progress indicator.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.flContainer, FrameLayout.LayoutParams(-1, -1))
            .closeIndicator()
            .createAgentWeb()
            .ready()
            .go("http://page.example/jl2.html")

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Shows the typed length against 11, e.g. 7 digits gives 7/11; the count is
                    // only displayed, not enforced here.
                    binding.tvPhoneLength.text = "${it.length}/11"
                }
            }
        })

        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Same counter for the nickname, against 20.
                    binding.tvNicknameLength.text = "${it.length}/20"
                }
            }
        })


        // Debounced so a quick double tap opens the selection screen once; the chosen salesman
        // comes back to the callback registered in onStart.
        ClickUtils.applySingleDebouncing(binding.clSalesman) {
            TheRouter.build("yaqishi/select_salesman")
                .createIntent(this)
                .apply {
                    selectSalesmanLauncher?.launch(this)
                }

        }

        // Clearing drops the salesman, so the next save sends a null id.
        ClickUtils.applySingleDebouncing(binding.ivClearSalesman) {
            salesman = null
            binding.tvSalesman.text = null
            it.visibility = View.INVISIBLE
        }

        ClickUtils.applySingleDebouncing(binding.tvGetVerifyCode) {
            // The keyboard is closed before the image-code popup appears.
            hideSoftInput()
            getVerifyCode()
        }

        ClickUtils.applySingleDebouncing(binding.tvSave) {
            checkEmpty()
        }

        // A preset id hides both salesman rows and is wrapped in a Salesman holding only that id,
        // so checkEmpty sends it and the user cannot change it.
        if (salesmanId != null) {
            //已有业务员时不能再选择
            binding.clSalesmanText.visibility = View.INVISIBLE
            binding.clSalesman.visibility = View.INVISIBLE

            salesman = Salesman()
            salesman?.id = salesmanId
        } else {
            // Without a preset id, only a user whose is_default is 1 gets the picker; a null
            // userInfo or any other value hides it, and the save then sends a null id.
            val userInfo = UserManager.instance.userInfo
            //默认业务员，可以选择其他业务员
            if (userInfo != null && userInfo.is_default == 1) {
                binding.clSalesmanText.visibility = View.VISIBLE
                binding.clSalesman.visibility = View.VISIBLE
            } else {
                binding.clSalesmanText.visibility = View.INVISIBLE
                binding.clSalesman.visibility = View.INVISIBLE
            }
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

    private fun getVerifyCode() {
        val phoneNumber = binding.etPhone.text
        // Checks run in order and stop at the first failure: empty, then the simple mobile
        // pattern. Only a passing number opens the image-code popup, whose confirmed text is sent
        // together with the number.
        if (phoneNumber.isNullOrEmpty()) {
            showMessage("手机号码不能为空")
        } else {
            if (!RegexUtils.isMobileSimple(phoneNumber)) {
                showMessage("手机号码格式不正确")
            } else {
                XPopup.Builder(this)
                    .isLightStatusBar(true)
                    .autoFocusEditText(false)
                    .autoOpenSoftInput(false)
                    .asCustom(ImageVerifyCodePopup(this, object : CommonModifyCallback {
                        override fun onConfirm(data: String) {
                            sendVerifyCode(phoneNumber.toString(), data)
                        }
                    })).show()
            }
        }
    }

    private fun sendVerifyCode(phone: String, imageVerifyCode: String) {
        showLoading()
        // Results arrive on the main thread and are dropped with the activity's lifecycle. Only
        // isOk starts the countdown, so after a failed send the button stays enabled for another
        // try.
        RxHttp.get("service/api/common/public/yzm/cust/send")
            .addQuery("mobile", phone)
            .addQuery("yzm", imageVerifyCode)
            .toObservable<HttpResult<Any, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.isOk) {
                    showMessage("短信验证码发送成功，请注意查收")
                    verifyCodeInterval.start()
                } else {
                    showMessage(it.msg)
                }
            }, {
                // Network or parse errors also clear the loading state before the message is
                // shown.
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    private fun checkEmpty() {
        hideSoftInput()
        // Validates phone, pattern, SMS code and nickname in that order, showing only the first
        // problem; nothing is sent until all four pass.
        val phone = binding.etPhone.text
        val verifyCode = binding.etVerifyCode.text
        val nickname = binding.etNickname.text
        if (phone.isNullOrEmpty()) {
            showMessage("手机号码不能为空")
        } else {
            if (!RegexUtils.isMobileSimple(phone)) {
                showMessage("手机号码格式不正确")
            } else {
                if (verifyCode.isNullOrEmpty()) {
                    showMessage("验证码不能为空")
                } else {
                    if (nickname.isNullOrEmpty()) {
                        showMessage("昵称不能为空")
                    } else {
                        reqBindCustomer.mobile = phone.toString()
                        reqBindCustomer.real_name = phone.toString()
                        reqBindCustomer.nickname = nickname.toString()
                        // Null when no salesman was chosen and no id was preset.
                        reqBindCustomer.id = salesman?.id
                        bindCustomer(verifyCode.toString())
                    }
                }
            }
        }
    }

    private fun bindCustomer(verifyCode: String) {
        showLoading()
        // The SMS code travels as a query parameter while reqBindCustomer is the body. On success,
        // listeners of ModifyCustomerInfoEvent are notified before the screen finishes; on failure
        // the form stays filled for a retry.
        RxHttp.postBody("service/api/cust/dobind")
            .addQuery("code", verifyCode)
            .setBody(reqBindCustomer)
            .toObservable<HttpResult<Any, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.isOk) {
                    showMessage("绑定客户成功")
                    EventBus.getDefault().post(ModifyCustomerInfoEvent())
                    finish()
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }
}
