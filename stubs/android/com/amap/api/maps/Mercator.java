// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer with native code that cannot
// run here. This stand-in keeps state only and draws nothing.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Web-Mercator arithmetic shared by Projection and CameraUpdateFactory. World coordinates run
 * 0..1 from the west/north edge; at zoom z the world is 256 dp * 2^z wide (256 px * density),
 * and the camera target sits at the middle of the map view. Tilt and bearing are not applied.
 */
final class Mercator {

    static final double MAX_LATITUDE = 85.0511287798066;
    private static final double TILE_DP = 256.0;

    private Mercator() {
    }

    static double worldSize(float zoom, float density) {
        return TILE_DP * density * Math.pow(2.0, zoom);
    }

    static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double y(double latitude) {
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI);
    }

    static double longitude(double x) {
        double lng = x * 360.0 - 180.0;
        if (lng < -180.0 || lng > 180.0) {
            lng = ((lng + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        }
        return lng;
    }

    static double latitude(double y) {
        double clamped = Math.max(0.0, Math.min(1.0, y));
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * clamped))));
    }

    /** Screen pixel (from the view's top left) of a point, on the copy of the world nearest the target. */
    static double[] toScreen(CameraPosition camera, LatLng point, int width, int height, float density) {
        double world = worldSize(camera.zoom, density);
        double dx = x(point.longitude) - x(camera.target.longitude);
        if (dx > 0.5) {
            dx -= 1.0;
        } else if (dx < -0.5) {
            dx += 1.0;
        }
        double dy = y(point.latitude) - y(camera.target.latitude);
        return new double[] {width / 2.0 + dx * world, height / 2.0 + dy * world};
    }

    /** The map point under a screen pixel. */
    static LatLng fromScreen(CameraPosition camera, double px, double py, int width, int height, float density) {
        double world = worldSize(camera.zoom, density);
        double wx = x(camera.target.longitude) + (px - width / 2.0) / world;
        double wy = y(camera.target.latitude) + (py - height / 2.0) / world;
        return new LatLng(latitude(wy), longitude(wx), false);
    }

    /** The target moved by a number of screen pixels. */
    static LatLng scroll(CameraPosition camera, float dxPixels, float dyPixels, float density) {
        double world = worldSize(camera.zoom, density);
        double wx = x(camera.target.longitude) + dxPixels / world;
        double wy = y(camera.target.latitude) + dyPixels / world;
        return new LatLng(latitude(wy), longitude(wx), false);
    }

    /** Zoom and centre that show the whole rectangle inside width x height less the padding. */
    static CameraPosition fit(CameraPosition current, LatLngBounds bounds, int width, int height,
            int padding, float density, float maxZoom) {
        double west = x(bounds.southwest.longitude);
        double east = x(bounds.northeast.longitude);
        double spanX = east - west;
        if (spanX < 0) {
            spanX += 1.0;
        }
        double north = y(bounds.northeast.latitude);
        double south = y(bounds.southwest.latitude);
        double spanY = south - north;
        double usableW = Math.max(1, width - 2 * padding);
        double usableH = Math.max(1, height - 2 * padding);
        double zoom = maxZoom;
        double base = TILE_DP * density;
        if (spanX > 0) {
            zoom = Math.min(zoom, log2(usableW / (spanX * base)));
        }
        if (spanY > 0) {
            zoom = Math.min(zoom, log2(usableH / (spanY * base)));
        }
        LatLng centre = new LatLng(latitude((north + south) / 2.0), longitude(west + spanX / 2.0), false);
        return new CameraPosition(centre, (float) zoom, current.tilt, current.bearing);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2.0);
    }
}
