// Stand-in for XXPermissions' PermissionFragmentFactory (com.hjq.permissions): creates and attaches
// the component that asks the platform for permissions and reports the answer.
package com.hjq.permissions;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * @param <A> the kind of activity the created component attaches to
 * @param <F> the component it creates (returned so the caller may keep a handle on it)
 */
public interface PermissionFragmentFactory<A extends Activity, F> {

    /** Starts the system request for {@code permissions} on {@code activity}. */
    F createAndCommitFragment(@NonNull A activity, @NonNull List<String> permissions,
                              @NonNull OnPermissionResultListener listener);
}
