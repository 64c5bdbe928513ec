/*
 * Groups one brand's device records with their count.
 */
package com.dalrolix.yaqishi.http.res

data class DeviceBrand(
    val brand_id: String,
    val brand_name: String,
    val count_num: Int,
    val brandDetails: List<Device>
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isExpand: Boolean = false
}
