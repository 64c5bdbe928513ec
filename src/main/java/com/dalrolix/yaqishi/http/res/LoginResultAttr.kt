/*
 * Bundles a UserInfo stored as CUST_INFO with a City stored as defaultCity.
 */
package com.dalrolix.yaqishi.http.res

data class LoginResultAttr(
    val CUST_INFO: UserInfo,
    val defaultCity: City
)
