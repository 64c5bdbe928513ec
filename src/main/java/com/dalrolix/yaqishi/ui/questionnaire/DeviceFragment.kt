/*
 * Shows a questionnaire's large or small devices as three nested lists: device types, the brands
 * under the selected type, and each brand's device models in a wrapping grid. initView subscribes
 * to update events, sets up the lists and starts the first load. getDeviceType picks the endpoint
 * by type, fills the type list and preselects its first entry. Tapping a model or the add button
 * opens the create-device route, and long-pressing a model confirms and deletes it, then reloads.
 * questionnaireId and type must be set before initView runs, because the first request reads them.
 */
package com.dalrolix.yaqishi.ui.questionnaire

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseFragment
import com.dalrolix.yaqishi.databinding.FragmentQuestionnaireDeviceBinding
import com.dalrolix.yaqishi.databinding.ItemDeviceBinding
import com.dalrolix.yaqishi.databinding.ItemDeviceBrandBinding
import com.dalrolix.yaqishi.databinding.ItemDeviceTypeBinding
import com.dalrolix.yaqishi.event.DeviceUpdateEvent
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.Device
import com.dalrolix.yaqishi.http.res.DeviceBrand
import com.dalrolix.yaqishi.http.res.DeviceType
import com.dalrolix.yaqishi.ui.common.CommonConfirmCallback
import com.dalrolix.yaqishi.ui.common.CommonConfirmPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.wrapper.param.RxHttp

class DeviceFragment : BaseFragment<FragmentQuestionnaireDeviceBinding>() {

    /**
     * Sent as the query parameter of the list request and passed on to the create-device route.
     */
    @JvmField
    var questionnaireId: String? = null

    /**
     * TYPE_BIG selects the large-device endpoints, and any other value, including the default 0,
     * selects the small ones. It also filters which DeviceUpdateEvents trigger a reload.
     */
    @JvmField
    var type = 0 // 1.大型设备 2.小型设备

    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentQuestionnaireDeviceBinding {
        return FragmentQuestionnaireDeviceBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The check matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ClickUtils.applySingleDebouncing(binding.tvAddDevice) {
            // The add button works on whichever type is selected. If nothing is selected, for
            // example when the list is empty, the click does nothing.
            val deviceType = binding.rvType.models?.find { it is DeviceType && it.isSelect }
            if (deviceType is DeviceType) {
                TheRouter.build("yaqishi/questionnaire/create_device")
                    .withString("questionnaireId", questionnaireId)
                    .withString("deviceTypeId", deviceType.type_id)
                    .withInt("type", type)
                    .navigation(context)
            }
        }
        binding.rvType.linear().setup {
            addType<DeviceType>(R.layout.item_device_type)
            onClick(R.id.cl_root) {
                // Clearing every flag before setting one keeps a single selection.
                // notifyDataSetChanged redraws all rows so the old highlight disappears too.
                models?.forEach { (it as? DeviceType)?.isSelect = false }
                (getModel<DeviceType>()).isSelect = true
                notifyDataSetChanged()
                // The brand list takes the tapped type's brands. Each brand's isExpand flag lives
                // on its model, so expansion is kept when switching back, until the next reload.
                if (getModel<DeviceType>().brandInfos.isEmpty()) {
                    binding.stateLayout.showEmpty()
                } else {
                    binding.rvBrand.models = getModel<DeviceType>().brandInfos
                    binding.stateLayout.showContent()
                }
            }
            onBind {
                val binding = getBinding<ItemDeviceTypeBinding>()
                val model = getModel<DeviceType>()
                binding.tvTypeName.text = model.type_name
                // For example, count_num 5 shows "(5)".
                binding.tvCount.text = "(${model.count_num})"
                binding.root.isSelected = model.isSelect
                binding.tvTypeName.isSelected = model.isSelect
                binding.tvCount.isSelected = model.isSelect
            }
        }
        binding.rvBrand.linear().setup {
            addType<DeviceBrand>(R.layout.item_device_brand)
            onClick(R.id.cl_brand) {
                val model = getModel<DeviceBrand>()
                // Only this row is rebound, and onBind below then shows or hides its nested grid.
                model.isExpand = !model.isExpand
                notifyItemChanged(modelPosition)
            }
            // onCreate runs once per created holder, so each brand row owns one Flexbox layout
            // manager and adapter that later rebinds reuse.
            onCreate {
                val binding = getBinding<ItemDeviceBrandBinding>()
                binding.rvDevice.apply {
                    // A row direction with wrapping lays models left to right and flows the
                    // overflow onto new lines.
                    layoutManager = FlexboxLayoutManager(this@onCreate.context).apply {
                        flexDirection = FlexDirection.ROW
                        flexWrap = FlexWrap.WRAP
                    }
                    setup {
                        addType<Device>(R.layout.item_device)
                        onClick(R.id.tv_model) {
                            val model = getModel<Device>()
                            // This is the same route as the add button with deviceId added. The
                            // type id comes from the device itself, not from the selected type.
                            TheRouter.build("yaqishi/questionnaire/create_device")
                                .withString("questionnaireId", questionnaireId)
                                .withString("deviceTypeId", model.type_id)
                                .withInt("type", type)
                                .withString("deviceId", model.id)
                                .navigation(context)
                        }
                        onLongClick(R.id.tv_model) {
                            val model = getModel<Device>()
                            confirmDeleteDevice(model.id)
                        }
                        onBind {
                            val binding = getBinding<ItemDeviceBinding>()
                            val model = getModel<Device>()
                            binding.tvModel.text = model.model
                        }
                    }
                }
            }
            onBind {
                val binding = getBinding<ItemDeviceBrandBinding>()
                val model = getModel<DeviceBrand>()
                // For example, a brand with 3 details shows its name followed by "(3)".
                binding.tvBrand.text = model.brand_name + "(${model.brandDetails.size})"
                if (model.isExpand) {
                    binding.rvDevice.visibility = View.VISIBLE
                    // Models are assigned only when the row is expanded. A collapsed row keeps its
                    // last list, just hidden.
                    binding.rvDevice.models = model.brandDetails
                    binding.ivArrow.rotation = 90f
                } else {
                    binding.rvDevice.visibility = View.GONE
                    binding.ivArrow.rotation = 0f
                }
            }
        }

        getDeviceType()
    }

    override fun onDestroy() {
        // This pairs with the registration in initView, so events stop once the fragment is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    private fun confirmDeleteDevice(deviceId: String) {
        XPopup.Builder(context)
            .isLightStatusBar(false)
            .asCustom(
                CommonConfirmPopup(
                    requireActivity(),
                    "删除信息",
                    "您是否确认删除该信息?",
                    callback = object : CommonConfirmCallback {
                        override fun onYes() {
                            deleteDevice(deviceId)
                        }
                    })
            )
            .show()
    }

    /**
     * Called for the first load, after a delete and on matching update events. Each successful
     * call replaces the type list with fresh models, so the selection returns to the first type.
     */
    private fun getDeviceType() {
        val url = if (type == TYPE_BIG) {
            "service/api/questionnaire/getLargeDeviceInfo"
        } else {
            "service/api/questionnaire/getSmallDeviceInfo"
        }

        RxHttp.get(url)
            .addQuery("questionnaireId", questionnaireId)
            .toObservable<HttpResult<List<DeviceType>, Any>>()
            .to(RxLife.toMain(this))
            .subscribe(
                {
                    if (it.isOk) {
                        binding.rvType.models = it.content
                        // apply returns its non-null receiver, so the elvis branch runs only when
                        // content is empty.
                        it.content.firstOrNull()?.apply {
                            isSelect = true
                            if (brandInfos.isEmpty()) {
                                binding.stateLayout.showEmpty()
                            } else {
                                binding.stateLayout.showContent()
                                binding.rvBrand.models = brandInfos
                            }
                        } ?: binding.stateLayout.showEmpty()
                    } else {
                        // When the server rejects the request, only the message is shown and the
                        // lists keep their previous data.
                        showMessage(it.msg)
                    }
                },
                {
                    showMessage(it.getErrorMsg())
                }
            )
    }

    private fun deleteDevice(deviceId: String) {
        showLoading()
        // The same TYPE_BIG test as in getDeviceType picks the matching delete endpoint.
        val url = if (type == TYPE_BIG) {
            "service/api/questionnaire/delLargeDevice"
        } else {
            "service/api/questionnaire/delSmallDevice"
        }
        RxHttp.get(url)
            .addQuery("deviceId", deviceId)
            .toObservable<HttpResult<Any, Any>>()
            .to(RxLife.toMain(this))
            .subscribe(
                {
                    // Loading is hidden in both callbacks so the dialog never stays up.
                    hideLoading()
                    if (it.isOk) {
                        // Reloading refreshes the type counts and brand lists after the removal.
                        getDeviceType()
                        showMessage("删除成功")
                    } else {
                        showMessage(it.msg)
                    }
                },
                {
                    hideLoading()
                    showMessage(it.getErrorMsg())
                }
            )
    }

    @Subscribe
    fun onDeviceUpdate(event: DeviceUpdateEvent) {
        // Events for the other device type are ignored, so each instance reloads only its own
        // list.
        if (event.type == type) {
            getDeviceType()
        }
    }

    companion object {
        /**
         * These are the values expected in type and in DeviceUpdateEvent.type.
         */
        const val TYPE_BIG = 1
        const val TYPE_SMALL = 2
    }
}
