/*
 * Lets a signed-in user change their password. Each of the three input fields shows a live length
 * counter, and the debounced save button runs local checks in a fixed order before sending a PUT
 * request. On a success response the session is cleared through UserManager, and 500 ms later the
 * login route opens in a fresh task. The loading indicator is shown just before the request and
 * hidden on both the response path and the error path.
 */
package com.dalrolix.yaqishi.ui.me

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ThreadUtils
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.dalrolix.yaqishi.app.UserManager
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityModifyPasswordBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

class ModifyPasswordActivity : BaseActivity<ActivityModifyPasswordBinding>() {

    override fun getViewBinding(): ActivityModifyPasswordBinding =
        ActivityModifyPasswordBinding.inflate(layoutInflater)

    override fun initView() {
        binding.etOldPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Shows the current length against 20, so eight typed characters read "8/20";
                    // the 20 is only text here and nothing in this code limits the input.
                    binding.tvOldPasswordLength.text = "${it.length}/20"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    binding.tvPasswordLength.text = "${it.length}/20"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.etPasswordAgain.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    binding.tvPasswordAgainLength.text = "${it.length}/20"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Repeated taps within the debounce window are ignored, so a burst of taps sends a single
        // request.
        ClickUtils.applySingleDebouncing(binding.tvSave) {
            modifyPassword()
        }
    }

    private fun modifyPassword() {
        val oldPassword = binding.etOldPassword.text
        val password = binding.etPassword.text
        val passwordAgain = binding.etPasswordAgain.text
        // Checks stop at the first failure: the three fields must be non-empty, then the new
        // password must have at least 6 characters, then the confirmation must match it.
        if (oldPassword.isNullOrEmpty()) {
            showMessage("旧密码不能为空")
        } else if (password.isNullOrEmpty()) {
            showMessage("新密码不能为空")
        } else if (passwordAgain.isNullOrEmpty()) {
            showMessage("确认密码不能为空")
        } else if (password.length < 6) {
            showMessage("密码不能小于6位")
        } else if (password.toString() != passwordAgain.toString()) {
            showMessage("两次输入密码不一致")
        } else {
            showLoading()
            // Sends the customer id from UserManager with the old and new passwords. RxLife.toMain
            // delivers the result on the main thread and ties the subscription to this activity's
            // lifecycle.
            RxHttp.putJson("service/api/cust/updatePwd")
                .add("cust_id", UserManager.getInstance().userId)
                .add("ori_password", oldPassword.toString())
                .add("password", password.toString())
                .toObservable<HttpResult<Any, Any>>(typeOf<HttpResult<Any, Any>>().javaType)
                .to(RxLife.toMain(this))
                .subscribe({
                    hideLoading()
                    if (it.isOk()) {
                        showMessage("修改成功")
                        // The session is cleared before navigating, so the login screen opens with
                        // no user signed in.
                        UserManager.getInstance().logout()
                        ThreadUtils.runOnUiThreadDelayed(
                            {
                                TheRouter.build("yaqishi/login")
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .navigation(this)
                            },
                            500
                        )
                    } else {
                        // The server answered but refused the change, so its own message is shown
                        // and the fields are kept as they are.
                        showMessage(it.msg)
                    }
                }, {
                    hideLoading()
                    showMessage(it.getErrorMsg())
                })
        }
    }
}
