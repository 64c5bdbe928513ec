/*
 * Loads, shows and saves the "other" answers of one questionnaire. initView wires two radio groups
 * and the save button, then getOtherInfo fetches the record for questionnaireId. On success the
 * record is kept in otherInfo, and disposeResult ticks the matching radio buttons. The radio
 * listeners write straight into otherInfo, and saveOtherInfo sends that same object back. Edits
 * made before the load finishes are therefore lost, and saving needs a loaded record.
 */
package com.dalrolix.yaqishi.ui.questionnaire

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.rxjava.rxlife.RxLife
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseFragment
import com.dalrolix.yaqishi.databinding.FragmentQuestionnaireOtherBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.OtherInfo
import rxhttp.wrapper.param.RxHttp

/**
 * @Package:        com.dalrolix.yaqishi.ui.questionnaire
 * @Description:    其他问卷信息
 */
class OtherFragment: BaseFragment<FragmentQuestionnaireOtherBinding>() {
    // 问卷ID
    @JvmField
    var questionnaireId: String? = null

    /**
     * Null until getOtherInfo succeeds with non-null content; shared by the listeners,
     * disposeResult and saveOtherInfo.
     */
    private var otherInfo: OtherInfo? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentQuestionnaireOtherBinding {
        return FragmentQuestionnaireOtherBinding.inflate(inflater)
    }

    override fun initView() {

        // The listeners are set before getOtherInfo runs, so the isChecked changes made in
        // disposeResult also fire them and write the same values back into otherInfo.
        binding.radioGroupBillDeadline.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.radio_1) {
                otherInfo?.fiscal_period = "1个月"
            } else if (checkedId == R.id.radio_2) {
                otherInfo?.fiscal_period = "2个月"
            } else if (checkedId == R.id.radio_3) {
                otherInfo?.fiscal_period = "3个月"
            } else if (checkedId == R.id.radio_4) {
                otherInfo?.fiscal_period = "更长"
            }
        }
        // Any id other than the yes button, including -1 when the group is cleared, counts as not
        // overdue and hides the reason field.
        binding.radioGroupCredit.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.radio_credit_yes) {
                binding.etReason.visibility = View.VISIBLE
                otherInfo?.is_overdue = 1
            } else {
                binding.etReason.visibility = View.GONE
                otherInfo?.is_overdue = 0
            }
        }
        ClickUtils.applySingleDebouncing(binding.tvSave) {
            saveOtherInfo()
        }
        getOtherInfo()
    }

    private fun getOtherInfo() {
        // RxLife delivers the result on the main thread, tied to this fragment's lifecycle, so the
        // callbacks can touch binding.
        RxHttp.get("service/api/questionnaire/getOther")
            .addQuery("questionnaireId", questionnaireId)
            .toObservable<HttpResult<OtherInfo?, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                // An ok response with null content sets otherInfo to null, and disposeResult then
                // changes nothing.
                if (it.isOk) {
                    otherInfo = it.content
                    disposeResult()
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    private fun disposeResult() {
        // A fiscal_period outside the four listed strings leaves the group unchanged.
        when(otherInfo?.fiscal_period) {
            "1个月" -> binding.radio1.isChecked = true
            "2个月" -> binding.radio2.isChecked = true
            "3个月" -> binding.radio3.isChecked = true
            "更长" -> binding.radio4.isChecked = true
        }
        // The return keeps the not-overdue branch from running. An is_overdue other than 0 or 1
        // leaves the credit group and the reason field as they were.
        if (otherInfo?.is_overdue == 1) {
            binding.radioCreditYes.isChecked = true
            binding.etReason.visibility = View.VISIBLE
            binding.etReason.setText(otherInfo?.customer_reputation)
            return
        }
        if(otherInfo?.is_overdue == 0) {
            binding.radioCreditNo.isChecked = true
            binding.etReason.text = null
            // Checking radioCreditNo already set the field GONE through the listener. This line
            // then makes it INVISIBLE, so it still takes up space.
            binding.etReason.visibility = View.INVISIBLE
        }
    }

    /**
     * Needs a loaded otherInfo; if the load has not succeeded, a message is shown and nothing is sent.
     * The reason text is sent whatever the credit choice.
     */
    private fun saveOtherInfo() {
        val info = otherInfo ?: run {
            showMessage("数据未加载，请稍后再试")
            return
        }
        otherInfo?.questionnaire_id = questionnaireId
        otherInfo?.customer_reputation = binding.etReason.text?.toString()
        showLoading()
        RxHttp.postBody("service/api/questionnaire/saveOther")
            .setBody(info)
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
                showMessage(it.getErrorMsg())
            })
    }
}
