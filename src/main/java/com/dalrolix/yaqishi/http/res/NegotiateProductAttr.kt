package com.dalrolix.yaqishi.http.res

/**
 * The products a price may be negotiated for (attrs of cust/nego/product/list).
 */
data class NegotiateProductAttr(
    val list: List<NegotiateProduct>
)
