/*
 * Immutable data holder of five fields, compared and copied field by field.
 */
package com.dalrolix.yaqishi.http.res

data class AD(
        val id: String,
        val ads_name: String,
        val ads_time: Int,
        val img_url: String,
        val jump_font_color: String) {
}
