/*
 * Groups brands under one device category with a mutable count.
 */
package com.dalrolix.yaqishi.http.res

data class DeviceType(
    val type_id: String,
    val type_name: String,
    var count_num: Int,
    val brandInfos: List<DeviceBrand>
) {
    /**
     * Outside the constructor, so equality and copy ignore it.
     */
    var isSelect: Boolean = false
}
