// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer with native code that cannot
// run here. This stand-in keeps state only and draws nothing.
package com.amap.api.maps;

import android.location.Location;

/**
 * A source of positions for the my-location layer. AMap calls activate when my-location is
 * enabled and deactivate when it is disabled or the map is destroyed.
 */
public interface LocationSource {

    /** The map's side: give it each new position. */
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
