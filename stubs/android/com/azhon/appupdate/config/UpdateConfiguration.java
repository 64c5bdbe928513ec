// Stand-in for AppUpdate's (io.github.azhon:appupdate, not served) com.azhon.appupdate.config.UpdateConfiguration:
// the download listener and whether the install page opens by itself when the download is done.
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnDownloadListener;

public class UpdateConfiguration {
    public OnDownloadListener onDownloadListener;
    public boolean jumpInstallPage = true;

    public UpdateConfiguration setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
        return this;
    }

    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }
}
