package com.dalrolix.yaqishi.http.res

//最新订单数量与金额
data class NewOrderAttr(
    val countNum : Int,
    val countMoney : Float
)
