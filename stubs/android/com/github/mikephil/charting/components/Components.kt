// Stand-in for MPAndroidChart's chart components (com.github.mikephil.charting.components, not
// served): the description, the legend, and the x and y axes with the settings LineChart draws them by.
package com.github.mikephil.charting.components

import android.graphics.Color
import android.graphics.Typeface
import com.github.mikephil.charting.formatter.ValueFormatter

open class ComponentBase {
    var isEnabled = true
    var textSize = 10f
    var textColor = Color.BLACK
    var typeface: Typeface? = null
    var yOffset = 5f
}

/** The legend's settings: the form drawn beside each label, where it stands and its spacing. */
open class Legend : ComponentBase() {
    enum class LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }
    enum class LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    enum class LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    enum class LegendOrientation { HORIZONTAL, VERTICAL }

    var form = LegendForm.SQUARE
    var verticalAlignment = LegendVerticalAlignment.BOTTOM
    var horizontalAlignment = LegendHorizontalAlignment.LEFT
    var orientation = LegendOrientation.HORIZONTAL
    var formSize = 8f
    var xEntrySpace = 6f
    var yEntrySpace = 0f
    private var drawInside = false
    val isDrawInsideEnabled get() = drawInside

    fun setDrawInside(enabled: Boolean) {
        drawInside = enabled
    }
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
    /** The smallest step between two labels, used when granularity is enabled. */
    var granularity = 1f
    var isGranularityEnabled = false

    fun setDrawGridLines(enabled: Boolean) {
        drawGridLinesEnabled = enabled
    }

    fun setDrawAxisLine(enabled: Boolean) {
        drawAxisLineEnabled = enabled
    }

    /** The label of [value]: the formatter's (none when it gives null), or the value with one decimal. */
    fun getFormattedLabel(value: Float): String =
        valueFormatter?.let { it.getFormattedValue(value) ?: "" } ?: String.format("%.1f", value)
}

open class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    var position = XAxisPosition.TOP
}

open class YAxis : AxisBase() {
    /** The axis a data set is scaled against. */
    enum class AxisDependency { LEFT, RIGHT }
}
