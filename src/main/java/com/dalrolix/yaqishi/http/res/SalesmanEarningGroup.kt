/*
 * Pairs a date string with the earnings entries listed under it.
 */
package com.dalrolix.yaqishi.http.res

data class SalesmanEarningGroup (

    val date:String, val item:List<SalesmanEarning> )
