package com.dalrolix.yaqishi.http.res

//{
//    entity: {
//    countNum: 总数
//    mobile: 手机号
//    countMoney: 总金额
//}
//}
data class CustomOrderAttr(
    val countNum: Int,
    val mobile: String,
    val countMoney: Float,
)
