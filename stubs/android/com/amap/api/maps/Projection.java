// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer with native code that cannot
// run here. This stand-in keeps state only and draws nothing.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

/**
 * Screen pixels to map points and back for the map's current camera, with a plain Web-Mercator
 * projection over the map view's size (the display size while the view is not laid out).
 */
public class Projection {

    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng point) {
        int[] size = map.viewportSize();
        double[] xy = Mercator.toScreen(map.getCameraPosition(), point, size[0], size[1], map.density());
        return new Point((int) Math.round(xy[0]), (int) Math.round(xy[1]));
    }

    public LatLng fromScreenLocation(Point point) {
        int[] size = map.viewportSize();
        return Mercator.fromScreen(map.getCameraPosition(), point.x, point.y, size[0], size[1], map.density());
    }

    public VisibleRegion getVisibleRegion() {
        int[] size = map.viewportSize();
        int w = size[0];
        int h = size[1];
        float density = map.density();
        com.amap.api.maps.model.CameraPosition camera = map.getCameraPosition();
        LatLng farLeft = Mercator.fromScreen(camera, 0, 0, w, h, density);
        LatLng farRight = Mercator.fromScreen(camera, w, 0, w, h, density);
        LatLng nearLeft = Mercator.fromScreen(camera, 0, h, w, h, density);
        LatLng nearRight = Mercator.fromScreen(camera, w, h, w, h, density);
        double world = Mercator.worldSize(camera.zoom, density);
        LatLngBounds bounds;
        if (w >= world) {
            bounds = new LatLngBounds(new LatLng(nearLeft.latitude, -180.0, false),
                    new LatLng(farLeft.latitude, 180.0, false));
        } else {
            bounds = new LatLngBounds(new LatLng(nearLeft.latitude, nearLeft.longitude, false),
                    new LatLng(farRight.latitude, farRight.longitude, false));
        }
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
