// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer with native code that cannot
// run here. This stand-in keeps state only and draws nothing.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/** Camera changes; each is worked out against the camera and view size when it is applied. */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((current, w, h, d) -> position);
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate((current, w, h, d) ->
                new CameraPosition(target, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return newLatLng(target);
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate((current, w, h, d) ->
                new CameraPosition(target, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((current, w, h, d) ->
                new CameraPosition(current.target, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate((current, w, h, d) ->
                new CameraPosition(current.target, current.zoom + amount, current.tilt, current.bearing));
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1f);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1f);
    }

    public static CameraUpdate changeTilt(final float tilt) {
        return new CameraUpdate((current, w, h, d) ->
                new CameraPosition(current.target, current.zoom, tilt, current.bearing));
    }

    public static CameraUpdate changeBearing(final float bearing) {
        return new CameraUpdate((current, w, h, d) ->
                new CameraPosition(current.target, current.zoom, current.tilt, bearing));
    }

    /** Moves the camera by screen pixels (positive x right, positive y down). */
    public static CameraUpdate scrollBy(final float xPixel, final float yPixel) {
        return new CameraUpdate((current, w, h, d) ->
                new CameraPosition(Mercator.scroll(current, xPixel, yPixel, d), current.zoom,
                        current.tilt, current.bearing));
    }

    /** Shows the whole rectangle in the map view, keeping padding pixels free on each side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((current, w, h, d) ->
                Mercator.fit(current, bounds, w, h, padding, d, AMap.MAX_ZOOM));
    }

    /** As newLatLngBounds(bounds, padding) for a view of width x height pixels. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height,
            final int padding) {
        return new CameraUpdate((current, w, h, d) ->
                Mercator.fit(current, bounds, width, height, padding, d, AMap.MAX_ZOOM));
    }
}
