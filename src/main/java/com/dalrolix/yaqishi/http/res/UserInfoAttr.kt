/*
 * Wraps one UserInfo record, held in the cust property of a response.
 */
package com.dalrolix.yaqishi.http.res

data class UserInfoAttr(
    val cust: UserInfo
)
