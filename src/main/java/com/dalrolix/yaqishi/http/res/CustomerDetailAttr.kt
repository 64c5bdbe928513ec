/*
 * Holds a customer's level name and nickname as two plain strings.
 */
package com.dalrolix.yaqishi.http.res

data class CustomerDetailAttr(
    val level_name: String,//客户等级
    val nick_name: String//客户昵称
)
