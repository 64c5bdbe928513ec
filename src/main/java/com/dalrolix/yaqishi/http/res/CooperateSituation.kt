package com.dalrolix.yaqishi.http.res

/**
 * Figures default to null so an instance can start with only ids and be filled in later.
 */
data class CooperateSituation(
    val id: String,
    val questionnaire_id: String,
    var last_year_procurement_amount: Int? = null,//	是	number	上一年采购金额
    var expected_procurement_amount: Int? = null,//	是	number	预期本年度采购金额
    var cooperate_year: Int? = null,//	是	integer	合作多少年
    var overdue_payments_number: Int? = null,//	是	integer	逾期多少次
    var overdue_payments_day: Int? = null,//	是	integer	逾期天数
    var overdue_payments_amount: Int? = null,//	否	number	逾期总金额
)
