/*
 * Wraps a single qrcode string in its own type.
 */
package com.dalrolix.yaqishi.http.res

data class QRCodeAttr(
    val qrcode: String
)
