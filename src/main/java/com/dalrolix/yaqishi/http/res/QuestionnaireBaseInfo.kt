/*
 * Holds a questionnaire's base customer and institution details as a data class, so equality and
 * copy cover every field listed below.
 */
package com.dalrolix.yaqishi.http.res

/**
 * operation_year defaults to 0 and addr to null, so callers may omit both; id and questionnaire_id
 * are read-only, while the rest can be changed after construction.
 */
data class QuestionnaireBaseInfo(
    val id: String,
    val questionnaire_id: String?,
    var cust_name: String?,
    var standard_code: String?,
    var registered_capital: String?,
    var corporate_info: String?,
    var operation_year: Int = 0,
    var institution_type: String?,
    var addr: String? =null,
    var outpatient_id: String,
    var outpatient_name: String?,
    var chair_id: String?,
    var chair_name: String?,
    var logo_id: String?,
    var logo_name: String?,
)
