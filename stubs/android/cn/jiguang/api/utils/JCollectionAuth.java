// Stand-in for JPush core's cn.jiguang.api.utils.JCollectionAuth (the push service's SDK, not served
// here): the consent switches for the SDK's data collection and auto wake-up, kept as set.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;
    private static boolean autoWakeup = true;

    public static void setAuth(Context context, boolean isAuth) {
        auth = isAuth;
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
        autoWakeup = enable;
    }
}
