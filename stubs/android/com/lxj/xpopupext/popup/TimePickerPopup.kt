// Stand-in for XPopupExt's com.lxj.xpopupext.popup.TimePickerPopup: a bottom sheet with a Cancel / title /
// Confirm bar and one NumberPicker per field of the mode (year, month, day, hour, minute, second). The
// selectable dates run from the date range (or the year range) and every wheel's bounds follow the
// others (months of the first / last year, days of the month). Moving a wheel reports onTimeChanged;
// Confirm reports onTimeConfirm(date, confirmButton) and Cancel onCancel, both then dismiss.
package com.lxj.xpopupext.popup

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopupext.listener.TimePickerListener
import java.util.Calendar
import java.util.Date

open class TimePickerPopup(context: Context) : BottomPopupView(context) {

    /** Which fields the wheels show, from the year down. */
    enum class Mode(internal val fields: Int) {
        YMDHMS(6), YMDHM(5), YMDH(4), YMD(3), YM(2), Y(1)
    }

    private var mode = Mode.YMD
    private var startYear = 0
    private var endYear = 0
    private var rangeStart: Calendar? = null
    private var rangeEnd: Calendar? = null
    private var defaultDate: Calendar? = null
    private var title: CharSequence? = null
    private var listener: TimePickerListener? = null
    private var showLabel = true

    private val selected: Calendar = Calendar.getInstance()
    private val pickers = ArrayList<NumberPicker>()
    private lateinit var bar: PickerBar

    fun setMode(mode: Mode): TimePickerPopup = apply { this.mode = mode }

    /** Years the wheels offer; a value <= 0 leaves that end open (or to setDateRange). */
    fun setYearRange(startYear: Int, endYear: Int): TimePickerPopup = apply {
        this.startYear = startYear
        this.endYear = endYear
    }

    /** First and last selectable moment; null leaves that end to the year range. */
    fun setDateRange(startDate: Calendar?, endDate: Calendar?): TimePickerPopup = apply {
        rangeStart = startDate?.clone() as Calendar?
        rangeEnd = endDate?.clone() as Calendar?
    }

    fun setDefaultDate(date: Calendar?): TimePickerPopup = apply { defaultDate = date?.clone() as Calendar? }

    fun setTitle(title: CharSequence?): TimePickerPopup = apply {
        this.title = title
        if (this::bar.isInitialized) bar.title.text = title
    }

    fun setShowLabel(show: Boolean): TimePickerPopup = apply { showLabel = show }

    fun setTimePickerListener(listener: TimePickerListener?): TimePickerPopup = apply { this.listener = listener }

    /** The date the wheels show now. */
    fun getSelectedDate(): Date = selected.time

    override fun createPopupImplView(container: ViewGroup): View {
        val sheet = LinearLayout(context)
        sheet.orientation = LinearLayout.VERTICAL
        sheet.setBackgroundColor(Color.WHITE)
        bar = PickerBar.create(context, sheet)
        sheet.addView(bar.root)
        val wheels = LinearLayout(context)
        wheels.orientation = LinearLayout.HORIZONTAL
        repeat(mode.fields) {
            val picker = NumberPicker(context)
            picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            picker.wrapSelectorWheel = false
            pickers.add(picker)
            wheels.addView(picker, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        sheet.addView(wheels, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        sheet.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return sheet
    }

    override fun onCreate() {
        super.onCreate()
        bar.title.text = title
        val start = minDate()
        val end = maxDate()
        selected.timeInMillis = (defaultDate ?: Calendar.getInstance()).timeInMillis
        clamp(start, end)
        val labels = arrayOf("年", "月", "日", "时", "分", "秒")
        pickers.forEachIndexed { index, picker ->
            val label = if (showLabel) labels[index] else ""
            picker.setFormatter { value -> if (index == 0) "$value$label" else String.format("%02d%s", value, label) }
            picker.setOnValueChangedListener { _, _, value ->
                setField(index, value)
                clamp(start, end)
                refreshWheels(start, end)
                listener?.onTimeChanged(selected.time)
            }
        }
        refreshWheels(start, end)
        bar.cancel.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        bar.confirm.setOnClickListener { v ->
            listener?.onTimeConfirm(selected.time, v)
            dismiss()
        }
    }

    private fun minDate(): Calendar = (rangeStart?.clone() as Calendar?) ?: Calendar.getInstance().apply {
        clear()
        set(if (startYear > 0) startYear else 1900, Calendar.JANUARY, 1, 0, 0, 0)
    }

    private fun maxDate(): Calendar = (rangeEnd?.clone() as Calendar?) ?: Calendar.getInstance().apply {
        clear()
        set(if (endYear > 0) endYear else 2100, Calendar.DECEMBER, 31, 23, 59, 59)
    }

    private fun clamp(start: Calendar, end: Calendar) {
        if (selected.before(start)) selected.timeInMillis = start.timeInMillis
        if (selected.after(end)) selected.timeInMillis = end.timeInMillis
    }

    private fun calendarField(index: Int): Int = when (index) {
        0 -> Calendar.YEAR
        1 -> Calendar.MONTH
        2 -> Calendar.DAY_OF_MONTH
        3 -> Calendar.HOUR_OF_DAY
        4 -> Calendar.MINUTE
        else -> Calendar.SECOND
    }

    /** Wheel value of field [index] (months shown 1-12). */
    private fun fieldValue(cal: Calendar, index: Int): Int =
        cal.get(calendarField(index)) + if (index == 1) 1 else 0

    private fun setField(index: Int, wheelValue: Int) {
        val value = wheelValue - if (index == 1) 1 else 0
        if (index <= 1) {
            // keep the day inside the new month
            val day = selected.get(Calendar.DAY_OF_MONTH)
            selected.set(Calendar.DAY_OF_MONTH, 1)
            selected.set(calendarField(index), value)
            selected.set(Calendar.DAY_OF_MONTH, minOf(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)))
        } else {
            selected.set(calendarField(index), value)
        }
    }

    /** Sets every wheel's bounds from the fields above it, then its value. */
    private fun refreshWheels(start: Calendar, end: Calendar) {
        var atStart = true
        var atEnd = true
        pickers.forEachIndexed { index, picker ->
            val naturalMin = if (index == 1 || index == 2) 1 else 0
            val naturalMax = when (index) {
                0 -> end.get(Calendar.YEAR)
                1 -> 12
                2 -> selected.getActualMaximum(Calendar.DAY_OF_MONTH)
                3 -> 23
                else -> 59
            }
            val min = if (index == 0) start.get(Calendar.YEAR) else if (atStart) fieldValue(start, index) else naturalMin
            val max = if (index == 0) naturalMax else if (atEnd) minOf(fieldValue(end, index), naturalMax) else naturalMax
            picker.minValue = 0 // widen first so the new bounds always apply
            picker.maxValue = Int.MAX_VALUE / 2
            picker.minValue = min
            picker.maxValue = maxOf(min, max)
            val value = fieldValue(selected, index).coerceIn(picker.minValue, picker.maxValue)
            picker.value = value
            atStart = atStart && value == fieldValue(start, index)
            atEnd = atEnd && value == fieldValue(end, index)
        }
    }
}
