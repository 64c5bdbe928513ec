/*
 * Shows a customer's authentication audit history as a vertical list. initView registers the row
 * binder and the pull-to-refresh handler, then starts the first refresh at once. Each refresh
 * calls getRecord, which fetches the records for customerId and then does one of three things:
 * fills the list and count header, shows the empty state, or ends the refresh and shows the error
 * message. The first request reads customerId, so it has to be set by the time initView runs.
 */
package com.dalrolix.yaqishi.ui.customer

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.rxjava.rxlife.RxLife
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityCustomerAuthRecordBinding
import com.dalrolix.yaqishi.databinding.ItemCustomerAuthRecordBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.CustomerAuthRecord
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

class CustomerAuthRecordActivity : BaseActivity<ActivityCustomerAuthRecordBinding>() {
    // Injected by CustomerAuthRecordActivity__TheRouter__Autowired
    @JvmField
    var customerId: String? = null

    override fun getViewBinding(): ActivityCustomerAuthRecordBinding {
        return ActivityCustomerAuthRecordBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.rvRecord.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
            addType<CustomerAuthRecord>(R.layout.item_customer_auth_record)
            onBind {
                val binding = getBinding<ItemCustomerAuthRecordBinding>()
                val model = getModel<CustomerAuthRecord>()
                // audit_time is read as epoch milliseconds and formatted down to the day.
                binding.tvDate.text = TimeUtils.millis2String(model.audit_time, "yyyy-MM-dd")
                // Only statuses 260, 261 and 262 set a label and colour; any other value leaves
                // the status label untouched.
                when (model.audit_status) {
                    260 -> {
                        binding.tvAuthStatus.text = "待审核"
                        binding.tvAuthStatus.setTextColor(ColorUtils.getColor(R.color.cf69943))
                    }
                    261 -> {
                        binding.tvAuthStatus.text = "审核通过"
                        binding.tvAuthStatus.setTextColor(ColorUtils.getColor(R.color.c34c759))
                    }
                    262 -> {
                        binding.tvAuthStatus.text = "审核未通过"
                        binding.tvAuthStatus.setTextColor(ColorUtils.getColor(R.color.ced2e50))
                    }
                }
            }
        }

        // Registering the handler and then calling refresh() runs the first load straight away, so
        // the screen fetches on open without a separate call.
        binding.refreshLayout.onRefresh {
            getRecord()
        }.refresh()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getRecord() {
        // Passing the full generic type from typeOf lets the parser build List<CustomerAuthRecord>
        // inside HttpResult. RxLife.toMain delivers results on the main thread and drops them once
        // this activity's lifecycle ends.
        RxHttp.get("service/api/cust/auth/authRecords")
            .addQuery("cust_id", customerId)
            .toObservable<HttpResult<List<CustomerAuthRecord>, Any>>(typeOf<HttpResult<List<CustomerAuthRecord>, Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    // An empty list shows the empty state and leaves the count header as it was;
                    // for example, three records set the header count to 3.
                    if (it.content.isEmpty())
                        binding.refreshLayout.showEmpty()
                    else{
                        binding.refreshLayout.showContent()
                        binding.rvRecord.models = it.content
                        binding.tvAuthModifyCount.text="认证修改记录（${it.content.size}）"
                    }
                } else {
                    // The failure paths only end the refresh animation, so the layout keeps
                    // whatever state it showed before.
                    binding.refreshLayout.finish()
                    showMessage(it.msg)
                }
            }, {
                binding.refreshLayout.finish()
                showMessage(it.getErrorMsg())
            })
    }

}
