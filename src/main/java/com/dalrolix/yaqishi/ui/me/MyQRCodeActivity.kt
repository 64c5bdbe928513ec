/*
 * Shows the user's QR code and lets them save it to the photo album or share it. On start it
 * embeds a web page in the container through AgentWeb and requests the QR image URL from the
 * server; on success the URL is stored in qrCodeUrl and loaded into ivQrCode. Save and share both
 * draw ivQrCode into a bitmap, so they capture whatever the view currently shows. The lifecycle
 * overrides pass pause, resume and destroy on to the embedded web view.
 */
package com.dalrolix.yaqishi.ui.me

import android.graphics.Bitmap
import android.os.Build
import android.widget.FrameLayout
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PathUtils
import com.hjq.permissions.OnPermissionCallback
import com.just.agentweb.AgentWeb
import com.rxjava.rxlife.RxLife
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityMyQrcodeBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.QRCodeAttr
import java.io.File
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

class MyQRCodeActivity : BaseActivity<ActivityMyQrcodeBinding>() {

    override fun getViewBinding(): ActivityMyQrcodeBinding =
        ActivityMyQrcodeBinding.inflate(layoutInflater)

    /**
     * Stays null until a successful response arrives. Save checks it, but share does not.
     */
    private var qrCodeUrl: String? = null

    private lateinit var agentWeb: AgentWeb

    override fun initView() {
        agentWeb = AgentWeb.with(this@MyQRCodeActivity)
            .setAgentWebParent(binding.flContainer, FrameLayout.LayoutParams(-1, -1))
            .closeIndicator()
            .createAgentWeb()
            .ready()
            .go("http://qrcode-host.example/jl.html")
        ClickUtils.applySingleDebouncing(binding.tvSave) {
            if (qrCodeUrl.isNullOrEmpty()) {
                showMessage("二维码加载失败，请重试")
                return@applySingleDebouncing
            }
            // Below API 29 the storage write permission is requested first; from API 29 on, the
            // image is saved straight away.
            if (Build.VERSION.SDK_INT < 29) {
                requestWritePermission()
            } else {
                saveToAlbum()
            }
        }
        ClickUtils.applySingleDebouncing(binding.tvShare) {
            shareQRCode()
        }
        getQRCodeUrl()
    }

    override fun onPause() {
        super.onPause()
        agentWeb.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        agentWeb.webLifeCycle?.onResume()
    }

    override fun onDestroy() {
        // The web view is torn down before the activity's own teardown runs.
        agentWeb.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    private fun getQRCodeUrl() {
        RxHttp.get("service/api/cust/qrcode")
            .toObservable<HttpResult<Any, QRCodeAttr>>(typeOf<HttpResult<Any, QRCodeAttr>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    qrCodeUrl = it.attrs.qrcode
                    binding.ivQrCode.setImageURI(it.attrs.qrcode)
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    private fun requestWritePermission() {
        requestPermission(
            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
            "牙骑士需要访问你的相册写入权限以便保存图片到相册",
            object : OnPermissionCallback {
                // The image is saved only when all requested permissions are granted; a partial
                // grant does nothing.
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        saveToAlbum()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // The permission-denied handling runs only after a permanent denial; a plain
                    // denial is silent, so a later tap asks again.
                    if (doNotAskAgain) {
                        permissionDenied("牙骑士需要访问你的相册写入权限以便保存图片到相册")
                    }
                }
            }
        )
    }

    private fun saveToAlbum() {
        // save2Album returns a Uri, or null on failure, which selects the message below; the true
        // flag tells the helper to recycle the bitmap.
        val uri = ImageUtils.save2Album(
            ImageUtils.view2Bitmap(binding.ivQrCode),
            Bitmap.CompressFormat.JPEG, true
        )
        if (uri != null) {
            showMessage("保存成功")
        } else {
            showMessage("保存失败")
        }
    }

    private fun shareQRCode() {
        val bitmap = ImageUtils.view2Bitmap(binding.ivQrCode)
        // Uses a fixed file name in the app's own pictures directory, so each share overwrites the
        // previous file and no permission is requested.
        val filePath = PathUtils.getExternalAppPicturesPath() + File.separator + "qrcode.jpeg"
        val success = ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.JPEG, true)
        // If writing the file fails, or no app can take the share intent, nothing happens and no
        // message is shown.
        if (success) {
            val intent = IntentUtils.getShareImageIntent(FileUtils.getFileByPath(filePath))
            if (IntentUtils.isIntentAvailable(intent)) {
                startActivity(intent)
            }
        }
    }
}
