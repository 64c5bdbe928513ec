// Stand-in helper for ShapeView (com.hjq.shape): reads the app:shape_* attributes of a shape view from its
// XML. The attribute ids are looked up by name, so a layout may use those the app declares
// (stubs/android-res declares them) and the views still work when none are declared.
package com.hjq.shape.builder

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

internal class ShapeAttributes private constructor(
    private val array: TypedArray?,
    private val indexByName: Map<String, Int>
) {
    fun has(name: String): Boolean {
        val i = indexByName[name] ?: return false
        return array?.hasValue(i) == true
    }

    fun color(name: String): Int? = if (has(name)) array!!.getColor(indexByName.getValue(name), 0) else null

    fun dimension(name: String): Int? =
        if (has(name)) array!!.getDimensionPixelSize(indexByName.getValue(name), 0) else null

    fun int(name: String): Int? = if (has(name)) array!!.getInt(indexByName.getValue(name), 0) else null

    fun recycle() {
        array?.recycle()
    }

    companion object {
        val NAMES = listOf(
            "shape_type", "shape_solidColor", "shape_solidPressedColor", "shape_solidDisabledColor",
            "shape_solidSelectedColor", "shape_strokeColor", "shape_strokePressedColor", "shape_strokeDisabledColor",
            "shape_strokeSelectedColor", "shape_strokeWidth", "shape_radius", "shape_radiusInTopLeft",
            "shape_radiusInTopRight", "shape_radiusInBottomLeft", "shape_radiusInBottomRight", "shape_textColor",
            "shape_textPressedColor", "shape_textDisabledColor", "shape_textSelectedColor"
        )

        fun read(context: Context, attrs: AttributeSet?): ShapeAttributes {
            if (attrs == null) return ShapeAttributes(null, emptyMap())
            val res = context.resources
            val ids = NAMES.mapNotNull { name ->
                val id = res.getIdentifier(name, "attr", context.packageName)
                if (id != 0) id to name else null
            }.sortedBy { it.first }
            if (ids.isEmpty()) return ShapeAttributes(null, emptyMap())
            val array = context.obtainStyledAttributes(attrs, ids.map { it.first }.toIntArray())
            return ShapeAttributes(array, ids.mapIndexed { index, pair -> pair.second to index }.toMap())
        }
    }
}
