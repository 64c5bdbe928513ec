// Stand-in for MPAndroidChart's com.github.mikephil.charting.highlight.Highlight (not served): the
// point a tap selected, by its x and y and the index of its data set.
package com.github.mikephil.charting.highlight

open class Highlight(val x: Float, val y: Float, val dataSetIndex: Int)
