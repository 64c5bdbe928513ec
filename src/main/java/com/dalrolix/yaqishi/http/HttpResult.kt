/*
 * Generic response envelope; isOk requires code 0 and success true, and paging defaults to page 1
 * with size 10.
 */
package com.dalrolix.yaqishi.http

data class HttpResult<C, A>(
    val code: Int,
    val success: Boolean,
    val msg: String, val content: C, val attrs: A
) {

    var totalSize: Int? = null
    var pageSize = 10
    var page = 1

    fun isOk() = code == 0 && success

    @get:JvmName("isOkValue")
    val isOk get() = isOk()
}
