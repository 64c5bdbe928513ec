// Stand-in for the spannable library's com.drake.spannable.span.ColorSpan: text drawn in one colour.
package com.drake.spannable.span

import android.graphics.Color
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

open class ColorSpan(val color: Int) : CharacterStyle(), UpdateAppearance {

    /** [color] as a "#RRGGBB" / "#AARRGGBB" string. */
    constructor(color: String) : this(Color.parseColor(color))

    override fun updateDrawState(tp: TextPaint) {
        tp.color = color
    }
}
