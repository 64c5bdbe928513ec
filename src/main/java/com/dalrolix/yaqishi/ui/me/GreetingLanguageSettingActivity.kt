/*
 * Loads the user's greeting text into an editor and saves edits back. initView registers the
 * debounced save button and then fetches the current text. Saving rejects empty input and posts
 * the text with the user id. On success it posts ModifyGreetingLanguageEvent for subscribers and
 * closes the screen.
 */
package com.dalrolix.yaqishi.ui.me

import com.blankj.utilcode.util.ClickUtils
import com.effective.android.panel.utils.hideSoftInput
import com.rxjava.rxlife.RxLife
import com.dalrolix.yaqishi.app.UserManager
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityGreetingLanguageSettingBinding
import com.dalrolix.yaqishi.event.ModifyGreetingLanguageEvent
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.res.GreetingLanguage
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp

class GreetingLanguageSettingActivity : BaseActivity<ActivityGreetingLanguageSettingBinding>() {
    override fun getViewBinding(): ActivityGreetingLanguageSettingBinding =
        ActivityGreetingLanguageSettingBinding.inflate(layoutInflater)

    override fun initView() {
        ClickUtils.applySingleDebouncing(binding.tvSave) {
            saveGreetingLanguage()
        }
        getGreetingLanguage()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getGreetingLanguage() {
        showLoading()
        RxHttp.get("service/api/yqscall/get_call")
            .toObservable<HttpResult<GreetingLanguage?, Any>>(typeOf<HttpResult<GreetingLanguage?, Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.isOk) {
                    // A null content leaves the editor unchanged; only a returned greeting fills
                    // it.
                    it.content?.apply {
                        binding.etContent.setText(call_text)
                    }
                } else {
                    showMessage(it.msg)
                }
            }) {
                hideLoading()
                showMessage(it.getErrorMsg())
            }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun saveGreetingLanguage() {
        // The keyboard is hidden before validation, so it also closes when the empty-text message
        // is shown.
        hideSoftInput()
        val content = binding.etContent.text
        // Empty text stops here without a request. Whitespace-only text passes this check and is
        // sent as is.
        if (content.isNullOrEmpty()) {
            showMessage("招呼语不能为空")
            return
        }
        showLoading()
        RxHttp.postJson("service/api/yqscall/set_call")
            .add("cust_id", UserManager.instance.userId)
            .add("call_text", content.toString())
            .toObservable<HttpResult<Any, Any>>(typeOf<HttpResult<Any, Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.isOk) {
                    showMessage("保存成功")
                    // Tells subscribers on the default bus that the greeting changed. The screen
                    // closes only on success, so a failed save keeps the edited text for another
                    // try.
                    EventBus.getDefault().post(ModifyGreetingLanguageEvent())
                    finish()
                } else {
                    showMessage(it.msg)
                }
            }) {
                hideLoading()
                showMessage(it.getErrorMsg())
            }
    }
}
