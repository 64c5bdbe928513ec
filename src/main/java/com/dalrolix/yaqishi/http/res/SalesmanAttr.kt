/*
 * Pairs a required SalesmanPartnerLevel with a SalesmanAttrCr that may be null.
 */
package com.dalrolix.yaqishi.http.res

data class SalesmanAttr(
   val partnerLevel: SalesmanPartnerLevel,
   val cr: SalesmanAttrCr?
)
