/*
 * Product value of six non-null strings, with the price held as text.
 */
package com.dalrolix.yaqishi.model

data class ProductMessage(
    val sale_id: String,
    val product_name: String,
    val product_pic: String,
    val sale_price: String,
    val model: String,
    val product_url: String
)
