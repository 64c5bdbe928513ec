/*
 * Holds one call_text string, identified by an id and a cust_id.
 */
package com.dalrolix.yaqishi.http.res

data class GreetingLanguage(
    val id: String,
    val cust_id: String,
    val call_text: String
)
