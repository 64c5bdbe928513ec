/*
 * One product view by a customer, with product and customer display details; duration is 0 when it
 * is not given.
 */
package com.dalrolix.yaqishi.http.res

data class ProductBrowsingHistory(
    val cust_id: String,
    val product_id: String,
    val sale_name: String,
    val create_time: Long,
    val list_pic_url: String,
    val mobile: String,
    val nick_name: String,
    val avatar: String,
    val duration: Int = 0
)
