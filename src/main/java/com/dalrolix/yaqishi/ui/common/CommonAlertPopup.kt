/*
 * Shows a centered one-button alert with a title, a message and a button label. Tapping the button
 * dismisses the popup and then calls onYes on the optional callback.
 */
package com.dalrolix.yaqishi.ui.common

import android.content.Context

import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.core.CenterPopupView
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.databinding.PopupCommonAlertBinding

class CommonAlertPopup(context: Context, private val title: String = "提示", private val content: String, private val yesText: String = "好的", private val callback: CommonConfirmCallback?) :
  CenterPopupView(context) {
  /**
   * Bound lazily to the inflated content view, which is first touched in onCreate.
   */
  private val binding by lazy { PopupCommonAlertBinding.bind(popupImplView) }

  override fun getImplLayoutId(): Int {
    return R.layout.popup_common_alert
  }

  override fun onCreate() {
    binding.tvTitle.text = title
    binding.tvContent.text = content
    binding.tvYes.text = yesText

    ClickUtils.applySingleDebouncing(binding.tvYes) { dismissWith { callback?.onYes() } }
  }
}
