// Stand-in helper for ShapeView (com.hjq.shape): the common constructor work of every shape view — seed the
// builders from the XML background and app:shape_* attributes, and apply them when the XML asked
// for a shape.
package com.hjq.shape.builder

import android.util.AttributeSet
import android.view.View

internal object ShapeViewSetup {
    fun setup(view: View, attrs: AttributeSet?, drawable: ShapeDrawableBuilder, text: TextColorBuilder?) {
        drawable.seedFrom(view.background)
        val values = ShapeAttributes.read(view.context, attrs)
        try {
            drawable.readAttributes(values)
            val anyShapeAttr = ShapeAttributes.NAMES.any { !it.startsWith("shape_text") && values.has(it) }
            if (anyShapeAttr && drawable.isConfigured()) drawable.intoBackground()
            if (text != null && text.readAttributes(values)) text.intoTextColor()
        } finally {
            values.recycle()
        }
    }
}
