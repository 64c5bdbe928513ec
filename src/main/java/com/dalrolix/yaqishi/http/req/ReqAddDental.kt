package com.dalrolix.yaqishi.http.req

/**
 * A new clinic and its owner account (AddDentalPopup); every field starts null and is filled in
 * before sending.
 */
class ReqAddDental {
    var dental_name: String? = null
    var mobile: String? = null
    var pwd: String? = null
    var nickName: String? = null
    var lat: Double? = null
    var longitude: Double? = null
    var addr: String? = null //街道及门牌
    var parent_name: String? = null //城市
    var city_name: String? = null //区县
    var tel: String? = null
}
