/*
 * Carries an id and an integer commission_rate, both read-only and non-null.
 */
package com.dalrolix.yaqishi.http.res

data class SalesmanAttrCr(
   val id: String,
   val commission_rate: Int
)
