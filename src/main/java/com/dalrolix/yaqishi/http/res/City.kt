/*
 * Holds one city record; isSelect sits outside the constructor, so equals, hashCode, copy and
 * toString ignore it.
 */
package com.dalrolix.yaqishi.http.res

data class City(
    val id:String,
    val cust_id:String,
    val city_code:Int,
    val name:String,
    val status:Int,
    val province:Int,
    val latitude:Double,
    val longitude:Double
) {
    var isSelect = false
}
