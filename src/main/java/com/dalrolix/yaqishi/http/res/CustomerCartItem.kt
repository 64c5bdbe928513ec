/*
 * Holds one cart entry's read-only fields, compared by all six values.
 */
package com.dalrolix.yaqishi.http.res

data class CustomerCartItem(
    val productCartId: String,
    val saleId: String,
    val pic: String,
    val num: Int,
    val saleName: String,
    val model: String
)
