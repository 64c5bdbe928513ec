// Part of the XXPermissions stand-in: grant checks against the platform (checkSelfPermission, with
// READ_MEDIA_* asked as READ_EXTERNAL_STORAGE before Android 13) and delivery of a request's
// outcome to OnPermissionCallback.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

final class PermissionResults {

    private PermissionResults() {
    }

    /** The name the running platform knows the permission by; null = nothing to ask on this release. */
    @Nullable
    static String platformName(@NonNull String permission) {
        if (Build.VERSION.SDK_INT < 33) {
            switch (permission) {
                case Permission.READ_MEDIA_IMAGES:
                case Permission.READ_MEDIA_VIDEO:
                case Permission.READ_MEDIA_AUDIO:
                    return Permission.READ_EXTERNAL_STORAGE;
                case Permission.POST_NOTIFICATIONS:
                    return null;
                default:
                    break;
            }
        }
        if (Build.VERSION.SDK_INT < 29 && Permission.ACCESS_BACKGROUND_LOCATION.equals(permission)) {
            return Permission.ACCESS_FINE_LOCATION;
        }
        return permission;
    }

    static boolean isGranted(@NonNull Context context, @NonNull String permission) {
        String name = platformName(permission);
        return name == null || ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
    }

    static List<String> denied(@NonNull Context context, @NonNull List<String> permissions) {
        List<String> result = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(context, p)) result.add(p);
        }
        return result;
    }

    /** Platform names to ask for, without duplicates. */
    static String[] platformNames(@NonNull List<String> permissions) {
        LinkedHashSet<String> names = new LinkedHashSet<>();
        for (String p : permissions) {
            String name = platformName(p);
            if (name != null) names.add(name);
        }
        return names.toArray(new String[0]);
    }

    /**
     * Splits {@code permissions} by the platform's {@code answers} (keyed by platform name); a
     * permission the platform now reports as granted counts as granted too.
     */
    static void split(@NonNull Context context, @NonNull List<String> permissions,
                      @NonNull Map<String, Boolean> answers, @NonNull OnPermissionResultListener listener) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            String name = platformName(p);
            boolean ok = name == null || Boolean.TRUE.equals(answers.get(name)) || isGranted(context, p);
            (ok ? granted : denied).add(p);
        }
        listener.onResult(granted, denied);
    }

    static void dispatch(@NonNull Activity activity, @NonNull List<String> all, @NonNull List<String> granted,
                         @NonNull List<String> denied, @Nullable OnPermissionCallback callback) {
        if (callback == null) return;
        if (!granted.isEmpty()) {
            callback.onGranted(new ArrayList<>(granted), denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(new ArrayList<>(denied), isDoNotAskAgain(activity, denied));
        }
    }

    /** Refused and the system would no longer show its dialog for at least one of them. */
    static boolean isDoNotAskAgain(@NonNull Activity activity, @NonNull List<String> denied) {
        for (String p : denied) {
            String name = platformName(p);
            if (name != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) return true;
        }
        return false;
    }
}
