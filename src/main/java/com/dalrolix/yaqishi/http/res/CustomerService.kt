/*
 * Groups a service contact's ids, name, code and image URL as strings.
 */
package com.dalrolix.yaqishi.http.res

data class CustomerService(
    val id: String,
    val cust_id: String,
    val seller_id: String,
    val cs_name: String,
    val cs_code: String,
    val imgUrl: String
)
