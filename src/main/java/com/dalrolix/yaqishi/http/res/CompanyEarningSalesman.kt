/*
 * Plain class, not a data class, so equality is by identity; every property is nullable.
 */
package com.dalrolix.yaqishi.http.res

class CompanyEarningSalesman {
	val cancelMoney: Float? = null
	val id: String? = null
	val mobile: String? = null
	val real_name: String? = null
	val username: String? = null
}
