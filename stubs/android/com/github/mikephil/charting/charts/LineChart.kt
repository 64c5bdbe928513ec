// Stand-in for MPAndroidChart's LineChart (a chart renderer no registry here serves): a plain view
// that keeps the LineData it is given (read back through data) and the settings the grades screen
// and the old achievement screen make, draws each data set as a polyline over the x labels of its formatter (or the no-data
// text), and on a tap reports the nearest point to its OnChartValueSelectedListener.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

open class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /** The data drawn; setting it keeps it until the next set (call invalidate to redraw). */
    var data: LineData? = null
    private var _noDataText: String? = "No chart data available."
    val noDataText: String? get() = _noDataText
    val description = Description()
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    val legend = Legend()
    var dragDecelerationFrictionCoef = 0.9f
    var isHighlightPerDragEnabled = true
    /** The view shown over a selected point (kept, not drawn). */
    var marker: MarkerView? = null
    /** The smallest zoom of each axis; the chart starts at it. */
    var scaleMinimaX = 1f
        private set
    var scaleMinimaY = 1f
        private set
    var isDragEnabled = true
    private var touchEnabled = true
    val isTouchEnabled get() = touchEnabled
    private var drawGridBackgroundEnabled = false
    val isDrawGridBackgroundEnabled get() = drawGridBackgroundEnabled
    private var scaleXEnabled = true
    val isScaleXEnabled get() = scaleXEnabled
    private var scaleYEnabled = true
    val isScaleYEnabled get() = scaleYEnabled
    private var pinchZoomEnabled = false
    val isPinchZoomEnabled get() = pinchZoomEnabled
    private var _onChartValueSelectedListener: OnChartValueSelectedListener? = null
    val onChartValueSelectedListener: OnChartValueSelectedListener? get() = _onChartValueSelectedListener
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setNoDataText(text: String?) {
        _noDataText = text
    }

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    fun setOnChartValueSelectedListener(listener: OnChartValueSelectedListener?) {
        _onChartValueSelectedListener = listener
    }

    fun setDrawGridBackground(enabled: Boolean) {
        drawGridBackgroundEnabled = enabled
    }

    fun setScaleXEnabled(enabled: Boolean) {
        scaleXEnabled = enabled
    }

    fun setScaleYEnabled(enabled: Boolean) {
        scaleYEnabled = enabled
    }

    fun setPinchZoom(enabled: Boolean) {
        pinchZoomEnabled = enabled
    }

    fun setScaleMinima(scaleX: Float, scaleY: Float) {
        scaleMinimaX = scaleX
        scaleMinimaY = scaleY
    }

    /** Shows the data along x over [durationMillis]: drawn at once here. */
    fun animateX(durationMillis: Int) {
        invalidate()
    }

    /** Draws the data again after it changed. */
    fun notifyDataSetChanged() {
        invalidate()
    }

    /** Centres the view on a point: the whole chart is always shown here, so it only redraws. */
    fun centerViewToAnimated(xValue: Float, yValue: Float, axis: YAxis.AxisDependency?, duration: Long) {
        invalidate()
    }

    private val xMin get() = data?.dataSets?.minOfOrNull { it.xMin } ?: 0f
    private val xMax get() = data?.dataSets?.maxOfOrNull { it.xMax } ?: 0f
    private val yMin get() = if (axisLeft.axisMinimum.isNaN()) data?.dataSets?.minOfOrNull { it.yMin } ?: 0f else axisLeft.axisMinimum
    private val yMax get() = data?.dataSets?.maxOfOrNull { it.yMax } ?: 0f

    private fun px(x: Float, w: Float) = paddingLeft + 8f + (if (xMax > xMin) (x - xMin) / (xMax - xMin) else 0.5f) * w

    private fun py(y: Float, h: Float) = paddingTop + 8f + (1f - (if (yMax > yMin) (y - yMin) / (yMax - yMin) else 0f)) * h

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val d = data
        if (d == null || d.entryCount == 0) {
            noDataText?.let {
                paint.color = Color.GRAY
                paint.textSize = 12f * resources.displayMetrics.density
                canvas.drawText(it, 8f, height / 2f, paint)
            }
            return
        }
        val label = xAxis.textSize * resources.displayMetrics.density
        val w = width - paddingLeft - paddingRight - 16f
        val h = height - paddingTop - paddingBottom - 16f - label * 1.5f
        paint.strokeWidth = 2f * resources.displayMetrics.density
        for (set in d.dataSets) {
            paint.color = set.color
            for (i in 1 until set.entryCount) {
                val a = set.getEntryForIndex(i - 1)
                val b = set.getEntryForIndex(i)
                canvas.drawLine(px(a.x, w), py(a.y, h), px(b.x, w), py(b.y, h), paint)
            }
        }
        if (xAxis.isEnabled) {
            paint.color = Color.DKGRAY
            paint.textSize = label
            val xs = d.dataSets.flatMap { set -> set.values.map { it.x } }.distinct().sorted()
            val step = maxOf(1, (xs.size + xAxis.labelCount - 1) / maxOf(1, xAxis.labelCount))
            for (i in xs.indices step step) canvas.drawText(xAxis.getFormattedLabel(xs[i]), px(xs[i], w), height - paddingBottom - 4f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isTouchEnabled) return false
        if (event.action == MotionEvent.ACTION_UP) {
            val w = width - paddingLeft - paddingRight - 16f
            var best: Pair<Int, com.github.mikephil.charting.data.Entry>? = null
            data?.dataSets?.forEachIndexed { index, set ->
                for (e in set.values)
                    if (best == null || Math.abs(px(e.x, w) - event.x) < Math.abs(px(best!!.second.x, w) - event.x)) best = index to e
            }
            val hit = best
            if (hit == null) onChartValueSelectedListener?.onNothingSelected()
            else onChartValueSelectedListener?.onValueSelected(hit.second, Highlight(hit.second.x, hit.second.y, hit.first))
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
