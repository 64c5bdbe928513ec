/*
 * Centered dialog, 295 dp wide, that shows the software protocol text with two bracketed titles
 * turned into links to in-app web pages. Its two buttons each dismiss the dialog and only then
 * call the matching method on the caller's CommonConfirmCallback, so the caller decides what
 * accepting or declining means.
 */
package com.dalrolix.yaqishi.ui.common

import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.spannable.replaceSpanLast
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.span.HighlightSpan
import com.lxj.xpopup.core.CenterPopupView
import com.therouter.TheRouter
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.databinding.PopupSoftProtocolBinding

class SoftProtocolPopup(context: Context, private val callback: CommonConfirmCallback) : CenterPopupView(context) {
    /**
     * Binding is resolved lazily because popupImplView exists only once the popup has inflated its
     * layout, and it is first used in onCreate.
     */
    private val binding by lazy { PopupSoftProtocolBinding.bind(popupImplView) }

    override fun getPopupWidth(): Int = SizeUtils.dp2px(295f)

    override fun getImplLayoutId(): Int = R.layout.popup_soft_protocol

    override fun onCreate() {
        binding.tvProtocolContent.movementMethod = ClickableMovementMethod.getInstance()
        // replaceSpanLast styles only the last occurrence of the title; the second call runs on
        // the result of the first, so both links are kept.
        binding.tvProtocolContent.text = context.getString(R.string.soft_protocol_content).replaceSpanLast("《用户使用协议》") {
            HighlightSpan(color = ColorUtils.getColor(R.color.c00a1e9)) {
                TheRouter.build("yaqishi/web").withString("url", "https://m.app.example/yqs/agreement.html").navigation(context)
            }
        }.replaceSpanLast("《隐私政策》") {
            HighlightSpan(color = ColorUtils.getColor(R.color.c00a1e9)) {
                TheRouter.build("yaqishi/web").withString("url", "https://m.app.example/yqs/privacypolicy.html").navigation(context)
            }
        }

        ClickUtils.applySingleDebouncing(binding.tvCancel) {
            // dismissWith defers the callback until the dismiss finishes, so the caller acts after
            // the dialog is gone.
            dismissWith {
                callback.onCancel()
            }
        }
        ClickUtils.applySingleDebouncing(binding.tvYes) {
            dismissWith {
                callback.onYes()
            }
        }
    }
}
