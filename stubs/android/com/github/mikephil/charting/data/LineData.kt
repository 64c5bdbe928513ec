// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData (not served): the data
// sets a LineChart draws, with the settings of their values' labels.
package com.github.mikephil.charting.data

open class LineData(vararg dataSets: LineDataSet) {
    val dataSets: List<LineDataSet> = dataSets.toList()

    val dataSetCount: Int get() = dataSets.size

    fun getDataSetByIndex(index: Int): LineDataSet = dataSets[index]

    /** Entries of all data sets together. */
    val entryCount: Int get() = dataSets.sumOf { it.entryCount }

    private var drawValues = true
    val isDrawValuesEnabled get() = drawValues
    private var highlightEnabled = true
    val isHighlightEnabled get() = highlightEnabled

    fun setDrawValues(enabled: Boolean) {
        drawValues = enabled
    }

    fun setHighlightEnabled(enabled: Boolean) {
        highlightEnabled = enabled
    }

    /** Sets the value text size of every data set. */
    fun setValueTextSize(size: Float) {
        dataSets.forEach { it.valueTextSize = size }
    }

    /** Called after the data sets' values changed: nothing is cached here. */
    fun notifyDataChanged() {
    }
}
