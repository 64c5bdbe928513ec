// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData (not served): the data
// sets a LineChart draws.
package com.github.mikephil.charting.data

open class LineData(vararg dataSets: LineDataSet) {
    val dataSets: List<LineDataSet> = dataSets.toList()

    val dataSetCount: Int get() = dataSets.size

    fun getDataSetByIndex(index: Int): LineDataSet = dataSets[index]

    /** Entries of all data sets together. */
    val entryCount: Int get() = dataSets.sumOf { it.entryCount }
}
