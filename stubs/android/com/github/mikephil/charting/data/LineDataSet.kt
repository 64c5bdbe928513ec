// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet (not served): the
// entries of one line, its label, its colour and whether its points are drawn as circles.
package com.github.mikephil.charting.data

import android.graphics.Color

open class LineDataSet(entries: List<Entry>?, val label: String?) {
    /** The entries, in the order given. */
    val values: List<Entry> = entries?.toList() ?: emptyList()

    var color: Int = Color.rgb(140, 234, 255)

    private var drawCirclesEnabled = true
    val isDrawCirclesEnabled get() = drawCirclesEnabled

    fun setDrawCircles(enabled: Boolean) {
        drawCirclesEnabled = enabled
    }

    val entryCount: Int get() = values.size

    fun getEntryForIndex(index: Int): Entry = values[index]

    val yMin: Float get() = values.minOfOrNull { it.y } ?: 0f
    val yMax: Float get() = values.maxOfOrNull { it.y } ?: 0f
    val xMin: Float get() = values.minOfOrNull { it.x } ?: 0f
    val xMax: Float get() = values.maxOfOrNull { it.x } ?: 0f
}
