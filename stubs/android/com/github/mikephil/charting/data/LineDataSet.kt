// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet (not served): the
// entries of one line, its label, its colour, its points' and fill's look and the axis it is scaled
// against.
package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.components.YAxis

open class LineDataSet(entries: List<Entry>?, var label: String?) {
    /** How the points are joined. */
    enum class Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    /** The entries, in the order given; setting them replaces them all. */
    var values: List<Entry> = entries?.toList() ?: emptyList()
        set(value) {
            field = value.toList()
        }

    var axisDependency = YAxis.AxisDependency.LEFT
    var mode = Mode.LINEAR
    var lineWidth = 1f
    var circleRadius = 4f
    var circleColor: Int = Color.rgb(140, 234, 255)
    var fillAlpha = 85
    var fillColor: Int = Color.rgb(140, 234, 255)
    var highLightColor: Int = Color.rgb(255, 187, 115)
    var valueTextSize = 17f
    private var drawCircleHoleEnabled = true
    val isDrawCircleHoleEnabled get() = drawCircleHoleEnabled

    fun setDrawCircleHole(enabled: Boolean) {
        drawCircleHoleEnabled = enabled
    }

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
