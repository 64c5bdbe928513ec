// Stand-in for the spannable library's com.drake.spannable.span.HighlightSpan: a ClickableSpan drawn in
// the given colour (and typeface), without underline, whose tap runs the onClick block. Needs a
// movement method such as ClickableMovementMethod on the TextView.
package com.drake.spannable.span

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class HighlightSpan(
    val color: Int?,
    val typeface: Typeface? = null,
    onClick: ((View) -> Unit)? = null
) : ClickableSpan() {

    private val clickAction = onClick

    /** [color] as a "#RRGGBB" / "#AARRGGBB" string. */
    constructor(color: String, typeface: Typeface? = null, onClick: ((View) -> Unit)? = null) :
        this(Color.parseColor(color), typeface, onClick)

    override fun updateDrawState(ds: TextPaint) {
        color?.let { ds.color = it }
        typeface?.let { ds.typeface = it }
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        clickAction?.invoke(widget)
    }
}
