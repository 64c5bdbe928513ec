package com.dalrolix.yaqishi.http.res

//最新订单物流
data class OrderDeliveryAttr(
    val loger : String,
    val delivery_no : String
)
