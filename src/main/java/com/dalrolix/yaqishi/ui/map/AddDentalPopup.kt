/*
 * Bottom sheet that collects a new clinic's name, address, account phone, SMS code, password,
 * nickname and telephone, then posts them to the server. The address comes from outside: tapping
 * the address field calls the Callback, and setAddress stores the chosen MapAddressModel that
 * validation later requires. Getting an SMS code takes two steps: the phone is checked and an
 * image-code popup is shown, then its confirmed text is sent with the phone, and success starts
 * the resend countdown. Submitting validates the fields in order, builds a ReqAddDental and, on a
 * server success, dismisses before reporting the new Dental.
 */
package com.dalrolix.yaqishi.ui.map

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.drake.interval.Interval
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.rxjava.rxlife.RxLife
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.databinding.PopupAddDentalBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.req.ReqAddDental
import com.dalrolix.yaqishi.http.res.Dental
import com.dalrolix.yaqishi.model.MapAddressModel
import com.dalrolix.yaqishi.ui.common.CommonModifyCallback
import com.dalrolix.yaqishi.ui.common.ImageVerifyCodePopup
import java.util.concurrent.TimeUnit
import rxhttp.wrapper.param.RxHttp

@SuppressLint("ViewConstructor")
class AddDentalPopup(context: Context, private val callback: Callback) : BottomPopupView(context) {

    /**
     * onClickSelectPoi fires when the address field is tapped. onAddDentalSuccess receives the
     * created Dental only after the popup has finished dismissing.
     */
    interface Callback {
        fun onClickSelectPoi()

        fun onAddDentalSuccess(dental: Dental)
    }

    /**
     * Stays null until setAddress is called, and checkEmpty refuses to submit while it is null.
     */
    private var mapAddressModel: MapAddressModel? = null

    private val binding: PopupAddDentalBinding by lazy {
        PopupAddDentalBinding.bind(popupImplView)
    }

    override fun getImplLayoutId() = R.layout.popup_add_dental

    /**
     * Every handler is debounced, so a quick double tap does not request two codes or submit the
     * clinic twice.
     */
    override fun onCreate() {
        ClickUtils.applySingleDebouncing(binding.tvAddress) {
            KeyboardUtils.hideSoftInput(binding.tvAddress)
            callback.onClickSelectPoi()
        }

        ClickUtils.applySingleDebouncing(binding.tvYes) {
            checkEmpty()
        }

        ClickUtils.applySingleDebouncing(binding.tvGetVerifyCode) {
            getVerifyCode()
        }
    }

    private fun getVerifyCode() {
        KeyboardUtils.hideSoftInput(popupImplView)
        val phoneNumber = binding.etPhone.text
        if (phoneNumber.isNullOrEmpty()) {
            Toaster.showShort("手机号码不能为空")
            return
        }
        // Repeats the phone checks from checkEmpty because a code can be requested before the form
        // is submitted.
        if (!RegexUtils.isMobileSimple(phoneNumber)) {
            Toaster.showShort("手机号码格式不正确")
            return
        }
        //弹出图形验证码输入框
        XPopup.Builder(context).isLightStatusBar(true)
            .autoFocusEditText(false)
            .autoOpenSoftInput(false)
            .asCustom(
                ImageVerifyCodePopup(
                    context,
                    object : CommonModifyCallback {
                        // data is the text confirmed in the image-code popup, and it is sent as
                        // the yzm query parameter.
                        override fun onConfirm(data: String) {
                            sendVerifyCode(phoneNumber.toString(), data)
                        }
                    })
            ).show()
    }

    /**
     * @param phone 需要验证的手机
     * @param imageVerifyCode 图形验证码
     */
    private fun sendVerifyCode(phone: String, imageVerifyCode: String) {
        // RxLife.toMain ties the request to this popup's lifecycle and delivers results on the
        // main thread, where the toasts and the countdown touch views.
        RxHttp.get("service/api/common/public/register/yzm/send")
            .addQuery("mobile", phone)
            .addQuery("yzm", imageVerifyCode)
            .toObservable<HttpResult<Any, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk) {
                    Toaster.showShort("短信验证码发送成功，请注意查收")
                    //开启倒计时
                    verifyCodeInterval.start()
                } else {
                    // A failure reported by the server shows its msg and leaves the countdown
                    // idle, so the button stays usable for another try.
                    Toaster.showShort(result.msg)
                }
            }, { throwable -> Toaster.showShort(getErrorMsg(throwable)) })
    }

    /**
     * 获取验证码倒计时
     */
    private val verifyCodeInterval by lazy {
        // Created on first start. Each tick disables the button and shows the tick value followed
        // by s, and finish re-enables it with the default label. life(this) binds the interval to
        // the popup's lifecycle.
        Interval(1, 1, TimeUnit.SECONDS, 60)
            .life(this)
            .subscribe {
                binding.tvGetVerifyCode.isEnabled = false
                binding.tvGetVerifyCode.text = "重新获取${it}s"
            }
            .finish {
                binding.tvGetVerifyCode.isEnabled = true
                binding.tvGetVerifyCode.text = context.getString(R.string.get_verify_code)
            }
    }

    /**
     * Keeps the picked location for the request and shows its address in the address field.
     */
    fun setAddress(model: MapAddressModel) {
        this.mapAddressModel = model
        binding.tvAddress.text = model.address
    }

    /**
     * Checks the fields in display order and stops at the first failure with one toast per tap.
     * The telephone field is not checked.
     */
    private fun checkEmpty() {
        KeyboardUtils.hideSoftInput(popupImplView)
        val dentalName = binding.etDentalName.text
        val phone = binding.etPhone.text
        val verifyCode = binding.etVerifyCode.text
        val password = binding.etPassword.text
        val nickname = binding.etNickname.text
        val tel = binding.etTel.text
        if (dentalName.isNullOrEmpty()) {
            Toaster.showShort("诊所名称不能为空")
            return
        }
        if (mapAddressModel == null) {
            Toaster.showShort("请选择诊所地址")
            return
        }

        if (phone.isNullOrEmpty()) {
            Toaster.showShort("手机号不能为空")
            return
        }

        if (!RegexUtils.isMobileSimple(phone)) {
            Toaster.showShort("手机号码格式不正确")
            return
        }

        if (verifyCode.isNullOrEmpty()) {
            Toaster.showShort("验证码不能为空")
            return
        }

        // A code shorter than six characters is rejected, for example a five-digit entry. Longer
        // codes pass.
        if (verifyCode.length < 6) {
            Toaster.showShort("验证码格式不正确")
            return
        }

        if (password.isNullOrEmpty()) {
            Toaster.showShort("密码不能为空")
            return
        }

        // Uses the same six-character minimum as the code: 123456 passes and 12345 is rejected.
        if (password.length < 6) {
            Toaster.showShort("密码不得小于6位")
            return
        }

        if (nickname.isNullOrEmpty()) {
            Toaster.showShort("昵称不能为空")
            return
        }

        val req = ReqAddDental().apply {
            this.dental_name = dentalName.toString()
            this.mobile = phone.toString()
            this.pwd = password.toString()
            this.nickName = nickname.toString()
            // mapAddressModel was checked non-null above, so only latLng can still turn these
            // values into null.
            this.lat = mapAddressModel?.latLng?.latitude
            this.longitude = mapAddressModel?.latLng?.longitude
            this.addr = mapAddressModel?.address
            // parent_name takes the model's cityName, while city_name takes its adName.
            this.parent_name = mapAddressModel?.cityName
            this.city_name = mapAddressModel?.adName
            this.tel = tel.toString()
        }

        // The SMS code does not travel in the body. addDental sends it as the mobile_yzm query
        // parameter.
        addDental(req, verifyCode.toString())
    }

    private fun addDental(reqAddDental: ReqAddDental, verifyCode: String) {
        KeyboardUtils.hideSoftInput(popupImplView)
        RxHttp.postBody("service/api/geo/addDental")
            .addQuery("mobile_yzm", verifyCode)
            .setBody(reqAddDental)
            .toObservable<HttpResult<Dental, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk) {
                    // The callback runs only after the dismissal finishes, so the host gets the
                    // new Dental with the popup already closed.
                    dismissWith {
                        callback.onAddDentalSuccess(result.content)
                    }
                } else {
                    Toaster.showShort(result.msg)
                }
            }, { throwable -> Toaster.showShort(getErrorMsg(throwable)) })
    }
}
