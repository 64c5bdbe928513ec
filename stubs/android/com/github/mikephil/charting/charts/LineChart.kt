// Stand-in for MPAndroidChart's LineChart (a chart renderer no registry here serves): the view
// only, so that the layout holding it inflates; the grades screen's members come with that screen.
package com.github.mikephil.charting.charts

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
