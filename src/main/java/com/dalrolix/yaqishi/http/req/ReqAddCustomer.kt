package com.dalrolix.yaqishi.http.req

/**
 * A new customer account (AddCustomerActivity); real_name carries the mobile too, and id is the
 * salesman the customer goes to (null: the caller).
 */
class ReqAddCustomer {
    var mobile: String? = null
    var real_name: String? = null
    var password: String? = null
    var nickname: String? = null
    var id: String? = null //业务员ID
}
