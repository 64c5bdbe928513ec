/*
 * Runs a one-to-one chat with the partner named by the intent extras "toid", "name" and "avatar",
 * keeping every row in the list datas that ChatAdapter draws. Older history arrives page by page
 * through observableCom1 and is put at the front of datas. Outgoing text, face and image rows are
 * appended to the end and sent as JSON through MyApp.jWebSClientService.sendMsg while MyApp.client
 * is open. Images are uploaded first through observableCom, and its success handler sends the
 * image message. Socket traffic returns as broadcasts to ChatMessageReceiver, which appends
 * incoming rows, marks rows read, or confirms an outgoing row found by its list index.
 */
package com.dalrolix.yaqishi.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.DebouncedClickListener;
import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pcitureselector.GlideEngine;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.ListMsgBean;
import com.dalrolix.yaqishi.pojo.Nomul;
import com.dalrolix.yaqishi.pojo.ProductChatInfo;
import com.dalrolix.yaqishi.pojo.UpLoadImg;
import com.dalrolix.yaqishi.pojo.UpLoadTmpBean;
import com.dalrolix.yaqishi.utlis.LoadingDialogUtil;
import com.dalrolix.yaqishi.utlis.MyLog;

import imageload.ImageLoader;

import imagetarget.ImageTarget;

import imagetransition.ImageTransition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.kymjs.chat.FileUtils;
import org.kymjs.chat.OnOperationListener;
import org.kymjs.chat.adapter.ChatAdapter;
import org.kymjs.chat.bean.Emojicon;
import org.kymjs.chat.bean.EmojisBean;
import org.kymjs.chat.bean.Faceicon;
import org.kymjs.chat.bean.Message;
import org.kymjs.chat.emoji.DisplayRules;
import org.kymjs.chat.widget.KJChatKeyboard;

import popup.PopupDialog;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import uiutil.ColorParser;
import uiutil.StatusBarUtil;

public class ChatActivity extends AppCompatActivity {
    /**
     * Request code for a plain content pick whose Uri comes in data.getData(); onActivityResult
     * also handles the picture selector codes 909 for the camera and 188 for the gallery.
     */
    public static final int REQUEST_CODE_GETIMAGE_BYSDCARD = 0x1;

    public RefreshLayout refreshLayout;
    public Button popBtnCancel;
    public Button popBtnTure;
    public TextView popTitleText;
    public TextView popMsgText;
    /**
     * Chronological rows shared with ChatAdapter: history pages are inserted at index 0 and new
     * local or incoming rows are appended. An outgoing row's index here is sent as msg_id, and the
     * callback branch of ChatMessageReceiver finds the row again by comparing msg_id with each
     * index.
     */
    public List<Message> datas = new ArrayList<>();
    private ChatAdapter adapter;
    private ListView mRealListView;
    public TextView titleStr;
    public Button btn_back;
    public Button btn_jubao;
    public String name;
    public String id;
    public String avatar;
    public int lastVisibleItemPosition = -1;
    private KJChatKeyboard box;

    /**
     * History page counter, where 1 is the newest page; each pull raises it by one before the
     * request.
     */
    public int page = 1;
    /**
     * Lets only one mark-read request from yidu run at a time; onSucess, tokenDeadline and onError
     * all set it back to true.
     */
    public boolean canRef = true;
    /**
     * Turns one page of history rows into Message objects, merges them into datas and scrolls the
     * list to match the page that was loaded.
     */
    public ObservableCom observableCom1 = new ObservableCom<ListMsgBean, Object>(new ObservableCallback<ListMsgBean, Object>() {
        @Override
        public void onSucess(BaseRP<ListMsgBean, Object> rp) {
            total = rp.getTotalSize();
            // Stops the pull indicator on success; the isLoading check covers page 1, which
            // onCreate requests without any pull.
            if (refreshLayout != null && refreshLayout.isLoading()) {
                refreshLayout.finishLoading(true);
            }
            String text;
            for (int i = 0; i < rp.getContent().getRows().size(); i++) {
                String yiDu;
                Date d = new Date();
                ListMsgBean.Rowsbean rowsbean = rp.getContent().getRows().get(i);
                // create_time is read as epoch milliseconds, and a value that is not a number
                // throws NumberFormatException here.
                d.setTime(Long.parseLong(rowsbean.getCreate_time()));
                // type starts as the server msg_type and is changed to "2" only for face messages,
                // so the row keeps "text" or "mapTxt" otherwise.
                String type = rowsbean.getMsg_type();
                switch (rowsbean.getMsg_type()) {
                    case "text":
                    case "mapTxt":
                        text = rowsbean.getMsg_text();
                        // 表情消息的格式为 [face-地址]
                        if (text.contains("[face-")) {
                            // Removes the six-character "[face-" prefix and the final character,
                            // e.g. "[face-abc.png]" (14 chars) gives substring(6, 13) = "abc.png";
                            // Math.max keeps the end from falling below the start.
                            text = text.substring(6, Math.max(6, text.length() - 1));
                            type = "2";
                        }
                        break;
                    case "prodUrl":
                        text = rowsbean.getMsg_text();
                        break;
                    case "image":
                        text = rowsbean.getUrl();
                        break;
                    default:
                        text = "";
                        break;
                }

                Message message;
                // Rows whose from_id is the logged-in customer's cust_id are built as own
                // messages, with the local avatar in the first avatar slot, true as the first flag
                // and a read label; partner rows swap the avatars, pass false and an empty label.
                if (rowsbean.getFrom_id().equals(MyApp.defaultCity.getCust_id())) {
                    // A missing unread flag counts as read, "0" means unread, and any other value
                    // goes to the default case, which shares the read branch.
                    if (null == rowsbean.getUnread()) {

                        yiDu = "已读";
                    } else {
                        switch (rowsbean.getUnread()) {
                            case "0":
                                yiDu = "未读";
                                break;
                            default:
                            case "1":
                                yiDu = "已读";
                                break;
                        }
                    }
                    message = new Message(type, 1, rowsbean.getFrom_name(), MyApp.userInfo.getFile_url(), rowsbean.getTarget_name(), avatar, text, true, true, d, yiDu, rowsbean.getId());
                } else {

                    message = new Message(type, 1, rowsbean.getFrom_name(), avatar, rowsbean.getTarget_name(), MyApp.userInfo.getFile_url(), text, false, true, d, "", rowsbean.getId());
                }
                // 历史消息按时间倒序返回，插入到列表头部
                datas.add(0, message);
            }
            // On page 1 the list jumps to the last row so the newest message shows; on later pages
            // it selects row 1, keeping the view at the top where the older rows were just
            // inserted, with pull switched off around the selection and on again right after.
            adapter.refresh(datas);
            if (page <= 1) {
                mRealListView.setSelection(adapter.getCount() - 1);
            } else {
                refreshLayout.setPullEnabled(false);
                mRealListView.setSelection(1);
                refreshLayout.setPullEnabled(true);
            }
        }

        @Override
        public void tokenDeadline() {

        }

        @Override
        public void onDone() {

        }

        @Override
        public void onError(Throwable e) {
            // On failure the indicator closes as failed and page steps back, so the next pull asks
            // for the same page again; page never drops below 1 here.
            if (refreshLayout != null && refreshLayout.isLoading()) {
                refreshLayout.finishLoading(false);
            }
            if (page > 1) {
                page--;
            }
            Toast.makeText(ChatActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
        }
    }, this);
    /**
     * Gets the image upload result and sends the matching image message over the socket, using the
     * uploaded file_url as media_url.
     */
    public ObservableCom observableCom = new ObservableCom<String, UpLoadImg>(new ObservableCallback<String, UpLoadImg>() {
        @Override
        public void onSucess(BaseRP<String, UpLoadImg> rp) {
            // Without a file_url nothing is sent, and the local image row that onActivityResult
            // added stays in datas unconfirmed.
            if (rp == null || rp.getAttrs() == null || TextUtils.isEmpty(rp.getAttrs().getFile_url())) {
                return;
            }
            if (MyApp.client != null && MyApp.client.isOpen()) {
                JsonObject message = new JsonObject();
                message.addProperty("from_id", MyApp.defaultCity.getCust_id());
                message.addProperty("target_id", id);
                message.addProperty("media_url", rp.getAttrs().getFile_url());
                // msg_id is the index of the last row when the upload finishes; onActivityResult
                // appends the local image row right after it starts the upload.
                message.addProperty("msg_id", datas.size() - 1);
                message.addProperty("msg_type", "image");
                message.addProperty("from_platform", "android");
                message.addProperty("commonMessageType", "2171");
                MyApp.jWebSClientService.sendMsg(message.toString());
            }
        }

        @Override
        public void tokenDeadline() {
            // An expired token opens LoginActivity with isWeCome false; CLEAR_TOP together with
            // SINGLE_TOP reuses a login activity already in the task and closes the activities
            // above it.
            Intent mIntent = new Intent(ChatActivity.this, LoginActivity.class);
            mIntent.putExtra("isWeCome", false);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(mIntent);
        }

        @Override
        public void onDone() {

        }

        @Override
        public void onError(Throwable e) {

        }
    }, this);

    /**
     * Created in initHander on the main thread, so it runs on the main looper; the report Timer
     * thread posts to it instead of touching views itself.
     */
    public Handler mHandler;
    /**
     * Report confirmation popup, built once in initPopWindow, shown by the report button and
     * dismissed by its own buttons or the handler.
     */
    public PopupWindow selectPop;
    public View selectView;
    public int total;

    private final Timer timer = new Timer();
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            for (int i = 0; i < datas.size(); i++) {
                checkTimeCanle("" + datas.get(i).getTime().getTime());
            }
        }
    };

    /**
     * Requests history with the partner id at the current page, and results go to observableCom1,
     * so callers must set page before calling.
     */
    private void getinfo() {
        ApiClient.getMessageList(observableCom1, id, page + "");
    }

    /**
     * Order matters: the adapter and the receiver exist before the extras are read and the first
     * history request goes out, so the first response can refresh the list, and yidu runs last,
     * once id is known.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        StatusBarUtil.setStatusBarColor(this, ColorParser.getColor(R.color.white));
        StatusBarUtil.setStatusBarLightMode(this, true);
        StatusBarUtil.addMarginTopEqualStatusBarHeight(findViewById(R.id.rela_head));
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setHeader(new ClassicsHeader(this));
        refreshLayout.setFooter(new ClassicsFooter(this));
        // Each load asks for the next older page. page is raised before the request and lowered
        // again when the request fails.
        refreshLayout.setOnLoadListener(layout -> {
            page++;
            getinfo();
        });
        refreshLayout.setLoadMoreEnabled(false);
        box = findViewById(R.id.chat_msg_input_box);
        mRealListView = findViewById(R.id.mRealListView);
        titleStr = findViewById(R.id.title);
        btn_back = findViewById(R.id.btn_back);
        btn_jubao = findViewById(R.id.btn_jubao);
        mRealListView.setSelector(android.R.color.transparent);
        initMessageInputToolBox();
        initListView();
        initHander();
        initPopWindow();
        btn_back.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onIClick(View v) {
                // Unregisters before finishing; onDestroy unregisters again inside a try, which
                // absorbs the exception a second unregister throws.
                unregisterReceiver(chatMessageReceiver);
                finish();
            }

            @Override
            public void onAgain(View v) {

            }
        });
        btn_jubao.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onIClick(View v) {
                // Dims the whole window to 0.6 alpha while the popup shows; the popup's dismiss
                // listener puts it back to 1.
                bgAlpha(0.6f);
                selectPop.showAtLocation(selectView, Gravity.CENTER, 0, 0);
            }

            @Override
            public void onAgain(View v) {

            }
        });
        doRegisterReceiver();
        if (getIntent() != null) {

            name = getIntent().getStringExtra("name");
            id = getIntent().getStringExtra("toid");
            avatar = getIntent().getStringExtra("avatar");
            // Resetting page to 1 makes the first response take the scroll-to-bottom branch in
            // observableCom1.
            page = 1;
            titleStr.setText(name);
            getinfo();
        } else {
            Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
            finish();
        }
        init();
        yidu();
    }

    private Dialog dialog;
    private ImageView image;

    /**
     * Builds the image viewer once: a dialog whose only content is one ImageView, where a tap
     * closes it and a long press asks whether to save the shown bitmap.
     */
    private void init() {
        dialog = new Dialog(ChatActivity.this, R.style.ImageDialog);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        image = getImageView();
        dialog.setContentView(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new AlertDialog.Builder(ChatActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("是否保存图片？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //保存图片

                                if (bitmap != null) {
                                    // When saving fails, storage permissions are requested under
                                    // code 123; on Android R and later the storage permission
                                    // group name is passed as well.
                                    if (!saveImageToGallery(ChatActivity.this, bitmap)) {

                                        Toast.makeText(ChatActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                            ActivityCompat.requestPermissions(ChatActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
                                        } else {
                                            ActivityCompat.requestPermissions(ChatActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, "android.permission-group.STORAGE"}, 123);

                                        }
                                    } else {

                                        Toast.makeText(ChatActivity.this, "保存成功", Toast.LENGTH_SHORT).show();

                                    }
                                } else {
                                    Toast.makeText(ChatActivity.this, "无图片保存", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                return true;
            }
        });


    }

    /**
     * Last bitmap delivered to target for the viewer; it stays null until a photo has been opened,
     * which the save prompt checks before saving.
     */
    public Bitmap bitmap;


    private void initHander() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                // what 1 is the only code handled: it closes the loading dialog and the report
                // popup, then confirms the report with a toast.
                if (msg.what == 1) {
                    dismissLoading();
                    if (selectPop != null && selectPop.isShowing()) {
                        selectPop.dismiss();
                    }
                    Toast.makeText(ChatActivity.this, "已提交举报", Toast.LENGTH_SHORT).show();


                }
            }
        };
    }

    /**
     * The null check means the popup view is inflated only once even if this runs again. The size
     * is 250 by 187 dp turned into pixels, and a transparent background with outside touch on lets
     * a tap outside close it.
     */
    private void initPopWindow() {
        loadingDialog = LoadingDialogUtil.getInstance();
        if (selectView == null || selectPop == null) {
            selectView = getLayoutInflater().inflate(R.layout.layout_public_popwindow_extra_view, null);
            selectPop = new PopupWindow(selectView, dp2px(this, 250), dp2px(this, 187), false);
            selectPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            selectPop.setOutsideTouchable(true);
            selectPop.setTouchable(true);
            selectPop.setFocusable(false);
            popTitleText = selectView.findViewById(R.id.popTitleText);
            popMsgText = selectView.findViewById(R.id.popMsgText);
            popBtnCancel = selectView.findViewById(R.id.popBtnCancel);
            popBtnTure = selectView.findViewById(R.id.popBtnTure);
            popBtnCancel.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View v) {
                    selectPop.dismiss();
                }

                @Override
                public void onAgain(View v) {

                }
            });
            popBtnTure.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View v) {
                    showLoading();


                    // 延时 2 秒后提示举报已提交
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            android.os.Message message = new android.os.Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                        }
                    }, 2000);


                }

                @Override
                public void onAgain(View v) {

                }
            });
            // Each way of closing the popup goes through this listener, so the window alpha always
            // returns to 1.
            selectPop.setOnDismissListener(() -> {
                bgAlpha(1f);
            });
        }
    }

    /**
     * 添加黑色半透明背景
     */
    public void bgAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not of one view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public int dp2px(Context context, float dpValue) {
        // Multiplies by the display density and adds 0.5 before truncating, which rounds to the
        // nearest pixel: 250 dp at density 2.75 gives 687.5 + 0.5 = 688 px.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public LoadingDialogUtil loadingDialog;

    /**
     * Both loading helpers check isLoading first, so a repeated show or dismiss does nothing.
     */
    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isLoading()) {
            loadingDialog.showLoadingDialog(this);
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isLoading()) {
            loadingDialog.dismissLoadingDialog();
        }

    }

    /**
     * With read permission the gallery opens at once; otherwise a confirm dialog is shown whose
     * confirm action also calls initSelcetPic, and this method requests no permission itself.
     */
    private void SelectPicturePermissionPrompts() {
        if ((PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE))) {
            initSelcetPic();
        } else {
            new PopupDialog.Builder(this)
                    .destroyOnDismiss(true)
                    .asConfirm("提示", "牙骑士需要访问您的相册访问权限以便上传头像", () -> initSelcetPic())
                    .show();
        }
    }

    /**
     * Single-image gallery pick with compression on; the chosen file comes back to
     * onActivityResult under request code 188.
     */
    private void initSelcetPic() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 只显示图片
                .isCamera(false)// 是否显示拍照按钮
                .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isEnableCrop(false)// 是否裁剪 true or false
                .isCompress(true)// 是否压缩 true or false
                .compressQuality(50)// 图片压缩后输出质量
                .withAspectRatio(3, 4)// 裁剪比例
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .freeStyleCropMode(0)//裁剪框拖动模式
                .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                .isOpenClickSound(false)// 是否开启点击声音 true or false
                .isAutoScalePreviewImage(true)// 是否自动缩放预览图片 true or false
                .isPreviewEggs(true)//预览图片时 是否增强左右滑动图片体验
                .cutOutQuality(60)// 裁剪输出质量
                .minimumCompressSize(1000)// 小于多少kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }

    private void takePicturePermissionPrompts() {
        if ((PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            initPhoto();
        } else {
            new PopupDialog.Builder(this)
                    .destroyOnDismiss(true)
                    .asConfirm("提示", "牙骑士需要访问您的相机与存储权限以便拍照上传头像", () -> initPhoto())
                    .show();
        }
    }

    /**
     * Camera capture through the picture selector, which writes into the Sandbox folder from
     * createCustomCameraOutPath; the result returns under request code 909.
     */
    private void initPhoto() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .isUseCustomCamera(false)
                .setOutputCameraPath(createCustomCameraOutPath())
                .setQuerySandboxDirectory(createCustomCameraOutPath())
                .isGetOnlySandboxDirectory(false)
                .minSelectNum(1)
                .selectionMode(1)
                .isPreviewImage(true)
                .isCamera(true)
                .isAndroidQTransform(true)
                .isEnableCrop(false)
                .isCompress(true)
                .compressQuality(60)
                .withAspectRatio(3, 4)
                .isGif(false)
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .freeStyleCropMode(0)//裁剪框拖动模式
                .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                .isOpenClickSound(false)// 是否开启点击声音 true or false
                .isAutoScalePreviewImage(true)// 是否自动缩放预览图片 true or false
                .isPreviewEggs(true)//预览图片时 是否增强左右滑动图片体验
                .cutOutQuality(60)// 裁剪输出质量
                .minimumCompressSize(1000)// 小于多少kb的图片不压缩
                .forResult(909);//结果回调onActivityResult code
    }

    /**
     * 自定义拍照文件沙盒路径
     */
    private String createCustomCameraOutPath() {
        // Uses the app-specific Pictures directory on external storage and makes a Sandbox folder
        // in it, creating parent folders as needed.
        File externalFilesDir = BitmapDescriptorFactory.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        // The path ends with a separator, e.g. ".../Pictures/Sandbox/".
        return customFile.getAbsolutePath() + File.separator;
    }

    private boolean checkTimeCanle(String s) {

        return false;
    }

    /**
     * The adapter holds the same datas list, and every change to datas in this class is followed
     * by adapter.refresh(datas).
     */
    private void initListView() {
        adapter = new ChatAdapter(this, datas, getOnChatItemClickListener());
        mRealListView.setAdapter(adapter);

    }

    /**
     * Hooks up the input box: typed text and image faces become local rows with state 3 and are
     * then sent on the socket, function 0 opens the gallery and function 1 the camera.
     */
    private void initMessageInputToolBox() {
        box.setOnOperationListener(new OnOperationListener() {
            @Override
            public void send(String content) {
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(ChatActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The new row gets the current Date string as its id and starts as unread; the
                // acknowledgement later finds it by list index, not by this id.
                Message message = new Message("text", 3, MyApp.userInfo.getNickname(), MyApp.userInfo.getFile_url(), name, avatar, content, true, false, new Date(), "未读", new Date().toString());
                datas.add(message);
                adapter.refresh(datas);
                // If the socket is closed the row stays in the list but nothing is sent.
                if (MyApp.client != null && MyApp.client.isOpen()) {
                    JsonObject js = new JsonObject();
                    js.addProperty("from_id", MyApp.defaultCity.getCust_id());
                    js.addProperty("target_id", id);
                    js.addProperty("message", content);
                    // msg_id is the new row's index: with 5 rows before the send, the row lands at
                    // index 5 and msg_id is 5.
                    js.addProperty("msg_id", datas.size() - 1);
                    js.addProperty("msg_type", "text");
                    js.addProperty("from_platform", "android");
                    js.addProperty("commonMessageType", "2171");
                    MyApp.jWebSClientService.sendMsg(js.toString());
                }

            }

            @Override
            public void selectedFunction(int index) {
                switch (index) {
                    case 0:
                        SelectPicturePermissionPrompts();
                        break;
                    case 1:
                        takePicturePermissionPrompts();
                        break;
                }
            }

            @Override
            public void selectedEmoji(Emojicon emojicon) {
                // Plain emojis go into the text field as characters; only image faces from the
                // other callback become messages of their own.
                box.getEditTextBox().append(emojicon.getValue());
            }

            @Override
            public void selectedFace(Faceicon faceicon) {
            }

            @Override
            public void selectedFace(EmojisBean.EmoInfoListDTO faceicon) {
                // The row stores the bare image URL with type "2", while the wire message wraps it
                // as "[face-URL]" with msg_type text, the form that observableCom1 and
                // ChatMessageReceiver strip when reading.
                Message message = new Message("2", 3, MyApp.userInfo.getNickname(), MyApp.userInfo.getFile_url(), name, avatar, faceicon.getImgUrl(), true, false, new Date(), "未读", new Date().toString());
                datas.add(message);
                adapter.refresh(datas);
                if (MyApp.client != null && MyApp.client.isOpen()) {
                    JsonObject js = new JsonObject();
                    js.addProperty("from_id", MyApp.defaultCity.getCust_id());
                    js.addProperty("target_id", id);
                    js.addProperty("message", "[face-" + faceicon.getImgUrl() + "]");
                    js.addProperty("msg_id", datas.size() - 1);
                    js.addProperty("msg_type", "text");
                    js.addProperty("from_platform", "android");
                    js.addProperty("commonMessageType", "2171");
                    MyApp.jWebSClientService.sendMsg(js.toString());
                }
            }

            @Override
            public void selectedBackSpace(Emojicon back) {
                DisplayRules.backspace(box.getEditTextBox());
            }
        });

        // Face sets are fetched after the listener is set, so setFaceData can only run once the
        // box is wired; a failed or empty reply leaves the panel without them.
        getEli();
        mRealListView.setOnTouchListener(getOnTouchListener());
    }

    private void getEli() {
        ApiClient.getEmojis(new ObservableCom<List<EmojisBean>, Nomul>(new ObservableCallback<List<EmojisBean>, Nomul>() {
            @Override
            public void onSucess(BaseRP<List<EmojisBean>, Nomul> rp) {
                if (rp != null) {
                    if (rp.getContent() != null && rp.getContent().size() > 0) {
                        box.setFaceData((ArrayList<EmojisBean>) rp.getContent());
                    }
                }
            }

            @Override
            public void tokenDeadline() {

            }

            @Override
            public void onDone() {

            }

            @Override
            public void onError(Throwable e) {

            }
        }, this));
    }

    /**
     * Any touch on the message list closes the panel and the keyboard; returning false leaves the
     * touch unconsumed, so scrolling and row clicks still work.
     */
    private View.OnTouchListener getOnTouchListener() {

        return (v, event) -> {
            box.hideLayout();
            box.hideKeyboard(ChatActivity.this);
            return false;
        };
    }

    /**
     * Gets the loaded bitmap for the viewer and keeps it in bitmap, which the save prompt reads.
     */
    private ImageTarget target = new ImageTarget<Bitmap>() {
        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable ImageTransition<? super Bitmap> transition) {
            bitmap = resource;
            image.setImageBitmap(bitmap);
        }
    };

    /**
     * Marks the conversation with id as read for the current customer; if a previous call is still
     * pending the new call is skipped, not queued.
     */
    private void yidu() {
        if (canRef) {
            canRef = false;
            ApiClient.markRead(new ObservableCom(new ObservableCallback() {
                @Override
                public void onSucess(BaseRP rp) {
                    canRef = true;

                }

                @Override
                public void tokenDeadline() {

                    canRef = true;
                }

                @Override
                public void onDone() {

                }

                @Override
                public void onError(Throwable e) {
                    canRef = true;
                }
            }, this), id, MyApp.defaultCity.getCust_id());
        }
    }

    private ChatAdapter.OnChatItemClickListener getOnChatItemClickListener() {
        return new ChatAdapter.OnChatItemClickListener() {

            @Override
            public void onPhotoClick(int position) {
                new StringBuilder().append(datas.get(position).getContent()).append("点击图片的");
                // The dialog opens right away and the picture appears when target gets the bitmap;
                // until then the ImageView still shows whatever it held before.
                ImageLoader.with(ChatActivity.this).asBitmap()
                        .load(datas.get(position).getContent())
                        .Z(2131167159).thumbnail(0.5f)
                        .into(target);
                dialog.show();
            }

            @Override
            public void onTextClick(int position) {
            }

            @Override
            public void onProduct(int position) {
                // Product rows hold JSON, and its product_url is joined to a custom scheme prefix
                // and opened as a VIEW intent in a new task.
                String url = new Gson().fromJson(datas.get(position).getContent(), ProductChatInfo.class).getProduct_url();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("songbai://" + url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);


            }

            @Override
            public void onFaceClick(int position) {
            }
        };
    }

    /**
     * Returns whether the keyboard was hidden; a null view throws NullPointerException at
     * getWindowToken, which the caller in onDestroy catches.
     */
    public Boolean hideInputMethod(View view) {
        boolean b = false;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            b = imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return b;
    }

    @Override
    public void onDestroy() {
        try {
            hideInputMethod(getCurrentFocus());
        } catch (Exception e) {
            MyLog.d("关闭键盘异常");
        }
        try {
            // The back button may have unregistered the receiver already; the empty catch absorbs
            // the exception from unregistering twice.
            unregisterReceiver(chatMessageReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open panel and uses up the key; only when the panel is closed does
        // the activity handle back as usual.
        if ((keyCode == event.KEYCODE_BACK) && box.isShow()) {
            box.hideLayout();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Parses the "message" extra as JSON and branches on action_type: normal adds an incoming row,
     * command relabels rows as read, callback confirms one outgoing row.
     */
    public class ChatMessageReceiver extends BroadcastReceiver {
        private ChatMessageReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            MyLog.d("ChatActivity", "接受到的消息" + message);
            ListMsgBean.CallBackMsg callBackMsg = new Gson().fromJson(message, ListMsgBean.CallBackMsg.class);
            // Gson gives null for a null extra, so such a broadcast is ignored.
            if (null == callBackMsg) {
                return;
            }
            switch (callBackMsg.getAction_type()) {
                case "normal":
                    String type = callBackMsg.getMsg_type();
                    // Only messages from the open partner are shown; messages from any other
                    // sender are dropped here.
                    if (callBackMsg.getFrom_id().equals(id)) {
                        // 已在列表中的消息不重复添加
                        for (int i = datas.size(); i > 0; i--) {
                            // Ids are compared as strings, so a live message with the same server
                            // id as a history row is not added a second time.
                            if (datas.get(i - 1).getId().toString().equals(callBackMsg.getId())) {
                                return;
                            }
                        }

                        String content;
                        if (callBackMsg.getMsg_type().equals("text")) {
                            content = callBackMsg.getMessage();
                            if (content.contains("[face-")) {
                                // The cut runs from just after "[face-" to the next "]":
                                // "[face-abc.png]" gives startInde 5, endInde 13 and substring(6,
                                // 13) = "abc.png"; without a "]" it cuts to one before the end, as
                                // observableCom1 does.
                                int startInde = content.indexOf("[face-") + 5;
                                int endInde = content.indexOf("]", startInde);
                                if (endInde != -1) {
                                    content = content.substring(startInde + 1, endInde);
                                } else {
                                    content = content.substring(startInde + 1, Math.max(startInde + 1, content.length() - 1));
                                }
                                type = "2";
                            }
                            MyLog.e("JWebSocketClientService", " 截取的" + content);
                        } else if (callBackMsg.getMsg_type().equals("image")) {
                            content = callBackMsg.getMedia_url();
                        } else if (callBackMsg.getMsg_type().equals("prodUrl") || callBackMsg.getMsg_type().equals("mapTxt")) {
                            content = callBackMsg.getMessage();
                        } else {
                            // Any other message type takes its content from the url field.
                            content = callBackMsg.getUrl();
                        }
                        // Incoming rows get the partner avatar first and false as the first flag,
                        // with the receive time as the date; yidu then marks the chat read because
                        // it is open.
                        Message message1 = new Message(type, 1, callBackMsg.from_name, avatar, callBackMsg.getTarget_name(), MyApp.userInfo.getFlie_url(), content, false, true, new Date(), "", callBackMsg.getId());
                        datas.add(message1);
                        adapter.refresh(datas);
                        yidu();
                    }
                    break;
                case "command":
                    // Sets the read label on every row, incoming rows included.
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setStrYidu("已读");
                    }
                    adapter.refresh(datas);
                    break;
                case "callback":
                    // msg_id 为发送时消息在列表中的下标
                    for (int i = 0; i < datas.size(); i++) {
                        // msg_id is compared as text with each index, e.g. "5" matches the sixth
                        // row; only the first match is updated before the loop stops.
                        if ((i + "").equals(callBackMsg.getMsg_id())) {
                            if (callBackMsg.getMsg_type().equals("image")) {
                                // For images the local file path is swapped for the server media
                                // URL.
                                datas.get(i).setContent(callBackMsg.getMedia_url());
                            }
                            datas.get(i).setState(1);
                            datas.get(i).setSendSucces(true);
                            // Adding "" turns a null unread into "null", which falls to default
                            // and keeps the current label.
                            switch (callBackMsg.getUnread() + "") {
                                case "0":
                                    datas.get(i).setStrYidu("未读");
                                    break;
                                case "1":
                                    datas.get(i).setStrYidu("已读");
                                    break;
                                default:
                                    break;
                            }
                            adapter.refresh(datas);
                            break;
                        }
                    }
                    break;
                default:
                    break;

            }

        }
    }


    public ChatActivity.ChatMessageReceiver chatMessageReceiver;

    /**
     * Listens only for the app's own action; RECEIVER_NOT_EXPORTED stops broadcasts from other
     * apps from reaching it.
     */
    private void doRegisterReceiver() {
        chatMessageReceiver = new ChatActivity.ChatMessageReceiver();
        IntentFilter filter = new IntentFilter("com.dalrolix.yaqishi.content");
        ContextCompat.registerReceiver(this, chatMessageReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private ImageView getImageView() {
        ImageView bgView = new ImageView(ChatActivity.this);
        bgView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return bgView;
    }

    /**
     * 保存图片到图库
     */
    public boolean saveImageToGallery(Context context, Bitmap bmp) {

        // Files go into a subfolder of the app-specific Pictures directory; mkdir creates only
        // that last level.
        String root = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "yaqishi";
        File appDir = new File(root);
        if (!appDir.exists()) {
            appDir.mkdir();
        }

        // The name is the current time in milliseconds plus ".jpg".
        String fileName = System.currentTimeMillis() + ".jpg";

        File file = new File(appDir, fileName);
        boolean isSbuccess = false;
        try {
            FileOutputStream fos = new FileOutputStream(file);

            // The return value rests on compress at quality 60 alone; an IOException while writing
            // or closing returns false.
            isSbuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            // insertImage also adds a copy to the system media store, and the scan broadcast asks
            // the media scanner to index the file.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            Uri uri = Uri.fromFile(file);
            MyLog.e("YQS", uri.getPath());
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        if (isSbuccess) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.d("我进来了-拍照   == " + resultCode);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Each accepted image is uploaded through observableCom and appended as a local row with
        // state 3 that shows the local path; the socket message goes out only once the upload
        // succeeds.
        switch (requestCode) {
            case REQUEST_CODE_GETIMAGE_BYSDCARD:
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    File file = FileUtils.uri2File(this, selectedImage);
                    Message message = new Message("image", 3, MyApp.userInfo.getNickname(), MyApp.userInfo.getFile_url(), name, avatar, file.getAbsolutePath(), true, false, new Date(), "未读", new Date().toString());
                    ApiClient.uploadImage(observableCom, new UpLoadTmpBean(file.getAbsolutePath()));
                    datas.add(message);
                    adapter.refresh(datas);
                }
                break;
            case 909:
                // Only the first selected item is used; code 909 takes getPath and code 188 takes
                // getRealPath, and Uri.parse on a plain path gives back that path from getPath.
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                Uri selectedImage1 = Uri.parse(list.get(0).getPath());
                MyLog.d("我进来了-拍照" + list.get(0).getFileName() + "path" + list.get(0).getPath());
                if (selectedImage1 != null) {

                    Message message = new Message("image", 3, MyApp.userInfo.getNickname(), MyApp.userInfo.getFile_url(), name, avatar, selectedImage1.getPath(), true, false, new Date(), "未读", new Date().toString());
                    ApiClient.uploadImage(observableCom, new UpLoadTmpBean(selectedImage1.getPath()));
                    datas.add(message);
                    adapter.refresh(datas);

                }
                break;
            case 188:
                List<LocalMedia> list1 = PictureSelector.obtainMultipleResult(data);
                Uri selectedImage2 = Uri.parse(list1.get(0).getRealPath());
                MyLog.d("我进来了-选择照片" + list1.get(0).getFileName() + "path" + list1.get(0).getRealPath());
                if (selectedImage2 != null) {

                    Message message = new Message("image", 3, MyApp.userInfo.getNickname(), MyApp.userInfo.getFile_url(), name, avatar, selectedImage2.getPath(), true, false, new Date(), "未读", new Date().toString());
                    ApiClient.uploadImage(observableCom, new UpLoadTmpBean(selectedImage2.getPath()));
                    datas.add(message);
                    adapter.refresh(datas);

                }
                break;
        }

    }

}
