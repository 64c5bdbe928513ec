/*
 * Shows a local document, whose path arrives in the "fileName" intent extra, inside a TBS reader
 * view, and lets the user share that same document into a WeChat chat. initDate reads "fileName"
 * and "time" and closes the screen when the path is empty. initView builds the reader, asks for
 * storage permissions and opens the document. initEvent wires the back and share buttons. A
 * permission result with request code 123 starts the TBS core download check. Sharing sends a
 * FileProvider content URI through sendFlieToWeiXinOs11 when both version checks pass, and
 * otherwise sends the raw path directly.
 */
package com.dalrolix.yaqishi.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;
import com.tencent.smtt.sdk.TbsReaderView;
import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.utlis.MyLog;

import com.dalrolix.yaqishi.R;

import com.dalrolix.yaqishi.callback.DebouncedClickListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class WebActivity extends BaseActivity implements TbsReaderView.ReaderCallback {

    public Button btnBack;
    /**
     * Created in initView and stopped in onDestroy; it is the only view added to pdf_rl.
     */
    private TbsReaderView mTbsReaderView;
    public FrameLayout pdf_rl = null;
    public TextView fenxiang;
    /**
     * Filesystem path of the document, used both as the reader's "filePath" and as the file handed
     * to WeChat; it becomes null when the extra is absent.
     */
    public String fileName = "";
    /**
     * Only used inside share titles, for example time "Q1" gives the title "我的收益(Q1)".
     */
    public String time  = "";

    @Override
    public int layout() {
        return R.layout.web_page_activity;
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    @Override
    public void initDate() {
        if (getIntent() != null) {
            fileName = getIntent().getStringExtra("fileName");
            time = getIntent().getStringExtra("time");
        }
        // TextUtils.isEmpty is true for null as well, so a missing extra also closes the screen.
        if (TextUtils.isEmpty(fileName)) {
            finish();
        }
    }

    @Override
    public void initEvent() {
        btnBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onIClick(View v) {
                finish();
            }

            @Override
            public void onAgain(View v) {

            }
        });


        fenxiang.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onIClick(View v) {
                shareFlieToWx();
            }

            @Override
            public void onAgain(View v) {

            }
        });
    }


    @Override
    public void initView() {
        btnBack = (Button) findViewById(R.id.btn_back);
        pdf_rl = (FrameLayout) findViewById(R.id.pdf_rl);
        fenxiang = (TextView) findViewById(R.id.fenxiang);


        // The activity passes itself as the reader callback, and because onCallBackAction is
        // empty, reader events are ignored.
        mTbsReaderView = new TbsReaderView(this, this);
        pdf_rl.addView(mTbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // 权限判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};//权限列表
            // Request code 123 must match the check in onRequestPermissionsResult, which is what
            // starts initTBS. Below API 23 no request is made, so initTBS is not reached from
            // here.
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        }

        if (this.fileName == null || TextUtils.isEmpty(this.fileName.toString())) {

            return;
        }


        // The reader's temporary files go in the app-specific external "xls" folder, which is
        // created on first use.
        String bsReaderTemp = getExternalFilesDir("xls").getAbsolutePath();
        File bsReaderTempFile = new File(bsReaderTemp);
        if (!bsReaderTempFile.exists()) {
            bsReaderTempFile.mkdirs();
        }
        Bundle localBundle = new Bundle();
        // "filePath" and "tempPath" are the bundle keys the reader's openFile reads.
        localBundle.putString("filePath", this.fileName.toString());
        localBundle.putString("tempPath", bsReaderTemp);
        // The extension checked is fixed to "xls" whatever the file's real name is. When preOpen
        // returns false, nothing is opened and only a log line is written.
        boolean is = mTbsReaderView.preOpen("xls", false);

        if (is) {
            mTbsReaderView.openFile(localBundle);
        } else {
            MyLog.e("false了");
        }
    }

    @Override
    public void onDestroy() {
        if (mTbsReaderView != null) {

            // Stopping the reader here lets it release the opened document before the activity is
            // destroyed.
            mTbsReaderView.onStop();
        }
        // Clears the process-wide listener set in initTBS, whose anonymous class holds a reference
        // to this activity.
        QbSdk.setTbsListener(null);

        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one, but fileName and time are not re-read here, so the
        // screen keeps showing the first document.
        setIntent(intent);
        showToast("分享成功");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // initTBS runs for request 123 whether or not the permissions were granted.
        if (requestCode == 123) {
            initTBS();
        }
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }

    public static Observable<File> bitmapSaveFile(final Context context) {
        return Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                try {
                    String fileName = "fle_" + System.currentTimeMillis() + ".jpg";
                    File file = new File(context.getExternalFilesDir(null), "shareData");
                    // On first use the shareData folder is created. Otherwise only its regular
                    // files are deleted, and subdirectories are left in place.
                    if (!file.exists()) {
                        file.mkdirs();
                    } else {
                        File[] files = file.listFiles();
                        for (File file1 : files) {
                            if (file1.isFile())
                                file1.delete();
                        }
                    }

                    File shotFile = new File(file, fileName);
                } catch (Exception e) {
                    emitter.onError(e);
                    return;
                }
                // 未写入任何内容，总以空指针异常结束
                throw new NullPointerException();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 生成可供微信读取的文件 Uri
     */
    public String getFileUri(Context context, File file) {
        if (file != null && file.exists()) {
            // FileProvider.getUriForFile needs a provider registered under the authority
            // "<package>.wechatShare" whose paths cover this file.
            Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".wechatShare", file);
            // Grants read access on the content URI to the WeChat package, so that app can open
            // the document.
            context.grantUriPermission("com.tencent.mm", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return fileUri.toString();
        } else {
            // A missing file gives null, which the caller passes into WXFileObject unchanged.
            return null;
        }
    }


    /**
     * Builds a file message from the content-URI string, with the description "收益" and the title
     * "我的收益(time)". The target scene is chosen by the caller; shareFlieToWx passes WXSceneSession.
     */
    public void sendFlieToWeiXinOs11(int scene) {

        File files = new File(fileName);

        String fileUrl = getFileUri(this, files);

        WXMediaMessage msg = new WXMediaMessage();

        WXFileObject fileObj = new WXFileObject(fileUrl);

        msg.mediaObject = fileObj;

        msg.description = "收益";

        msg.title = "我的收益(" + time +")";
        SendMessageToWX.Req req = new SendMessageToWX.Req();

        req.transaction = "supplier";

        req.message = msg;

        req.scene = scene;


        MyApp.getApi().sendReq(req);
    }


    /**
     * Registers a listener with empty callbacks, then starts the TBS core download only when
     * TbsDownloader reports that one is needed for the DOWNLOAD_OVERSEA_TBS variant.
     */
    private void initTBS() {
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {

            }

            @Override
            public void onInstallFinish(int i) {

            }

            @Override
            public void onDownloadProgress(int i) {

            }
        });
        boolean needDownload = TbsDownloader.needDownload(this,
                TbsDownloader.DOWNLOAD_OVERSEA_TBS);
        new StringBuilder().append("onCreate: ").append(needDownload).toString();
        if (needDownload) {
            TbsDownloader.startDownload(this);
        }
    }

    /**
     * 分享文件到微信会话
     */
    public void shareFlieToWx() {
        // When both checks pass, the file is shared as a FileProvider URI. Otherwise the raw
        // filesystem path goes straight into WXFileObject, with no description set and the
        // transaction tag "SHARE_DH_IMG".
        if (checkVersionValid() && checkAndroidNotBelowN() ) {
            sendFlieToWeiXinOs11(SendMessageToWX.Req.WXSceneSession);
        } else {

            WXMediaMessage msg = new WXMediaMessage();
            WXFileObject fileObj = new WXFileObject(fileName);
            msg.mediaObject = fileObj;
            msg.title = "我的收益(" + time +")";
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "SHARE_DH_IMG";
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            req.userOpenId = "YOUR_WX_APP_ID";

            MyApp.getApi().sendReq(req);
        }
    }

}
