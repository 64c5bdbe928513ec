/*
 * One log entry with its delivery number and a Long creation time.
 */
package com.dalrolix.yaqishi.http.res

data class DeliveryCell(
    val loger: String,
    val delivery_no: String,
    val log: String,
    val create_time: Long
)
