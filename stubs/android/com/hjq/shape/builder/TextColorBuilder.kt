// Stand-in for ShapeView's com.hjq.shape.builder.TextColorBuilder: the text colour of a shape text view,
// with optional pressed / disabled / selected colours; intoTextColor() applies it as a ColorStateList.
package com.hjq.shape.builder

import android.content.res.ColorStateList
import android.widget.TextView

class TextColorBuilder(private val view: TextView) {

    private var textColor: Int = view.currentTextColor
    private var textPressedColor: Int? = null
    private var textDisabledColor: Int? = null
    private var textSelectedColor: Int? = null

    fun getTextColor(): Int = textColor
    fun getTextPressedColor(): Int? = textPressedColor
    fun getTextDisabledColor(): Int? = textDisabledColor
    fun getTextSelectedColor(): Int? = textSelectedColor

    internal fun readAttributes(attrs: ShapeAttributes): Boolean {
        var any = false
        attrs.color("shape_textColor")?.let { textColor = it; any = true }
        attrs.color("shape_textPressedColor")?.let { textPressedColor = it; any = true }
        attrs.color("shape_textDisabledColor")?.let { textDisabledColor = it; any = true }
        attrs.color("shape_textSelectedColor")?.let { textSelectedColor = it; any = true }
        return any
    }

    fun setTextColor(color: Int) = apply { textColor = color }
    fun setTextPressedColor(color: Int?) = apply { textPressedColor = color }
    fun setTextDisabledColor(color: Int?) = apply { textDisabledColor = color }
    fun setTextSelectedColor(color: Int?) = apply { textSelectedColor = color }

    /**
     * Only solid colours per state are built here, while ShapeView's text builder can also paint
     * gradient text.
     */
    fun buildTextColorState(): ColorStateList {
        val states = ArrayList<IntArray>()
        val colors = ArrayList<Int>()
        textPressedColor?.let { states.add(intArrayOf(android.R.attr.state_pressed)); colors.add(it) }
        textDisabledColor?.let { states.add(intArrayOf(-android.R.attr.state_enabled)); colors.add(it) }
        textSelectedColor?.let { states.add(intArrayOf(android.R.attr.state_selected)); colors.add(it) }
        states.add(intArrayOf())
        colors.add(textColor)
        return ColorStateList(states.toTypedArray(), colors.toIntArray())
    }

    /** Applies the colours to the view's text. */
    fun intoTextColor() {
        view.setTextColor(buildTextColorState())
    }
}
