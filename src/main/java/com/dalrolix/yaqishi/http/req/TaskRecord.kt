package com.dalrolix.yaqishi.http.req

/**
 * Only order_id and order_code may be null.
 */
data class TaskRecord(
    val id: String,  //ID
    val yqs_task_dental_id: String,  //任务
    val order_id: String?,  //订单id
    val order_code: String?,  //订单编号
    val task_completion_status: Int,  //任务完成状态
    val task_completion_status_str: String,  //完成状态名称
    val create_time: Long,  //建立时间
    val order_time: Long,  //下单时间
)
