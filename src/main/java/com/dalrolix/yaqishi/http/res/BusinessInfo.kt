/*
 * Mutable holder of nullable business and treatment fields, mostly strings, all starting null
 * except the picture list. As a plain class rather than a data class, it compares by identity.
 */
package com.dalrolix.yaqishi.http.res

class BusinessInfo {
    val id: String? = null
    var questionnaire_id: String? = null
    var is_profit: Int? = null//1盈利,其他亏损

    /**
     * Read-only reference to a list that starts empty and is never null; pictures are added by
     * mutating it.
     */
    val list_outpatient_pic = ArrayList<String>()
    var nurse_num: String? = null
    var doctor_num: String? = null
    var area: String? = null
    var tooth_chair_amount: String? = null

    var child_tooth: String? = null


    var clean_tooth: String? = null
    var extract_tooth: String? = null
    var dental_filling: String? = null
    var root_canal_therapy: String? = null
    var periodontal_treatment: String? = null
    var fixed_partial_denture: String? = null
    var removable_denture: String? = null

    var correct: String? = null
    var invisible_correct: String? = null
    var sealant: String? = null
    var fluoridize: String? = null
    var temporary_teeth: String? = null
    var plant: String? = null
    var whitening: String? = null

    var trim: String? = null

}
