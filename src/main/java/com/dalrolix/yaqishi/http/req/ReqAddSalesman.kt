package com.dalrolix.yaqishi.http.req

/**
 * The new salesman's login (salesman/add); every field starts null and is filled before sending.
 */
class ReqAddSalesman {
    var real_name: String? = null
    var mobile: String? = null
    var password: String? = null
}
