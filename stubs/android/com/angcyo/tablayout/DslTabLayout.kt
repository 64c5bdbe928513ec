// Stand-in for DslTabLayout (a tab bar library no registry here serves): the view only, so that
// the layouts holding it inflate; the questionnaire screen's members come with that screen.
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class DslTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
