package com.dalrolix.yaqishi.http.res

/**
 * The attrs of the task detail answer: the task itself.
 */
data class TaskDetailAttr(
    val task: Task
)
