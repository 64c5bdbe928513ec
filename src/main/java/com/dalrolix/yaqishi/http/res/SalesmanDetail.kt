/*
 * Holds one salesman's account record as immutable values; no field is nullable, so every one must
 * be given at construction.
 */
package com.dalrolix.yaqishi.http.res

/**
 * Flags and timestamps stay plain Int and Long, with no conversion here.
 */
data class SalesmanDetail(
    val id: String,
    val username: String,
    val mobile: String,
    val password: String,
    val cust_type: Int,
    val real_name: String,
    val last_login_time: Long,
    val last_login_ip: String,
    val create_time: Long,
    val status: Int,
    val open_pay_pwd: Int,
    val valid_mobile: String,
    val cust_company_id: String,
    val is_default: Int,
    val reg_qrcode: String,
    val partner_level_id: String,
    val partner_level_type: Int,
    val is_salesman: Int,
    val is_commission: Int,
    val seller_id: String,
    val yqs_app_token_id: String
)
