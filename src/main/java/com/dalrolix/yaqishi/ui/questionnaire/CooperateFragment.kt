/*
 * Shows and saves a questionnaire's cooperation figures: last year's and this year's expected
 * purchase amounts, the planned term, and the overdue payment count, days and amount. initView
 * wires a debounced save button and then loads the stored record for questionnaireId. The GET
 * result lands in cooperateSituation, and disposeResult copies it into the text fields.
 * saveCooperateSituation reads the fields back, checks their ranges and posts them as JSON. Both
 * requests deliver on the main thread and are bound to the fragment's lifecycle through RxLife.
 */
package com.dalrolix.yaqishi.ui.questionnaire

import android.view.LayoutInflater
import android.view.ViewGroup

import com.blankj.utilcode.util.ClickUtils
import com.rxjava.rxlife.RxLife
import com.therouter.router.Autowired
import com.dalrolix.yaqishi.base.BaseFragment
import com.dalrolix.yaqishi.databinding.FragmentQuestionnaireCooperateBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.errorMsg
import com.dalrolix.yaqishi.http.res.CooperateSituation

import rxhttp.wrapper.param.RxHttp

class CooperateFragment :
    BaseFragment<FragmentQuestionnaireCooperateBinding>() {
    /**
     * Filled by CooperateFragment__TheRouter__Autowired; both requests pass it through as is, with
     * no null check.
     */
    @Autowired
    @JvmField
    var questionnaireId: String? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentQuestionnaireCooperateBinding {
        return FragmentQuestionnaireCooperateBinding.inflate(inflater)
    }

    override fun initView() {
        binding.tvSave.let {
            // Single debouncing keeps rapid taps from posting the same form twice.
            ClickUtils.applySingleDebouncing(
                it
            ) { saveCooperateSituation() }
        }
        getCooperateSituation();
    }

    /**
     * Holds the last record returned by the load; only disposeResult reads it, and it stays null
     * until a successful response.
     */
    var cooperateSituation :CooperateSituation ?=null

    private fun getCooperateSituation() {
        RxHttp.get("service/api/questionnaire/getCooperationSituation")
            .addQuery("questionnaireId", questionnaireId)
            .toObservable<HttpResult<CooperateSituation?, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                // On a non-ok result the fields keep what they showed, and only the server message
                // appears.
                if (it.isOk) {
                    cooperateSituation = it.content
                    disposeResult()
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.errorMsg)
            })
    }

    private fun disposeResult() {
        // An absent value becomes a null text through ?.toString(), which leaves that field empty.
        binding.etLastYearMoney.setText(cooperateSituation?.last_year_procurement_amount?.toString())
        binding.etCurrentYearMoney.setText(cooperateSituation?.expected_procurement_amount?.toString())
        binding.etCooperate.setText(cooperateSituation?.cooperate_year?.toString())
        binding.etOverdueCount.setText(cooperateSituation?.overdue_payments_number?.toString())
        binding.etOverdueDay.setText(cooperateSituation?.overdue_payments_day?.toString())
        binding.etOverdueMoney.setText(cooperateSituation?.overdue_payments_amount?.toString())
    }

    private fun saveCooperateSituation() {
        //最近一年采购额
        val lastYearMoney =
            try {
                // Blank or non-numeric input throws NumberFormatException and is saved as 0, so an
                // empty field posts 0.0.
                binding.etLastYearMoney.text.toString().toFloat()
            } catch (e: NumberFormatException) {
                0F
            }
        //本年度预计采购额
        val currentYearMoney =
            try {
                binding.etCurrentYearMoney.text.toString().toFloat()
            } catch (e: NumberFormatException) {
                0F
            }
        //拟订本次合作年限
        val cooperateYear = binding.etCooperate.text.toString()
        //账款逾期次数
        val overdueCount =
            try {
                binding.etOverdueCount.text.toString().toInt()
            } catch (e: NumberFormatException) {
                0
            }
        // Checks run in order and stop at the first failure: a count of 120 shows this message,
        // and the day and amount checks never run.
        if (overdueCount < 0 || overdueCount > 99) {
            showMessage("次数只能填写0-99之间整数")
            return
        }
        //账款逾期天数
        val overdueDay =
            try {
                binding.etOverdueDay.text.toString().toInt()
            } catch (e: NumberFormatException) {
                0
            }
        if (overdueDay < 0 || overdueDay > 365) {
            showMessage("天数只能填写0-365之间整数")
            return
        }
        //逾期金额
        val overdueMoney =
            try {
                binding.etOverdueMoney.text.toString().toFloat()
            } catch (e: NumberFormatException) {
                0F
            }
        // All three amounts share one range: "9999.99" parses to the same float as the bound and
        // passes, while "10000" or "-5" blocks the save.
        if (lastYearMoney < 0 || lastYearMoney > 9999.99f ||
            currentYearMoney < 0 || currentYearMoney > 9999.99f ||
            overdueMoney < 0 || overdueMoney > 9999.99f
        ) {
            showMessage("金额只能填写0-9999.99之间的数字")
        } else {
            // Loading is hidden in both callbacks, so neither a failure nor a success leaves the
            // loading state shown.
            showLoading()
            RxHttp.postJson("service/api/questionnaire/saveCooperationSituation")
                .add("questionnaire_id", questionnaireId)
                .add("last_year_procurement_amount", lastYearMoney)
                .add("expected_procurement_amount", currentYearMoney)
                .add("cooperate_year", cooperateYear)
                .add("overdue_payments_number", overdueCount)
                .add("overdue_payments_day", overdueDay)
                .add("overdue_payments_amount", overdueMoney)
                .toObservable<HttpResult<Any, Any>>()
                .to(RxLife.toMain(this))
                .subscribe({
                    hideLoading()
                    if (it.isOk) {
                        showMessage("保存成功")
                    } else {
                        showMessage(it.msg)
                    }
                }, {
                    hideLoading()
                    showMessage(it.errorMsg)
                })
        }
    }


}
