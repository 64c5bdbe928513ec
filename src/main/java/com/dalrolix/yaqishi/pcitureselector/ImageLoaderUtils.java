/*
 * Decides whether a context can still take a request. It finds the Activity behind the context,
 * either directly or one wrapper deep, and rejects the context if that Activity is finishing or
 * destroyed.
 */
package com.dalrolix.yaqishi.pcitureselector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {

    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            if (contextWrapper.getBaseContext() instanceof Activity) {
                return !isDestroy((Activity) contextWrapper.getBaseContext());
            }
        }
        // A null context, or one with no Activity behind it such as the application context,
        // counts as valid. Only one level of base context is inspected.
        return true;
    }

    private static boolean isDestroy(Activity activity) {
        if (activity == null) return true;

        return activity.isFinishing() || activity.isDestroyed();
    }

}
