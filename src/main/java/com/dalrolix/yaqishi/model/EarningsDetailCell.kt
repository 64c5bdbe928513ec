/*
 * Detail row value where value may be null, and copy and isChild default to false.
 */
package com.dalrolix.yaqishi.model

data class EarningsDetailCell(
    val name: String,
    val value: String?,
    val copy: Boolean = false,
    val isChild: Boolean = false
)
