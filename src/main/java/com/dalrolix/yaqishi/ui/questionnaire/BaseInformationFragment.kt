/*
 * Loads a questionnaire's basic-information record and its option lists, shows the record in form
 * fields, and sends the edited record back. initView wires the controls and starts two independent
 * requests. getBaseInfo fills baseInfo, and disposeResult then copies it into the views. getConfig
 * fills baseInfoConfig, which the three bottom-list pickers read. The pickers and saveBaseInfo
 * write into the same baseInfo object, which is later posted as the request body. The two loads
 * are not ordered, so a picker does nothing until the config arrives, and a pick made before the
 * record arrives changes only the displayed text.
 */
package com.dalrolix.yaqishi.ui.questionnaire

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.hjq.shape.view.ShapeRadioButton
import com.itxca.spannablex.utils.dp
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseFragment
import com.dalrolix.yaqishi.databinding.FragmentQuestionnaireBaseInformationBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.BaseInfoConfig
import com.dalrolix.yaqishi.http.res.QuestionnaireBaseInfo
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SmartParser

/**
 * The opt-in is needed because typeOf(...).javaType, which hands RxHttp the full generic response
 * type, is experimental in the standard library.
 */
@OptIn(ExperimentalStdlibApi::class)
class BaseInformationFragment :
    BaseFragment<FragmentQuestionnaireBaseInformationBinding>() {

    /**
     * The loaded record is edited in place by the pickers and by saveBaseInfo, then posted whole.
     * It stays null if the load fails, and in that case saving is refused.
     */
    private var baseInfo: QuestionnaireBaseInfo? = null

    /**
     * Holds the option lists for the three pickers. It stays null until getConfig gets an ok
     * response.
     */
    private var baseInfoConfig: BaseInfoConfig? = null

    /**
     * Sent as the query parameter of getBaseInfo, which runs inside initView, so it must be set
     * before the view is initialised.
     */
    @JvmField
    var questionnaireId: String? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentQuestionnaireBaseInformationBinding =
        FragmentQuestionnaireBaseInformationBinding.inflate(inflater)

    /**
     * Listeners are attached first, then both loads start without waiting on each other.
     */
    override fun initView() {

        // 机构单选框，只能选中一个
        ClickUtils.applySingleDebouncing(
            arrayOf<View>(
                binding.radio1,
                binding.radio2,
                binding.radio3,
                binding.radio4
            ), 0L
        ) { v ->
            binding.radio1.isChecked = false
            // The buttons are cleared by hand and only the clicked one is checked again, so
            // exactly one of the four stays checked. The 0L window means quick clicks are not held
            // back.
            binding.radio2.isChecked = false
            binding.radio3.isChecked = false
            binding.radio4.isChecked = false
            (v as ShapeRadioButton).isChecked = true
        }

        // Save uses the default debounce window rather than 0 ms, so a fast double tap does not
        // start two saves.
        ClickUtils.applySingleDebouncing(binding.tvSave) { saveBaseInfo() }

        ClickUtils.applySingleDebouncing(binding.clService) { selectService() }

        ClickUtils.applySingleDebouncing(binding.clToothChairCount) { selectToothChairCount() }

        ClickUtils.applySingleDebouncing(binding.clLabels) { selectLabel() }

        getBaseInfo()

        getConfig()
    }

    private fun getBaseInfo() {
        // RxLife.toMain ties the subscription to this fragment and delivers results on the main
        // thread, where the views are touched.
        RxHttp.get("service/api/questionnaire/getBasicInfo")
            .addQuery("questionnaireId", questionnaireId)
            .toObservable<HttpResult<QuestionnaireBaseInfo, Any>>(
                typeOf<HttpResult<QuestionnaireBaseInfo, Any>>().javaType
            )
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    baseInfo = it.content
                    disposeResult()
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * Copies baseInfo into the form. It only ever shows the custom-entry rows and never hides
     * them. An institution_type outside "1" to "4" leaves the radio buttons unchanged.
     */
    private fun disposeResult() {
        binding.etCustomerName.setText(baseInfo?.cust_name)
        binding.etErpNo.setText(baseInfo?.standard_code)
        binding.etRegisterMoney.setText(baseInfo?.registered_capital)
        binding.etOperator.setText(baseInfo?.corporate_info)
        binding.etYear.setText(baseInfo?.operation_year?.toString())
        binding.etAddress.setText(baseInfo?.addr)

        when (baseInfo?.institution_type) {
            "1" -> binding.radio1.isChecked = true
            "2" -> binding.radio2.isChecked = true
            "3" -> binding.radio3.isChecked = true
            "4" -> binding.radio4.isChecked = true
        }
        binding.tvService.setText(baseInfo?.outpatient_name)
        // For id "00" the stored name is the user's own text, so it also goes into the editable
        // custom field. For example, outpatient_id "00" with name "X" shows X in both tvService
        // and etCustomService.
        if (baseInfo?.outpatient_id == "00") {
            binding.clCustomService.isVisible = true
            binding.etCustomService.setText(baseInfo?.outpatient_name)
        }
        binding.tvToothChairCount.setText(baseInfo?.chair_name)
        if (baseInfo?.chair_id == "00") {
            binding.clCustomToothChairCount.isVisible = true
            binding.etCustomToothChairCount.setText(baseInfo?.chair_name)
        }
        binding.tvLabels.setText(baseInfo?.logo_name)
        if (baseInfo?.logo_id == "00") {
            binding.clCustomLabels.isVisible = true
            binding.etCustomLabels.setText(baseInfo?.logo_name)
        }
    }

    /**
     * 保存基础信息
     */
    private fun saveBaseInfo() {
        // Checks run in a fixed order and stop at the first failure with a message, so baseInfo is
        // not changed unless every check passes.
        val customerName = binding.etCustomerName.text
        val erpNo = binding.etErpNo.text
        // Text that is not a number becomes 0. For example, an empty field gives 0 and passes the
        // limit check below.
        val registeredMoney = try {
            binding.etRegisterMoney.text.toString().toFloat()
        } catch (e: NumberFormatException) {
            0F
        }
        val operator = binding.etOperator.text
        // A blank or non-integer year, such as "12.5", becomes 0.
        val year = binding.etYear.text.toString().toIntOrNull() ?: 0
        val address = binding.etAddress.text

        if (customerName.isNullOrEmpty()) {
            showMessage("请输入客户名称")
            return
        }

        // 9999.99 is accepted and 10000 is rejected.
        if (registeredMoney > 9999.99f) {
            showMessage("注册资本不得大于9999.99")
            return
        }

        //门诊服务
        if (baseInfo?.outpatient_id == "00") {
            // Custom text is required only while the current id is "00". That id comes from the
            // last picker choice or, failing that, from the loaded record.
            val customService = binding.etCustomService.text
            if (customService.isNullOrEmpty()) {
                showMessage("请填写门诊服务")
                return
            }
        }

        //牙椅数量
        if (baseInfo?.chair_id == "00") {
            val customChair = binding.etCustomToothChairCount.text
            if (customChair.isNullOrEmpty()) {
                showMessage("请填写牙椅数量")
                return
            }
        }

        //特殊标签
        if (baseInfo?.logo_id == "00") {
            val customLabel = binding.etCustomLabels.text
            if (customLabel.isNullOrEmpty()) {
                showMessage("请填写特殊标签")
                return
            }
        }


        //将页面修改的内容，保存到对象中
        baseInfo?.cust_name = customerName.toString()
        baseInfo?.standard_code = erpNo.toString()
        // The float is stored back as text, so input "12" becomes "12.0" and a blank field becomes
        // "0.0".
        baseInfo?.registered_capital = registeredMoney.toString()
        baseInfo?.corporate_info = operator.toString()
        baseInfo?.operation_year = year
        baseInfo?.addr = address.toString()

        val selectOrganizationType =
            binding.flexOrganizationType.children.find { it is ShapeRadioButton && it.isChecked }?.id
        baseInfo?.institution_type = when (selectOrganizationType) {
            R.id.radio_1 -> "1"
            R.id.radio_2 -> "2"
            R.id.radio_3 -> "3"
            R.id.radio_4 -> "4"
            else -> null
        }

        // Only a "00" choice takes its name from the text field. For any other id, the picker has
        // already stored the chosen option's name.
        if (baseInfo?.outpatient_id == "00") {
            baseInfo?.outpatient_name = binding.etCustomService.text.toString()
        }

        if (baseInfo?.chair_id == "00") {
            baseInfo?.chair_name = binding.etCustomToothChairCount.text.toString()
        }

        if (baseInfo?.logo_id == "00") {
            baseInfo?.logo_name = binding.etCustomLabels.text.toString()
        }

        // Saving requires a finished load. Until getBaseInfo has stored content, every
        // baseInfo?. write above did nothing, so a message is shown instead.
        val info = baseInfo
        if (info == null) {
            showMessage("基础信息尚未加载")
            return
        }
        // Loading is hidden in both the success and the error callback.
        showLoading()
        RxHttp.postBody("service/api/questionnaire/saveBasicInfo")
            .setBody(info)
            .toObservable<HttpResult<Any, Any>>(typeOf<HttpResult<Any, Any>>().javaType)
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

    private fun getConfig() {
        // Runs in lifecycleScope, so the request is cancelled with the fragment's lifecycle.
        // awaitResult turns a thrown error into a failed Result, which onFailure reports.
        lifecycleScope.launch {
            RxHttp.get("service/api/questionnaire/getConfigByByCategory")
                .toAwait(
                    SmartParser.wrap<HttpResult<BaseInfoConfig, Any>>(
                        typeOf<HttpResult<BaseInfoConfig, Any>>().javaType
                    )
                )
                .awaitResult()
                .onSuccess { result ->
                    if (result.isOk) {
                        // A not-ok response leaves baseInfoConfig null, so the pickers keep
                        // returning early.
                        baseInfoConfig = result.content
                    } else showMessage(result.msg)
                }
                .onFailure { e ->
                    showMessage(e.getErrorMsg())
                }
        }
    }

    private fun selectService() {
        // Returns silently until getConfig has succeeded.
        val baseInfoConfig = baseInfoConfig ?: return
        val outpatientRecord = baseInfoConfig.outpatientConfig
        // names keeps the order of outpatientRecord, so the index the list returns maps straight
        // back to the record.
        val names = outpatientRecord.map { it.name }.toTypedArray()
        XPopup.Builder(context)
            .maxHeight(400.dp)
            .enableDrag(false)
            .asBottomList(
                "选择门诊服务", names
            ) { index, name ->
                binding.tvService.text = name
                // Choosing "00" opens the custom field and leaves outpatient_name to be filled
                // from it at save. Any other choice hides the field and stores the option's name.
                // If baseInfo is still null, the id write does nothing and the else branch runs.
                baseInfo?.outpatient_id = outpatientRecord[index].id
                if (baseInfo?.outpatient_id == "00") {
                    binding.clCustomService.isVisible = true
                } else {
                    binding.clCustomService.isVisible = false
                    baseInfo?.outpatient_name = name
                }
            }
            .show()
    }

    private fun selectToothChairCount() {
        // Works like selectService, but over the dental chair options and the chair_id and
        // chair_name fields.
        val baseInfoConfig = baseInfoConfig ?: return
        val dentalChairConfig = baseInfoConfig.dentalChairConfig
        val names = dentalChairConfig.map { it.name }.toTypedArray()
        XPopup.Builder(context)
            .maxHeight(400.dp)
            .enableDrag(false)
            .asBottomList(
                "选择牙椅数量", names
            ) { index, name ->
                binding.tvToothChairCount.text = name
                baseInfo?.chair_id = dentalChairConfig[index].id
                if (baseInfo?.chair_id == "00") {
                    binding.clCustomToothChairCount.isVisible = true
                } else {
                    binding.clCustomToothChairCount.isVisible = false
                    // The hidden custom field keeps its old text, but saving reads it only while
                    // the id is "00".
                    baseInfo?.chair_name = name
                }
            }
            .show()
    }

    private fun selectLabel() {
        // Works like selectService, but over the special-label options and the logo_id and
        // logo_name fields.
        val baseInfoConfig = baseInfoConfig ?: return
        val specialLogoConfig = baseInfoConfig.specialLogoConfig
        val names = specialLogoConfig.map { it.name }.toTypedArray()
        XPopup.Builder(context)
            .maxHeight(400.dp)
            .enableDrag(false)
            .asBottomList(
                "选择特殊标签", names
            ) { index, name ->
                binding.tvLabels.text = name
                baseInfo?.logo_id = specialLogoConfig[index].id
                if (baseInfo?.logo_id == "00") {
                    binding.clCustomLabels.isVisible = true
                } else {
                    binding.clCustomLabels.isVisible = false
                    // As with the other pickers, text left in the hidden custom field is ignored
                    // at save unless logo_id is "00".
                    baseInfo?.logo_name = name
                }
            }
            .show()
    }
}
