// Stand-in for ShapeView's com.hjq.shape.builder.ShapeDrawableBuilder: the background of a shape view —
// fill, stroke and corner radii, with optional pressed / disabled / selected colours. intoBackground()
// builds a GradientDrawable (a StateListDrawable of them when state colours are set) and sets it as
// the view's background.
package com.hjq.shape.builder

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View

class ShapeDrawableBuilder(private val view: View) {

    private var shape: Int = GradientDrawable.RECTANGLE
    private var solidColor: Int? = null
    private var solidPressedColor: Int? = null
    private var solidDisabledColor: Int? = null
    private var solidSelectedColor: Int? = null
    private var strokeColor: Int? = null
    private var strokePressedColor: Int? = null
    private var strokeDisabledColor: Int? = null
    private var strokeSelectedColor: Int? = null
    private var strokeSize: Int = 0
    private val radii = FloatArray(4) // top-left, top-right, bottom-right, bottom-left

    /** Starts from the view's own GradientDrawable background (shape, fill, corners), if it has one. */
    internal fun seedFrom(drawable: Drawable?) {
        val g = drawable as? GradientDrawable ?: return
        shape = g.shape
        g.color?.defaultColor?.let { solidColor = it }
        val cornerRadii = try { g.cornerRadii } catch (e: NullPointerException) { null }
        if (cornerRadii != null && cornerRadii.size >= 8) {
            radii[0] = cornerRadii[0]
            radii[1] = cornerRadii[2]
            radii[2] = cornerRadii[4]
            radii[3] = cornerRadii[6]
        } else {
            radii.fill(g.cornerRadius)
        }
    }

    internal fun readAttributes(attrs: ShapeAttributes) {
        attrs.int("shape_type")?.let { shape = it }
        attrs.color("shape_solidColor")?.let { solidColor = it }
        attrs.color("shape_solidPressedColor")?.let { solidPressedColor = it }
        attrs.color("shape_solidDisabledColor")?.let { solidDisabledColor = it }
        attrs.color("shape_solidSelectedColor")?.let { solidSelectedColor = it }
        attrs.color("shape_strokeColor")?.let { strokeColor = it }
        attrs.color("shape_strokePressedColor")?.let { strokePressedColor = it }
        attrs.color("shape_strokeDisabledColor")?.let { strokeDisabledColor = it }
        attrs.color("shape_strokeSelectedColor")?.let { strokeSelectedColor = it }
        attrs.dimension("shape_strokeWidth")?.let { strokeSize = it }
        attrs.dimension("shape_radius")?.let { r -> radii.fill(r.toFloat()) }
        attrs.dimension("shape_radiusInTopLeft")?.let { radii[0] = it.toFloat() }
        attrs.dimension("shape_radiusInTopRight")?.let { radii[1] = it.toFloat() }
        attrs.dimension("shape_radiusInBottomRight")?.let { radii[2] = it.toFloat() }
        attrs.dimension("shape_radiusInBottomLeft")?.let { radii[3] = it.toFloat() }
    }

    /** True when anything was set, i.e. intoBackground() would draw something. */
    fun isConfigured(): Boolean =
        solidColor != null || strokeColor != null || solidPressedColor != null || solidDisabledColor != null ||
            solidSelectedColor != null || strokeSize > 0

    fun setShape(shape: Int) = apply { this.shape = shape }
    fun setSolidColor(color: Int) = apply { solidColor = color }
    fun setSolidPressedColor(color: Int?) = apply { solidPressedColor = color }
    fun setSolidDisabledColor(color: Int?) = apply { solidDisabledColor = color }
    fun setSolidSelectedColor(color: Int?) = apply { solidSelectedColor = color }

    /** Sets the stroke colour; a stroke with no width yet gets 1px so the colour shows. */
    fun setStrokeColor(color: Int) = apply {
        strokeColor = color
        if (strokeSize <= 0) strokeSize = 1
    }

    fun setStrokePressedColor(color: Int?) = apply { strokePressedColor = color }
    fun setStrokeDisabledColor(color: Int?) = apply { strokeDisabledColor = color }
    fun setStrokeSelectedColor(color: Int?) = apply { strokeSelectedColor = color }
    fun setStrokeSize(px: Int) = apply { strokeSize = px }
    fun setStrokeWidth(px: Int) = setStrokeSize(px)

    fun setRadius(radius: Float) = apply { radii.fill(radius) }

    fun setRadius(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) = apply {
        radii[0] = topLeft
        radii[1] = topRight
        radii[2] = bottomRight
        radii[3] = bottomLeft
    }

    fun getShape(): Int = shape
    fun getSolidColor(): Int? = solidColor
    fun getSolidPressedColor(): Int? = solidPressedColor
    fun getSolidDisabledColor(): Int? = solidDisabledColor
    fun getSolidSelectedColor(): Int? = solidSelectedColor
    fun getStrokeColor(): Int? = strokeColor
    fun getStrokePressedColor(): Int? = strokePressedColor
    fun getStrokeDisabledColor(): Int? = strokeDisabledColor
    fun getStrokeSelectedColor(): Int? = strokeSelectedColor
    fun getStrokeSize(): Int = strokeSize
    fun getTopLeftRadius(): Float = radii[0]
    fun getTopRightRadius(): Float = radii[1]
    fun getBottomRightRadius(): Float = radii[2]
    fun getBottomLeftRadius(): Float = radii[3]

    fun clearSolidColor() = apply { solidColor = null }
    fun clearStrokeColor() = apply {
        strokeColor = null
        strokeSize = 0
    }

    /** The drawable for the current settings. */
    fun buildBackgroundDrawable(): Drawable {
        val hasStates = solidPressedColor != null || solidDisabledColor != null || solidSelectedColor != null ||
            strokePressedColor != null || strokeDisabledColor != null || strokeSelectedColor != null
        val normal = gradient(solidColor, strokeColor)
        if (!hasStates) return normal
        val states = StateListDrawable()
        if (solidPressedColor != null || strokePressedColor != null) {
            states.addState(
                intArrayOf(android.R.attr.state_pressed),
                gradient(solidPressedColor ?: solidColor, strokePressedColor ?: strokeColor)
            )
        }
        if (solidDisabledColor != null || strokeDisabledColor != null) {
            states.addState(
                intArrayOf(-android.R.attr.state_enabled),
                gradient(solidDisabledColor ?: solidColor, strokeDisabledColor ?: strokeColor)
            )
        }
        if (solidSelectedColor != null || strokeSelectedColor != null) {
            states.addState(
                intArrayOf(android.R.attr.state_selected),
                gradient(solidSelectedColor ?: solidColor, strokeSelectedColor ?: strokeColor)
            )
        }
        states.addState(intArrayOf(), normal)
        return states
    }

    /**
     * Each state is drawn as a plain platform GradientDrawable, so the gradient and shadow
     * attributes that ShapeView's own drawable supports have no counterpart in this stub.
     */
    private fun gradient(solid: Int?, stroke: Int?): GradientDrawable {
        val d = GradientDrawable()
        d.shape = shape
        d.setColor(solid ?: 0)
        if (stroke != null && strokeSize > 0) d.setStroke(strokeSize, stroke)
        d.cornerRadii = floatArrayOf(
            radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]
        )
        return d
    }

    /** Builds the drawable and makes it the view's background. */
    fun intoBackground() {
        view.background = buildBackgroundDrawable()
    }
}
