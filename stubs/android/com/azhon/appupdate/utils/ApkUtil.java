// Stand-in for AppUpdate's (io.github.azhon:appupdate, not served) com.azhon.appupdate.utils.ApkUtil:
// opens the package installer on a downloaded apk.
package com.azhon.appupdate.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Gives the installer a FileProvider uri, or a plain file uri when getUriForFile throws.
 */
public final class ApkUtil {
    private ApkUtil() {
    }

    public static void installApk(Context context, String authorities, File apk) {
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, authorities, apk);
        } catch (RuntimeException noProvider) {
            uri = Uri.fromFile(apk);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
