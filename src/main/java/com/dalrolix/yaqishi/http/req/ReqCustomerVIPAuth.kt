package com.dalrolix.yaqishi.http.req

/**
 * Each document is a pair of an image id and a picture URL, and both start null.
 */
class ReqCustomerVIPAuth {
    var cust_id: String? = null //大客户id
    var company_type: Int? = null //公司类型
    var imgId: String? = null //资格审阅附件编号
    var picUrl: String? = null //资格审阅图片
    var busi_lic_imgId: String? = null //营业执照编号
    var busi_lic_picUrl: String? = null //营业执照图片
    /**
     * The two licence pairs differ by company type: hospital versus institution.
     */
    var class2_license_imgId: String? = null //二类证（医院类）
    var class2_license_picUrl: String? = null //二类证（医院类）
    var medical_lic_imgId: String? = null //行医执照（机构类）
    var medical_lic_picUrl: String? = null //行医执照（机构类）
}
