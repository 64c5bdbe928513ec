/*
 * Pairs a date string with the earning records listed under it.
 */
package com.dalrolix.yaqishi.http.res

data class CompanyEarningGroup(
	val date:String,
	val item:List<CompanyEarning>
)
