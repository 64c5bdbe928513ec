// Stand-in for ShapeView's com.hjq.shape.view.ShapeCheckBox: an AppCompatCheckBox whose background (and text colour
// where it applies) comes from shapeDrawableBuilder / textColorBuilder and the app:shape_* XML attributes.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.hjq.shape.builder.ShapeDrawableBuilder
import com.hjq.shape.builder.ShapeViewSetup
import com.hjq.shape.builder.TextColorBuilder

open class ShapeCheckBox : AppCompatCheckBox {

    /** The background shape; intoBackground() applies it. */
    val shapeDrawableBuilder: ShapeDrawableBuilder = ShapeDrawableBuilder(this)

    /** The text colours; intoTextColor() applies them. */
    val textColorBuilder: TextColorBuilder = TextColorBuilder(this)

    constructor(context: Context) : super(context) {
        ShapeViewSetup.setup(this, null, shapeDrawableBuilder, textColorBuilder)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ShapeViewSetup.setup(this, attrs, shapeDrawableBuilder, textColorBuilder)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        ShapeViewSetup.setup(this, attrs, shapeDrawableBuilder, textColorBuilder)
    }
}
