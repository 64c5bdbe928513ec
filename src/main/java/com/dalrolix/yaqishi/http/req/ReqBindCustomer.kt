package com.dalrolix.yaqishi.http.req

/**
 * Binds an existing customer account (BindCustomerActivity); real_name carries the mobile too, and
 * id is the salesman the customer goes to (null: the caller).
 */
class ReqBindCustomer {
    var mobile: String? = null
    var real_name: String? = null
    var nickname: String? = null
    var id: String? = null //业务员ID
}
