/*
 * Wraps the list of customer levels, each a CustomerLevel record.
 */
package com.dalrolix.yaqishi.http.res

data class CustomerFilterLevelAttr(
    val list: List<CustomerLevel>//客户等级列表
)
