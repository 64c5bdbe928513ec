// Stand-in for AppUpdate's (io.github.azhon:appupdate, not served) com.azhon.appupdate.utils.Constant.
package com.azhon.appupdate.utils;

public final class Constant {
    /** The FileProvider authority of the downloaded apk; DownloadManager.getInstance sets it. */
    public static String AUTHORITIES;

    private Constant() {
    }
}
