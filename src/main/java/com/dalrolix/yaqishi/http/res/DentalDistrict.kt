/*
 * Counts the dental clinics in one named group, at a coordinate that can be changed.
 */
package com.dalrolix.yaqishi.http.res

data class DentalDistrict(
        val groupName: String,
        val dentalCount: Int,
        var lat: Double,
        var lng: Double
)
