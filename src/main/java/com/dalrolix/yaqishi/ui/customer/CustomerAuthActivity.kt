/*
 * Shows a customer's qualification certification and lets the user create or edit it. On start the
 * activity loads any existing record, and disposeResult fills both the screen and the shared
 * ReqCustomerVIPAuth from it. That gives one of three views: a locked pending view, an editable
 * approved or refused view, or a blank form. Picking a license image runs through a choice sheet,
 * a permission request and PictureSelector with Luban compression, then a background base64 upload
 * whose returned URL is written back into the same request object. Submitting validates that
 * object for the chosen type and calls either the create or the update endpoint, chosen by
 * isSubmit as set from the loaded record.
 */
package com.dalrolix.yaqishi.ui.customer

import android.annotation.SuppressLint
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileUtils
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.CenterImageSpan
import com.hjq.bar.TitleBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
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
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityCustomerAuthBinding
import com.dalrolix.yaqishi.event.CustomerInfoUpdateEvent
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.req.ReqCustomerVIPAuth
import com.dalrolix.yaqishi.http.res.CustomerAuthInfo
import com.dalrolix.yaqishi.http.res.UploadFileAttr
import com.dalrolix.yaqishi.utils.CommonUtils
import java.io.File
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * Clicks on the debounced views are routed to onClick. All form state lives in reqCustomerVIPAuth
 * and is never read back from the views.
 */
class CustomerAuthActivity : BaseActivity<ActivityCustomerAuthBinding>(), View.OnClickListener {

    // 客户ID
    @JvmField
    @Autowired(name = "customerId")
    var customerId: String? = null

    /**
     * Single request object shared by every step. disposeResult and onSelectOrganizeType fill or
     * clear it, uploadImage writes returned URLs into it, checkEmpty validates it, and submit or
     * update sends it as the body.
     */
    private val reqCustomerVIPAuth = ReqCustomerVIPAuth()

    /**
     * True means no record exists, so checkEmpty calls submit. disposeResult sets it false
     * whenever the server returned a record, which makes checkEmpty call update instead. It stays
     * true until the info request succeeds.
     */
    private var isSubmit = true

    override fun getViewBinding() = ActivityCustomerAuthBinding.inflate(layoutInflater)

    /**
     * The right title only gets text ("修改记录") when a record exists. Opening it passes the same
     * customerId on to the record screen.
     */
    override fun onRightClick(titleBar: TitleBar?) {
        TheRouter.build("yaqishi/customer_vip_auth_record")
            .withString("customerId", customerId)
            .navigation(this)
    }

    override fun initView() {
        // Debounced so a quick double tap on a picker row or the submit button fires onClick once,
        // avoiding duplicate popups or duplicate submit requests.
        ClickUtils.applySingleDebouncing(
            arrayOf<View>(
                binding.clType,
                binding.clLicense1,
                binding.clLicense2,
                binding.clLicense3,
                binding.ivLicense1,
                binding.ivLicense2,
                binding.ivLicense3,
                binding.tvSubmit
            ),
            this
        )

        // customerId must already be injected when initView runs, since it is copied into the
        // request here and also sent as the query in getAuthInfo.
        reqCustomerVIPAuth.cust_id = customerId

        // The form only becomes usable after this request answers. For a new customer,
        // disposeResult selects type 240 by default. Until then company_type stays null, so
        // pickMediaType and checkEmpty refuse to go on.
        getAuthInfo()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_type -> { // 选择认证类型
                pickOrganizationType()
            }

            R.id.cl_license_1 -> { // 上传营业执照
                pickMediaType(1)
            }

            R.id.cl_license_2 -> { // 上传证件2
                pickMediaType(2)
            }

            R.id.cl_license_3 -> { // （医疗器械）上传经营备案凭证
                pickMediaType(3)
            }

            R.id.iv_license_1 -> { // 查看/放大营业执照
                reqCustomerVIPAuth.busi_lic_picUrl?.let {
                    viewImage(binding.ivLicense1, it)
                }
            }

            R.id.iv_license_2 -> { // 查看/放大证件2
                // The second image slot reads a different field per type: picUrl for 240 and
                // medical_lic_picUrl for 243. With any other type, tapping the image does nothing.
                if (reqCustomerVIPAuth.company_type == 240) { // 医疗机构-执业许可证
                    reqCustomerVIPAuth.picUrl?.let {
                        viewImage(binding.ivLicense2, it)
                    }
                } else if (reqCustomerVIPAuth.company_type == 243) { // 医疗器械-经营许可证
                    reqCustomerVIPAuth.medical_lic_picUrl?.let {
                        viewImage(binding.ivLicense2, it)
                    }
                }
            }

            R.id.iv_license_3 -> { // 查看/放大证件3
                reqCustomerVIPAuth.class2_license_picUrl?.let {
                    viewImage(binding.ivLicense3, it)
                }
            }

            R.id.tv_submit -> { // 提交认证申请 or 修改认证申请
                checkEmpty()
            }
        }
    }

    private fun getAuthInfo() {
        showLoading()
        RxHttp.get("service/api/cust/auth/info")
            .addQuery("cust_id", customerId)
            .toObservable<HttpResult<CustomerAuthInfo?, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk()) {
                    // An OK result with null content means the customer has never applied;
                    // disposeResult turns that case into a blank form.
                    disposeResult(result.content)
                    hideLoading()
                } else {
                    hideLoading()
                    showMessage(result.msg)
                }
            }) { throwable ->
                hideLoading()
                showMessage(throwable.getErrorMsg())
            }
    }

    @SuppressLint("SetTextI18n")
    private fun disposeResult(content: CustomerAuthInfo?) {
        // Any record at all, whether pending, approved or refused, switches later saves to the
        // update endpoint.
        isSubmit = content == null
        if (content == null) { // 未提交过认证
            binding.tvAuthStatus.text = "未认证"
            binding.tvAuthStatus.setTextColor(ColorUtils.getColor(R.color.c9297a5))
            binding.clType.isEnabled = true
            binding.tvSubmit.text = getString(R.string.submit_auth_info)
            binding.titleBar.rightTitle = null
            binding.llCheck.visibility = View.GONE
            // Position 0 sets company_type to 240 and hides the third slot, so a new applicant
            // starts on the medical institution form without opening the picker.
            onSelectOrganizeType(0, "医疗机构")
        } else { // 显示审核结果
            binding.titleBar.rightTitle = "修改记录"

            // Pending review locks the form: the type row and the three upload rows are disabled
            // and the submit button is hidden. The image views keep their click listener, so the
            // stored images can still be enlarged.
            if (content.audit_status == 260) { // 待审核
                binding.tvAuthStatus.text = "未认证"
                binding.tvAuthStatus.setTextColor(ColorUtils.getColor(R.color.c9297a5))
                binding.clType.isEnabled = false
                binding.tvSubmit.visibility = View.INVISIBLE
                binding.tvRequireTip.visibility = View.INVISIBLE

                binding.ivLicense1.setImageURI(content.busi_lic_pic)
                // URL and id are both copied, so the request mirrors the stored record for each
                // image the server returned.
                reqCustomerVIPAuth.busi_lic_picUrl = content.busi_lic_pic
                reqCustomerVIPAuth.busi_lic_imgId = content.busi_lic

                binding.clLicense1.isEnabled = false
                binding.clLicense2.isEnabled = false
                binding.clLicense3.isEnabled = false

                binding.llCheck.visibility = View.VISIBLE
                binding.tvCheckStatus.text = "[图标]待审核".replaceSpan("[图标]") {
                    CenterImageSpan(this@CustomerAuthActivity, R.drawable.icon_vip_auth_wait)
                }
                binding.tvCheckStatus.setTextColor(ColorUtils.getColor(R.color.cf69943))
                binding.tvCheckMessage.text = getString(R.string.vip_auth_check_wait_tip)

                // 认证类型（医疗机构、医疗器械）
                reqCustomerVIPAuth.company_type = content.company_type
                // Only 240 and 243 fill the second and third slots. A record with any other type
                // leaves those slots and their request fields untouched.
                if (content.company_type == 240) { // 医疗机构
                    binding.tvOrganizationType.text = "医疗机构"
                    binding.ivLicense2.setImageURI(content.img_pic)
                    reqCustomerVIPAuth.picUrl = content.img_pic
                    reqCustomerVIPAuth.imgId = content.license
                    binding.tvLicense2.text = "医疗机构执业许可证"
                    binding.clLicense3.visibility = View.GONE
                } else if (content.company_type == 243) { // 医疗器械销售公司
                    binding.tvOrganizationType.text = "医疗器械销售公司"
                    binding.ivLicense2.setImageURI(content.medical_lic_pic)
                    reqCustomerVIPAuth.medical_lic_picUrl = content.medical_lic_pic
                    reqCustomerVIPAuth.medical_lic_imgId = content.medical_lic
                    binding.tvLicense2.text = "医疗器械经营许可证"
                    binding.clLicense3.visibility = View.VISIBLE
                    binding.ivLicense3.setImageURI(content.class2_license_pic)
                    reqCustomerVIPAuth.class2_license_picUrl = content.class2_license_pic
                    reqCustomerVIPAuth.class2_license_imgId = content.class2_license
                    // Hides the required marker for the third certificate while the form is
                    // read-only. The editable branch below shows it again.
                    binding.tvLicense3Require.visibility = View.INVISIBLE
                }
            } else if (content.audit_status == 261 || content.audit_status == 262) { // 审核通过、拒绝
                isSubmit = false
                if (content.audit_status == 261) {
                    binding.llCheck.visibility = View.GONE
                    binding.tvAuthStatus.text = "已认证"
                    binding.tvAuthStatus.setTextColor(ColorUtils.getColor(R.color.c35364f))
                } else { // 审核拒绝
                    binding.tvAuthStatus.text = "未认证"
                    binding.tvAuthStatus.setTextColor(ColorUtils.getColor(R.color.c9297a5))

                    binding.llCheck.visibility = View.VISIBLE
                    binding.tvCheckStatus.text = "[图标]审核未通过".replaceSpan("[图标]") {
                        CenterImageSpan(this@CustomerAuthActivity, R.drawable.icon_vip_auth_refuse)
                    }
                    binding.tvCheckStatus.setTextColor(ColorUtils.getColor(R.color.ced2e50))
                    binding.tvCheckMessage.text = content.audit_msg
                }
                // Approved and refused records are both editable, and the type row is enabled
                // again. Changing the type through the picker clears the second and third images,
                // as onSelectOrganizeType does.
                binding.tvSubmit.text = getString(R.string.modify_auth_info)
                binding.tvSubmit.visibility = View.VISIBLE
                binding.clType.isEnabled = true
                binding.tvRequireTip.visibility = View.VISIBLE

                binding.ivLicense1.setImageURI(content.busi_lic_pic)
                reqCustomerVIPAuth.busi_lic_picUrl = content.busi_lic_pic
                reqCustomerVIPAuth.busi_lic_imgId = content.busi_lic
                // 认证类型（医疗机构、医疗器械）
                reqCustomerVIPAuth.company_type = content.company_type
                if (content.company_type == 240) { // 医疗机构
                    binding.tvOrganizationType.text = "医疗机构"
                    binding.ivLicense2.setImageURI(content.img_pic)
                    reqCustomerVIPAuth.picUrl = content.img_pic
                    reqCustomerVIPAuth.imgId = content.license
                    binding.tvLicense2.text = "医疗机构执业许可证"
                    binding.clLicense3.visibility = View.GONE
                } else if (content.company_type == 243) { // 医疗器械销售公司
                    binding.tvOrganizationType.text = "医疗器械销售公司"
                    binding.ivLicense2.setImageURI(content.medical_lic_pic)
                    reqCustomerVIPAuth.medical_lic_picUrl = content.medical_lic_pic
                    reqCustomerVIPAuth.medical_lic_imgId = content.medical_lic
                    binding.tvLicense2.text = "医疗器械经营许可证"
                    binding.clLicense3.visibility = View.VISIBLE
                    binding.ivLicense3.setImageURI(content.class2_license_pic)
                    reqCustomerVIPAuth.class2_license_picUrl = content.class2_license_pic
                    reqCustomerVIPAuth.class2_license_imgId = content.class2_license
                    binding.tvLicense3Require.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 选择认证类型
     */
    private fun pickOrganizationType() {
        // Item order matters, because onSelectOrganizeType maps index 0 to 240 and index 1 to 243.
        val items = arrayOf("医疗机构", "医疗器械销售公司")
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .asBottomList("认证类型", items) { position, text ->
                onSelectOrganizeType(position, text)
            }
            .show()
    }

    @SuppressLint("SetTextI18n")
    private fun onSelectOrganizeType(position: Int, text: String) {
        binding.tvOrganizationType.text = text
        when (position) {
            0 -> {
                reqCustomerVIPAuth.company_type = 240
                binding.clLicense3.visibility = View.GONE
                reqCustomerVIPAuth.imgId = null
                reqCustomerVIPAuth.picUrl = null
                binding.tvLicense2.text = "医疗机构执业许可证"
                // Passing the just-cleared null URL blanks the image view, so the displayed image
                // matches the emptied request field.
                binding.ivLicense2.setImageURI(reqCustomerVIPAuth.picUrl)
            }

            1 -> {
                reqCustomerVIPAuth.company_type = 243
                binding.clLicense3.visibility = View.VISIBLE
                binding.tvLicense2.text = "医疗器械经营许可证"
                // 清空图片
                reqCustomerVIPAuth.medical_lic_imgId = null
                reqCustomerVIPAuth.medical_lic_picUrl = null
                binding.ivLicense2.setImageURI(reqCustomerVIPAuth.medical_lic_picUrl)
                reqCustomerVIPAuth.class2_license_imgId = null
                reqCustomerVIPAuth.class2_license_picUrl = null
                binding.ivLicense3.setImageURI(reqCustomerVIPAuth.class2_license_picUrl)
            }
        }
    }

    private fun pickMediaType(licenseType: Int) {
        // company_type is null only before a record or the default type has been applied. This
        // blocks uploads while the info is still loading or after loading failed.
        if (reqCustomerVIPAuth.company_type == null) {
            showMessage("请先选择单位类型")
            return
        }

        val items = arrayOf("相机拍照", "相册选择")
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .asBottomList("选择上传方式", items) { position, text ->
                if (position == 0) {
                    requestCameraPermission(licenseType)
                } else {
                    requestAlbumPermission(licenseType)
                }
            }
            .show()
    }

    private fun requestCameraPermission(licenseType: Int) {
        requestPermission(
            arrayOf(Permission.CAMERA),
            "牙骑士需要访问你的相机以便拍摄证件照片上传",
            object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // Goes on only when every requested permission is granted; a partial grant
                    // does nothing.
                    if (allGranted) {
                        // 拍照
                        takePicture(licenseType)
                    }
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    // A plain denial does nothing. Only a permanent denial (do not ask again)
                    // shows the explanation through permissionDenied.
                    if (doNotAskAgain) {
                        permissionDenied("牙骑士需要访问你的相机以便拍摄证件照片上传")
                    }
                }
            })
    }

    private fun requestAlbumPermission(licenseType: Int) {
        // Same flow as the camera request, but asks for READ_MEDIA_IMAGES and continues to the
        // gallery picker.
        requestPermission(
            arrayOf(Permission.READ_MEDIA_IMAGES),
            "牙骑士需要访问你的相册以便选择证件照片上传",
            object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (allGranted) {
                        // 相册选择
                        selectPicture(licenseType)
                    }
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        permissionDenied("牙骑士需要访问你的相册以便选择证件照片上传")
                    }
                }
            })
    }

    private fun takePicture(licenseType: Int) {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(getCompressFileEngine())
            .setSandboxFileEngine(getSandboxFileEngine())
            .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Only the first returned item is used. Cancelling does nothing, and no
                    // loading state has been started yet at this point.
                    if (!result.isNullOrEmpty()) {
                        val media = result[0]
                        // Path precedence is the compressed output first, then the sandbox copy,
                        // then the original path. For example, a photo above Luban's threshold
                        // yields compressPath, while a smaller one falls back to sandboxPath if it
                        // was copied.
                        val filePath =
                            if (media.isCompressed) media.compressPath
                            else if (media.isToSandboxPath) media.sandboxPath else media.realPath
                        uploadImage(licenseType, filePath)
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Same flow as takePicture, but through the system gallery in single selection mode, so at
     * most one image comes back.
     */
    private fun selectPicture(licenseType: Int) {
        PictureSelector.create(this)
            .openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCompressEngine(getCompressFileEngine())
            .setSandboxFileEngine(getSandboxFileEngine())
            .forSystemResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        val media = result[0]
                        val filePath =
                            if (media.isCompressed) media.compressPath
                            else if (media.isToSandboxPath) media.sandboxPath else media.realPath
                        uploadImage(licenseType, filePath)
                    }
                }

                override fun onCancel() {}
            })
    }

    private fun getCompressFileEngine(): CompressFileEngine? {
        // Luban skips files of 1024 KB or less, since ignoreBy is in KB. The listener gets the
        // compressed file's absolute path on success and null on error.
        return CompressFileEngine { context, files, listener ->
            Luban.with(context).load(files).ignoreBy(1024).setCompressListener(object :
                OnNewCompressListener {
                override fun onStart() {}

                override fun onSuccess(source: String, compressFile: File?) {
                    if (compressFile != null) {
                        listener.onCallback(source, compressFile.absolutePath)
                    }
                }

                override fun onError(source: String, e: Throwable) {
                    listener.onCallback(source, null)
                }
            }).launch()
        }
    }

    private fun getSandboxFileEngine(): UriToFileTransformEngine? {
        // Copies the picked content source into the app sandbox and reports that file path, giving
        // the later readBytes call a plain file to read.
        return UriToFileTransformEngine { context, source, mimeType, listener ->
            listener.onCallback(
                source,
                SandboxTransformUtils.copyPathToSandbox(
                    context,
                    source,
                    mimeType
                )
            )
        }
    }

    /**
     * licenseType 1, 2 or 3 selects the slot that receives the returned URL. Any other value still
     * uploads but stores nothing.
     */
    private fun uploadImage(licenseType: Int, filePath: String) {
        showLoading()
        // PNG conversion, file reading and base64 encoding run on a plain background thread,
        // keeping that work off the UI thread. The request itself is started back on the UI
        // thread.
        Thread {
            // 统一转成 PNG 后以 base64 上传
            // Non-PNG images are re-encoded as a PNG copy in the cache, so the picked file stays
            // as it is. The bytes read next therefore always match the image/png prefix.
            val uploadPath = CommonUtils.pngForUpload(this, filePath)
            val fileBytes = FileUtils.getFileByPath(uploadPath).readBytes()
            // The prefix is part of the string, so the endpoint receives the full
            // "data:image/png;base64,..." text in the base64Image field.
            val base64File = "data:image/png;base64," + EncodeUtils.base64Encode2String(fileBytes)
            runOnUiThread {
                // If the activity was destroyed during encoding, the upload is skipped and the
                // binding is never touched.
                if (isDestroyed) return@runOnUiThread
                RxHttp.postJson("service/api/common/image/uploadTmp")
                    .add("base64Image", base64File)
                    .toObservable<HttpResult<Any, UploadFileAttr>>()
                    .to(RxLife.toMain(this))
                    .subscribe({ result ->
                        hideLoading()
                        if (result.isOk()) {
                            showMessage("上传成功")
                            // The converted PNG copy is removed only after a successful upload. On
                            // failure it is left in place.
                            if (uploadPath != filePath) FileUtils.delete(uploadPath)
                            when (licenseType) {
                                1 -> { // 营业执照
                                    // Only the returned URL is stored here; the matching image id
                                    // field keeps whatever value it had before.
                                    reqCustomerVIPAuth.busi_lic_picUrl = result.attrs.file_url
                                    binding.ivLicense1.setImageURI(result.attrs.file_url)
                                }

                                2 -> { // 证件2
                                    // Slot 2 writes both picUrl and medical_lic_picUrl. Whichever
                                    // of 240 or 243 is active then finds the URL in the field that
                                    // checkEmpty and onClick read for it.
                                    reqCustomerVIPAuth.picUrl = result.attrs.file_url
                                    reqCustomerVIPAuth.medical_lic_picUrl = result.attrs.file_url
                                    binding.ivLicense2.setImageURI(result.attrs.file_url)
                                }

                                3 -> { // 证件3（医疗器械经营备案凭证）
                                    reqCustomerVIPAuth.class2_license_picUrl = result.attrs.file_url
                                    binding.ivLicense3.setImageURI(result.attrs.file_url)
                                }
                            }
                        } else {
                            showMessage(result.msg)
                        }
                    }) { throwable ->
                        hideLoading()
                        showMessage(throwable.getErrorMsg())
                    }
            }
        }.start()
    }

    private fun checkEmpty() {
        // Validation follows company_type. Type 240 needs the business license and the practice
        // license, and 243 also needs the third certificate. Each check stops at the first missing
        // URL with a message. Any other type falls through with no message and no request.
        if (reqCustomerVIPAuth.company_type == null) {
            showMessage("请选择单位类型")
            return
        }

        if (reqCustomerVIPAuth.company_type == 240) { // 医疗机构
            if (reqCustomerVIPAuth.busi_lic_picUrl.isNullOrEmpty()) {
                showMessage("请选择营业执照")
                return
            }
            if (reqCustomerVIPAuth.picUrl.isNullOrEmpty()) {
                showMessage("请选择医疗机构执业许可证")
                return
            }
            // 满足条件，去提交
            if (isSubmit) {
                submit()
            } else {
                // 修改操作
                update()
            }
        } else if (reqCustomerVIPAuth.company_type == 243) { // 医疗器械销售公司
            if (reqCustomerVIPAuth.busi_lic_picUrl.isNullOrEmpty()) {
                showMessage("请选择营业执照")
                return
            }
            if (reqCustomerVIPAuth.medical_lic_picUrl.isNullOrEmpty()) {
                showMessage("请选择医疗器械经营许可证")
                return
            }
            if (reqCustomerVIPAuth.class2_license_picUrl.isNullOrEmpty()) {
                showMessage("请选择医疗器械经营备案凭证")
                return
            }
            // 满足条件，去提交
            if (isSubmit) {
                submit()
            } else {
                // 修改操作
                update()
            }
        }
    }

    private fun submit() {
        showLoading()
        // Create endpoint, used only when no record existed at load time. The whole request object
        // is sent as the body.
        RxHttp.postBody("service/api/cust/auth/authentication")
            .setBody(reqCustomerVIPAuth)
            .toObservable<HttpResult<Any, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                hideLoading()
                if (result.isOk()) {
                    showMessage("提交成功")
                    // The event lets other subscribed screens refresh the customer info. The
                    // activity closes only on success; on failure the filled form stays open for
                    // another try.
                    EventBus.getDefault().post(CustomerInfoUpdateEvent())
                    finish()
                } else {
                    showMessage(result.msg)
                }
            }) { throwable ->
                hideLoading()
                showMessage(throwable.getErrorMsg())
            }
    }

    private fun update() {
        showLoading()
        // Update endpoint for an existing record, with the same body and the same success and
        // failure handling as submit.
        RxHttp.postBody("service/api/cust/auth/update")
            .setBody(reqCustomerVIPAuth)
            .toObservable<HttpResult<Any, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                hideLoading()
                if (result.isOk()) {
                    showMessage("更新成功")
                    EventBus.getDefault().post(CustomerInfoUpdateEvent())
                    finish()
                } else {
                    showMessage(result.msg)
                }
            }) { throwable ->
                hideLoading()
                showMessage(throwable.getErrorMsg())
            }
    }
}
