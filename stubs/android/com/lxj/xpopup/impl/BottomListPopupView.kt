// Stand-in for XPopup's com.lxj.xpopup.impl.BottomListPopupView: a bottom sheet with an optional title
// and one row per string (the checked row marked with a tick). Tapping a row reports its position and
// text to the OnSelectListener and dismisses the sheet. maxHeight caps the sheet; the rows scroll.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.util.XPopupUtils

open class BottomListPopupView(context: Context) : BottomPopupView(context) {

    private var title: CharSequence? = null
    private var data: Array<out String?> = emptyArray()
    private var iconIds: IntArray? = null
    private var checkedPosition = -1
    private var selectListener: OnSelectListener? = null
    private val rows = ArrayList<TextView>()

    lateinit var titleTextView: TextView
        private set

    fun setStringData(title: CharSequence?, data: Array<out String?>, iconIds: IntArray?): BottomListPopupView {
        this.title = title
        this.data = data
        this.iconIds = iconIds
        return this
    }

    fun setCheckedPosition(position: Int): BottomListPopupView {
        checkedPosition = position
        refreshChecked()
        return this
    }

    fun setOnSelectListener(listener: OnSelectListener?): BottomListPopupView {
        selectListener = listener
        return this
    }

    /** The texts of the rows, in order. */
    fun getData(): List<String?> = data.toList()

    override fun createPopupImplView(container: ViewGroup): View {
        val dp = { v: Float -> XPopupUtils.dp2px(context, v) }
        val sheet = LinearLayout(context)
        sheet.orientation = LinearLayout.VERTICAL
        sheet.setBackgroundColor(Color.WHITE)
        titleTextView = TextView(context).apply {
            setTextColor(Color.parseColor("#222222"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            minHeight = dp(48f)
        }
        sheet.addView(titleTextView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        data.forEachIndexed { index, text ->
            val row = TextView(context).apply {
                this.text = text
                setTextColor(Color.parseColor("#333333"))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                gravity = Gravity.CENTER
                minHeight = dp(50f)
                isClickable = true
                iconIds?.getOrNull(index)?.takeIf { it != 0 }?.let {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(it, 0, 0, 0)
                    compoundDrawablePadding = dp(8f)
                }
                // A tap leaves checkedPosition and the tick on the row where they already were in
                // this stub, whereas XPopup moves the check to the tapped row when a checked
                // position has been set.
                setOnClickListener {
                    selectListener?.onSelect(index, text)
                    if (popupInfo?.autoDismiss != false) dismiss()
                }
            }
            rows.add(row)
            list.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val scroll = ScrollView(context)
        scroll.addView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        sheet.addView(scroll, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        sheet.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return sheet
    }

    override fun onCreate() {
        super.onCreate()
        titleTextView.text = title
        titleTextView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        refreshChecked()
    }

    private fun refreshChecked() {
        rows.forEachIndexed { index, row ->
            val checked = index == checkedPosition
            row.setTextColor(if (checked) XPopup.getPrimaryColor() else Color.parseColor("#333333"))
            val base = data.getOrNull(index) ?: ""
            // This stub marks the checked row by appending a tick to its text, while XPopup draws
            // a separate check mark beside the row.
            row.text = if (checked) "$base  ✓" else base
        }
    }
}
