// Stand-in for the spannable library's com.drake.spannable.span.CenterImageSpan: an image in the text,
// vertically centred on the text line (the line grows when the image is taller than the font).
package com.drake.spannable.span

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

open class CenterImageSpan : ImageSpan {

    private var width = 0
    private var height = 0

    constructor(drawable: Drawable) : super(drawable)
    constructor(context: Context, resourceId: Int) : super(context, resourceId)
    constructor(context: Context, bitmap: Bitmap) : super(context, bitmap)

    /** Draws the image at [width] x [height] px instead of its intrinsic size (0 keeps that side). */
    fun setDrawableSize(width: Int, height: Int = width): CenterImageSpan {
        this.width = width
        this.height = height
        cached = null
        return this
    }

    private var cached: Drawable? = null

    override fun getDrawable(): Drawable {
        cached?.let { return it }
        val d = super.getDrawable()
        if (width > 0 || height > 0) {
            val w = if (width > 0) width else d.intrinsicWidth
            val h = if (height > 0) height else d.intrinsicHeight
            d.setBounds(0, 0, w, h)
        }
        cached = d
        return d
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            val font = paint.fontMetricsInt
            val fontHeight = font.descent - font.ascent
            val imageHeight = bounds.height()
            if (imageHeight > fontHeight) {
                val center = font.ascent + fontHeight / 2
                fm.ascent = center - imageHeight / 2
                fm.descent = fm.ascent + imageHeight
            } else {
                fm.ascent = font.ascent
                fm.descent = font.descent
            }
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return bounds.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        val font = paint.fontMetricsInt
        val transY = y + (font.descent + font.ascent) / 2 - d.bounds.height() / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
