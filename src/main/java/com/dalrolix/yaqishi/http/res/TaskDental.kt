package com.dalrolix.yaqishi.http.res

/**
 * One clinic of a task (task detail list). id is the task-clinic id the task record is kept under;
 * task_completion_status: 2840 未下单, 2841 已下单, 2842 未完成, 2843 已完成, 2844 待接收.
 */
data class TaskDental(
    val id: String,
    val dental_id: String,
    val dental_name: String?,
    val task_completion_status: Int
)
