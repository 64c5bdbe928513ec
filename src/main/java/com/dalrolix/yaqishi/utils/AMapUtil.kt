/*
 * Averages latitudes and longitudes separately to get the plain arithmetic center of the points.
 */
package com.dalrolix.yaqishi.utils

import com.amap.api.maps.model.LatLng

object AMapUtil {
    fun calculateCenterPoint(latLngList: List<LatLng>): LatLng {
        var latSum = 0.0
        var lngSum = 0.0

        for (latLng in latLngList) {
            latSum += latLng.latitude
            lngSum += latLng.longitude
        }

        // An empty list divides 0.0 by 0, giving NaN coordinates.
        val centerLat = latSum / latLngList.size
        val centerLng = lngSum / latLngList.size

        return LatLng(centerLat, centerLng)
    }
}
