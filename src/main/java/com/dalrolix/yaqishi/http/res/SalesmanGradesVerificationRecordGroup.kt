package com.dalrolix.yaqishi.http.res

/**
 * One day of a salesman's write-offs (earn/showVerficatDetailInfo): the date, the day's total and
 * its records.
 */
data class SalesmanGradesVerificationRecordGroup(
    val date: String,
    val money: String,
    val item: List<SalesmanGradesVerificationRecord>
)
