package com.dalrolix.yaqishi.http.res

/**
 * The balances of the earnings endpoint (earn/get_earn): the account's balance, the total awaiting
 * write-off for the company and the caller's own amount awaiting write-off.
 */
data class MyEarningsAttr(
    val balance: String?,
    val cancelTotal: String?,
    val cancelMoney: String?
)
