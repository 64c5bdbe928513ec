package com.dalrolix.yaqishi.http.res

data class Coupon(
    val id: String,
    val voucher_name: String,//    voucher_name	是	string
    val voucher_code: String,//    voucher_code	是	string
    val money: String,//    money	是	number	优惠金额
    val full_money: String//    full_money	是	number	满多少金钱
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore the selection state.
     */
    var isSelect: Boolean = false
}
