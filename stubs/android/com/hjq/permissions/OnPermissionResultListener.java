// Part of the XXPermissions stand-in: how a request host reports the platform's answer.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionResultListener {
    void onResult(@NonNull List<String> granted, @NonNull List<String> denied);
}
