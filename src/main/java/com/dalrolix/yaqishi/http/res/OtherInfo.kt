/*
 * Mutable record whose fields all start as null; id can be read from anywhere but only assigned
 * inside this class.
 */
package com.dalrolix.yaqishi.http.res

class OtherInfo {
    var id: String? = null
        private set
    var questionnaire_id: String? = null
    var fiscal_period: String? = null
    var is_overdue: Int? = null
    var customer_reputation: String? = null
}
