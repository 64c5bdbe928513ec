/*
 * Carries a token and the URL for a file upload.
 */
package com.dalrolix.yaqishi.http.res

data class FileUploadParams(val token: String, val fileUploadUrl: String)
