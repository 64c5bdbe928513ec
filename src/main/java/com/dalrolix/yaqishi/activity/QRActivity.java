/*
 * Fetches a QR code image from the server, loads it into a bitmap and shows it, so the user can
 * save it to the photo album or share it to WeChat. getQRInfo asks ApiClient for the code, and
 * Glide delivers the image to the shared `target`, which stores it in the `bitmap` field. That
 * field is the state the save button, the share button and the share popup all read, and it stays
 * null until the first load finishes. The bottom share popup is built once in initPop and dims the
 * screen while open. Tapping the image repeats the request, and onNewIntent reads extras from the
 * newest intent.
 */
package com.dalrolix.yaqishi.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.QRCodeBean;
import com.dalrolix.yaqishi.utlis.ShenUtils;

import java.util.List;
import java.util.Objects;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.DebouncedClickListener;
import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.DeviceUtils;

import com.bumptech.glide.request.target.SimpleTarget;

import com.lxj.xpopup.XPopup;

import com.bumptech.glide.Glide;
import com.dalrolix.yaqishi.ui.account.LoginActivity;

public class QRActivity extends BaseActivity {
    public ImageView imageQr;
    public TextView btnSave, jumpWX;
    /**
     * Holds the last image Glide delivered and is null before the first load. It is set only in
     * `target`, and the save and share paths check it or pass it on.
     */
    public Bitmap bitmap;
    public Button btnBack;

    public PopupWindow shareWxPop;
    public RelativeLayout wxJump, wxPYQJump;
    public TextView btnCanle;
    /**
     * Serves both as the popup's content and as the parent view passed to showAtLocation.
     */
    public View popview;
    //绑定微信的openId
    public String user_openId;
    /**
     * Like user_openId, the next three fields are filled only in onNewIntent, from extras of the
     * same names on the newest intent.
     */
    public String accessToken;
    public String refreshToken;
    public String scope;

    @Override
    public int layout() {
        return R.layout.activity_qr;
    }

    @Override
    public void initView() {
        imageQr = findViewById(R.id.image_qrcode);
        btnSave = findViewById(R.id.btn_save);
        jumpWX = findViewById(R.id.jump_wx);
        btnBack = findViewById(R.id.qr_btn_back);
        //微信分享
        initPop();
    }

    @Override
    public void initDate() {
        // Each server callback except onDone calls dismissLoading, so this spinner closes on
        // success, error and token expiry alike.
        showLoading();
        getQRInfo();
    }

    @Override
    public void initEvent() {
        btnSave.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onIClick(View v) {
                remindAlbumPermission();
            }

            @Override
            public void onAgain(View v) {

            }
        });

        // The popup is offered only once an image exists. The screen is dimmed to 0.6 here, and
        // the dismiss listener set in initPop brings it back to 1.
        jumpWX.setOnClickListener(v -> {
            if (bitmap != null) {
                bgAlpha(0.6f);//设置屏幕透明度  0.0-1.0，1为完全不透明，0为完全透明
                shareWxPop.showAtLocation(popview,
                        Gravity.BOTTOM, 0, 0);
            } else {
                showToast("无图片分享，请先绑定推广码");
            }

        });

        btnBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onIClick(View v) {
                finish();
            }

            @Override
            public void onAgain(View v) {

            }
        });

        // A tap reloads the QR code without calling showLoading, although the callbacks still call
        // dismissLoading.
        imageQr.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onIClick(View v) {
                getQRInfo();
            }

            @Override
            public void onAgain(View v) {

            }
        });
    }

    private void initPop() {
        // Builds the popup and its listeners only on the first call, so calling this again does
        // not create a second window.
        if (popview == null || shareWxPop == null) {
            popview = getLayoutInflater().inflate(R.layout.pop_share_item,
                    null);
            // Full width and 165 dp tall, converted to pixels by dp2px for this screen's density.
            shareWxPop = new PopupWindow(popview, WindowManager.LayoutParams.MATCH_PARENT, dp2px(this, 165));
            shareWxPop.setBackgroundDrawable(new ColorDrawable(0x00000000));// 要为popWindow设置一个背景才有效
            shareWxPop.setOutsideTouchable(true);
            shareWxPop.setTouchable(true);
            // The popup takes no focus but accepts outside touches, so a tap outside it dismisses
            // it and runs the dismiss listener below.
            shareWxPop.setFocusable(false);
            // 为popWindow的布局上的控件按钮设置监听
            wxJump = popview.findViewById(R.id.wx_jump);
            wxPYQJump = popview.findViewById(R.id.wx_pyq_jump);
            btnCanle = popview.findViewById(R.id.canle_pop);

            wxJump.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View v) {
                    // Passes whatever `bitmap` holds at tap time. The popup can be opened only
                    // when it was non-null.
                    shareImgToWx(bitmap);
                }

                @Override
                public void onAgain(View v) {

                }
            });

            wxPYQJump.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View v) {
                    shareImgToWxPYQ(bitmap);
                }

                @Override
                public void onAgain(View v) {

                }
            });

            btnCanle.setOnClickListener(v -> {
                // Dismissing here also fires the dismiss listener, which brings the screen alpha
                // back to 1.
                if (shareWxPop != null && shareWxPop.isShowing()) {
                    shareWxPop.dismiss();
                }
            });
            // popWindow消失后恢复背景透明度
            shareWxPop.setOnDismissListener(() -> bgAlpha(1f));
        }
    }

    private void getQRInfo() {

        ApiClient.getQrCode(new ObservableCom<>(new ObservableCallback<Objects, QRCodeBean>() {
            @Override
            public void onDone() {

            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                showToast(e.getMessage());
            }

            @Override
            public void onSucess(BaseRP<Objects, QRCodeBean> bean) {
                dismissLoading();
                if (bean != null && bean.getAttrs() != null) {
                    // asBitmap makes Glide hand a Bitmap to `target`. With thumbnail(0.5f), a
                    // half-size image may reach onResourceReady first and then be replaced by the
                    // full-size one.
                    Glide.with(QRActivity.this).asBitmap().load(bean.getAttrs().getQrcode()).thumbnail(0.5f).into(target);
                }
            }

            @Override
            public void tokenDeadline() {
                dismissLoading();
                // An expired token sends the user to the login screen instead of showing the QR
                // code.
                JumpToActivity(LoginActivity.class);
            }
        }, this));

    }

    /**
     * One target is reused for every load. Glide clears the earlier request on a target when a new
     * load goes into it, so a repeated tap replaces the earlier request.
     */
    private SimpleTarget target = new SimpleTarget<Bitmap>() {


        @Override
        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
            // A later delivery overwrites an earlier one, so save and share always use the newest
            // image.
            bitmap = resource;
            imageQr.setImageBitmap(resource);
        }
    };


    /**
     * Does nothing until the image has loaded. From Android Q (API 29) on, it saves without asking
     * for WRITE_EXTERNAL_STORAGE. Below that, if the permission is missing, an explanation dialog
     * comes before the system request. The toast after the save call reports whether it
     * succeeded.
     */
    private void remindAlbumPermission() {
        if (bitmap == null) {
            return;
        }
        if (DeviceUtils.getSDKVersionCode() >= Build.VERSION_CODES.Q) {
            // A non-null result from save2Album counts as success.
            ToastUtils.showShort(ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) != null ? "保存成功" : "保存失败");
        } else {

            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //保存图片到相册
                ToastUtils.showShort(ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) != null ? "保存成功" : "保存失败");
            } else {
                // The confirm dialog comes first, and the system permission request runs only if
                // the user confirms.
                new XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnTouchOutside(true)
                        .asConfirm("提示", "示例应用即将获取存储权限以保存图片到相册", () -> {

                            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .callback(new PermissionUtils.FullCallback() {
                                        @Override
                                        public void onGranted(List<String> permissionsGranted) {
                                            //保存图片到相册
                                            ToastUtils.showShort(ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) != null ? "保存成功" : "保存失败");

                                        }

                                        @Override
                                        public void onDenied(List<String> permissionsDenied, List<String> permissionsDeniedForever) {
                                        }
                                    }).request();

                        }).show();
            }
        }
    }


    @Override
    public void activityForResult(int resultCode, Intent data) {

    }

    @Override
    public void onDestroy() {
        // Dismisses the popup before the activity is torn down, so its window does not outlive the
        // activity.
        if (shareWxPop != null && shareWxPop.isShowing()) {
            shareWxPop.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        //必须调用此方法来保证intent是最新值
        user_openId = intent.getStringExtra("openId");
        accessToken = intent.getStringExtra("accessToken");
        refreshToken = intent.getStringExtra("refreshToken");
        scope = intent.getStringExtra("scope");
        // The toast appears for every new intent, whatever extras it carries.
        showToast("分享成功");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * 分享图片到微信好友
     */
    public void shareImgToWx(Bitmap bmp) {
        // The full bitmap is sent as the image, and a small copy serves as the preview.
        WXImageObject imageObject = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // The preview is always 120 x 150 pixels, whatever the source's aspect ratio, so a square
        // code comes out slightly stretched.
        Bitmap result = Bitmap.createScaledBitmap(bmp, 120, 150, true);
        msg.thumbData = ShenUtils.bmpToByteArray(result, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The SDK echoes the transaction string back in its response, which lets a handler match
        // the reply to this request.
        req.transaction = "SHARE_DH_IMG";
        req.message = msg;
        // WXSceneSession sends the image to a chat. The timeline method below differs only in
        // using WXSceneTimeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.userOpenId = "YOUR_WECHAT_APP_ID";
        // The request goes out through the app-wide API instance held by MyApp.
        MyApp.getApi().sendReq(req);

    }

    /**
     * 分享图片到微信朋友圈
     */
    public void shareImgToWxPYQ(Bitmap bmp) {
        WXImageObject imageObject = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        Bitmap result = Bitmap.createScaledBitmap(bmp, 120, 150, true);
        msg.thumbData = ShenUtils.bmpToByteArray(result, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "SHARE_DH_IMG";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        req.userOpenId = "YOUR_WECHAT_APP_ID";
        MyApp.getApi().sendReq(req);
    }
}
