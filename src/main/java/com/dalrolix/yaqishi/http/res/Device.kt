/*
 * Holds one device record with its category and brand IDs, model, pictures, and optional factory
 * code, manufacture time and validity time.
 */
package com.dalrolix.yaqishi.http.res

data class Device(
    val id: String,
    val questionnaire_id: String,
    //设备分类ID
    val type_id: String,
    val brand_id: String,
    val brand_name: String,
    val model: String,
    val factory_code: String?,
    //出厂时间
    val manufacture_time: Long?,
    //产品有效期
    val effective_time: Long?,
    //产品图片
    val list_device_pic: List<String>

)
