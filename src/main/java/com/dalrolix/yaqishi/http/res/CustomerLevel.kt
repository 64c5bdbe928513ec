package com.dalrolix.yaqishi.http.res

/**
 * One level entry. level_type is an Int category, and create_time is a Long.
 */
data class CustomerLevel(
    val id: String,//客户等级id
    val level_name: String,//客户等级名字
    val mark: String,//备注
    val create_time: Long,//创建时间
    val level_type: Int,//客户等级分类
)
