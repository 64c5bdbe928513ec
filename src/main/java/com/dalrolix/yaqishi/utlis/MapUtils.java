package com.dalrolix.yaqishi.utlis;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * The old map screens' navigation: shows a place in the AMap app.
 */
public class MapUtils {
    private static final String AMAP_PACKAGE = "com.autonavi.minimap";

    /** Opens the AMap app on the point (lat, lng) labelled title; a toast when it isn't installed. */
    public static void openGaoDeMap(Context context, double lat, double lng, String title) {
        Uri uri = Uri.parse("androidamap://viewMap?sourceApplication=" + Uri.encode(context.getPackageName())
                + "&poiname=" + Uri.encode(title == null ? "" : title) + "&lat=" + lat + "&lon=" + lng + "&dev=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(AMAP_PACKAGE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "当前设备未安装高德地图", Toast.LENGTH_SHORT).show();
        }
    }
}
