package com.dalrolix.yaqishi.http.res

//最新订单列表
data class NewOrder(
    val id : String,
    val order_code : String,
    val cust_id : String,
    val submit_time : Long,
    val creater : String,
    val original_amount : Float?,
    val settle_amount : Float?,
    val pay_success_time : Long?,
    val tg_settle_status : Int?,
    val order_status : Int?,
    val orderStatusName: String?,
    val mobile : String?
)
