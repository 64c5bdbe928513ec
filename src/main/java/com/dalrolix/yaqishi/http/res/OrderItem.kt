/*
 * Holds one line of an order as immutable values: product identity, quantity, several per-item
 * prices, locked stock count and subtotal.
 */
package com.dalrolix.yaqishi.http.res

data class OrderItem(
    val id: String,
    val order_id: String,
    val product_id: String,
    val product_name: String,
    val product_code: String,
    val product_num: Int,
    val sale_price: Float,
    val settle_price: Float,
    val lock_stock: Int,
    val average_price: Float,
    val subtotal: Float,
)
