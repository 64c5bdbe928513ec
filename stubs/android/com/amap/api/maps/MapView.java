// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer with native code that cannot
// run here. This stand-in keeps state only and draws nothing.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The map's view: an empty FrameLayout that owns one AMap (ready from construction, so getMap()
 * works before onCreate) and takes the activity's lifecycle calls. Its size is the map's
 * viewport for the projection.
 */
public class MapView extends FrameLayout {

    private final AMap map;
    private boolean created;
    private boolean resumed;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MapsInitializer.rememberIfUnset(context);
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        destroyed = false;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    /** Ends the map: my-location is turned off, markers and listeners are dropped. */
    public void onDestroy() {
        resumed = false;
        destroyed = true;
        map.destroy();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onLowMemory() {
    }
}
