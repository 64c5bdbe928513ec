package com.dalrolix.yaqishi.model

import com.amap.api.maps.model.LatLng

/**
 * An address picked on the map (SelectMapAddressActivity), handed back to the map screen as JSON.
 */
class MapAddressModel {
    var address: String? = null
    var provinceName: String? = null
    var cityName: String? = null
    var adName: String? = null
    var latLng: LatLng? = null
}
