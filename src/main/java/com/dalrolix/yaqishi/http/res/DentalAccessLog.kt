/*
 * Holds one visit log entry for a dental clinic, linked by dental_id; opportunity may be null.
 */
package com.dalrolix.yaqishi.http.res

data class DentalAccessLog(
    val id: String,
    val dental_id: String,
    val dental_name: String,
    val visit_time: Long,
    val visit_cust_name: String,
    val visit_theme: String,
    val visit_result: String,
    val opportunity: String?,
    val real_name: String
)
