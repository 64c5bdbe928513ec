/*
 * Generic page of results, with the items of type T in rows and the total, page size and page
 * count alongside.
 */
package com.dalrolix.yaqishi.http.res

data class PageResult<T>(
    val total: Int,
    val pageSize: Int,
    val totalPage: Int,
    val rows: List<T>,


)
