// Stand-in for AppUpdate's (io.github.azhon:appupdate, not served) com.azhon.appupdate.manager.DownloadManager:
// downloads the apk with OkHttp into the app's cache, reporting start, progress, done, cancel and errors
// to the configuration's listener on the main thread; opens the installer when done if the
// configuration says so. No notification (the small icon is kept).
package com.azhon.appupdate.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.utils.ApkUtil;
import com.azhon.appupdate.utils.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One shared instance holds at most one Call: download() returns at once while call is set, and
 * call is cleared only on the main thread after done or failure. A worker thread streams the body
 * into the cache file and posts the running total after each chunk; when the length is unknown,
 * max equals progress. cancel() aborts the Call, so the failure that follows is reported as cancel
 * rather than error.
 */
public class DownloadManager {
    private static DownloadManager instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private volatile Call call;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
            Constant.AUTHORITIES = context.getPackageName() + ".fileProvider";
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /** Starts the download (one at a time). */
    public synchronized void download() {
        if (call != null) {
            return;
        }
        final OnDownloadListener listener = configuration.onDownloadListener != null
                ? configuration.onDownloadListener : new OnDownloadListenerAdapter() { };
        final File apk = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), apkName);
        final Call c = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build());
        call = c;
        listener.start();
        new Thread(() -> {
            try (Response response = c.execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                final int max = (int) response.body().contentLength();
                int done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        final int progress = done;
                        main.post(() -> listener.downloading(max > 0 ? max : progress, progress));
                    }
                }
                main.post(() -> {
                    call = null;
                    listener.done(apk);
                    if (configuration.jumpInstallPage) {
                        ApkUtil.installApk(context, Constant.AUTHORITIES, apk);
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    call = null;
                    if (c.isCanceled()) {
                        listener.cancel();
                    } else {
                        listener.error(e);
                    }
                });
            }
        }, "apk-download").start();
    }

    /** Stops a running download. */
    public void cancel() {
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }
}
