/*
 * Holds one customer's fields as read-only values, plus one mutable selection flag.
 */
package com.dalrolix.yaqishi.http.res

data class Customer (
    val cust_id: String,
    val create_time: Long,
    val nick_name: String,
    val cust_img: String,
    val mobile: String,
    val order_number: Int,
    val cart_number: Int,
    val dental_id: String,
    val cust_type: Int,
    val partner_level_type: Int,
) {
    /**
     * As a body property, it is left out of equals, hashCode and copy, and starts false.
     */
    var isSelect = false
}
