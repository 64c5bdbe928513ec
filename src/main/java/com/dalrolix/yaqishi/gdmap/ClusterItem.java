/*
 * Contract for any object that can report a map position.
 */
package com.dalrolix.yaqishi.gdmap;

import com.amap.api.maps.model.LatLng;

public interface ClusterItem {

   LatLng getPosition();
}
