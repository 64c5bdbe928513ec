package com.dalrolix.yaqishi.http.res

/**
 * One negotiated price of a customer (a row of cust/nego/list).
 */
data class Negotiate(
    val id: String,
    val listPicImg: String?,
    val sale_name: String?,
    val final_price: String?
)
