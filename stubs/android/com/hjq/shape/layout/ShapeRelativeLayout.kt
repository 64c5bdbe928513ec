// Stand-in for ShapeView's com.hjq.shape.layout.ShapeRelativeLayout: a RelativeLayout whose background (and
// where it applies) comes from shapeDrawableBuilder and the app:shape_* XML attributes.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.hjq.shape.builder.ShapeDrawableBuilder
import com.hjq.shape.builder.ShapeViewSetup

open class ShapeRelativeLayout : RelativeLayout {

    /** The background shape; intoBackground() applies it. */
    val shapeDrawableBuilder: ShapeDrawableBuilder = ShapeDrawableBuilder(this)

    constructor(context: Context) : super(context) {
        ShapeViewSetup.setup(this, null, shapeDrawableBuilder, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ShapeViewSetup.setup(this, attrs, shapeDrawableBuilder, null)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        ShapeViewSetup.setup(this, attrs, shapeDrawableBuilder, null)
    }
}
