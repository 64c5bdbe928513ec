/*
 * A bottom sheet that shows one clinic from the map and offers actions on it: call, open AMap
 * navigation, jump to routed screens, claim it for development, bind or unbind a customer account,
 * and open a questionnaire. onCreate fills the views from the Dental passed in and starts an async
 * check that decides whether the questionnaire and access-log entries appear. onClick sends each
 * debounced tap to a helper, and most helpers make one RxHttp request. On success, binding and
 * development write their result back into that same Dental object, so whoever holds it sees the
 * new bind or lock state, and bind and unbind also close the sheet.
 */
package com.dalrolix.yaqishi.ui.map

import android.content.Context
import android.location.Location
import android.text.Editable
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.NaviPara
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.RegexUtils
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.databinding.PopupDentalInfoBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.Dental
import com.dalrolix.yaqishi.http.res.QuestionnaireBaseInfo
import com.dalrolix.yaqishi.ui.common.CommonConfirmCallback
import com.dalrolix.yaqishi.ui.common.CommonConfirmPopup
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * The dental fields are changed in place by the network callbacks. currentLocation may be null:
 * the permission query then sends null coordinates, and the develop action is refused.
 */
class DentalInfoPopup(context: Context, private val dental: Dental, private val currentLocation: Location?) :
    BottomPopupView(context), View.OnClickListener {

    /**
     * This is lazy because popupImplView exists only after XPopup inflates getImplLayoutId(), so
     * the first access must come no earlier than onCreate.
     */
    private val binding: PopupDentalInfoBinding by lazy {
        PopupDentalInfoBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.popup_dental_info

    override fun onCreate() {
        // With single debouncing, a fast double tap on a button fires onClick once, which keeps
        // duplicate bind, unbind or develop requests from being posted.
        ClickUtils.applySingleDebouncing(
            arrayOf<View>(
                binding.ivCallPhone,
                binding.ivNavigation,
                binding.tvSubProduct,
                binding.tvTask,
                binding.tvDev,
                binding.tvBind,
                binding.tvQuestionnaire,
                binding.tvAccessLog
            ), this
        )
        binding.tvDentalName.text = dental.dental_name
        binding.tvPhone.text = dental.tel
        binding.tvAddress.text = dental.addr
        binding.tvSubProduct.visibility = if (dental.is_subscribe == 1) View.VISIBLE else View.GONE
        binding.tvLock.visibility = if (dental.is_lock == "lock") View.VISIBLE else View.GONE
        // The bind branches are checked in order: own binding first, then whether another account
        // holds it. Example: bind null, orther_bind "false", is_lock "lock" shows the phone hint
        // and disables the button. If orther_bind is any other value, the account field and button
        // label keep their layout defaults.
        if (dental.bind == "bind") {
            binding.etAccount.setText(dental.mobile)
            binding.tvBind.text = "解除绑定"
            binding.tvBind.isEnabled = true
        } else if (dental.orther_bind == "true") {
            // When another account holds the clinic, its number is masked, and the disabled button
            // makes onClick unreachable for tv_bind.
            binding.etAccount.setText("***********")
            binding.tvBind.text = "该诊所已被绑定"
            binding.tvBind.isEnabled = false
            binding.tvPhoneHint.visibility = View.GONE
        } else if (dental.orther_bind == "false") {
            binding.etAccount.setText(dental.mobile)
            binding.tvBind.text = "绑定诊所"
            binding.tvPhoneHint.visibility = View.VISIBLE
            binding.tvBind.isEnabled = dental.is_lock != "lock"
        } else {
            binding.tvPhoneHint.visibility = View.VISIBLE
            binding.tvBind.isEnabled = dental.is_lock != "lock"
        }
        // The color_sign test wins over the is_bind and lock test, so a clinic with color_sign
        // 2322 shows the second-development button even when is_lock is "lock". The same two
        // values decide isSecondDev in confirmDevDental.
        if (dental.color_sign == 2322 || dental.color_sign == 2323) {
            binding.tvDev.visibility = View.VISIBLE
            binding.tvDev.text = "我要二次开发"
            binding.tvDev.shapeDrawableBuilder
                .setSolidColor(ColorUtils.getColor(R.color.c0085fe))
                .intoBackground()
            binding.tvDev.textColorBuilder
                .setTextColor(ColorUtils.getColor(R.color.white))
                .intoTextColor()
        } else if (dental.is_bind == 0 && dental.is_lock != "lock") {
            binding.tvDev.visibility = View.VISIBLE
            binding.tvDev.text = "我要开发"
            binding.tvDev.shapeDrawableBuilder
                .setSolidColor(ColorUtils.getColor(R.color.white))
                .setStrokeSize(1)
                .setStrokeColor(ColorUtils.getColor(R.color.cd9dee3))
                .setSolidPressedColor(ColorUtils.getColor(R.color.cf1f1f1))
                .intoBackground()
            binding.tvDev.textColorBuilder
                .setTextColor(ColorUtils.getColor(R.color.ced2e50))
                .intoTextColor()
        } else {
            binding.tvDev.visibility = View.GONE
        }
        binding.tvTask.visibility = if (dental.is_task == 1) View.VISIBLE else View.GONE
        // This runs asynchronously. Until it returns, tvQuestionnaire and tvAccessLog keep
        // whatever visibility the layout gives them.
        getQuestionnairePermission()
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            R.id.iv_call_phone -> {
                if (dental.tel.isNullOrEmpty()) {
                    Toaster.showShort("诊所暂无联系方式")
                } else {
                    PhoneUtils.dial(dental.tel)
                }
            }
            R.id.iv_navigation -> {
                // Navigation needs the AMap app itself, checked by its package name. Without it,
                // the user only gets a toast.
                if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
                    AMapUtils.openAMapNavi(
                        NaviPara().apply { targetPoint = LatLng(dental.lat, dental.longitude) },
                        context
                    )
                } else {
                    Toaster.showShort("当前设备未安装高德地图")
                }
            }
            R.id.tv_sub_product -> {
                TheRouter.build("yaqishi/subscribe_product_view_history")
                    .withString("dentalId", dental.id)
                    .navigation(context)
            }
            R.id.tv_task -> {
                TheRouter.build("yaqishi/dental_task_list")
                    .withString("dentalId", dental.id)
                    .navigation(context)
            }
            R.id.tv_dev -> {
                confirmDevDental()
            }
            // One button toggles both ways. The current dental.bind value chooses the action, and
            // unbinding goes through a confirmation dialog first.
            R.id.tv_bind -> {
                if (dental.bind == "bind") {
                    confirmUnbind()
                } else {
                    bindDental()
                }
            }
            R.id.tv_questionnaire -> {
                initQuestionnaire()
            }
            R.id.tv_access_log -> {
                TheRouter.build("yaqishi/access_log")
                    .withString("dentalId", dental.id)
                    .withString("dentalName", dental.dental_name)
                    .navigation(context)
            }
        }
    }

    private fun getQuestionnairePermission() {
        // The popup's lifecycleScope cancels this request if the sheet is destroyed before the
        // response arrives.
        lifecycleScope.launch {
            RxHttp.get("service/api/questionnaire/isQuestionnairePermission")
                .addQuery("dentalId", dental.id)
                .addQuery("longitude", currentLocation?.longitude)
                .addQuery("lat", currentLocation?.latitude)
                .toAwait<HttpResult<Boolean, Any>>()
                .awaitResult()
                .onSuccess {
                    // isOk tests the server's own status. A transport success with a bad status
                    // only shows the server message and leaves both entries as they are.
                    if (it.isOk()) {
                        // content is the permission flag itself, and it shows or hides both
                        // entries together.
                        if (it.content) {
                            binding.tvQuestionnaire.visibility = View.VISIBLE
                            binding.tvAccessLog.visibility = View.VISIBLE
                        } else {
                            binding.tvQuestionnaire.visibility = View.GONE
                            binding.tvAccessLog.visibility = View.GONE
                        }
                    } else {
                        Toaster.showShort(it.msg)
                    }
                }
                .onFailure {
                    Toaster.showShort(it.getErrorMsg())
                }
        }
    }

    private fun confirmUnbind() {
        XPopup.Builder(context)
            .isLightStatusBar(true)
            .asCustom(
                CommonConfirmPopup(
                    context,
                    content = "解除绑定？",
                    callback = object : CommonConfirmCallback {
                        override fun onYes() {
                            // The unbind request is sent only after the user confirms.
                            unbindDental()
                        }
                    })
            )
            .show()
    }

    private fun bindDental() {
        // The keyboard is hidden first so the toasts and the closing sheet are not covered by the
        // input field.
        KeyboardUtils.hideSoftInput(popupImplView)
        val account: Editable? = binding.etAccount.text
        // Validation order: empty input is refused before the format check, and neither check
        // sends a request.
        if (account.isNullOrEmpty()) {
            Toaster.showShort("请先输入客户的账号再做绑定")
            return
        }
        if (!RegexUtils.isMobileSimple(account)) {
            Toaster.showShort("手机号码格式不正确")
            return
        }
        // RxLife.toMain delivers the result on the main thread and disposes the subscription when
        // the popup's lifecycle ends, so callbacks do not touch a destroyed view.
        RxHttp.postJson("service/api/geo/bind")
            .add("id", dental.id)
            .add("mobile", account.toString())
            .toObservable<HttpResult<Any, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    // The bound state is written back so the next sheet opened for this Dental
                    // takes the first branch in onCreate. orther_bind is cleared so it reads
                    // neither "true" nor "false".
                    dental.bind = "bind"
                    dental.orther_bind = ""
                    dental.mobile = account.toString()
                    Toaster.showShort("绑定成功")
                    dismiss()
                } else {
                    Toaster.showShort(it.msg)
                }
            }, {
                Toaster.showShort(it.getErrorMsg())
            })
    }

    private fun unbindDental() {
        RxHttp.postJson("service/api/geo/unBind")
            .add("id", dental.id)
            .toObservable<HttpResult<Any, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    // Only bind and mobile are cleared. A later onCreate then picks its branch
                    // from whatever orther_bind still holds.
                    dental.bind = null
                    dental.mobile = null
                    Toaster.showShort("解除绑定成功")
                    dismiss()
                } else {
                    Toaster.showShort(it.msg)
                }
            }, {
                Toaster.showShort(it.getErrorMsg())
            })
    }

    private fun confirmDevDental() {
        // This is the same test onCreate used for the button text, so the dialog title and the
        // endpoint chosen in onYes match what the user tapped.
        val isSecondDev: Boolean = dental.color_sign == 2322 || dental.color_sign == 2323
        if (currentLocation == null) {
            Toaster.showShort("请先获取自己的定位")
        } else {
            // AMapUtils.calculateLineDistance returns a straight-line distance in meters. At 250
            // the request is refused, while exactly 200 passes, because the test is strictly
            // greater.
            val distance = AMapUtils.calculateLineDistance(
                LatLng(currentLocation.latitude, currentLocation.longitude),
                LatLng(dental.lat, dental.longitude)
            )
            if (distance > 200) {
                Toaster.showShort("距离诊所位置超过200米")
            } else {
                XPopup.Builder(context)
                    .isLightStatusBar(true)
                    .asCustom(
                        CommonConfirmPopup(
                            context,
                            title = if (isSecondDev) "二次开发" else "我要开发",
                            content = "是否确认开发该诊所？",
                            callback = object : CommonConfirmCallback {
                                override fun onYes() {
                                    if (isSecondDev) secondDevDental() else devDental()
                                }
                            })
                    )
                    .show()
            }
        }
    }

    /**
     * A first-time claim for the clinic. Success marks the shared Dental as locked, but the sheet
     * stays open and its buttons are not redrawn.
     */
    private fun devDental() {
        RxHttp.postJson("service/api/yqsdental/addDentalDev")
            .add("dental_id", dental.id)
            .toObservable<HttpResult<Any, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    dental.is_lock = "lock"
                    Toaster.showShort(it.msg)
                } else {
                    Toaster.showShort(it.msg)
                }
            }, {
                Toaster.showShort(it.getErrorMsg())
            })
    }

    /**
     * Same flow as devDental against the second-development endpoint, chosen when isSecondDev was
     * true at confirmation.
     */
    private fun secondDevDental() {
        RxHttp.postJson("service/api/yqsdental/addDevSecond")
            .add("dental_id", dental.id)
            .toObservable<HttpResult<Any, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    dental.is_lock = "lock"
                    Toaster.showShort(it.msg)
                } else {
                    Toaster.showShort(it.msg)
                }
            }, {
                Toaster.showShort(it.getErrorMsg())
            })
    }

    /**
     * The server is asked to set up or look up the questionnaire. Navigation happens only when a
     * non-empty questionnaire_id comes back; otherwise the user sees a "not found" toast.
     */
    private fun initQuestionnaire() {
        RxHttp.get("service/api/questionnaire/initQuestionnaire")
            .addQuery("dentalId", dental.id)
            .toObservable<HttpResult<QuestionnaireBaseInfo, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    if (it.content.questionnaire_id.isNullOrEmpty()) {
                        Toaster.showShort("问卷不存在")
                    } else {
                        TheRouter.build("yaqishi/questionnaire")
                            .withString("dentalId", dental.id)
                            .withString("questionnaireId", it.content.questionnaire_id)
                            .navigation(context)
                    }
                } else {
                    Toaster.showShort(it.msg)
                }
            }, {
                Toaster.showShort(it.getErrorMsg())
            })
    }


}
