package com.dalrolix.yaqishi.http.res

/**
 * A task of the task center; times are epoch milliseconds, task_status 2831 means in progress.
 */
data class Task(
    val yqs_task_id: String,
    val task_name: String?,
    val task_img: String?,
    val task_start_time: Long,
    val task_end_time: Long,
    val task_status: Int,
    val task_status_str: String?,
    val regard_money: String?
)
