// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.ValueFormatter (not served):
// turns an axis value into its label; the default keeps one decimal.
package com.github.mikephil.charting.formatter

abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String? = String.format("%.1f", value)
}
