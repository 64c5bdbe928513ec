/*
 * Image metadata value where only pic_format may be null, with the size held as a Long.
 */
package com.dalrolix.yaqishi.model

data class ImageMessage(
    val pic_url: String,
    val pic_width: Int,
    val pic_height: Int,
    val pic_size: Long,
    val pic_format: String?
)
