package com.dalrolix.yaqishi.http.res

/**
 * One brand of a device type in the brand picker; the entry named "其他" lets the user type a brand.
 */
data class DeviceBrandForPick(
    val id: String,
    val name: String
)
