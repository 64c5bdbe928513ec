/*
 * Shows a centered two-button confirm dialog. Each button dismisses the popup and then calls the
 * matching method of the required callback: the left button calls onCancel and the right one calls
 * onYes.
 */
package com.dalrolix.yaqishi.ui.common

import android.content.Context

import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.core.CenterPopupView
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.databinding.PopupCommonConfirmBinding

class CommonConfirmPopup(context: Context, private val title: String = "提示", private val content: String, private val leftText: String = "取消", private val rightText: String = "确定", private val callback: CommonConfirmCallback) :
  CenterPopupView(context) {
  private val binding by lazy { PopupCommonConfirmBinding.bind(popupImplView) }

  override fun getImplLayoutId(): Int {
    return R.layout.popup_common_confirm
  }

  override fun onCreate() {
    binding.tvTitle.text = title
    binding.tvContent.text = content
    binding.tvCancel.text = leftText
    binding.tvYes.text = rightText

    // Debouncing drops quick repeat taps, and dismissWith runs the callback only after the popup
    // has been dismissed.
    ClickUtils.applySingleDebouncing(binding.tvCancel) { dismissWith { callback.onCancel() } }
    ClickUtils.applySingleDebouncing(binding.tvYes) { dismissWith { callback.onYes() } }
  }
}
