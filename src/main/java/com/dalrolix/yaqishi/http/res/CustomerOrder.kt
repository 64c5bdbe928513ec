/*
 * Carries one customer order as immutable values: amounts as Float, times as Long, and a numeric
 * status beside its name.
 */
package com.dalrolix.yaqishi.http.res

/**
 * Only pay_success_time is nullable; every other property must be present.
 */
data class CustomerOrder(
    val id: String,
    val order_code: String,
    val original_amount: Float,
    val settle_amount: Float,
    val cust_id: String,
    val submit_time: Long,
    val order_status: Int,
    val pay_success_time: Long?,
    val orderStatusName: String,
    val creater: String,
    val receive_name: String,
    val receive_phone: String,
    val receive_addr: String
)
