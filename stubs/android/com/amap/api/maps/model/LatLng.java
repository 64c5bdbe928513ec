// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer with native code that cannot
// run here. This stand-in keeps state only and draws nothing.
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A geographic point in degrees. The two-argument constructor clamps the latitude to [-90, 90]
 * and wraps a longitude outside [-180, 180] back into it; the three-argument one does so only when
 * asked. Only the two coordinates are instance fields, so Gson writes {"latitude":…,"longitude":…}.
 */
public final class LatLng implements Parcelable, Cloneable {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this(latitude, longitude, true);
    }

    public LatLng(double latitude, double longitude, boolean isCheck) {
        if (isCheck) {
            this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
            this.longitude = wrapLongitude(longitude);
        } else {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private static double wrapLongitude(double lng) {
        if (lng >= -180.0 && lng <= 180.0) {
            return lng;
        }
        return ((lng + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
    }

    @Override
    public LatLng clone() {
        return new LatLng(latitude, longitude, false);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLng)) return false;
        LatLng other = (LatLng) o;
        return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(other.latitude)
                && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(other.longitude);
    }

    @Override
    public int hashCode() {
        long a = Double.doubleToLongBits(latitude);
        long b = Double.doubleToLongBits(longitude);
        int result = 31 + (int) (a ^ (a >>> 32));
        return 31 * result + (int) (b ^ (b >>> 32));
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Parcelable.Creator<LatLng> CREATOR = new Parcelable.Creator<LatLng>() {
        @Override
        public LatLng createFromParcel(Parcel source) {
            double lat = source.readDouble();
            double lng = source.readDouble();
            return new LatLng(lat, lng, false);
        }

        @Override
        public LatLng[] newArray(int size) {
            return new LatLng[size];
        }
    };
}
