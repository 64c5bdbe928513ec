// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.Entry (not served): one point,
// x and y, with any object attached as its data.
package com.github.mikephil.charting.data

open class Entry @JvmOverloads constructor(var x: Float = 0f, var y: Float = 0f, var data: Any? = null) {
    override fun toString() = "Entry, x: $x y: $y"
}
