// Stand-in helper for XPopupExt's pickers (com.lxj.xpopupext.popup): builds the Cancel / title / Confirm
// bar. It inflates the stand-in layout xpopupext_picker_bar (ids btnCancel, btnConfirm, from
// stubs/android-res) when the app was built with it, and builds the same bar in code otherwise.
package com.lxj.xpopupext.popup

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

internal class PickerBar(val root: View, val cancel: TextView, val title: TextView, val confirm: TextView) {

    companion object {
        fun create(context: Context, parent: ViewGroup): PickerBar {
            val res = context.resources
            val pkg = context.packageName
            val layout = res.getIdentifier("xpopupext_picker_bar", "layout", pkg)
            if (layout != 0) {
                val root = LayoutInflater.from(context).inflate(layout, parent, false)
                val cancel = root.findViewById<TextView>(res.getIdentifier("btnCancel", "id", pkg))
                val title = root.findViewById<TextView>(res.getIdentifier("xpopupext_title", "id", pkg))
                val confirm = root.findViewById<TextView>(res.getIdentifier("btnConfirm", "id", pkg))
                if (cancel != null && title != null && confirm != null) return PickerBar(root, cancel, title, confirm)
            }
            return build(context)
        }

        private fun build(context: Context): PickerBar {
            val density = context.resources.displayMetrics.density
            val dp = { v: Float -> (v * density + 0.5f).toInt() }
            val bar = LinearLayout(context)
            bar.orientation = LinearLayout.HORIZONTAL
            bar.gravity = Gravity.CENTER_VERTICAL
            bar.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48f))
            fun text(name: String, label: String, color: String) = TextView(context).apply {
                val id = context.resources.getIdentifier(name, "id", context.packageName)
                this.id = if (id != 0) id else View.generateViewId()
                text = label
                setTextColor(Color.parseColor(color))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                gravity = Gravity.CENTER
                setPadding(dp(16f), 0, dp(16f), 0)
            }
            val cancel = text("btnCancel", "取消", "#666666")
            val title = text("xpopupext_title", "", "#222222").apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f) }
            val confirm = text("btnConfirm", "确定", "#121212")
            bar.addView(cancel, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
            bar.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
            bar.addView(confirm, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
            return PickerBar(bar, cancel, title, confirm)
        }
    }
}
