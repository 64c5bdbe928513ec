/*
 * Shows and edits one questionnaire's business information: counts per treatment, area, staff, a
 * profit yes/no pair, a tooth chair amount and up to five outpatient photos. initView builds the
 * controls and loads the record, and disposeResult copies it into the inputs. saveBusinessInfo
 * reads the inputs back into the same BusinessInfo object and posts it. The photo grid holds
 * String models for uploaded URLs and the Int 0 for a trailing add tile. A photo goes from the
 * picker or camera through compression and an upload round trip to addImage, and removeImage keeps
 * the grid's shape. questionnaireId must be set before initView runs, because both the load and
 * the save read it.
 */
package com.dalrolix.yaqishi.ui.questionnaire

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.effective.android.panel.utils.hideSoftInput
import com.google.gson.internal.LinkedTreeMap
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.shape.view.ShapeRadioButton
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseFragment
import com.dalrolix.yaqishi.databinding.FragmentQuestionnaireBusinessInformationBinding
import com.dalrolix.yaqishi.databinding.ItemSelectedImageBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.errorMsg
import com.dalrolix.yaqishi.http.res.BusinessInfo
import com.dalrolix.yaqishi.http.res.FileUploadParams
import java.io.File
import rxhttp.wrapper.param.RxHttp
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * Handles clicks on the two section headers and the save button through onClick. The radio pair,
 * the add tile and the per-photo remove buttons get their own listeners in initView.
 */
class BusinessInformationFragment : BaseFragment<FragmentQuestionnaireBusinessInformationBinding>(), View.OnClickListener {
    /**
     * Caps the grid's model count, tile included: with four photos the tile is the fifth entry,
     * and with five photos there is no tile.
     */
    private val selectMaxCount = 5

    /**
     * Sent as the query key when loading and written into the record when saving.
     */
    @JvmField
    var questionnaireId: String? = null

    /**
     * Stays null until a load succeeds. Saving creates an empty record if it is still null, then
     * overwrites its fields from the inputs.
     */
    private var businessInfo: BusinessInfo? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentQuestionnaireBusinessInformationBinding {
        return FragmentQuestionnaireBusinessInformationBinding.inflate(inflater)
    }

    override fun initView() {
        // Debounced so a quick double tap on save posts once.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.clBusinessItem,
                binding.clMember,
                binding.tvSave
            ), this
        )
        val shapeRadioBtn = arrayOf(
            binding.radioYes,
            binding.radioNo
        )
        // Works as a radio group by hand: it clears both buttons and then checks the one tapped.
        // Tapping the checked button keeps it checked, so once a choice is made the UI can't
        // return to neither.
        ClickUtils.applySingleDebouncing(shapeRadioBtn, 0) { view: View? ->
            mutableListOf(*shapeRadioBtn).forEach {
                it.isChecked = false
            }
            (view as ShapeRadioButton).isChecked = true
        }

        // Three columns. The model's class picks the layout: a String shows a photo and an Int
        // shows the add tile. The initial list holds only the tile.
        binding.rvImage.grid(3)
            .setup {
                addType<String>(R.layout.item_selected_image)
                addType<Int>(R.layout.item_add_image)

                onClick(R.id.ll_add_image) {
                    pickMediaType()
                }
                onClick(R.id.iv_remove) {
                    // modelPosition is the item's index in the models list, which removeImage
                    // expects.
                    removeImage(modelPosition)
                }

                onBind {
                    if (itemViewType == R.layout.item_selected_image) {
                        // Only photo items bind anything. The tile layout is static.
                        getBinding<ItemSelectedImageBinding>().ivImage.setImageURI(getModel<String>())
                    }
                }
            }.models = listOf(0)

        // Runs after the adapter exists, because disposeResult replaces its models.
        getBusinessInformation()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cl_business_item -> toggleBusinessItem()
            R.id.cl_member -> toggleMemberItem()
            R.id.tv_save -> saveBusinessInfo()
        }
    }

    /**
     * Expands or collapses the business items section. The arrow turns 180 degrees while the
     * section is open.
     */
    private fun toggleBusinessItem() {
        hideSoftInput()
        if (binding.llBusinessItem.visibility == View.GONE) {
            binding.llBusinessItem.visibility = View.VISIBLE
            binding.ivArrowBusinessItem.rotation = 180F
        } else {
            binding.llBusinessItem.visibility = View.GONE
            binding.ivArrowBusinessItem.rotation = 0F
        }
    }


    /**
     * Same toggle as toggleBusinessItem, for the staff section.
     */
    private fun toggleMemberItem() {
        hideSoftInput()
        if (binding.llMember.visibility == View.GONE) {
            binding.llMember.visibility = View.VISIBLE
            binding.ivArrowMember.rotation = 180F
        } else {
            binding.llMember.visibility = View.GONE
            binding.ivArrowMember.rotation = 0F
        }
    }

    /**
     * Bottom list: index 0 opens the camera path and any other index opens the album path. Each
     * path asks for its permission first.
     */
    private fun pickMediaType() {
        hideSoftInput()
        val items: Array<String?> = arrayOf(
            "相机拍照",
            "相册选择"
        )
        XPopup.Builder(context)
            .isLightStatusBar(false)
            .asBottomList(
                "选择上传方式",
                items
            ) { position: Int, text: String? ->
                if (position == 0) {
                    requestCameraPermission()
                } else {
                    requestAlbumPermission()
                }
            }
            .show()
    }

    /**
     * The camera opens only when every requested permission is granted. A permanent denial goes to
     * permissionDenied with the same explanation text, and a plain denial does nothing here.
     */
    private fun requestCameraPermission() {
        requestPermission(
            arrayOf(Permission.CAMERA),
            "牙骑士需要访问你的相机以便拍照片上传",
            object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        takePicture()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        permissionDenied("牙骑士需要访问你的相机以便拍照片上传")
                    }
                }
            })
    }

    /**
     * Same flow as the camera request, for reading images and opening the gallery.
     */
    private fun requestAlbumPermission() {
        requestPermission(
            arrayOf(Permission.READ_MEDIA_IMAGES),
            "牙骑士需要访问你的相册以便选择照片上传",
            object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        selectPicture()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        permissionDenied("牙骑士需要访问你的相册以便选择照片上传")
                    }
                }
            })
    }

    /**
     * Captures one photo. The compress and sandbox engines below run inside the picker before
     * onResult receives the chosen LocalMedia.
     */
    private fun takePicture() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(getCompressFileEngine())
            .setSandboxFileEngine(getSandboxFileEngine())
            .forResultActivity(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    result?.let {
                        if (it.isNotEmpty()) {
                            // A compressed copy is uploaded when one was made. Otherwise, when the
                            // picker copied the file into the app sandbox, only sandboxPath is
                            // readable, so it takes priority over realPath. Only the first result
                            // is used.
                            val path = if (it[0]!!.isCompressed) {
                                it[0]!!.compressPath
                            } else if (it[0]!!.isToSandboxPath) {
                                it[0]!!.sandboxPath
                            } else {
                                it[0]!!.realPath
                            }
                            // Throws if the chosen path is null.
                            uploadImage(path!!)
                        }
                    }
                }

                // Cancelling leaves the grid as it was.
                override fun onCancel() {

                }
            })
    }

    /**
     * System gallery in single-select mode. It uses the same engines and the same path priority as
     * takePicture.
     */
    private fun selectPicture() {
        PictureSelector.create(this)
            .openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCompressEngine(getCompressFileEngine())
            .setSandboxFileEngine(getSandboxFileEngine())
            .forSystemResultActivity(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    result?.let {
                        if (it.isNotEmpty()) {
                            val path = if (it[0]!!.isCompressed) {
                                it[0]!!.compressPath
                            } else if (it[0]!!.isToSandboxPath) {
                                it[0]!!.sandboxPath
                            } else {
                                it[0]!!.realPath
                            }
                            uploadImage(path!!)
                        }
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Luban leaves sources under 1024 KB uncompressed. On success the compressed file's path is
     * reported for the source, and that path becomes compressPath.
     */
    private fun getCompressFileEngine(): CompressFileEngine {
        return CompressFileEngine { context, source, call ->
            Luban.with(context).load(source).ignoreBy(1024)
                .setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {}
                    override fun onSuccess(source: String, compressFile: File?) {
                        if (compressFile != null) {
                            call.onCallback(source, compressFile.absolutePath)
                        }
                    }

                    override fun onError(source: String, e: Throwable?) {
                        // Reports no compressed path, so the picker keeps the uncompressed file
                        // for upload.
                        call.onCallback(source, null)
                    }
                }).launch()
        }
    }

    /**
     * Copies the picked source into app storage. The returned path is reported back to the picker,
     * which exposes it as sandboxPath.
     */
    private fun getSandboxFileEngine(): UriToFileTransformEngine {
        return UriToFileTransformEngine { context, srcPath, mineType, call ->
            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }
    }

    /**
     * Inserts just before the trailing tile, or takes the tile's place when the grid is full. For
     * example, [a, b, 0] has size 3, so the URL c goes in at index 2, giving [a, b, c, 0], and the
     * adapter is told about index 4 - 2 = 2. For [a, b, c, d, 0], size 5, index 4 becomes e and
     * the tile disappears. Larger lists are left unchanged.
     */
    private fun addImage(imageUrl: String) {
        if (binding.rvImage.mutable.size <= selectMaxCount) {
            if (binding.rvImage.mutable.size == selectMaxCount) {
                binding.rvImage.mutable[selectMaxCount - 1] = imageUrl
                binding.rvImage.bindingAdapter.notifyItemChanged(selectMaxCount - 1)
            } else {
                binding.rvImage.mutable.add(binding.rvImage.mutable.size - 1, imageUrl)
                binding.rvImage.bindingAdapter.notifyItemInserted(binding.rvImage.mutable.size - 2)
            }
        }
    }

    /**
     * When the removed item is the last one, which holds a photo only when the grid is full, the
     * item is turned back into the tile instead of removed.
     */
    private fun removeImage(position: Int) {
        if (binding.rvImage.mutable.size - 1 == position) {
            binding.rvImage.mutable[position] = 0
            binding.rvImage.bindingAdapter.notifyItemChanged(position)
            return
        }
        if (position == selectMaxCount - 1) {
            binding.rvImage.mutable[position] = 0
            binding.rvImage.bindingAdapter.notifyItemChanged(position)
            return
        }
        // Otherwise the item is dropped. For example, [a, b, c, d, e] with index 1 removed becomes
        // [a, c, d, e]. That has size 4 and ends in a photo, so a tile is appended at index 4 to
        // bring the add option back.
        binding.rvImage.mutable.removeAt(position)
        binding.rvImage.bindingAdapter.notifyItemRemoved(position)
        if (binding.rvImage.mutable.size == selectMaxCount - 1) {
            if (binding.rvImage.mutable.last() != 0) {
                binding.rvImage.mutable.add(0)
                binding.rvImage.bindingAdapter.notifyItemInserted(selectMaxCount - 1)
            }
        }
    }

    /**
     * The result arrives on the main thread and is disposed with this fragment's lifecycle.
     * Success stores the record and fills the form. A failed result or a network error only shows
     * a message, and the form keeps its defaults.
     */
    private fun getBusinessInformation() {
        RxHttp.get("service/api/questionnaire/getOperation")
            .addQuery("questionnaireId", questionnaireId)
            .toObservable<HttpResult<BusinessInfo?, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    businessInfo = it.content
                    disposeResult()
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.errorMsg)
            })
    }

    /**
     * A null record or field sets the text to null, so the input appears empty.
     */
    private fun disposeResult() {
        binding.etArea.setText(businessInfo?.area)
        binding.etItem1.setText(businessInfo?.invisible_correct)
        binding.etItem2.setText(businessInfo?.correct)
        binding.etItem3.setText(businessInfo?.plant)
        binding.etItem4.setText(businessInfo?.trim)
        binding.etItem5.setText(businessInfo?.fixed_partial_denture)
        binding.etItem6.setText(businessInfo?.removable_denture)
        binding.etItem7.setText(businessInfo?.fluoridize)
        binding.etItem8.setText(businessInfo?.dental_filling)
        binding.etItem9.setText(businessInfo?.temporary_teeth)
        binding.etItem10.setText(businessInfo?.periodontal_treatment)
        binding.etItem11.setText(businessInfo?.sealant)
        binding.etItem12.setText(businessInfo?.clean_tooth)
        binding.etItem13.setText(businessInfo?.extract_tooth)
        binding.etItem14.setText(businessInfo?.child_tooth)
        binding.etItem15.setText(businessInfo?.root_canal_therapy)
        binding.etItem16.setText(businessInfo?.whitening)
        binding.etMember1.setText(businessInfo?.doctor_num)
        binding.etMember2.setText(businessInfo?.nurse_num)
        // 1 checks yes and 0 checks no. Null or any other value clears both, matching what save
        // sends when nothing is chosen.
        when (businessInfo?.is_profit) {
            1 -> {
                binding.radioYes.isChecked = true
                binding.radioNo.isChecked = false
            }

            0 -> {
                binding.radioYes.isChecked = false
                binding.radioNo.isChecked = true
            }

            else -> {
                binding.radioYes.isChecked = false
                binding.radioNo.isChecked = false
            }
        }
        binding.etToothChairAmount.setText(businessInfo?.tooth_chair_amount)
        // An empty or missing server list keeps the single add tile set in initView. Otherwise a
        // copy of the server URLs replaces all models, so the tile and later removals stay out of
        // businessInfo until save. The tile is appended only if there is room.
        if (!businessInfo?.list_outpatient_pic.isNullOrEmpty()) {
            binding.rvImage.models = businessInfo?.list_outpatient_pic?.toMutableList()
            // Five or more server URLs leave no room, so no tile is added and the grid shows only
            // photos.
            if (binding.rvImage.mutable.size < selectMaxCount) {
                binding.rvImage.mutable.add(0)
                binding.rvImage.bindingAdapter.notifyItemInserted(binding.rvImage.mutable.size - 1)
            }
        }
    }

    /**
     * Two requests in sequence: the first returns an upload URL and token, and the second posts
     * the file as the form part "image" with that token as the authorization header. The response
     * maps "image" to a map holding "fileUrl". Loading is hidden on both success and error.
     */
    private fun uploadImage(path: String) {
        showLoading()
        RxHttp.get("service/api/questionnaire/getFileUpLoadInfo")
            .toObservable<HttpResult<FileUploadParams, Any>>()
            .flatMap {
                RxHttp.postForm(it.content.fileUploadUrl)
                    .addHeader("authorization", it.content.token)
                    .addFile("image", path)
                    .toObservable<HttpResult<LinkedTreeMap<String, LinkedTreeMap<String, String>>, Any>>()
            }
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.isOk) {
                    val fileUrl = it.content["image"]?.get("fileUrl")
                    // A missing or empty URL adds nothing and shows no message.
                    if (!fileUrl.isNullOrEmpty()) {
                        addImage(fileUrl)
                    }
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.errorMsg)
            })

    }

    /**
     * Builds the record from the current inputs and posts it. It stops before any request if a
     * numeric field is out of range.
     */
    private fun saveBusinessInfo() {
        hideSoftInput()
        if (businessInfo == null) {
            businessInfo = BusinessInfo()
        }
        // Empty or unparseable text becomes 0 rather than an error. For example, "12.5" is stored
        // as "12.5" and "" is stored as "0.0", since the value is saved through Float.toString.
        val area = try {
            binding.etArea.text.toString().toFloat()
        } catch (_: NumberFormatException) {
            0F
        }
        val toothChairAmount = try {
            binding.etToothChairAmount.text.toString().toFloat()
        } catch (_: NumberFormatException) {
            0F
        }
        // The bounds are inclusive, so 0 and 9999.99 pass and -1 or 10000 stop the save with a
        // message.
        if (area < 0 || area > 9999.99F) {
            showMessage("面积只能输入0-9999.99")
            return
        }
        if (toothChairAmount < 0 || toothChairAmount > 9999.99F) {
            showMessage("金额只能输入0-9999.99")
            return
        }
        businessInfo?.questionnaire_id = questionnaireId
        businessInfo?.area = area.toString()
        // Treatment and staff counts are sent as the raw text, without parsing or checks.
        businessInfo?.invisible_correct = binding.etItem1.text?.toString()
        businessInfo?.correct = binding.etItem2.text?.toString()
        businessInfo?.plant = binding.etItem3.text?.toString()
        businessInfo?.trim = binding.etItem4.text?.toString()
        businessInfo?.fixed_partial_denture = binding.etItem5.text?.toString()
        businessInfo?.removable_denture = binding.etItem6.text?.toString()
        businessInfo?.fluoridize = binding.etItem7.text?.toString()
        businessInfo?.dental_filling = binding.etItem8.text?.toString()
        businessInfo?.temporary_teeth = binding.etItem9.text?.toString()
        businessInfo?.periodontal_treatment = binding.etItem10.text?.toString()
        businessInfo?.sealant = binding.etItem11.text?.toString()
        businessInfo?.clean_tooth = binding.etItem12.text?.toString()
        businessInfo?.extract_tooth = binding.etItem13.text?.toString()
        businessInfo?.child_tooth = binding.etItem14.text?.toString()
        businessInfo?.root_canal_therapy = binding.etItem15.text?.toString()
        businessInfo?.whitening = binding.etItem16.text?.toString()
        businessInfo?.doctor_num = binding.etMember1.text?.toString()
        businessInfo?.nurse_num = binding.etMember2.text?.toString()
        businessInfo?.tooth_chair_amount = toothChairAmount.toString()
        // Yes sends 1, no sends 0, and neither sends null.
        if (binding.radioYes.isChecked) {
            businessInfo?.is_profit = 1
        } else if (binding.radioNo.isChecked) {
            businessInfo?.is_profit = 0
        } else {
            businessInfo?.is_profit = null
        }
        // Only uploaded URLs are sent, never the add tile. An empty selection sends an empty
        // list, so removed photos are removed on the server too.
        binding.rvImage.models?.filterIsInstance<String>()?.let {
            businessInfo?.list_outpatient_pic?.clear()
            businessInfo?.list_outpatient_pic?.addAll(it)
        }
        showLoading()
        RxHttp.postBody("service/api/questionnaire/saveOperation")
            .setBody(businessInfo!!)
            .toObservable<HttpResult<Any, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.isOk) {
                    // On success the form stays as entered. There is no reload and no navigation.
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
