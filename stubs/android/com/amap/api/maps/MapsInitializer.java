// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer with native code that cannot
// run here. This stand-in keeps state only and draws nothing.
package com.amap.api.maps;

import android.content.Context;

/**
 * SDK-wide settings: the Context (given to initialize, else the first one any map or privacy
 * call saw, as its application context) and the privacy flags, which are kept and can be read back.
 */
public final class MapsInitializer {

    private static volatile Context context;
    private static volatile boolean privacyContained;
    private static volatile boolean privacyShown;
    private static volatile boolean privacyAgreed;

    private MapsInitializer() {
    }

    public static void initialize(Context ctx) {
        if (ctx != null) {
            context = applicationOf(ctx);
        }
    }

    /** Whether the app's privacy text mentions the map SDK, and whether it was shown. */
    public static void updatePrivacyShow(Context ctx, boolean isContains, boolean isShow) {
        rememberIfUnset(ctx);
        privacyContained = isContains;
        privacyShown = isShow;
    }

    /** Whether the user agreed to the privacy text. */
    public static void updatePrivacyAgree(Context ctx, boolean isAgree) {
        rememberIfUnset(ctx);
        privacyAgreed = isAgree;
    }

    public static boolean isPrivacyContained() {
        return privacyContained;
    }

    public static boolean isPrivacyShown() {
        return privacyShown;
    }

    public static boolean isPrivacyAgreed() {
        return privacyAgreed;
    }

    /**
     * The SDK's Context (see the class comment); before any, the running Application. This is what
     * BitmapDescriptorFactory.getContext() returns.
     */
    public static Context getContext() {
        Context c = context;
        if (c != null) {
            return c;
        }
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    static void rememberIfUnset(Context ctx) {
        if (context == null && ctx != null) {
            context = applicationOf(ctx);
        }
    }

    private static Context applicationOf(Context ctx) {
        Context app = ctx.getApplicationContext();
        return app != null ? app : ctx;
    }
}
