/*
 * Loads one salesman's detail by salesmanId and lets the user edit the real name and the
 * commission rate. Each edit is a JSON POST. On success the detail is fetched again so the labels
 * show the server's values, and a name change also posts ModifySalesmanInfoEvent on the default
 * EventBus. All requests go through RxHttp with RxLife.toMain, so results arrive on the main
 * thread and the subscription ends with the activity. salesmanId comes from route autowiring and
 * is sent as it is, null included.
 */
package com.dalrolix.yaqishi.ui.salesman

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.CommonPickerListener
import com.lxj.xpopupext.popup.CommonPickerPopup
import com.rxjava.rxlife.RxLife
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivitySalesmanInfoBinding
import com.dalrolix.yaqishi.event.ModifySalesmanInfoEvent
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.SalesmanAttr
import com.dalrolix.yaqishi.http.res.SalesmanDetail
import com.dalrolix.yaqishi.ui.common.CommonModifyCallback
import com.dalrolix.yaqishi.ui.common.CommonModifyPopup
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp

@OptIn(ExperimentalStdlibApi::class)
class SalesmanInfoActivity : BaseActivity<ActivitySalesmanInfoBinding>() {
    // Injected by TheRouter's generated autowiring
    @JvmField
    var salesmanId: String? = null
    /**
     * Null until the first successful fetch, so a name edit opened before then starts with no
     * prefilled text.
     */
    private var salesmanDetail: SalesmanDetail?= null

    override fun getViewBinding() = ActivitySalesmanInfoBinding.inflate(layoutInflater)

    override fun initView() {
        ClickUtils.applySingleDebouncing(binding.clName){
            showModifyName()
        }
        ClickUtils.applySingleDebouncing(binding.clShareProportion){
            showModifyShareProportion()
        }

        // The fetch starts right after the click handlers are set, so taps can happen before any
        // detail has arrived.
        getSalesmanDetail()
    }

    private fun getSalesmanDetail() {
        showLoading()
        RxHttp.get("service/api/salesman/salesmaninfo")
            .addQuery("id", salesmanId)
            .toObservable<HttpResult<SalesmanDetail, SalesmanAttr>>(typeOf<HttpResult<SalesmanDetail, SalesmanAttr>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                // Loading is hidden on every outcome: success, a non-ok result whose msg is shown,
                // or a thrown error.
                hideLoading()
                if (it.isOk)
                    disposeResult(it.content, it.attrs)
                else
                    showMessage(it.msg)
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    private fun disposeResult(detail: SalesmanDetail, attrs: SalesmanAttr) {
        this.salesmanDetail = detail
        binding.tvMobile.text = detail.username
        // create_time is formatted as epoch milliseconds with TimeUtils' default pattern.
        binding.tvRegisterTime.text = TimeUtils.millis2String(detail.create_time)
        binding.tvName.text = detail.real_name
        binding.tvLevel.text = attrs.partnerLevel.level_name
        // A missing cr shows "0". Otherwise the raw rate is shown without a percent sign.
        if (attrs.cr == null)
            binding.tvShareProportion.text = "0"
        else
            binding.tvShareProportion.text = attrs.cr!!.commission_rate.toString()
    }

    /**
     * 修改姓名
     */
    private fun showModifyName() {
        val builder = XPopup.Builder(this).isLightStatusBar(true)
            .autoOpenSoftInput(false).autoFocusEditText(false)
        val popup = CommonModifyPopup(this,"修改业务员姓名","请输入姓名",salesmanDetail?.real_name,20, object : CommonModifyCallback {
            override fun onConfirm(data: String) { modifyName(data)
            }
        })
        builder.asCustom(popup).show()
    }

    private fun modifyName(newData: String) {
        showLoading()
        RxHttp.postJson("service/api/salesman/updateSalesmanMark")
            .add("id", salesmanId)
            .add("real_name", newData)
            .toObservable<HttpResult<Any, Any>>(typeOf<HttpResult<Any, Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.isOk) {
                    showMessage("修改成功")
                    // Fetching again, rather than setting the label locally, keeps the screen
                    // equal to what the server stored.
                    getSalesmanDetail()
                    EventBus.getDefault().post(ModifySalesmanInfoEvent())
                } else
                    showMessage(it.msg)
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    private fun showModifyShareProportion() {
        // The list has 101 entries from "0%" to "100%", so a picked index equals its percent. For
        // example, choosing "35%" sends commission_rate 35.
        val list = (0..100).map { "${it}%" }
        val popup = CommonPickerPopup(this)
            .setPickerData(list)
            .setCommonPickerListener(object : CommonPickerListener {
                override fun onItemSelected(index: Int, data: String?) {
                    modifyShareProportion(index)
                }

                // Cancelling sends nothing and leaves the rate unchanged.
                override fun onCancel() {
                }
            })
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .isLightNavigationBar(true).asCustom(popup).show()
    }

    private fun modifyShareProportion(rate: Int) {
        showLoading()
        RxHttp.postJson("service/api/salesman/updateSalesmanRate")
            .add("net_user_id", salesmanId)
            .add("commission_rate", rate)
            .toObservable<HttpResult<Any, Any>>(typeOf<HttpResult<Any, Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.isOk) {
                    showMessage("修改成功")
                    // Unlike the name edit, no ModifySalesmanInfoEvent is posted here.
                    getSalesmanDetail()
                } else
                    showMessage(it.msg)
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }
}
