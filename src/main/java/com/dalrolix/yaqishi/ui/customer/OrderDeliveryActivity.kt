/*
 * Shows the delivery records of one order as a list of packages, each row holding its own nested
 * list of timestamped log lines. initView sets up the outer list and builds the inner list inside
 * each package row. It then starts a refresh whose handler calls getDeliveryLog. The result of
 * that request sets the refresh layout's state and the outer list's models. orderId is read each
 * time a request is built, so it needs to be set before the first refresh.
 */
package com.dalrolix.yaqishi.ui.customer

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.rxjava.rxlife.RxLife
import com.therouter.router.Autowired
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityOrderDeliveryBinding
import com.dalrolix.yaqishi.databinding.ItemOrderDeliveryCellBinding
import com.dalrolix.yaqishi.databinding.ItemOrderDeliveryPackBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.DeliveryCell
import com.dalrolix.yaqishi.http.res.DeliveryPack
import kotlin.reflect.typeOf
import kotlin.reflect.jvm.javaType
import rxhttp.wrapper.param.RxHttp

class OrderDeliveryActivity : BaseActivity<ActivityOrderDeliveryBinding>() {

    /**
     * Filled in by the router injector from the route extras and sent as the request's only query
     * parameter.
     */
    @JvmField
    @Autowired(name = "orderId", required = true, description = "订单ID")
    var orderId: String? = null

    override fun getViewBinding(): ActivityOrderDeliveryBinding {
        return ActivityOrderDeliveryBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.rvPack.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
            addType<DeliveryPack>(R.layout.item_order_delivery_pack)
            // onCreate runs once per created package row, so each inner list is configured once
            // and later binds only swap its models.
            onCreate {
                getBinding<ItemOrderDeliveryPackBinding>().rvDeliveryCell.linear()
                    .dividerSpace(SizeUtils.dp2px(10f)).setup {
                        addType<DeliveryCell>(R.layout.item_order_delivery_cell)
                        onBind {
                            getBinding<ItemOrderDeliveryCellBinding>().let {
                                val model = getModel<DeliveryCell>()
                                // create_time is treated as epoch milliseconds and formatted with
                                // TimeUtils' default pattern, followed by two spaces and the log
                                // text.
                                it.tvDeliveryLog.text = TimeUtils.millis2String(model.create_time) +
                                        "  ${model.log}"
                            }
                        }
                    }
            }
            onBind {
                getBinding<ItemOrderDeliveryPackBinding>().let {
                    val model = getModel<DeliveryPack>()
                    it.tvDeliveryName.text = "${model.deliveryName}:${model.deliveryNo}"
                    // Replacing the inner models on every bind keeps a recycled row from showing
                    // another package's records.
                    it.rvDeliveryCell.models = model.recordLogs
                }
            }
        }
        // Calling refresh() fires the handler at once, so the first load takes the same path as
        // pull-to-refresh.
        binding.refreshLayout.onRefresh {
            getDeliveryLog()
        }.refresh()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getDeliveryLog() {
        RxHttp.get("service/api/query/getLogisticsListInfo")
            .addQuery("orderId", orderId)
            .toObservable<HttpResult<List<DeliveryPack>, Any>>(typeOf<HttpResult<List<DeliveryPack>, Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk()) {
                    // An empty but successful result shows a message and the empty state, and it
                    // leaves any earlier models in rvPack.
                    if (result.content.isEmpty()) {
                        showMessage("暂无物流信息")
                        binding.refreshLayout.showEmpty()
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvPack.models = result.content
                    }
                } else {
                    // finish() only ends the refresh state, and the list keeps whatever it showed
                    // before.
                    binding.refreshLayout.finish()
                    showMessage(result.msg)
                }
            }, {
                // Network and parsing failures arrive here, and getErrorMsg turns the throwable
                // into the text that is shown.
                binding.refreshLayout.finish()
                showMessage(it.getErrorMsg())
            })
    }
}
