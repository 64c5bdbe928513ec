/*
 * Holds a smaller read-only set of the authentication record's fields.
 */
package com.dalrolix.yaqishi.http.res

data class CustomerAuthRecord(
    val id: String,
    val cust_id: String,
    val company_type: Int,
    val company_name: String,
    val audit_status: Int,
    val audit_time: Long,
    val status: Int
)
