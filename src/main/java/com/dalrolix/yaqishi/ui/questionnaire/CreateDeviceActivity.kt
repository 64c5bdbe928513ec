/*
 * Creates or edits a device entry under a questionnaire, collecting a brand, model, factory code,
 * two dates and up to five nameplate photos, then posting them to a save endpoint. Values chosen
 * in pickers (brand id and dates) go straight into the shared reqCreateDevice object, while typed
 * text and the image list are read from the views only when saving. A photo goes from the camera
 * or gallery through PictureSelector with compression and sandbox copying, is uploaded in two
 * chained requests, and the returned URL is added to the image grid. When deviceId is set, the
 * existing device is loaded first and fills both the request and the views. A successful save
 * posts a DeviceUpdateEvent carrying the current type and closes the screen.
 */
package com.dalrolix.yaqishi.ui.questionnaire

import android.Manifest
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.drake.softinput.hideSoftInput
import com.google.gson.internal.LinkedTreeMap
import com.hjq.permissions.OnPermissionCallback
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.TimePickerPopup
import com.rxjava.rxlife.RxLife
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityCreateDeviceBinding
import com.dalrolix.yaqishi.databinding.ItemSelectedImageBinding
import com.dalrolix.yaqishi.event.DeviceUpdateEvent
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.req.ReqCreateDevice
import com.dalrolix.yaqishi.http.res.Device
import com.dalrolix.yaqishi.http.res.DeviceBrandForPick
import com.dalrolix.yaqishi.http.res.FileUploadParams
import java.io.File
import java.util.Date
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class CreateDeviceActivity : BaseActivity<ActivityCreateDeviceBinding>(), View.OnClickListener {

    /**
     * These four fields are read in initView and by the load and save calls, so they must hold
     * their values before initView runs.
     */
    @JvmField
    var questionnaireId: String? = null
    @JvmField
    var deviceTypeId: String? = null
    @JvmField
    var deviceId: String? = null
    /**
     * Compared only with DeviceFragment.TYPE_BIG: that value selects the large-device load and
     * save endpoints, and any other value selects the small-device ones. It is also passed in the
     * update event after a save.
     */
    @JvmField
    var type: Int = 0
    /**
     * Maximum number of grid cells, counting the trailing add cell. Once five images are present,
     * the add cell has been replaced by the fifth image.
     */
    private val selectMaxCount = 5

    /**
     * Filled in over the screen's lifetime: pickers and the device load write brand_id and the
     * dates as they happen, and saveDevice fills the remaining fields just before sending.
     */
    private val reqCreateDevice = ReqCreateDevice()

    override fun getViewBinding() = ActivityCreateDeviceBinding.inflate(layoutInflater)

    override fun initView() {
        reqCreateDevice.questionnaire_id = questionnaireId
        reqCreateDevice.type_id = deviceTypeId
        reqCreateDevice.id = deviceId

        if (deviceId.isNullOrEmpty()) {
            binding.titleBar.setTitle("新增设备")
        } else {
            binding.titleBar.setTitle("编辑设备")
        }

        // Taps on these four views go to onClick, and rapid repeat taps are dropped, so a double
        // tap on save cannot start two save requests.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.tvSave,
                binding.clBrand,
                binding.clManufactureDate,
                binding.clEffectiveDate
            ), this
        )

        // Three-column grid with two model kinds: String entries are uploaded image URLs, and Int
        // entries are the add-button cell. The list starts as [0], which shows only the add cell.
        binding.rvImage.grid(3).setup {
            addType<String>(R.layout.item_selected_image)
            addType<Int>(R.layout.item_add_image)
            onClick(R.id.ll_add_image) {
                this@CreateDeviceActivity.pickMediaType()
            }
            onClick(R.id.iv_remove) {
                // modelPosition is the item's index in the models list, and removeImage edits that
                // list directly.
                this@CreateDeviceActivity.removeImage(modelPosition)
            }
            onBind {
                // Only image cells need data bound; the add cell's layout has nothing to fill in.
                if (itemViewType == R.layout.item_selected_image) {
                    val itemBinding: ItemSelectedImageBinding = getBinding<ItemSelectedImageBinding>()
                    itemBinding.ivImage.setImageURI(getModel<String>())
                }
            }
        }.models = listOf(0)

        if (deviceId != null) {
            // Edit mode: the form is filled in asynchronously when the device response arrives,
            // after initView has returned.
            getDeviceInfo()
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_save -> {
                saveDevice()
            }

            R.id.cl_brand -> {
                getBrandByType()
            }

            R.id.cl_manufacture_date -> {
                pickManufactureDate()
            }

            R.id.cl_effective_date -> {
                pickEffectiveDate()
            }
        }
    }

    private fun pickManufactureDate() {
        hideSoftInput()
        selectDate(object : TimePickerListener {
            override fun onTimeConfirm(date: Date, view: View) {
                // The date is stored as text, so picking 5 March 2021 stores and shows
                // "2021-03-05". saveDevice only checks that this string is non-empty.
                reqCreateDevice.manufacture_time = TimeUtils.date2String(date, "yyyy-MM-dd")
                binding.tvManufactureDate.text = reqCreateDevice.manufacture_time
            }

            override fun onTimeChanged(date: Date) {
            }

            override fun onCancel() {
            }

        })
    }

    private fun pickEffectiveDate() {
        hideSoftInput()
        selectDate(object : TimePickerListener {
            override fun onTimeConfirm(date: Date, view: View) {
                // Same format as the manufacture date. No ordering between the two dates is
                // enforced anywhere in this screen.
                reqCreateDevice.effective_time = TimeUtils.date2String(date, "yyyy-MM-dd")
                binding.tvEffectDate.text = reqCreateDevice.effective_time
            }

            override fun onTimeChanged(date: Date) {
            }

            override fun onCancel() {
            }
        })
    }

    private fun selectDate(timePickerListener: TimePickerListener) {
        // The picker allows only years 2000 to 2050 and shows year, month and day.
        val timePopup =
            TimePickerPopup(this).setYearRange(2000, 2050).setMode(TimePickerPopup.Mode.YMD)
                .setTimePickerListener(timePickerListener)

        XPopup.Builder(this)
            .setPopupCallback(object : SimpleCallback() {
                // Runs before each display and restyles the library's own cancel and confirm
                // buttons, found by the library's view ids.
                override fun beforeShow(popupView: BasePopupView) {
                    //自定义确定和取消按钮的样式
                    val btnCancel = popupView.findViewById<TextView>(com.lxj.xpopupext.R.id.btnCancel)
                    val btnConfirm = popupView.findViewById<TextView>(com.lxj.xpopupext.R.id.btnConfirm)
                    btnCancel.setTextColor(ColorUtils.getColor(R.color.c666666))
                    btnCancel.setTextSize(16f)
                    btnConfirm.setTextColor(ColorUtils.getColor(R.color.c0085fe))
                    btnConfirm.setTextSize(16f)
                }
            }).isLightStatusBar(true).isLightNavigationBar(true)
            .asCustom(timePopup).show()
    }

    private fun getBrandByType() {
        hideSoftInput()
        // Brands are requested for the device type id supplied to the screen. An error result or a
        // failed request shows a message, and the picker does not open.
        RxHttp.get("service/api/questionnaire/getBrandByTypeId")
            .addQuery("typeId", deviceTypeId)
            .toObservable<HttpResult<List<DeviceBrandForPick>, Any>>(
                typeOf<HttpResult<List<DeviceBrandForPick>, Any>>().javaType
            )
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk) {
                    pickDeviceType(result.content)
                } else {
                    showMessage(result.msg)
                }
            }, { throwable: Throwable ->
                showMessage(getErrorMsg(throwable))
            })
    }

    /**
     * Names are shown in list order, so the selected position indexes straight back into list to
     * get that brand's id.
     */
    private fun pickDeviceType(list: List<DeviceBrandForPick>) {
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .enableDrag(false)
            .maxHeight(SizeUtils.dp2px(300f))
            .asBottomList("选择品牌",
                list.map { it.name }.toTypedArray(),
                object : OnSelectListener {
                    override fun onSelect(position: Int, text: String) {
                        binding.tvBrand.text = text
                        // Choosing "其他" only reveals the custom-brand input; both branches store
                        // the chosen id. saveDevice decides whether the custom text is required
                        // from brand_id (empty or "00"), not from this label. Hiding the input
                        // does not clear text already typed.
                        if (text == "其他") {
                            binding.clCustomBrand.visibility = View.VISIBLE
                            reqCreateDevice.brand_id = list[position].id
                        } else {
                            binding.clCustomBrand.visibility = View.GONE
                            reqCreateDevice.brand_id = list[position].id
                        }
                    }
                })
            .show()
    }

    private fun pickMediaType() {
        hideSoftInput()
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .asBottomList("选择上传方式",
                arrayOf("相机拍照", "相册选择"),
                object : OnSelectListener {
                    override fun onSelect(position: Int, text: String?) {
                        // Position 0 is the camera entry, and any other position opens the
                        // gallery.
                        if (position == 0) {
                            requestCameraPermission()
                        } else {
                            requestAlbumPermission()
                        }
                    }
                })
            .show()
    }

    private fun requestCameraPermission() {
        requestPermission(
            arrayOf(Manifest.permission.CAMERA),
            "牙骑士需要访问你的相机以便拍照片上传",
            object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // The camera opens only when every requested permission was granted.
                    if (allGranted) {
                        takePicture()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // A plain denial does nothing. permissionDenied is called only when the user
                    // has blocked further prompts.
                    if (doNotAskAgain) {
                        permissionDenied("牙骑士需要访问你的相机以便拍照片上传")
                    }
                }

            })
    }

    private fun requestAlbumPermission() {
        requestPermission(
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
            "牙骑士需要访问你的相册以便选择照片上传",
            object : OnPermissionCallback {
                // Same flow as the camera request, but for reading images, and it leads to the
                // gallery instead.
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        selectPicture()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        permissionDenied("牙骑士需要访问你的相册以便选择照片上传")
                    }
                }

            })
    }

    /**
     * 拍照
     */
    private fun takePicture() {
        // The camera result goes through the compression engine and the sandbox engine before
        // onResult receives it.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(getCompressFileEngine())
            .setSandboxFileEngine(getSandboxFileEngine())
            .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        // The compressed copy, then the sandbox copy, is preferred when one was made.
                        // Otherwise the real path is uploaded. Only the first result is used.
                        val path = if (result[0].isCompressed) {
                            result[0].compressPath
                        } else if (result[0].isToSandboxPath) {
                            result[0].sandboxPath
                        } else {
                            result[0].realPath
                        }
                        // Each photo is uploaded as soon as it comes back, so only one upload is
                        // normally started per pick.
                        uploadImage(path!!)
                    }
                }

                override fun onCancel() {
                }

            })
    }

    /**
     * 选择相册
     */
    private fun selectPicture() {
        // Single-selection mode, so only result[0] matters. The path is chosen in the same order
        // as in takePicture.
        PictureSelector.create(this)
            .openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCompressEngine(getCompressFileEngine())
            .setSandboxFileEngine(getSandboxFileEngine())
            .forSystemResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (!result.isNullOrEmpty()) {
                        val path = if (result[0].isCompressed) {
                            result[0].compressPath
                        } else if (result[0].isToSandboxPath) {
                            result[0].sandboxPath
                        } else {
                            result[0].realPath
                        }
                        uploadImage(path!!)
                    }
                }

                override fun onCancel() {
                }

            })
    }

    /**
     * 在沙盒中保存图片，并返回real path
     */
    private fun getSandboxFileEngine() =
        UriToFileTransformEngine { context, url, mineType, call ->
            call.onCallback(
                url,
                SandboxTransformUtils.copyPathToSandbox(context, url, mineType)
            )
        }

    /**
     * 压缩图片
     */
    private fun getCompressFileEngine() =
        CompressFileEngine { context, source, call ->
            Luban.with(context).load(source).ignoreBy(1024).setCompressListener(object :
                OnNewCompressListener {
                override fun onSuccess(source: String?, compressFile: File?) {
                    // If Luban succeeds but returns no file, the callback is never answered for
                    // this source.
                    if (compressFile != null) {
                        call.onCallback(source, compressFile.absolutePath)
                    }
                }

                override fun onError(source: String?, e: Throwable?) {
                    // On failure a null compressed path is reported for the source, rather than
                    // leaving the request unanswered.
                    call.onCallback(source, null)
                }

                override fun onStart() {
                }
            }).launch()
        }

    /**
     * 获取上传信息，并上传图片
     */
    private fun uploadImage(path: String) {
        // The loading indicator stays up across both chained requests and is hidden on either
        // outcome below.
        showLoading()
        // The first request returns the upload URL and token. flatMap then posts the file as form
        // field "image" to that URL, with the token in the authorization header.
        RxHttp.get("service/api/questionnaire/getFileUpLoadInfo")
            .toObservable<HttpResult<FileUploadParams, Any>>(
                typeOf<HttpResult<FileUploadParams, Any>>().javaType
            )
            .flatMap { fileInfo ->
                RxHttp.postForm(fileInfo.content.fileUploadUrl)
                    .addHeader("authorization", fileInfo.content.token)
                    .addFile("image", path)
                    .toObservable<HttpResult<LinkedTreeMap<String, LinkedTreeMap<String, String>>, Any>>(
                        typeOf<HttpResult<LinkedTreeMap<String, LinkedTreeMap<String, String>>, Any>>().javaType
                    )
            }
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                hideLoading()
                if (result.isOk) {
                    // The response content is a nested map; for example {"image": {"fileUrl": U}}
                    // gives U. If either key is missing or the value is empty, the grid is left
                    // unchanged and no message is shown.
                    val imageUrl = result.content["image"]?.get("fileUrl")
                    if (!imageUrl.isNullOrEmpty()) {
                        addImage(imageUrl)
                    }
                } else {
                    showMessage(result.msg)
                }
            }, { throwable: Throwable ->
                hideLoading()
                showMessage(getErrorMsg(throwable))
            })

    }

    /**
     * 添加图片
     */
    private fun addImage(imageUrl: String) {
        // With the add cell last, a new URL goes just before it: [a,b,0] becomes [a,b,c,0]. At
        // five cells, [a,b,c,d,0] becomes [a,b,c,d,e], replacing the add cell so no further pick
        // is offered.
        if (binding.rvImage.mutable.size <= selectMaxCount) {
            if (binding.rvImage.mutable.size == selectMaxCount) {
                binding.rvImage.mutable[selectMaxCount - 1] = imageUrl
                binding.rvImage.bindingAdapter.notifyItemChanged(selectMaxCount - 1)
            } else {
                val index = binding.rvImage.mutable.size - 1
                binding.rvImage.mutable.add(index, imageUrl)
                binding.rvImage.bindingAdapter.notifyItemInserted(index)
            }
        }
    }

    /**
     * 删除图片
     */
    private fun removeImage(position: Int) {
        // Removing the last cell turns it back into the add cell: [a,b,c,d,e] with position 4
        // becomes [a,b,c,d,0].
        if (binding.rvImage.mutable.size - 1 == position) {
            binding.rvImage.mutable[position] = 0
            binding.rvImage.bindingAdapter.notifyItemChanged(position)
        } else {
            if (position == selectMaxCount - 1) {
                binding.rvImage.mutable[position] = 0
                binding.rvImage.bindingAdapter.notifyItemChanged(position)
            } else {
                // For an earlier cell the item is removed. If that leaves four cells ending in an
                // image, the add cell is restored: [a,b,c,d,e] minus position 1 becomes
                // [a,c,d,e,0]. [a,b,0] minus position 0 is just [b,0].
                binding.rvImage.mutable.removeAt(position)
                binding.rvImage.bindingAdapter.notifyItemRemoved(position)
                if (binding.rvImage.mutable.size == selectMaxCount - 1) {
                    if (binding.rvImage.mutable.last() != 0) {
                        binding.rvImage.mutable.add(0)
                        binding.rvImage.bindingAdapter.notifyItemInserted(selectMaxCount - 1)
                    }
                }
            }
        }
    }

    /**
     * 获取设备详情
     */
    private fun getDeviceInfo() {
        // The same type check as in saveDevice, so a device is loaded from and saved to the same
        // size category.
        val url = if (type == DeviceFragment.TYPE_BIG) {
            "service/api/questionnaire/getLargeDeviceById"
        } else {
            "service/api/questionnaire/getSmallDeviceById"
        }
        RxHttp.get(url)
            .addQuery("deviceId", deviceId)
            .toObservable<HttpResult<Device, Any>>(
                typeOf<HttpResult<Device, Any>>().javaType
            )
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk) {
                    disposeResult(result.content)
                } else {
                    showMessage(result.msg)
                }
            }, { throwable: Throwable ->
                showMessage(getErrorMsg(throwable))
            })
    }

    /**
     * The dates are turned from milliseconds into "yyyy-MM-dd" strings, so the saveDevice date
     * checks pass without picking again. Model and factory code go only into the text fields,
     * because saveDevice reads them from there.
     */
    private fun disposeResult(device: Device) {
        reqCreateDevice.apply {
            id = device.id
            brand_id = device.brand_id
            manufacture_time =
                TimeUtils.millis2String(device.manufacture_time!!, "yyyy-MM-dd")
            effective_time =
                TimeUtils.millis2String(device.effective_time!!, "yyyy-MM-dd")
        }

        // brand_name is only displayed here; the request keeps brand_id, which is what saveDevice
        // checks.
        binding.tvBrand.text = device.brand_name
        binding.etModel.setText(device.model)
        binding.etFactoryCode.setText(device.factory_code)
        binding.tvManufactureDate.text = reqCreateDevice.manufacture_time
        binding.tvEffectDate.text = reqCreateDevice.effective_time

        // Server pictures replace the grid models, and the add cell is appended only when fewer
        // than five are present. An empty list leaves the initial [0] in place.
        if (device.list_device_pic.isNotEmpty()) {
            binding.rvImage.models = device.list_device_pic
            if (binding.rvImage.mutable.size < selectMaxCount) {
                binding.rvImage.mutable.add(0)
                binding.rvImage.bindingAdapter.notifyItemInserted(binding.rvImage.mutable.size - 1)
            }
        }
    }

    private fun saveDevice() {
        val model = binding.etModel.text
        val customBrand = binding.etCustomBrand.text
        val factoryCode = binding.etFactoryCode.text
        // Keeping only Strings drops the Int add cell, so the list holds just the uploaded URLs.
        val imageList =
            binding.rvImage.models?.filterIsInstance<String>()

        // Checks run in this order: brand, model, factory code, manufacture date, effective date,
        // images. Only the first failure is shown, and nothing is sent. A brand_id that is empty
        // or "00" counts as no picked brand, so custom text is then required.
        if (reqCreateDevice.brand_id.isNullOrEmpty() || reqCreateDevice.brand_id == "00") {
            if (customBrand.isNullOrEmpty()) {
                showMessage("请选择或填写品牌")
                return
            }
        }

        if (model.isNullOrEmpty()) {
            showMessage("请填写型号")
            return
        }

        if (factoryCode.isNullOrEmpty()) {
            showMessage("请填写出厂编码")
            return
        }

        if (reqCreateDevice.manufacture_time.isNullOrEmpty()) {
            showMessage("请选择生产日期")
            return
        }

        if (reqCreateDevice.effective_time.isNullOrEmpty()) {
            showMessage("请选择有效日期")
            return
        }

        if (imageList.isNullOrEmpty()) {
            showMessage("请上传铭牌图片")
            return
        }

        // Same condition as the first check. Only then is the typed custom brand sent as
        // brand_name; otherwise brand_name is left as it was.
        if (reqCreateDevice.brand_id.isNullOrEmpty() || reqCreateDevice.brand_id == "00") {
            reqCreateDevice.brand_name = customBrand.toString()
        }
        reqCreateDevice.model = model.toString()
        reqCreateDevice.factory_code = factoryCode.toString()
        // Clearing first keeps pictures from being duplicated when save is pressed again after a
        // failed attempt.
        reqCreateDevice.list_device_pic.clear()
        reqCreateDevice.list_device_pic.addAll(imageList)

        showLoading()

        val url = if (type == DeviceFragment.TYPE_BIG) {
            "service/api/questionnaire/saveLargeDevice"
        } else {
            "service/api/questionnaire/saveSmallDevice"
        }

        RxHttp.postBody(url)
            .setBody(reqCreateDevice)
            .toObservable<HttpResult<Any, Any>>(
                typeOf<HttpResult<Any, Any>>().javaType
            )
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                hideLoading()
                // On success the DeviceUpdateEvent is posted with the same type used to pick the
                // endpoint, and then the screen finishes. A failure keeps the form open with the
                // message shown.
                if (result.isOk) {
                    showMessage("保存成功")
                    EventBus.getDefault().post(DeviceUpdateEvent(type))
                    finish()
                } else {
                    showMessage(result.msg)
                }
            }, { throwable: Throwable ->
                hideLoading()
                showMessage(getErrorMsg(throwable))
            })
    }
}
