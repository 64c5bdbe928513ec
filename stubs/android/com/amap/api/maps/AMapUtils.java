// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer with native code that cannot
// run here. This stand-in keeps state only and draws nothing; navigation is handed to the AMap app.
package com.amap.api.maps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.pm.PackageManager;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.NaviPara;

/** Distance between points, and the hand-over to the AMap app for navigation. */
public class AMapUtils {

    /** The package of the AMap app that navigation is handed to. */
    static final String AMAP_APP_PACKAGE = "com.autonavi.minimap";
    private static final double EARTH_RADIUS_M = 6371008.8;

    /** Great-circle (haversine) distance in metres. */
    public static float calculateLineDistance(LatLng from, LatLng to) {
        if (from == null || to == null) {
            throw new IllegalArgumentException("calculateLineDistance needs two points, got " + from + " and " + to);
        }
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double c = 2 * Math.atan2(Math.sqrt(h), Math.sqrt(Math.max(0.0, 1 - h)));
        return (float) (EARTH_RADIUS_M * c);
    }

    /**
     * Hands navigation over to the AMap app: starts its navigation intent for the target point
     * (androidamap://navi with lat, lon and the route style). Throws AMapException when that app is
     * not installed or no target is given.
     */
    public static void openAMapNavi(NaviPara para, Context context) throws AMapException {
        if (para == null || para.getTargetPoint() == null) {
            throw new AMapException("openAMapNavi needs a NaviPara with a target point");
        }
        if (context == null || !isInstalled(context, AMAP_APP_PACKAGE)) {
            throw new AMapException("The AMap app (" + AMAP_APP_PACKAGE + ") is not installed");
        }
        LatLng target = para.getTargetPoint();
        Uri uri = Uri.parse("androidamap://navi").buildUpon()
                .appendQueryParameter("sourceApplication", String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())))
                .appendQueryParameter("lat", String.valueOf(target.latitude))
                .appendQueryParameter("lon", String.valueOf(target.longitude))
                .appendQueryParameter("dev", "0")
                .appendQueryParameter("style", String.valueOf(para.getNaviStyle()))
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(AMAP_APP_PACKAGE).addCategory(Intent.CATEGORY_DEFAULT);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
