/*
 * Request body for adding a visit record, where every field is a nullable string that stays null
 * until set.
 */
package com.dalrolix.yaqishi.http.req

class ReqAddAccessLog {
    var dental_id: String? = null
    var visit_time: String? = null //拜访时间戳
    var visit_cust_name: String? = null //拜访人
    var visit_theme: String? = null
    var visit_result: String? = null
    var opportunity: String? = null
}
