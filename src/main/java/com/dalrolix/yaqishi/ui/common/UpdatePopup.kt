/*
 * Center popup that lists a version update's change notes and passes the user's choice to a
 * CommonConfirmCallback. onCreate fills in the text, hides the close icon for forced updates and
 * binds debounced clicks: download calls onYes and the store button calls onCancel.
 */
package com.dalrolix.yaqishi.ui.common

import android.content.Context
import android.view.View

import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.core.CenterPopupView
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.databinding.PopupVersionUpdateBinding
import com.dalrolix.yaqishi.http.res.VersionUpdateInfo

class UpdatePopup(
    context: Context,
    private val content: VersionUpdateInfo,
    private val callback: CommonConfirmCallback
) : CenterPopupView(context) {

    /**
     * Lazy because popupImplView exists only after the layout is inflated; it is first used in
     * onCreate.
     */
    private val binding by lazy {
        PopupVersionUpdateBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_version_update
    }

    override fun onCreate() {
        // Numbers each note from 1, one per line: notes A and B become "1、A" and "2、B", each
        // followed by a newline, and an empty list gives empty text.
        binding.tvUpdateContent.text = content.contents.map { it.version_content }.run {
            val sb = StringBuilder()
            forEachIndexed { index, s ->
                sb.apply {
                    append(index + 1)
                    append("、")
                    append(s)
                    append("\n")
                }
            }
            return@run sb.toString()
        }
        // Any non-zero is_force hides the icon; INVISIBLE keeps its space so the layout does not
        // shift.
        binding.ivClose.visibility = if (content.is_force != 0) View.INVISIBLE else
            View.VISIBLE
        ClickUtils.applySingleDebouncing(binding.ivClose) {
            dismiss()
        }
        ClickUtils.applySingleDebouncing(binding.tvDownload) {
            callback.onYes()
        }
        ClickUtils.applySingleDebouncing(binding.tvStoreUpdate) {
            callback.onCancel()
        }
    }
}
