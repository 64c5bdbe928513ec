/*
 * Shows a centered edit dialog whose input is capped at contentLength characters and has a live
 * length counter. Confirming passes the text to the callback, and cancelling just dismisses the
 * popup.
 */
package com.dalrolix.yaqishi.ui.common

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher

import com.blankj.utilcode.util.ClickUtils
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.databinding.PopupCommonModifyBinding

class CommonModifyPopup(context: Context, private val title: String, private val hintText: String?, private val content: String?, private val contentLength: Int, private val callback: CommonModifyCallback) :
  CenterPopupView(context) {
  private val binding by lazy { PopupCommonModifyBinding.bind(popupImplView) }

  override fun getImplLayoutId(): Int {
    return R.layout.popup_common_modify
  }

  override fun onCreate() {
    binding.apply {
      tvTitle.text = title
      etContent.hint = hintText
      // The filter also applies to the setText below, so a preset content of 25 characters with
      // contentLength 20 is cut to 20.
      etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(contentLength))
      etContent.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
          // The counter reads typed length over the limit, for example 3/20 after typing three
          // characters.
          s?.let { tvContentLength.text = "${it.length}/$contentLength" }
        }
      })
      // This is set after the listener is attached, so the counter shows the preset length. With
      // no preset, the counter keeps its layout text.
      if (!content.isNullOrEmpty()) etContent.setText(content)

      ClickUtils.applySingleDebouncing(tvCancel) { dismiss() }
      ClickUtils.applySingleDebouncing(tvYes) {
        val text = etContent.text
        // Empty input shows a toast and keeps the popup open.
        if (text.isNullOrEmpty()) {
          Toaster.showShort("输入的内容不能为空")
          return@applySingleDebouncing
        }
        dismissWith { callback.onConfirm(text.toString()) }
      }
    }
  }
}
