package com.dalrolix.yaqishi.http.req

/**
 * A device to save; id null means a new one. Dates are "yyyy-MM-dd"; brand_name is sent for a
 * brand typed by the user.
 */
class ReqCreateDevice {
    var id: String? = null
    var questionnaire_id: String? = null
    var type_id: String? = null //设备分类ID
    var brand_id: String? = null
    var brand_name: String? = null
    var model: String? = null //型号
    var factory_code: String? = null //出厂编码
    var manufacture_time: String? = null //生产日期
    var effective_time: String? = null //有效日期
    val list_device_pic = ArrayList<String>() //铭牌图片
}
