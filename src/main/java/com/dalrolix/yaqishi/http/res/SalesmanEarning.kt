/*
 * Describes one earnings entry; commission defaults to 0f when omitted, but it and the other money
 * fields also accept null.
 */
package com.dalrolix.yaqishi.http.res

data class SalesmanEarning(
    val id: String,
    val buss_name: String,
    val buss_type: Int,
    val class_type: String,
    val create_time: String,
    val diff_money: Float?,
    val bill_money: String?,
    val commission:Float?  = 0f,
    val order_code:String?
)
