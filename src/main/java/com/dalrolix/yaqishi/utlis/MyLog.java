package com.dalrolix.yaqishi.utlis;

import android.util.Log;

/**
 * Log lines of the old screens, under one tag unless a tag is given.
 */
public class MyLog {
    private static final String TAG = "yaqishi";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
