/*
 * Pairs a dateIndex string with a money figure and a quantity figure, both Float.
 */
package com.dalrolix.yaqishi.http.res

data class GradesOfDay(
    val dateIndex: String,
    val money: Float,
    val quantity: Float
)
