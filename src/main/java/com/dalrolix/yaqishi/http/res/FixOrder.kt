package com.dalrolix.yaqishi.http.res

/**
 * One repair order (a row of repair/order/list); create_time is epoch milliseconds.
 */
data class FixOrder(
    val repair_code: String?,
    val repair_fee: String?,
    val create_time: Long
)
