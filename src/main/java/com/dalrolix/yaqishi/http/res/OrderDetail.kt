package com.dalrolix.yaqishi.http.res

//最新订单详情
data class OrderDetail(
    val id : String,
    val order_code : String,
    val original_amount : Float,
    val settle_amount : Float,
    val product_amount : Float,
    val discount_amount : Float,
    val submit_time : Long,
    val need_invoice : Int,
    val receive_addr_id : String,
    val receive_name : String,
    val receive_phone : String,
    val receive_addr : String,
    val delivery_id : String,
    val delivery_name : String,
    val pay_id : String,
    val pay_name : String,
    val order_status : Int
)
