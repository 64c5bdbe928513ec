package com.dalrolix.yaqishi.http.res

//最新订单详情
data class OrderDetailAttr(
    val mobile : String,
    val statusName : String,
    val order : OrderDetail
)
