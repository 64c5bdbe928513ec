/*
 * Lets the user enter an amount to verify against one salesman's pending money and submit it. The
 * salesman is injected through the route under "salesman". initView shows the name, phone and
 * pending amount, and enables the confirm button only when the pending amount is not zero.
 * verification posts the salesman id and the entered amount. On success it posts
 * CompanyEarningsUpdateEvent, so the list screen reloads, and then closes.
 */
package com.dalrolix.yaqishi.ui.earnings.company

import com.blankj.utilcode.util.ClickUtils
import com.drake.softinput.hideSoftInput
import com.rxjava.rxlife.RxLife
import com.therouter.router.Autowired
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivitySalesmanGradesVerificationBinding
import com.dalrolix.yaqishi.event.CompanyEarningsUpdateEvent
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.res.CompanyEarningSalesman
import com.dalrolix.yaqishi.http.getErrorMsg

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import org.greenrobot.eventbus.EventBus

import rxhttp.wrapper.param.RxHttp

class SalesmanGradesVerificationActivity : BaseActivity<ActivitySalesmanGradesVerificationBinding>() {
    @JvmField
    @Autowired(required = true)
    var salesman: CompanyEarningSalesman? = null
    override fun getViewBinding(): ActivitySalesmanGradesVerificationBinding {
        return ActivitySalesmanGradesVerificationBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Debouncing turns rapid repeated taps into a single submission.
        ClickUtils.applySingleDebouncing(binding.tvYes) {
            verification()
        }
        salesman?.run {
            binding.tvSalesmanName.text = real_name
            binding.tvSalesmanPhone.text = mobile
            binding.tvWaitCalcMoney.text = "待核销订单金额￥$cancelMoney"
            // For example, a cancelMoney of 0F leaves the confirm button disabled.
            binding.tvYes.isEnabled = cancelMoney != 0F
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun verification() {
        hideSoftInput()
        binding.etMoney.text.run {
            // Empty input returns before the loading indicator appears or any request is sent.
            if (isNullOrEmpty()) {
                showMessage("请输入核销金额")
                return
            }
            var money = toString().toFloatOrNull()
            showLoading()
            RxHttp.postJson("service/api/earn/doverification")
                .add("net_cust_id", salesman?.id)
                .add("bill_money", money)
                .toObservable<HttpResult<Any, Any>>(typeOf<HttpResult<Any, Any>>().javaType)
                .to(RxLife.toMain(this@SalesmanGradesVerificationActivity))
                .subscribe({
                    // Both outcomes hide the loading indicator that showLoading opened before the
                    // request.
                    hideLoading()
                    if (it.isOk()) {
                        showMessage("核销成功")
                        // The event is posted before finish(), so the list screen receives it
                        // while this screen closes.
                        EventBus.getDefault().post(CompanyEarningsUpdateEvent())
                        finish()
                    } else {
                        showMessage(it.msg)
                    }
                }, {
                    hideLoading()
                    showMessage(getErrorMsg(it))
                })
        }
    }
}
