/*
 * Holds one authentication record: read-only company, region and audit fields, plus eight nullable
 * string properties that start null and can be set after construction.
 */
package com.dalrolix.yaqishi.http.res

data class CustomerAuthInfo(
    val id: String,
    val cust_id: String,
    val company_type: Int,
    val company_type_name: String,
    val company_name: String,
    val province: Int,
    val city: Int,
    val area: Int,
    val province_name: String,
    val city_name: String,
    val area_name: String,
    val detail: String,
    val audit_man: String,
    val audit_status: Int,
    val audit_time: Long,
    val audit_msg: String,
    val status: Int
) {
    /**
     * These body properties are left out of equals, hashCode, toString and copy, so two records
     * that differ only here compare equal.
     */
    var busi_lic: String? = null
    var busi_lic_pic: String? = null
    var license: String? = null
    var img_pic: String? = null
    var medical_lic: String? = null
    var medical_lic_pic: String? = null
    var class2_license: String? = null
    var class2_license_pic: String? = null
}
