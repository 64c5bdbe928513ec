/*
 * Shows a centered dialog with a verification image and a code field. The image is fetched for the
 * current user token and reloaded each time the popup is shown and on each tap on the image. A
 * non-empty code is passed to the callback.
 */
package com.dalrolix.yaqishi.ui.common

import android.content.Context

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.app.UserManager
import com.dalrolix.yaqishi.databinding.PopupImageVerifyCodeBinding

class ImageVerifyCodePopup(context: Context, private val callback: CommonModifyCallback) : CenterPopupView(context) {
  private val binding by lazy { PopupImageVerifyCodeBinding.bind(popupImplView) }

  override fun getImplLayoutId(): Int {
    return R.layout.popup_image_verify_code
  }

  override fun onCreate() {
    binding.apply {
      ClickUtils.applySingleDebouncing(tvCancel) { dismiss() }
      ClickUtils.applySingleDebouncing(tvYes) {
        val text = etVerifyCode.text
        // An empty code shows a toast and keeps the popup open.
        if (text.isNullOrEmpty()) {
          Toaster.showShort("验证码不能为空")
          return@applySingleDebouncing
        }
        dismissWith { callback.onConfirm(text.toString()) }
      }
      ClickUtils.applySingleDebouncing(ivImage) { loadImage() }
    }
  }

  /**
   * This runs on every show, unlike onCreate, so reopening the popup fetches a fresh image.
   */
  override fun onShow() {
    binding.apply { loadImage() }
  }

  private fun loadImage() {
    // the timestamp makes every request fetch a new image
    val imageUrl = "https://api.example//service/api/common/verification?tokenId=${UserManager.getInstance().token}&rd=${TimeUtils.getNowMills()}"
    binding.apply {
      ivImage.setImageURI(imageUrl)
    }
  }
}
