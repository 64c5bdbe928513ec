/*
 * Wraps a single integer subscription count in its own type.
 */
package com.dalrolix.yaqishi.http.res

data class ProductSubscribeAttr(
    val sub_Count: Int,
)
