/*
 * Nests CustomerFilterLevelAttr under attrs, so the level list is reached as attrs.list.
 */
package com.dalrolix.yaqishi.http.res

data class CustomerFilterLevelContent(
    val attrs: CustomerFilterLevelAttr,//客户等级
)
