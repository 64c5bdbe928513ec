// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer with native code that cannot
// run here. This stand-in keeps state only and draws nothing.
package com.amap.api.maps.model;

/**
 * How the my-location layer behaves. The stand-in AMap reads myLocationType (whether a fix moves
 * the camera) and keeps the rest as given.
 */
public class MyLocationStyle {

    /** Show the position only; the camera stays. */
    public static final int LOCATION_TYPE_SHOW = 0;
    /** Locate once and move the camera there. */
    public static final int LOCATION_TYPE_LOCATE = 1;
    /** Keep locating; the camera follows. */
    public static final int LOCATION_TYPE_FOLLOW = 2;
    /** Keep locating; the camera follows and the map turns with the device. */
    public static final int LOCATION_TYPE_MAP_ROTATE = 3;
    /** Keep locating; the camera follows and the marker turns with the device. */
    public static final int LOCATION_TYPE_LOCATION_ROTATE = 4;
    /** As LOCATION_TYPE_LOCATION_ROTATE without moving the camera. */
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;
    /** As LOCATION_TYPE_FOLLOW without moving the camera. */
    public static final int LOCATION_TYPE_FOLLOW_NO_CENTER = 6;
    /** As LOCATION_TYPE_MAP_ROTATE without moving the camera. */
    public static final int LOCATION_TYPE_MAP_ROTATE_NO_CENTER = 7;

    private int myLocationType = LOCATION_TYPE_LOCATION_ROTATE;
    private long interval = 2000L;
    private boolean showMyLocation = true;
    private int strokeColor = 0xFF0000FF;
    private int radiusFillColor = 0x220000FF;
    private float strokeWidth = 1f;
    private BitmapDescriptor myLocationIcon;
    private float anchorU = 0.5f;
    private float anchorV = 0.5f;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }

    public MyLocationStyle anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }
}
