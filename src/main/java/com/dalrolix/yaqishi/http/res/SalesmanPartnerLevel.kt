package com.dalrolix.yaqishi.http.res

/**
 * The partner level of a salesman (SalesmanAttr).
 */
data class SalesmanPartnerLevel(
    val id: String?,
    val level_name: String?
)
