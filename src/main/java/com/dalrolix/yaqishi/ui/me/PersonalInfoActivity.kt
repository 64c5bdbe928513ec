/*
 * Shows the signed-in user's avatar, nickname, account and a masked password, and lets the user
 * change the avatar and nickname and then save them to the server. Pending edits collect in
 * reqUpdateUserInfo. It is filled from UserManager's cached user and read by the save request. An
 * avatar change runs from a bottom list, through a permission request and a PictureSelector
 * capture or pick with Luban compression and a sandbox copy, to a base64 upload whose returned URL
 * goes into reqUpdateUserInfo. Saving sends that object, copies icon_url and nickname into the
 * cached user and reloads the screen.
 */
package com.dalrolix.yaqishi.ui.me

import android.view.View

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileUtils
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
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.app.UserManager
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityPersonalInfoBinding
import com.dalrolix.yaqishi.event.ModifyUserInfoEvent
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.req.ReqUpdateUserInfo
import com.dalrolix.yaqishi.http.res.UploadFileAttr
import com.dalrolix.yaqishi.ui.common.CommonModifyCallback
import com.dalrolix.yaqishi.ui.common.CommonModifyPopup
import com.dalrolix.yaqishi.utils.CommonUtils

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rxhttp.wrapper.param.RxHttp

import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * 个人信息页面
 */
class PersonalInfoActivity : BaseActivity<ActivityPersonalInfoBinding>(), View.OnClickListener {

    /**
     * Holds unsaved edits. The nickname and icon_url change here on confirm or upload but reach
     * the server only when tv_save is tapped, so leaving the page without saving drops them.
     */
    private var reqUpdateUserInfo = ReqUpdateUserInfo()

    override fun getViewBinding(): ActivityPersonalInfoBinding {
        return ActivityPersonalInfoBinding.inflate(layoutInflater)
    }

    /**
     * The isRegistered guard is needed because EventBus throws if the same subscriber registers
     * twice.
     */
    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The four rows share one debounced listener, so a quick double tap on save does not send
        // two update requests.
        ClickUtils.applySingleDebouncing(
            arrayOf(binding.clHead, binding.clNickname, binding.clPassword, binding.tvSave),
            this
        )
        // Calls the subscriber directly with a fresh event to fill the fields and views from the
        // cache at startup. The event's contents are never read.
        loadUserInfo(ModifyUserInfoEvent())
    }

    /**
     * Unregisters before super.onDestroy so no ModifyUserInfoEvent reaches a destroyed activity.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }


    /**
     * Runs on the main thread because it writes to views. With no cached user nothing changes.
     * With one, any unsaved nickname or icon_url edit in reqUpdateUserInfo is overwritten by the
     * cached values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadUserInfo(event: ModifyUserInfoEvent) {
        val userInfo = UserManager.instance.getUserInfo()
        userInfo?.let {
            this.reqUpdateUserInfo.id = it.id
            this.reqUpdateUserInfo.icon = it.icon
            this.reqUpdateUserInfo.icon_url = it.icon_url
            this.reqUpdateUserInfo.nickname = it.nickname
            binding.ivHead.setImageURI(it.icon_url)
            binding.tvNickname.text = it.nickname
            binding.tvAccount.text = it.username
            binding.tvPassword.text = "******"
        }
    }

    /**
     * Only the avatar, nickname and save rows act on reqUpdateUserInfo. The password row opens a
     * separate screen.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_head -> {
                pickMediaType()
            }

            R.id.tv_save -> {
                updateUserInfo()
            }

            R.id.cl_nickname -> {
                showModifyNickname()
            }

            R.id.cl_password -> {
                TheRouter.build("yaqishi/modify_password").navigation(this)
            }
        }
    }

    /**
     * 选择媒体类型
     */
    private fun pickMediaType() {
        // Position 0 (camera) requests the camera permission, and any other position requests
        // album access.
        val options = arrayOf("相机拍照", "相册选择")
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .asBottomList("选择上传方式", options) { position, text ->
                if (position == 0) {
                    requestCameraPermission()
                } else {
                    requestAlbumPermission()
                }
            }
            .show()
    }

    /**
     * 请求相机权限
     */
    private fun requestCameraPermission() {
        // Capture starts only when allGranted is true. On denial, permissionDenied is shown only
        // when doNotAskAgain is set. A plain denial just returns and does nothing.
        requestPermission(
            arrayOf(android.Manifest.permission.CAMERA),
            "牙骑士需要访问你的相机以便拍照片上传",
            object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        takePicture()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        permissionDenied("牙骑士需要访问你的相机以便拍照片上传")
                    }
                }
            })
    }

    /**
     * 请求相册权限
     */
    private fun requestAlbumPermission() {
        // Same pattern as the camera request, using READ_MEDIA_IMAGES, and it leads to the gallery
        // pick instead.
        requestPermission(
            arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES),
            "牙骑士需要访问你的相册以便选择照片上传",
            object : OnPermissionCallback {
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
        // Only the first returned item is uploaded, even though the callback receives a list.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(getCompressFileEngine())
            .setSandboxFileEngine(getSandboxFileEngine())
            .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        val media = result.get(0)
                        // Use the compressed copy when one was made, else the sandbox copy, else
                        // the original path. The `!!` below throws if the chosen path is null.
                        val imagePath = if (media.isCompressed) {
                            media.compressPath
                        } else if (media.isToSandboxPath) {
                            media.sandboxPath
                        } else {
                            media.realPath
                        }
                        uploadImage(imagePath!!)
                    }
                }

                // Cancelling does nothing. No loading indicator has been shown yet, so there is
                // nothing to undo.
                override fun onCancel() {

                }

            })
    }

    /**
     * 从相册中选择
     */
    private fun selectPicture() {
        // The system gallery is limited to single selection. The path choice below follows the
        // same compressed, then sandbox, then real order as the camera flow.
        PictureSelector.create(this)
            .openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCompressEngine(getCompressFileEngine())
            .setSandboxFileEngine(getSandboxFileEngine())
            .forSystemResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        val media = result.get(0)
                        val imagePath = if (media.isCompressed) {
                            media.compressPath
                        } else if (media.isToSandboxPath) {
                            media.sandboxPath
                        } else {
                            media.realPath
                        }
                        uploadImage(imagePath!!)
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Luban skips compressing files below the ignoreBy threshold of 1024, which it measures in KB.
     * On error the callback gets null, so the picker does not mark the media as compressed, and
     * one of the other paths is used.
     */
    private fun getCompressFileEngine(): CompressFileEngine {
        return CompressFileEngine { context, source, call ->
            Luban.with(context).load(source).ignoreBy(1024).setCompressListener(object :
                OnNewCompressListener {
                override fun onStart() {

                }

                override fun onSuccess(source: String?, compressFile: File?) {
                    compressFile?.let {
                        call.onCallback(source, it.absolutePath)
                    }
                }

                override fun onError(source: String?, e: Throwable?) {
                    call.onCallback(source, null)
                }

            }).launch()
        }
    }

    /**
     * Copies the picked source into the app's sandbox and reports the copy's path under the
     * original srcPath, so a later File read does not depend on a content URI.
     */
    private fun getSandboxFileEngine(): UriToFileTransformEngine {
        return UriToFileTransformEngine { context, srcPath, mineType, call ->
            val sandboxFileAbsolutePath =
                SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
            call.onCallback(srcPath, sandboxFileAbsolutePath)
        }
    }

    /**
     * 上传头像
     */
    private fun uploadImage(filePath: String) {
        // The loading indicator appears first. The PNG conversion, file read and base64 encoding
        // run on a plain thread, and only the network call is started back on the UI thread.
        showLoading()
        Thread {
            // Non-PNG images are re-encoded as a PNG copy in the cache, so the bytes match the
            // "image/png" data URI prefix sent below and the picked file stays as it is.
            val uploadPath = CommonUtils.pngForUpload(this, filePath)
            val file = FileUtils.getFileByPath(uploadPath)
            val base64String = EncodeUtils.base64Encode2String(file.readBytes())
            runOnUiThread {
                // If the user left while the file was being encoded, this skips the request and
                // the view updates that would touch a destroyed activity.
                if (isDestroyed) return@runOnUiThread
                // RxLife.toMain delivers results on the main thread and ties the subscription to
                // this activity's lifecycle.
                RxHttp.postJson("service/api/common/image/uploadTmp")
                    .add("base64Image", "data:image/png;base64,$base64String")
                    .toObservable<HttpResult<Any, UploadFileAttr>>()
                    .to(RxLife.toMain(this@PersonalInfoActivity))
                    .subscribe({ result ->
                        hideLoading()
                        if (result.isOk()) {
                            showMessage("上传成功")
                            // The converted PNG copy is deleted only after a successful upload. On failure
                            // it stays on disk.
                            if (uploadPath != filePath) FileUtils.delete(uploadPath)
                            // Only icon_url is set, and icon keeps its old value. The new avatar
                            // is local until updateUserInfo sends it.
                            reqUpdateUserInfo.icon_url = result.attrs!!.file_url
                            binding.ivHead.setImageURI(result.attrs.file_url)
                        } else {
                            showMessage(result.msg)
                        }
                    }) {
                        hideLoading()
                        showMessage(it.getErrorMsg())
                    }
            }
        }.start()
    }

    /**
     * 修改昵称
     */
    private fun showModifyNickname() {
        // The popup is prefilled with the pending nickname, not the cached one, and the keyboard
        // and focus are not opened automatically. The value 20 is passed through to
        // CommonModifyPopup.
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .asCustom(
                CommonModifyPopup(
                    this@PersonalInfoActivity,
                    "修改昵称",
                    "请输入昵称",
                    reqUpdateUserInfo.nickname,
                    20,
                    object : CommonModifyCallback {
                        // Confirming changes only the local pending state and the label. Nothing
                        // is sent until save.
                        override fun onConfirm(data: String) {
                            reqUpdateUserInfo.nickname = data
                            binding.tvNickname.text = data
                        }
                    })
            )
            .show()
    }

    /**
     * 保存更改
     */
    private fun updateUserInfo() {
        showLoading()
        // The whole reqUpdateUserInfo is sent as the body, so id, icon, icon_url and nickname go
        // out together even if only one changed.
        RxHttp.putBody("service/api/cust/update")
            .setBody(reqUpdateUserInfo)
            .toObservable<HttpResult<Any, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                hideLoading()
                if (result.isOk()) {
                    // The cache is updated only after the server accepts the change. Reloading
                    // afterwards reseeds reqUpdateUserInfo from it, so pending state matches what
                    // was saved. If there is no cached user, the reload leaves everything as it
                    // was.
                    val userInfo = UserManager.instance.getUserInfo()
                    userInfo?.let {
                        it.icon_url = reqUpdateUserInfo.icon_url
                        it.nickname = reqUpdateUserInfo.nickname
                        UserManager.instance.updateUserInfo(it)
                    }
                    showMessage("保存成功")
                    loadUserInfo(ModifyUserInfoEvent())
                } else {
                    showMessage(result.msg)
                }
            }, {
                // On a network error the pending edits stay in reqUpdateUserInfo, so tapping save
                // again resends them.
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }
}
