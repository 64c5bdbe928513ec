// Stand-in for XXPermissions' OnPermissionInterceptor (com.hjq.permissions): wraps the system
// request. The default launchPermissionRequest runs it through the factory, reports granted and
// denied permissions to the callback and then calls finishPermissionRequest; overriders call super.
package com.hjq.permissions;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public interface OnPermissionInterceptor {

    @SuppressWarnings({"unchecked", "rawtypes"})
    default void launchPermissionRequest(@NonNull Activity activity, @NonNull List<String> requestPermissions,
                                         @NonNull PermissionFragmentFactory<?, ?> fragmentFactory,
                                         @NonNull OnPermissionDescription permissionDescription,
                                         @Nullable OnPermissionCallback callback) {
        final List<String> all = new ArrayList<>(requestPermissions);
        permissionDescription.onRequestPermissionStart(activity, all);
        ((PermissionFragmentFactory) fragmentFactory).createAndCommitFragment(activity, all,
                (granted, denied) -> {
                    permissionDescription.onRequestPermissionEnd(activity, all);
                    PermissionResults.dispatch(activity, all, granted, denied, callback);
                    finishPermissionRequest(activity, all, false, callback);
                });
    }

    /**
     * Called once the request is over, whatever its outcome.
     *
     * @param skipRequest true when no system request was needed (everything was already granted)
     */
    default void finishPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions,
                                         boolean skipRequest, @Nullable OnPermissionCallback callback) {
    }
}
