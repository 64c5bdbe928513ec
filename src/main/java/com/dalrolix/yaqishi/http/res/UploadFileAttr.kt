package com.dalrolix.yaqishi.http.res

/**
 * The answer of the image upload: the URL of the stored file.
 */
data class UploadFileAttr(
    val file_url: String
)
