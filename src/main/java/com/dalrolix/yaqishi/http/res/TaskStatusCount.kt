package com.dalrolix.yaqishi.http.res

/**
 * Number of running (2831) and ended (2832) tasks, shown on the task center's two tabs.
 */
data class TaskStatusCount(
    val ingCount: Int,
    val endCount: Int
)
