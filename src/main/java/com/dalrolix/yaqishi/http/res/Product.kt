/*
 * Product summary in which only isSubscribe is a var, so that flag can change on an existing
 * instance; sub_id may be null.
 */
package com.dalrolix.yaqishi.http.res

data class Product(
    val id: String,
    val sale_id: String,
    val sale_name: String,
    val product_code: String,
    val list_pic_url: String,
    val create_time: Long,
    val createrName:String,
    var isSubscribe: Int,
    val sub_id: String?
)
