// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer with native code that cannot
// run here. This stand-in keeps state only and draws nothing.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** A camera change made by CameraUpdateFactory, applied by AMap.moveCamera/animateCamera. */
public final class CameraUpdate {

    interface Transform {
        CameraPosition apply(CameraPosition current, int width, int height, float density);
    }

    private final Transform transform;

    CameraUpdate(Transform transform) {
        this.transform = transform;
    }

    CameraPosition applyTo(CameraPosition current, int width, int height, float density) {
        return transform.apply(current, width, height, density);
    }
}
