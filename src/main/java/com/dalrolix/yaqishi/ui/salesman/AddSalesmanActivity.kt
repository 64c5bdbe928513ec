/*
 * Screen for creating a salesman: name, phone and password fields each show a live length counter,
 * an icon toggles password visibility, and a debounced save button starts the flow. Saving runs
 * checkEmpty, which validates in a fixed order, stops at the first failure with a message, copies
 * the values into a request object and calls addSalesman. addSalesman posts the request. On
 * success it broadcasts ModifySalesmanInfoEvent and closes the screen; on failure the screen stays
 * open for another try.
 */
package com.dalrolix.yaqishi.ui.salesman

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.RegexUtils
import com.effective.android.panel.utils.hideSoftInput
import com.rxjava.rxlife.RxLife
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityAddSalesmanBinding
import com.dalrolix.yaqishi.event.ModifySalesmanInfoEvent
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.req.ReqAddSalesman
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp

class AddSalesmanActivity : BaseActivity<ActivityAddSalesmanBinding>() {
    /**
     * Starts false, matching the hidden-password state handled in togglePasswordVisibility.
     */
    private var passwordVisibility = false
    /**
     * Reused across save attempts; each passing validation overwrites all three fields before
     * sending.
     */
    private var reqAddSalesman = ReqAddSalesman()
    override fun getViewBinding(): ActivityAddSalesmanBinding {
        return ActivityAddSalesmanBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.etName.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Shows the current length against fixed text, e.g. typing "Li Ming" gives
                    // "7/20"; this listener does not cap input.
                    binding.tvNameLength.text = "${it.length}/20"
                }
            }
        })
        binding.etPhone.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    binding.tvPhoneLength.text = "${it.length}/11"
                }
            }
        })
        binding.etPassword.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    binding.tvPasswordLength.text = "${it.length}/20"
                }
            }
        })
        // Repeated taps in quick succession are dropped, so one tap starts one validation and
        // request.
        ClickUtils.applySingleDebouncing(binding.tvSave) { checkEmpty() }
        binding.ivPasswordVisibility.setOnClickListener { togglePasswordVisibility() }
    }

    /**
     * 切换密码可见模式
     */
    private fun togglePasswordVisibility() {
        // Each branch sets both the input type and the icon, so they stay in step with this flag.
        passwordVisibility = !passwordVisibility
        if (passwordVisibility) {
            binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.ivPasswordVisibility.setImageResource(R.drawable.icon_password_visibility)
        } else {
            binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.ivPasswordVisibility.setImageResource(R.drawable.icon_password_invisibility)
        }
    }

    /**
     * 检查内容是否为空
     */
    private fun checkEmpty() {
        // Closes the keyboard first so messages are not hidden behind it.
        hideSoftInput()
        val name = binding.etName.text
        val phone = binding.etPhone.text
        val password = binding.etPassword.text

        if (name.isNullOrEmpty()) {
            showMessage("姓名不能为空")
            return
        }

        if (phone.isNullOrEmpty()) {
            showMessage("手机号码不能为空")
            return
        }

        // Runs only after the empty check, so an empty phone gets the "cannot be empty" message,
        // not the format one.
        if (!RegexUtils.isMobileSimple(phone)) {
            showMessage("手机号码格式不正确")
            return
        }

        if (password.isNullOrEmpty()) {
            showMessage("密码不能为空")
            return
        }

        // For example, "12345" (length 5) is rejected and "123456" passes.
        if (password.length < 6) {
            showMessage("密码不能小于6位")
            return
        }

        // Values are copied only after every check has passed.
        reqAddSalesman.real_name = name.toString()
        reqAddSalesman.mobile = phone.toString()
        reqAddSalesman.password = password.toString()
        addSalesman()
    }

    /**
     * 请求添加销售人员
     */
    private fun addSalesman() {
        // Each result path below calls hideLoading, so the indicator always clears.
        showLoading()
        RxHttp.postBody("service/api/salesman/add")
            .setBody(reqAddSalesman)
            .toObservable<HttpResult<Any, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.isOk()) {
                    showMessage("保存成功")
                    // Posted before finish so other screens listening for the event can refresh
                    // their salesman data.
                    EventBus.getDefault().post(ModifySalesmanInfoEvent())
                    finish()
                } else {
                    // A server-side failure shows the returned msg and leaves the form filled for
                    // retry.
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                // Network or parsing errors are turned into display text by getErrorMsg.
                showMessage(getErrorMsg(it))
            })
    }
}
