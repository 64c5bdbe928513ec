// Stand-in for XPopup's com.lxj.xpopup.impl.ConfirmPopupView: a centred white box with an optional title,
// the content text and Cancel / Confirm buttons. Confirm calls the confirm listener, Cancel the cancel
// listener; both then dismiss the popup (unless autoDismiss(false) was set).
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.util.XPopupUtils

/**
 * Builds its white rounded box in code: an optional title, the content, a 1 px divider and two
 * equal-width 48 dp buttons. onCreate then fills the box from the values the setters stored, so
 * the setters take effect only if they run before the popup is created. XPopup's class differs in
 * two ways. Its constructor also takes a layout id, which it inflates in place of this built box.
 * It also has an input field that this stub lacks, so a custom confirm layout or an input subclass
 * cannot be built on this stub.
 */
open class ConfirmPopupView(context: Context) : CenterPopupView(context) {

    private var title: CharSequence? = null
    private var content: CharSequence? = null
    private var cancelText: CharSequence? = null
    private var confirmText: CharSequence? = null
    private var confirmListener: OnConfirmListener? = null
    private var cancelListener: OnCancelListener? = null

    /** Hides the Cancel button, leaving Confirm alone. */
    var isHideCancel: Boolean = false

    lateinit var titleTextView: TextView
        private set
    lateinit var contentTextView: TextView
        private set
    lateinit var cancelTextView: TextView
        private set
    lateinit var confirmTextView: TextView
        private set

    fun setTitleContent(title: CharSequence?, content: CharSequence?): ConfirmPopupView {
        this.title = title
        this.content = content
        return this
    }

    fun setCancelText(text: CharSequence?): ConfirmPopupView {
        cancelText = text
        return this
    }

    fun setConfirmText(text: CharSequence?): ConfirmPopupView {
        confirmText = text
        return this
    }

    fun setListener(confirmListener: OnConfirmListener?, cancelListener: OnCancelListener?): ConfirmPopupView {
        this.confirmListener = confirmListener
        this.cancelListener = cancelListener
        return this
    }

    override fun createPopupImplView(container: ViewGroup): View {
        val dp = { v: Float -> XPopupUtils.dp2px(context, v) }
        val box = LinearLayout(context)
        box.orientation = LinearLayout.VERTICAL
        box.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = dp(10f).toFloat()
        }
        titleTextView = TextView(context).apply {
            setTextColor(Color.parseColor("#222222"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            setPadding(dp(20f), dp(20f), dp(20f), 0)
        }
        contentTextView = TextView(context).apply {
            setTextColor(Color.parseColor("#555555"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            gravity = Gravity.CENTER
            setPadding(dp(20f), dp(16f), dp(20f), dp(20f))
        }
        box.addView(titleTextView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        box.addView(contentTextView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        box.addView(View(context).apply { setBackgroundColor(Color.parseColor("#EEEEEE")) },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
        val buttons = LinearLayout(context)
        buttons.orientation = LinearLayout.HORIZONTAL
        cancelTextView = button("取消", Color.parseColor("#666666"))
        confirmTextView = button("确定", XPopup.getPrimaryColor())
        buttons.addView(cancelTextView, LinearLayout.LayoutParams(0, dp(48f), 1f))
        buttons.addView(confirmTextView, LinearLayout.LayoutParams(0, dp(48f), 1f))
        box.addView(buttons, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        box.layoutParams = LayoutParams(dp(280f), ViewGroup.LayoutParams.WRAP_CONTENT)
        return box
    }

    private fun button(text: String, color: Int) = TextView(context).apply {
        this.text = text
        setTextColor(color)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        gravity = Gravity.CENTER
        isClickable = true
    }

    override fun onCreate() {
        super.onCreate()
        titleTextView.text = title
        titleTextView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        contentTextView.text = content
        contentTextView.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!cancelText.isNullOrEmpty()) cancelTextView.text = cancelText
        if (!confirmText.isNullOrEmpty()) confirmTextView.text = confirmText
        cancelTextView.visibility = if (isHideCancel) View.GONE else View.VISIBLE
        cancelTextView.setOnClickListener {
            cancelListener?.onCancel()
            dismiss()
        }
        confirmTextView.setOnClickListener {
            confirmListener?.onConfirm()
            if (popupInfo?.autoDismiss != false) dismiss()
        }
    }
}
