/*
 * Holds one earning record for an order, with money amounts as Float values and create_time kept
 * as a date string such as 20230518.
 */
package com.dalrolix.yaqishi.http.res

/**
 * cust_mobile is the only nullable property, so every other value must be supplied when an
 * instance is built.
 */
data class CompanyEarning(
    val id:String,//": "aaaa-bbbb-cccc-dddd",
	val buss_name:String,//": "用户所属城市",
	val diff_money:Float,//": 500,
	val create_time:String,//": "20230518",
	val order_money:Float,//": 500,
	val first_order_money:Float,//": 0.5,
	val cust_mobile:String?,
	val order_code:String,//": "20230527164801980330711",
	val buss_type:Int,//": 1,
	val class_type:String,//": "first",
	val regard_money:Float,//": 0.5,
	val bill_money:Float,//": 500,
	val cust_name:String,
	val sale_name:String,
	val profit:Float,//": 0.5
)
