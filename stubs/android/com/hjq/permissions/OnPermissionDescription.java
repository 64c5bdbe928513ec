// Stand-in for XXPermissions' permission-description hook (com.hjq.permissions.OnPermissionDescription):
// told when the system request starts and ends, e.g. to show why the permissions are needed.
package com.hjq.permissions;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionDescription {

    default void onRequestPermissionStart(@NonNull Activity activity, @NonNull List<String> requestPermissions) {
    }

    default void onRequestPermissionEnd(@NonNull Activity activity, @NonNull List<String> requestPermissions) {
    }
}
