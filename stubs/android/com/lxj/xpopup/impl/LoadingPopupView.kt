// Stand-in for XPopup's com.lxj.xpopup.impl.LoadingPopupView: a centred box with a spinning ProgressBar
// and an optional title under it (hidden while the title is empty).
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

open class LoadingPopupView @JvmOverloads constructor(
    context: Context,
    private val bindLayoutId: Int = 0
) : CenterPopupView(context) {

    private var title: CharSequence? = null
    private var titleView: TextView? = null

    override fun getImplLayoutId(): Int = bindLayoutId

    override fun createPopupImplView(container: ViewGroup): View {
        // With a bound layout, titleView stays null, so setTitle changes nothing on screen in this
        // stub, unlike XPopup, which looks for a TextView with id tv_title in that layout.
        if (bindLayoutId != 0) return super.createPopupImplView(container)
        val pad = XPopupUtils.dp2px(context, 20f)
        val box = LinearLayout(context)
        box.orientation = LinearLayout.VERTICAL
        box.gravity = Gravity.CENTER
        box.setPadding(pad, pad, pad, pad)
        box.minimumWidth = XPopupUtils.dp2px(context, 100f)
        box.background = GradientDrawable().apply {
            setColor(Color.parseColor("#CC000000"))
            cornerRadius = XPopupUtils.dp2px(context, 10f).toFloat()
        }
        val progress = ProgressBar(context)
        progress.isIndeterminate = true
        box.addView(progress, LinearLayout.LayoutParams(XPopupUtils.dp2px(context, 36f), XPopupUtils.dp2px(context, 36f)))
        val text = TextView(context)
        text.setTextColor(Color.WHITE)
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        text.gravity = Gravity.CENTER
        box.addView(text, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = XPopupUtils.dp2px(context, 12f)
        })
        titleView = text
        return box
    }

    override fun onCreate() {
        super.onCreate()
        applyTitle()
    }

    /** Sets the text under the spinner; null or empty hides it. */
    fun setTitle(title: CharSequence?): LoadingPopupView {
        this.title = title
        applyTitle()
        return this
    }

    fun getTitle(): CharSequence? = title

    private fun applyTitle() {
        val view = titleView ?: return
        view.text = title
        view.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
