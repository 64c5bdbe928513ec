/*
 * Holds a nullable list of Coupon entries.
 */
package com.dalrolix.yaqishi.http.res

/**
 * A null vouchers value is distinct from an empty list.
 */
data class CouponAttr(
    val vouchers: List<Coupon>?
)
