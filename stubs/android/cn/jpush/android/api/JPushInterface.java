// Stand-in for JPush's cn.jpush.android.api.JPushInterface (the push service's SDK, not served
// here; the real one talks to the push servers through a native core). A plain stand-in: no device
// registers with a push server, so there is no registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;

    /** Would start the push service; here there is none to start. */
    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** The id the push server gave this device: none without a push server (the SDK's "" before registering). */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
