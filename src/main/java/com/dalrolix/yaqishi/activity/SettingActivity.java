/*
 * Settings screen that shows the app version, cache size, a message switch and support text, and
 * sends row taps to other screens. initView binds the views, reads the cache size and builds the
 * version popup once through initVersionCode. onResume fetches the support text into showText
 * again each time. Tapping the version row requests version data, fills the shared datasStr list
 * behind the popup's adapter and shows the popup. Its confirm button downloads from updateUrl, and
 * listenerAdapter turns that same button from a progress state into an install action; onDestroy
 * dismisses the popup and cancels any download.
 */
package com.dalrolix.yaqishi.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.DebouncedClickListener;
import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.azhon.appupdate.dialog.NumberProgressBar;
import com.tencent.mmkv.MMKV;
import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.GetCallBean;
import com.dalrolix.yaqishi.pojo.VersionBean;
import com.dalrolix.yaqishi.utlis.DataCleanManager;
import com.dalrolix.yaqishi.utlis.ShenUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import config.UpdateConfig;
import listener.UpdateListener;
import manager.AppUpdateManager;
import installer.ApkInstaller;
import installer.InstallConstants;
import com.dalrolix.yaqishi.adapter.VersionAdapter;

public class SettingActivity extends BaseActivity implements View.OnClickListener {


    public RelativeLayout mZlSettingClick;
    public RelativeLayout mZHYSettingClick;
    public Button mBtnBack;
    public RelativeLayout mYSZCClick;
    public RelativeLayout mQCHCClick;
    public TextView showText;
    public TextView cache_size;
    public Switch xiaoxiSwith;
    public TextView version_name;
    public RelativeLayout banbenjiancha;
    public RelativeLayout cpdy;

    public MMKV mmkv;

    //版本更新
    private AppUpdateManager manager;
    //对话框


    public TextView versionText;

    public TextView versionNotic;

    public View versionView;

    public Button btnUpdateCancel, btnUpdateTrue;

    public RecyclerView versionRv;
    public PopupWindow versionPop;
    public VersionAdapter versionMsgAdapter;
    //版本更新内容
    public List<VersionBean.ContentsDTO> datasStr;
    /**
     * Starts empty and is filled only from a version response; while it is empty or null, the
     * confirm button in the version popup starts no download.
     */
    public String updateUrl = "";

    @Override
    public int layout() {
        return R.layout.activity_setting;
    }

    public View popDentalView, popview, popviewAdd;
    public PopupWindow selectDentallistPop, zsinfoAddPop, zsinfoPop;


    @Override
    public void initDate() {
        // The switch listener set in initEvent writes through mmkv, so mmkv must be assigned
        // before that listener can fire.
        mmkv = MMKV.defaultMMKV();
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {
    }

    @Override
    public void initView() {
        mBtnBack = findViewById(R.id.btn_back);
        mZlSettingClick = findViewById(R.id.zm_setting_click);
        mZHYSettingClick = findViewById(R.id.zhy_setting_click);
        mYSZCClick = findViewById(R.id.yszc_click);
        mQCHCClick = findViewById(R.id.qchc_click);
        showText = findViewById(R.id.showText);
        cache_size = findViewById(R.id.cache_size);
        xiaoxiSwith = findViewById(R.id.xiaoxitongzhi);
        version_name = findViewById(R.id.version_name);
        banbenjiancha = findViewById(R.id.banbenjiancha);
        cpdy = findViewById(R.id.cpdy_entryLayout);

        cpdy.setOnClickListener(this);
        findViewById(R.id.hddy_entryLayout).setOnClickListener(this);
        findViewById(R.id.zhuxiao_click).setOnClickListener(this);
        mZlSettingClick.setOnClickListener(this);
        mZHYSettingClick.setOnClickListener(this);
        mYSZCClick.setOnClickListener(this);
        mQCHCClick.setOnClickListener(this);
        mBtnBack.setOnClickListener(this);
        banbenjiancha.setOnClickListener(this);
        // A failure while measuring the cache is only printed, and cache_size keeps whatever text
        // it already had.
        try {
            String cacheSize = DataCleanManager.getTotalCacheSize(this.getApplication());
            cache_size.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initVersionCode();
        String versionName = ShenUtils.getVersionName(this);
        version_name.setText(versionName);
        // Takes its state from MyApp.isMsgT, the same flag the switch listener in initEvent writes
        // on each change.
        xiaoxiSwith.setChecked(MyApp.isMsgT);
    }

    private void initVersionCode() {
        //初始化版本更新弹窗
        if (null == versionView || null == versionPop) {
            versionView = getLayoutInflater().inflate(R.layout.pop_version_layout, null);
            versionPop = new PopupWindow(versionView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // A fully transparent background; with outside touch and focus both off, the shown
            // code closes the popup only from its cancel button or in onDestroy.
            versionPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
            versionPop.setOutsideTouchable(false);
            versionPop.setTouchable(true);
            versionPop.setFocusable(false);

            versionText = versionView.findViewById(R.id.versionText);
            btnUpdateCancel = versionView.findViewById(R.id.btn_update_cancel);
            btnUpdateTrue = versionView.findViewById(R.id.btn_update_true);

            datasStr = new ArrayList<>();
            versionRv = versionView.findViewById(R.id.version_rv);
            // The version callback changes datasStr only in place, with clear and addAll, and then
            // calls notifyDataSetChanged on this adapter.
            versionMsgAdapter = new VersionAdapter(R.layout.version_item_layout, datasStr, this);
            versionRv.setLayoutManager(new LinearLayoutManager(this));
            versionRv.setAdapter(versionMsgAdapter);
            progressBar = (NumberProgressBar) versionView.findViewById(R.id.bnp_update_progress);

            btnUpdateCancel.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View v) {
                    if (versionPop != null && versionPop.isShowing()) {
                        versionPop.dismiss();
                        bgAlpha(1f);
                    }
                    // Cancelling also clears MyApp.showUpdate and stops the download through
                    // manager, which stays null until the confirm button has been pressed at least
                    // once.
                    MyApp.showUpdate = false;
                    if (manager != null) {
                        manager.cancel();
                    }
                }

                @Override
                public void onAgain(View v) {

                }
            });
            btnUpdateTrue.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View v) {

                    // Resetting the bar to 0 before each start keeps the value from a previous run
                    // from showing.
                    progressBar.setProgress(0);
                    if (!TextUtils.isEmpty(updateUrl)) {
                        UpdateConfig configCustomListener = new UpdateConfig();
                        // setAutoInstall(false) leaves installation to the install button that
                        // listenerAdapter.done sets up. A new manager is created on each press and
                        // replaces the field that the cancel button and onDestroy cancel.
                        configCustomListener.setOnDownloadListener(listenerAdapter).setAutoInstall(false);
                        manager = AppUpdateManager.create(SettingActivity.this);
                        // The file is always saved under this fixed name, whatever version is
                        // downloaded.
                        String fileName = "ESFileExplorer.apk";
                        manager.setApkName(fileName).setApkUrl(updateUrl).setConfiguration(configCustomListener).
                                setSmallIcon(R.mipmap.icon_logo).download();
                    }
                }

                @Override
                public void onAgain(View v) {
                }
            });
        }
    }

    private NumberProgressBar progressBar;

    //    下载进度监听
    private UpdateListener listenerAdapter = new UpdateListener() {

        @Override
        public void downloading(int max, int progress) {
            // Each progress callback also changes the button text and removes its click listener,
            // so the confirm button cannot start a second download while one is running.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(100);
            btnUpdateTrue.setText("正在下载...");
            btnUpdateTrue.setOnClickListener(null);
            // The division is done in double so the bar gets a 0–100 value. Integer division would
            // stay at 0 until the end; for example, 512 of 2048 gives 0.25 × 100 = 25.
            progressBar.setProgress((int) ((double) progress / max * 100));
        }

        @Override
        public void done(File apk) {
            super.done(apk);

            progressBar.setVisibility(View.GONE);
            btnUpdateTrue.setText("立即安装");
            // The same button gets a new listener that installs the finished file through
            // ApkInstaller with InstallConstants.AUTHORITY; pressing it again repeats the install
            // rather than starting a new download.
            btnUpdateTrue.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View v) {
                    ApkInstaller.install(SettingActivity.this,InstallConstants.AUTHORITY,apk);
                }

                @Override
                public void onAgain(View v) {

                }
            });
        }

    };
    /**
     * Shared observer for the support-text request sent from onResume; onError, onSucess and
     * tokenDeadline each dismiss the loading indicator that onResume shows.
     */
    public ObservableCom observableZHY = new ObservableCom<>(new ObservableCallback<GetCallBean.getCallBeanRP, String>() {
        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onSucess(BaseRP<GetCallBean.getCallBeanRP, String> baseRp) {
            dismissLoading();
            // A null call_text clears showText, while a null response or content leaves the
            // previous text in place.
            if (baseRp != null && baseRp.getContent() != null) {

                if (baseRp.getContent().getCall_text() != null) {
                    showText.setText(baseRp.getContent().getCall_text());
                } else {
                    showText.setText("");
                }
            }
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
        }

        @Override
        public void onDone() {
        }
    }, this);

    @Override
    public void initEvent() {
        xiaoxiSwith.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // MyApp.isMsgT is what initView reads to restore the switch; the new state is also
                // handed to mmkv under the key MSG_CANSAVA.
                MyApp.isMsgT = isChecked;
                mmkv.m("MSG_CANSAVA", isChecked);
            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the support text is requested each time and not
        // just once.
        showLoading();
        ApiClient.getCallInfo(observableZHY);
    }

    @Override
    public void onDestroy() {
        // The popup is dismissed before super.onDestroy so it is not left attached to this
        // screen's window, and any download started through manager is cancelled.
        if (versionPop != null && versionPop.isShowing()) {
            versionPop.dismiss();
        }
        if (manager != null) {
            manager.cancel();
        }
        super.onDestroy();
    }

    @TargetApi(8)
    public static File getExternalCacheDir(Context context) {
        // /Android/data/<application package>/cache/
        return context.getExternalCacheDir();
    }

    private int clearCacheFolder(File dir, long numDays) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                for (File child : dir.listFiles()) {
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, numDays);
                    }
                    if (child.lastModified() < numDays) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }

    /**
     * Picks the unit by the thresholds 1024, 1024² and 1024³ and always prints two decimals. For
     * example, 1536 → 1536 / 1024 = 1.5 → "1.50KB", and 512 → "512.00B"; with the pattern "#.00",
     * 0 gives ".00B".
     */
    public static String formatFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "G";
        }
        return fileSizeString;
    }

    /**
     * A null or non-directory argument gives 0. Otherwise it sums file lengths recursively, and
     * for each subdirectory it adds both the length reported for the directory entry itself and
     * the size of its contents.
     */
    public static long getDirSize(File file) {
        if (file == null) {
            return 0;
        }
        if (!file.isDirectory()) {
            return 0;
        }
        long dirSize = 0;
        File[] files = file.listFiles();
        for (File f : files) {
            if (f.isFile()) {
                dirSize += f.length();
            } else if (f.isDirectory()) {
                dirSize += f.length();
                dirSize += getDirSize(f);
            }
        }
        return dirSize;
    }

    @Override
    public void onClick(View v) {
        // Rows that navigate open their screen without finishing this one; only the back button
        // finishes it.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.cpdy_entryLayout:
                JumpToActivityNoFinish(CPDYAcitivity.class);
                break;
            case R.id.hddy_entryLayout:
                JumpToActivityNoFinish(HDDYAcitivity.class);
                break;
            case R.id.banbenjiancha:
                showLoading();
                ApiClient.getVersion(new ObservableCom<>(new ObservableCallback<VersionBean, Objects>() {
                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onSucess(BaseRP<VersionBean, Objects> baseRp) {
                        // Any server message is shown first, even when the response carries no
                        // content.
                        if (!TextUtils.isEmpty(baseRp.getMessage())) {
                            showToast(baseRp.getMessage());
                        }
                        dismissLoading();
                        // The list is cleared on every response, so a response without content
                        // leaves the list empty and does not show the popup.
                        datasStr.clear();
                        if (null != baseRp.getContent()) {
                            // An is_force value of 1 hides cancel; any other value shows it again,
                            // which matters because the same popup is reused across checks.
                            if (baseRp.getContent().getIs_force() == 1) {
                                btnUpdateCancel.setVisibility(View.GONE);
                            } else {
                                btnUpdateCancel.setVisibility(View.VISIBLE);
                            }
                            updateUrl = baseRp.getContent().getUpdate_url();

                            versionText.setText(baseRp.getContent().getVersion_name());
                            if (baseRp.getContent().getContents() != null && baseRp.getContent().getContents().size() > 0) {
                                datasStr.addAll(baseRp.getContent().getContents());
                            }
                            // Dims with bgAlpha(0.6f), which the cancel handler undoes with
                            // bgAlpha(1f).
                            bgAlpha(0.6f);
                            versionPop.showAtLocation(versionView, Gravity.CENTER, 0, 0);
                        }

                        // Called even when content is null, so the adapter picks up the cleared
                        // list.
                        versionMsgAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void tokenDeadline() {
                        dismissLoading();
                        JumpToActivityNoFinish(LoginActivity.class);
                    }

                    @Override
                    public void onDone() {
                    }
                }
                        , this), this);

                break;
            case R.id.qchc_click:

                new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("确定清除缓存？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showLoading();
                                // Clearing runs inside the dialog callback, and then the size is
                                // measured again so cache_size shows what remains. A measuring
                                // failure is only printed and leaves the old text.
                                DataCleanManager.clearAllCache(getApplication());
                                dismissLoading();
                                try {
                                    String cacheSize = DataCleanManager.getTotalCacheSize(getApplication());
                                    cache_size.setText(cacheSize);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();

                break;
            case R.id.yszc_click:
                Intent intent = new Intent(this, H5LoadingActivity.class);
                intent.putExtra("url", "https://m.app.example/privacy/privacypolicy.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            case R.id.zhy_setting_click:
                JumpToActivityNoFinish(ZHYActivity.class);
                break;
            case R.id.zm_setting_click:

                JumpToActivityNoFinish(UserInfoActivity.class);
                break;
            case R.id.zhuxiao_click:
                JumpToActivityNoFinish(UnsubscribeActivity.class);
                break;
        }
    }

    /**
     * True when the device's API level is at least the given one; for example, SDK_INT 30 with
     * VersionCode 26 gives true.
     */
    public static boolean isMethodsCompat(int VersionCode) {
        int currentVersion = Build.VERSION.SDK_INT;
        return currentVersion >= VersionCode;
    }

}
