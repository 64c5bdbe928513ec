/*
 * Records one verification entry, keeping its amount and creation time as strings.
 */
package com.dalrolix.yaqishi.http.res

data class SalesmanGradesVerificationRecord(
    val id: String,
    val buss_type: Int,
    val bdeleteMoney: String,
    val create_time: String
)
