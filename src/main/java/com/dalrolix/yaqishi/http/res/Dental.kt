/*
 * Holds one dental clinic record with its coordinates and contact fields, plus selection and map
 * marker state declared outside the constructor.
 */
package com.dalrolix.yaqishi.http.res

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker

data class Dental(
        val id: String,
        val dental_name: String,
        val city_name: String,
        val street_name: String?,
        val addr: String,
        var mobile: String?,
        val tel: String?,
        val create_time: Long,
        val lat: Double,
        val longitude: Double,
        val parent_name: String,
        val color_sign: Int?,
        val is_subscribe: Int?,
        val is_bind: Int,
        var bind: String?,
        var orther_bind: String?,
        var is_lock: String?,
        val is_task: Int
){
        /**
         * Builds a new LatLng on each call, with latitude first.
         */
        fun getPosition(): LatLng {
                return LatLng(lat, longitude)
        }

        /**
         * Body properties are left out of equals, hashCode and copy.
         */
        var isSelect: Boolean = false
        var marker: Marker? = null


}
