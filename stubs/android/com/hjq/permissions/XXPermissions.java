// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions): a request builder over the
// platform permission API. Already granted permissions (checkSelfPermission) go straight to
// onGranted; otherwise the interceptor launches the system request and the answer is split into
// onGranted/onDenied. Also opens the app's settings page.
package com.hjq.permissions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Handles only runtime permissions, checked with checkSelfPermission and asked for through the
 * system dialog; the library also sends special permissions such as SYSTEM_ALERT_WINDOW or
 * MANAGE_EXTERNAL_STORAGE to their own settings pages, which this stub does not.
 */
public final class XXPermissions {

    /** null = follow the app's debuggable flag. */
    private static Boolean checkMode;

    @Nullable
    private final Context context;
    @Nullable
    private final Fragment fragment;
    private final List<String> permissions = new ArrayList<>();
    @Nullable
    private OnPermissionInterceptor interceptor;
    @Nullable
    private OnPermissionDescription description;

    private XXPermissions(@Nullable Context context, @Nullable Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public static XXPermissions with(@NonNull Context context) {
        return new XXPermissions(context, null);
    }

    public static XXPermissions with(@NonNull Fragment fragment) {
        return new XXPermissions(fragment.getContext(), fragment);
    }

    /** When on, every requested permission must be declared in the manifest (else IllegalStateException). */
    public static void setCheckMode(boolean enabled) {
        checkMode = enabled;
    }

    public XXPermissions permission(@Nullable String... names) {
        if (names != null) {
            for (String name : names) addPermission(name);
        }
        return this;
    }

    public XXPermissions permission(@Nullable List<String> names) {
        if (names != null) {
            for (String name : names) addPermission(name);
        }
        return this;
    }

    public XXPermissions interceptor(@Nullable OnPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public XXPermissions description(@Nullable OnPermissionDescription description) {
        this.description = description;
        return this;
    }

    public void request(@Nullable OnPermissionCallback callback) {
        Activity activity = fragment != null ? fragment.getActivity() : findActivity(context);
        if (permissions.isEmpty()) {
            throw new IllegalArgumentException("The requested permission list is empty");
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            // No window to ask in (detached fragment, finished activity or non-activity context).
            return;
        }
        if (fragment != null && (!fragment.isAdded() || fragment.isRemoving())) {
            return;
        }
        if (isCheckMode(activity)) {
            checkManifest(activity, permissions);
        }
        final List<String> all = new ArrayList<>(permissions);
        OnPermissionInterceptor ic = interceptor != null ? interceptor : new OnPermissionInterceptor() { };
        OnPermissionDescription desc = description != null ? description : new OnPermissionDescription() { };
        if (PermissionResults.denied(activity, all).isEmpty()) {
            if (callback != null) callback.onGranted(new ArrayList<>(all), true);
            ic.finishPermissionRequest(activity, all, true, callback);
            return;
        }
        ic.launchPermissionRequest(activity, all, DefaultPermissionFragmentFactory.INSTANCE, desc, callback);
    }

    public static boolean isGranted(@NonNull Context context, @NonNull String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(@NonNull Context context, @NonNull List<String> permissions) {
        return PermissionResults.denied(context, permissions).isEmpty();
    }

    public static List<String> getDenied(@NonNull Context context, @NonNull List<String> permissions) {
        return PermissionResults.denied(context, permissions);
    }

    /** Opens this app's system settings page, where permissions can be granted by hand. */
    public static void startPermissionActivity(@NonNull Context context) {
        Intent intent = settingsIntent(context);
        if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent fallback = new Intent(Settings.ACTION_SETTINGS);
            if (findActivity(context) == null) fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(fallback);
        }
    }

    public static void startPermissionActivity(@NonNull Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity == null) return;
        if (!fragment.isAdded()) {
            startPermissionActivity(activity);
            return;
        }
        try {
            fragment.startActivity(settingsIntent(activity));
        } catch (ActivityNotFoundException e) {
            fragment.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    private static Intent settingsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }

    private void addPermission(@Nullable String name) {
        if (name != null && !name.isEmpty() && !permissions.contains(name)) permissions.add(name);
    }

    @Nullable
    private static Activity findActivity(@Nullable Context context) {
        Context c = context;
        while (c != null) {
            if (c instanceof Activity) return (Activity) c;
            if (!(c instanceof ContextWrapper)) return null;
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == c) return null;
            c = base;
        }
        return null;
    }

    private static boolean isCheckMode(Context context) {
        if (checkMode != null) return checkMode;
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Check mode here only verifies that each platform name is declared in the manifest, whereas
     * the library's debug checks go further, for example on the target SDK version.
     */
    private static void checkManifest(Context context, List<String> permissions) {
        Set<String> declared = new HashSet<>();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) declared.addAll(Arrays.asList(info.requestedPermissions));
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        for (String p : permissions) {
            String name = PermissionResults.platformName(p);
            if (name != null && !declared.contains(name)) {
                throw new IllegalStateException("Please register permissions in the AndroidManifest.xml file "
                        + "<uses-permission android:name=\"" + name + "\" />");
            }
        }
    }
}
