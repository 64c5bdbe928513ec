// Stand-in for XPopupExt's com.lxj.xpopupext.popup.CommonPickerPopup: a bottom sheet with a Cancel / title /
// Confirm bar and one NumberPicker over the given strings. Confirm reports
// onItemSelected(index, text) for the row on the wheel and Cancel onCancel; both then dismiss.
package com.lxj.xpopupext.popup

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopupext.listener.CommonPickerListener

open class CommonPickerPopup(context: Context) : BottomPopupView(context) {

    private var data: List<String> = emptyList()
    private var currentItem = 0
    private var title: CharSequence? = null
    private var listener: CommonPickerListener? = null
    private lateinit var bar: PickerBar
    private lateinit var picker: NumberPicker

    fun setPickerData(list: List<String?>?): CommonPickerPopup = apply {
        data = list?.map { it ?: "" } ?: emptyList()
        if (this::picker.isInitialized) bindPicker()
    }

    fun setCurrentItem(index: Int): CommonPickerPopup = apply {
        currentItem = index
        if (this::picker.isInitialized && data.isNotEmpty()) picker.value = index.coerceIn(0, data.size - 1)
    }

    fun setTitle(title: CharSequence?): CommonPickerPopup = apply {
        this.title = title
        if (this::bar.isInitialized) bar.title.text = title
    }

    fun setCommonPickerListener(listener: CommonPickerListener?): CommonPickerPopup = apply { this.listener = listener }

    /** Index of the row on the wheel. */
    fun getCurrentItem(): Int = if (this::picker.isInitialized) picker.value else currentItem

    override fun createPopupImplView(container: ViewGroup): View {
        val sheet = LinearLayout(context)
        sheet.orientation = LinearLayout.VERTICAL
        sheet.setBackgroundColor(Color.WHITE)
        bar = PickerBar.create(context, sheet)
        sheet.addView(bar.root)
        picker = NumberPicker(context)
        picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        sheet.addView(picker, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        sheet.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return sheet
    }

    override fun onCreate() {
        super.onCreate()
        bar.title.text = title
        bindPicker()
        bar.cancel.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        bar.confirm.setOnClickListener {
            if (data.isNotEmpty()) {
                val index = picker.value.coerceIn(0, data.size - 1)
                listener?.onItemSelected(index, data[index])
            }
            dismiss()
        }
    }

    private fun bindPicker() {
        picker.displayedValues = null
        picker.minValue = 0
        picker.maxValue = maxOf(0, data.size - 1)
        picker.displayedValues = if (data.isEmpty()) arrayOf("") else data.toTypedArray()
        picker.wrapSelectorWheel = false
        if (data.isNotEmpty()) picker.value = currentItem.coerceIn(0, data.size - 1)
    }
}
