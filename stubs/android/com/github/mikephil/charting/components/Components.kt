// Stand-in for MPAndroidChart's chart components (com.github.mikephil.charting.components, not
// served): the description, and the x and y axes with the settings LineChart draws them by.
package com.github.mikephil.charting.components

import com.github.mikephil.charting.formatter.ValueFormatter

open class ComponentBase {
    var isEnabled = true
    var textSize = 10f
}

open class Description : ComponentBase() {
    var text: String = "Description Label"
}

open class AxisBase : ComponentBase() {
    private var drawGridLinesEnabled = true
    val isDrawGridLinesEnabled get() = drawGridLinesEnabled
    private var drawAxisLineEnabled = true
    val isDrawAxisLineEnabled get() = drawAxisLineEnabled
    var labelCount = 6
    var valueFormatter: ValueFormatter? = null
    /** The lowest value the axis shows; NaN lets the data decide. */
    var axisMinimum = Float.NaN

    fun setDrawGridLines(enabled: Boolean) {
        drawGridLinesEnabled = enabled
    }

    fun setDrawAxisLine(enabled: Boolean) {
        drawAxisLineEnabled = enabled
    }

    /** The label of [value]: the formatter's, or the value with one decimal. */
    fun getFormattedLabel(value: Float): String =
        valueFormatter?.getFormattedValue(value) ?: String.format("%.1f", value)
}

open class XAxis : AxisBase()

open class YAxis : AxisBase()
