// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer with native code that cannot
// run here. This stand-in keeps state only and draws nothing.
package com.amap.api.maps;

import android.location.Location;
import android.os.SystemClock;

/**
 * The device position the stand-ins report: Java system property {@value #PROPERTY} as
 * "latitude,longitude" in degrees, default {@value #DEFAULT}.
 */
final class DeviceLocation {

    static final String PROPERTY = "yaqishi.location";
    static final String DEFAULT = "39.9042,116.4074";
    static final String PROVIDER = "stand-in";

    private DeviceLocation() {
    }

    /** A fresh fix at the set position; a malformed setting is an IllegalArgumentException. */
    static Location read() {
        String value = System.getProperty(PROPERTY, DEFAULT).trim();
        String[] parts = value.split(",");
        double lat;
        double lng;
        try {
            if (parts.length != 2) {
                throw new NumberFormatException("two numbers expected");
            }
            lat = Double.parseDouble(parts[0].trim());
            lng = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("System property " + PROPERTY + " must be \"latitude,longitude\", got \""
                    + value + "\"", e);
        }
        if (lat < -90 || lat > 90 || lng < -180 || lng > 180) {
            throw new IllegalArgumentException("System property " + PROPERTY + " is out of range: \"" + value + "\"");
        }
        Location location = new Location(PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }
}
