/*
 * Lets the signed-in user change their avatar and nickname and send both to the server. initView
 * binds the page, builds the photo-source popup and the nickname popup, and fills the labels from
 * MyApp.userInfo. An avatar picked from the gallery or camera comes back through onActivityResult
 * and is uploaded through observableCom, which stores the returned file URL in the shared url
 * field. The nickname popup changes only the on-screen label. The commit button sends url and that
 * label through upInfoObservable, and on success MyApp.userInfo is refreshed from the server.
 */
package com.dalrolix.yaqishi.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrolix.yaqishi.httpapi.ApiClient;
import com.dalrolix.yaqishi.callback.DebouncedClickListener;
import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.blankj.utilcode.util.g_2;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.manager.PictureCacheManager;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.tencent.mmkv.MMKV;
import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pcitureselector.GlideEngine;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.UpLoadImg;
import com.dalrolix.yaqishi.pojo.UpLoadTmpBean;
import com.dalrolix.yaqishi.pojo.login.CustBean;
import com.dalrolix.yaqishi.pojo.userinfoup.UserInfoUpBean;
import com.dalrolix.yaqishi.utlis.MyLog;
import com.dalrolix.yaqishi.view.CircleImageView;

import java.io.File;
import java.util.List;

/**
 * 用户信息
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in initDate and used only inside the refresh callbacks to store the fetched
     * customer under "USER_INFO", so those callbacks rely on initDate having run first.
     */
    public MMKV mmkv;

    /**
     * 返回键
     */
    public Button btnBack;
    /**
     * 点击头像
     */
    public RelativeLayout touxiang;
    /**
     * 点击昵称
     */
    public RelativeLayout nickNameClick;
    /**
     * 点击修改密码
     */
    public RelativeLayout passWordClick;
    /**
     * 点击认证
     */
    public RelativeLayout renZhengClick;
    /**
     * 用户头像
     */
    public CircleImageView userIcon;
    /**
     * 用户昵称
     */
    public TextView nickName;
    /**
     * 用户密码
     */
    public TextView password;
    /**
     * 用户名
     */
    public TextView userName;
    /**
     * 提交修改信息
     */
    public Button btnInfoCommit;
    /**
     * 修改头像弹框的布局
     */
    public View popview;

    /**
     * 修改头像的弹框
     */
    public PopupWindow zsinfo;

    /**
     * 拍照
     */
    public Button btnTakePhoto;
    /**
     * 相册选择
     */
    public Button btnSelectPick;
    /**
     * 取消
     */
    public Button btnCancel;
    /**
     * 昵称输入后的提交
     */
    public Button btnNickCommit;
    /**
     * 输入昵称时的取消键
     */
    public Button btnNickCancel;

    /*----------------------昵称的布局-------------------------*/

    /**
     * 修改昵称布局
     */
    public View nickPopView;
    /**
     * 昵称编辑框
     */
    public EditText mInputNickName;
    /**
     * 昵称字符统计
     */
    public TextView mInputNickCanNum;
    /**
     * 修改昵称的弹框
     */
    public PopupWindow nickNameChange;

    private PictureParameterStyle mPictureParameterStyle;
    /**
     * Never set where it is declared; getDefaultStyle assigns it as a side effect while building
     * the album style.
     */
    private PictureCropParameterStyle mCropParameterStyle;

    @Override
    public void initDate() {
        // The store is obtained once per activity and kept in the field, not looked up again at
        // each save.
        mmkv = MMKV.i();
    }

    @Override
    public int layout() {
        return R.layout.activity_userinfo;
    }

    @Override
    public void initView() {
        // Views are bound before any listener is attached. initPopoWindow and initInputNickname
        // run before the labels are filled, so popview, zsinfo, nickPopView and nickNameChange
        // exist before onClick can show them.
        btnBack = (Button) findViewById(R.id.btn_back);
        touxiang = (RelativeLayout) findViewById(R.id.user_icon_click);
        nickNameClick = (RelativeLayout) findViewById(R.id.nickname_click);
        passWordClick = (RelativeLayout) findViewById(R.id.password_click);
        renZhengClick = (RelativeLayout) findViewById(R.id.renzheng_click);
        userIcon = (CircleImageView) findViewById(R.id.user_icon);
        nickName = (TextView) findViewById(R.id.user_nickname);
        password = (TextView) findViewById(R.id.user_password);
        userName = (TextView) findViewById(R.id.user_username);
        btnInfoCommit = (Button) findViewById(R.id.btn_info_commit);
        btnBack.setOnClickListener(this);
        touxiang.setOnClickListener(this);
        nickNameClick.setOnClickListener(this);
        passWordClick.setOnClickListener(this);
        renZhengClick.setOnClickListener(this);
        btnInfoCommit.setOnClickListener(this);
        initPopoWindow();
        initInputNickname();
        // MyApp.userInfo must already be set when this page opens; its nickname and username are
        // shown as they are, with no null check.
        nickName.setText(MyApp.userInfo.getNickname());
        userName.setText(MyApp.userInfo.getUsername());
        // The remote avatar is loaded into userIcon only when a file URL exists; otherwise the
        // image from the layout stays.
        if (!TextUtils.isEmpty(MyApp.userInfo.getFile_url())){
            ((com.bumptech.glide.d_2) z4.b_2.w(this).i(MyApp.userInfo.getFile_url()).Z(R.drawable.user_icon)).F0(0.5f).y0(userIcon);
        }

    }

    @Override
    public void initEvent() {

    }

    private void initInputNickname() {
        // The null guard means the popup and its listeners are built once, even if the method runs
        // again.
        if (nickPopView == null || nickNameChange == null) {
            nickPopView = getLayoutInflater().inflate(R.layout.layout_edit_nickname, null);
            // The third constructor argument makes the popup focusable so the EditText can take
            // input. Outside touches are not set to dismiss it, so only the cancel and commit
            // buttons close it.
            nickNameChange = new PopupWindow(nickPopView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            nickNameChange.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));// 响应点击事件需要背景
            nickNameChange.setFocusable(true);// 需要获取焦点，才能响应点击事件
            nickNameChange.setOutsideTouchable(false);
            nickNameChange.setTouchable(true);
            btnNickCommit = (Button) nickPopView.findViewById(R.id.nickname_commit);
            btnNickCancel = (Button) nickPopView.findViewById(R.id.nickname_cancel);
            mInputNickName = (EditText) nickPopView.findViewById(R.id.edit_nickname);
            mInputNickCanNum = (TextView) nickPopView.findViewById(R.id.input_canused_num);
            mInputNickName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // This only displays the count, using the edit text's full length; for
                    // example, typing "Tom" shows "3/20". Any hard limit has to come from
                    // elsewhere.
                    mInputNickCanNum.setText(mInputNickName.getText().length() + "/20");
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            btnNickCancel.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View v) {
                    //取消昵称的编辑
                    if (nickNameChange != null && nickNameChange.isShowing()) {
                        nickNameChange.dismiss();
                    }
                }

                @Override
                public void onAgain(View v) {

                }
            });
            btnNickCommit.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View v) {
                    //保存输入的昵称
                    String tempNick=mInputNickName.getText().toString().trim();
                    if (!TextUtils.isEmpty(tempNick)){
                        if (nickNameChange != null && nickNameChange.isShowing()) {
                            nickNameChange.dismiss();
                        }
                        nickName.setText(tempNick);
                    }else {
                        showToast("昵称不能为空");
                    }
                }

                @Override
                public void onAgain(View v) {

                }
            });
            // Every way of closing this popup (cancel, commit or dismiss) goes through here, so
            // the 0.6 dim set in onClick is always put back to 1.
            nickNameChange.setOnDismissListener(new PopupWindow.OnDismissListener() {
                // 在dismiss中恢复透明度
                @Override
                public void onDismiss() {
                    bgAlpha(1f);
                }
            });
        }
    }

    private void initPopoWindow() {
        // Same build-once guard as the nickname popup; the view and its three buttons are inflated
        // and wired a single time.
        if (popview == null || zsinfo == null) {
            popview = getLayoutInflater().inflate(R.layout.layout_pick_photo, null);
            zsinfo = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            zsinfo.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));// 响应点击事件需要背景

            // A tap outside closes the picker, and the dismiss listener below then restores the
            // background alpha.
            zsinfo.setOutsideTouchable(true);// 点击空白处关闭窗口
            zsinfo.setTouchable(true);
            btnTakePhoto = (Button) popview.findViewById(R.id.btn_take_photo);
            btnSelectPick = (Button) popview.findViewById(R.id.btn_select_photo);
            btnCancel = (Button) popview.findViewById(R.id.btn_cancel);
            btnTakePhoto.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View v) {//通过PictureSelector发起拍摄
                    // Goes through the permission step first, which ends in takePicture.
                    takePicturePermissionPrompts();
                }

                @Override
                public void onAgain(View v) {

                }
            });

            btnSelectPick.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View v) {
                    // Goes through the permission step first, which ends in selectPicture.
                    SelectPicturePermissionPrompts();
                }

                @Override
                public void onAgain(View v) {

                }
            });
            btnCancel.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View v) {
                    if (zsinfo != null && zsinfo.isShowing()) {
                        zsinfo.dismiss();
                        bgAlpha(1f);
                    }
                }

                @Override
                public void onAgain(View v) {

                }
            });
        }
        // Set outside the guard, so each call replaces the listener. Any path that dismisses
        // zsinfo, including onActivityResult, also restores the alpha.
        zsinfo.setOnDismissListener(() -> {
            bgAlpha(1f);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Closing the popups here keeps a showing popup from outliving the activity window.
        if (zsinfo != null && zsinfo.isShowing()) {
            zsinfo.dismiss();
        }
        if (nickNameChange != null && nickNameChange.isShowing()) {
            nickNameChange.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }

    @Override
    public void onClick(View v) {
        // Handles clicks for the six views registered in initView. The popups' own buttons use
        // their separate listeners.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.user_icon_click:
                // The picker is anchored at the bottom of the window, and the page behind it is
                // dimmed to 0.6 until the dismiss listener resets it.
                zsinfo.showAtLocation(popview, Gravity.BOTTOM, 0, 0);
                //底部显示
                bgAlpha(0.6f);
                break;
            case R.id.nickname_click:
                // The field is prefilled from MyApp.userInfo, not from the label. Reopening the
                // popup before committing therefore shows the stored nickname again, not the one
                // last typed.
                mInputNickName.setText(MyApp.userInfo.getNickname());
                nickNameChange.showAtLocation(nickPopView, Gravity.CENTER, 0, 0);
                mInputNickName.setFocusable(true);
                mInputNickName.setFocusableInTouchMode(true);
                mInputNickName.requestFocus();
                // Moves the cursor to the end of the prefilled text; for "Tom" the selection is
                // placed at index 3.
                mInputNickName.setSelection(mInputNickName.getText().toString().length());//将光标移至文字末尾
                bgAlpha(0.6f);
                break;
            case R.id.password_click:
                JumpToActivityNoFinish(CPasswordActivityByYWY.class);
                break;
            case R.id.renzheng_click:
                JumpToActivityNoFinish(ShiMingActivity.class);
                break;
            case R.id.btn_info_commit:
                // The update bean takes the user id, the last uploaded avatar URL (an empty string
                // when no new image has come back), and the current label text. The existing icon
                // is copied only when it is non-empty.
                UserInfoUpBean userInfoUpBean = new UserInfoUpBean();
                userInfoUpBean.setId(MyApp.userInfo.getId());
                userInfoUpBean.setIcon_url(url);
                userInfoUpBean.setNickname(nickName.getText().toString() + "");
                if (!TextUtils.isEmpty(MyApp.userInfo.getIcon())) {
                    userInfoUpBean.setIcon(MyApp.userInfo.getIcon());
                }
                showLoading();
                // The server's answer arrives in upInfoObservable, which dismisses the loading
                // shown just above.
                ApiClient.updateUserInfo(upInfoObservable, userInfoUpBean);
                break;
            default:

                break;

        }

    }

    /**
     * 从相册选择图片进行选择
     */
    private void selectPicture() {
        // Opens the gallery for exactly one still image, without GIFs or an in-gallery camera
        // button. The image is cropped 1:1 under a circular dimmed layer and compressed at quality
        // 60, and files under 100 KB are left uncompressed. The result comes back to
        // onActivityResult with CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(false)//是否显示拍照按钮
                .imageEngine(GlideEngine.createGlideEngine())
                /*设置最大选择数*/
                .maxSelectNum(1)
                .minSelectNum(1)
                /*最小选择数*/
                .isPreviewImage(true)
                // 是否可预览图片 true or false
                .isEnableCrop(true)//是否裁剪
                .isCompress(true)
                .compressQuality(60)
                .withAspectRatio(1, 1)//裁剪比例
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)
                .freeStyleCropMode(0)
                .circleDimmedLayer(true)
                .setCircleStrokeWidth(3)
                .showCropFrame(false)
                .showCropGrid(false)
                .isOpenClickSound(false)
                .isAutoScalePreviewImage(true)// 长图智能缩放
                .isPreviewEggs(true)// 预览（下载）蛋
                .cutOutQuality(60)  // 设置裁剪输出图片的质量，仅在裁剪后设置有效
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 拍照
     */

    private void takePicture() {
        // Opens the system camera for one image, not the custom camera. The photo is saved in the
        // folder from createCustomCameraOutPath and gets the same 1:1 circular crop and
        // compression settings as selectPicture. The result also comes back under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())           // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .isUseCustomCamera(false)        //是否使用自定义相机
                .setOutputCameraPath(createCustomCameraOutPath())  // 自定义拍照保存路径
                .setQuerySandboxDirectory(createCustomCameraOutPath())//设置相册中涉及到Android Q中[/sdcard/Android/data/包名/...]沙盒目录的显示
                .isGetOnlySandboxDirectory(false)  //设置true时,不可选中非沙盒目录的路径
                .minSelectNum(1)    //最小选择数
                .selectionMode(PictureConfig.SINGLE)          //多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .isPreviewImage(true)            //是否可预览   true or false
                .isCamera(true)                  //是否显示拍照按钮
                .isAndroidQTransform(true)//转化图片是否拷贝到自定义相册目录 true or false
                .isEnableCrop(true)              //是否裁剪
                .isCompress(true)               //是否压缩  true or false
                .compressQuality(60)
                .withAspectRatio(1, 1)       //裁剪的比例  注：根据比例显示裁剪框大小
                .isGif(false)                  //是否显示gif  true or false
                .freeStyleCropEnabled(false)     //裁剪框是否自由移动
                .freeStyleCropMode(0)
                .circleDimmedLayer(true)     //是否圆形裁剪
                .setCircleStrokeWidth(3)      //圆线宽度
                .showCropFrame(false)        //是否显示裁剪轮廓
                .showCropGrid(false)         //是否显示裁剪矩阵网格 圆形裁剪时建议设为否 true or false
                .isOpenClickSound(false)      //是否开启点击声音  true or false
                .isAutoScalePreviewImage(true)// 长图智能缩放
                .isPreviewEggs(true)// 预览（下载）蛋
                .cutOutQuality(60)  // 设置裁剪输出图片的质量，仅在裁剪后设置有效
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);  //跳转到PictureSelector并设置request, 回调
    }


    /**
     * 拍照权限
     */
    private void takePicturePermissionPrompts() {
        // When g_2.t returns true for the camera and both storage permission names, the camera
        // opens at once. Otherwise an x9.a_2.a_3 is built with a title, a message about camera and
        // storage access, and a callback that calls takePicture.
        if (g_2.t(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            takePicture();
            return;
        }
        new x9.a_2.a_3(UserInfoActivity.this)
                .i(true)
                .a("提示", "牙骑士需要访问您的相机与存储权限以便拍照上传头像", () -> takePicture())
                .show();
    }


    /**
     * 设置拍照路径
     */
    private String createCustomCameraOutPath() {
        //拍照路径(用于拍照)
        File externalFilesDir = BitmapDescriptorFactory.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The files go in a "yaqishi" folder under the app's external Pictures directory, created
        // when missing. The returned path ends with a separator, for example
        // ".../Pictures/yaqishi/", so file names can be appended directly.
        File customFile = new File(externalFilesDir.getAbsolutePath(), "yaqishi");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }

    /**
     * 清除 PictureSelector的缓存   主要删除裁剪和压缩之后生成的新图片
     */
    private void clearCache() {
        // 清空图片缓存，包括裁剪、压缩后的图片 注意:必须要获取权限
        if (PermissionChecker.checkSelfPermission(BitmapDescriptorFactory.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // With write-storage permission granted, PictureSelector's cache folders, including
            // cropped and compressed copies, are deleted. Otherwise the permission is requested
            // with request code 1 and nothing is deleted in this call.
            PictureCacheManager.deleteAllCacheDirRefreshFile(BitmapDescriptorFactory.getContext());
        } else {
            PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    // 自定义相册选择器的风格
    private PictureParameterStyle getDefaultStyle() {
        // The local variable shadows the field of the same name, so the field is left unchanged
        // and the built style is given only as the return value.
        PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        //状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 自定义相册列表标题栏背景色 TitleBar 背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        //自定义相册列表的背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = n2.a_2.b(BitmapDescriptorFactory.getContext(), R.color.activity_bg_start);
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.ps_ic_trans_1px;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = 2131167305;
        // 相册文件夹列表选中状态的勾
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.ps_default_oval_selected;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.ps_ic_grey_back;
        // 标题栏字体颜色  自定义相册列表标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = n2.a_2.b(BitmapDescriptorFactory.getContext(), R.color.white);
        // 相册右侧取消按钮字体颜色  TitleBar 右侧文字颜色
        mPictureParameterStyle.pictureCancelTextColor = n2.a_2.b(BitmapDescriptorFactory.getContext(), R.color.white);
        // 自定义相册右侧文本样式
        mPictureParameterStyle.pictureAlbumStyle = R.drawable.ps_default_category_item;
        // 自定义相册选中样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.ps_new_checkbox_selector;
        // 自定义相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = n2.a_2.b(BitmapDescriptorFactory.getContext(), R.color.ps_color_grey);
        // 自定义相册已选择图片样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.ps_default_num_oval;
        // 自定义相册列表预览文字颜色
        mPictureParameterStyle.picturePreviewTextColor = n2.a_2.b(BitmapDescriptorFactory.getContext(), R.color.red);
        // 自定义相册列表不可预览文字颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = n2.a_2.b(BitmapDescriptorFactory.getContext(), R.color.white);
        // 自定义相册列表已完成按钮字体颜色
        mPictureParameterStyle.pictureCompleteTextColor = n2.a_2.b(BitmapDescriptorFactory.getContext(), R.color.red);
        // 自定义相册列表未完成按钮字体颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = n2.a_2.b(BitmapDescriptorFactory.getContext(), R.color.white);
        // 图片预览底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = n2.a_2.b(BitmapDescriptorFactory.getContext(), R.color.ps_color_grey);
        //完整预览时的样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        mPictureParameterStyle.pictureOriginalFontColor = n2.a_2.b(BitmapDescriptorFactory.getContext(), 2131034161);
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.folderTextColor = Color.parseColor("#4d4d4d");
        mPictureParameterStyle.folderTextSize = 16;
        // The crop style reuses the status-bar font flag set above, so the album and crop screens
        // follow the same setting.
        mCropParameterStyle = new PictureCropParameterStyle(
                n2.a_2.b(BitmapDescriptorFactory.getContext(), 2131034158),
                n2.a_2.b(BitmapDescriptorFactory.getContext(), 2131034158),
                Color.parseColor("#393a3e"),
                n2.a_2.b(BitmapDescriptorFactory.getContext(), 2131034161),
                mPictureParameterStyle.isChangeStatusBarFontColor);
        return mPictureParameterStyle;
    }

    /**
     * 从相机或者相册获取照片更新UI后 回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        需要的结果照片list
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The photo-source popup is closed whatever the result, and its dismiss listener restores
        // the alpha. Only RESULT_OK is handled, so a cancelled pick uploads nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (zsinfo != null && zsinfo.isShowing()) {
            zsinfo.dismiss();
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://相册选择图片回调
                    // Only the first entry is used, which matches the single-selection limit set
                    // when the selector was opened.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    MyLog.d("照片选择我进来了" + selectList.get(0).getRealPath());
                    showLoading();
                    // The gallery branch uploads the media's real path, while the camera branch
                    // below uses getPath. The answer arrives in observableCom, which also
                    // dismisses this loading.
                    ApiClient.uploadImage(observableCom, new UpLoadTmpBean(selectList.get(0).getRealPath()));
                    break;
                case PictureConfig.REQUEST_CAMERA://拍照回调
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    showLoading();
                    ApiClient.uploadImage(observableCom, new UpLoadTmpBean(result.get(0).getPath()));
                    MyLog.d("我进来了-拍照" + result.get(0).getFileName());
                    break;
            }
        }
    }

    /**
     * 相册权限
     */
    private void SelectPicturePermissionPrompts() {
        if (g_2.t(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            selectPicture();
            return;
        }
        new x9.a_2.a_3(UserInfoActivity.this)
                .i(true)
                .a("提示", "牙骑士需要访问您的相册访问权限以便上传头像", () -> selectPicture())
                .show();
    }

    /**
     * 预览已经选择的的照片,可删除
     */
    private void picPreview(int order, List<LocalMedia> previewImage) {
        // 预览图片
        PictureSelector.create(UserInfoActivity.this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(order, previewImage);
    }


    /**
     * Handles the avatar upload result. A success that carries a non-empty file URL stores it in
     * url, shows it in userIcon and toasts the server message. A success without a URL leaves url
     * and the avatar unchanged. An error or an expired token clears url, so a later commit sends
     * an empty icon URL.
     */
    public ObservableCom observableCom = new ObservableCom<String, UpLoadImg>(new ObservableCallback<String, UpLoadImg>() {
        @Override
        public void onError(Throwable t) {
            url = "";
            dismissLoading();
            showToast(t.getMessage());
        }

        @Override
        public void onSucess(BaseRP<String, UpLoadImg> attrsBaseRP) {
            dismissLoading();
            if (attrsBaseRP != null && attrsBaseRP.getAttrs() != null && !TextUtils.isEmpty(attrsBaseRP.getAttrs().getFile_url())) {
                url = attrsBaseRP.getAttrs().getFile_url();
                ((com.bumptech.glide.d_2) z4.b_2.w(UserInfoActivity.this).i(url).Z(R.drawable.user_icon)).F0(0.5f).y0(userIcon);
                showToast(attrsBaseRP.getMessage());
            }
        }

        @Override
        public void onDone() {

        }

        @Override
        public void tokenDeadline() {
            url = "";
            dismissLoading();
            // The login screen opens on top; this page is not finished.
            JumpToActivityNoFinish(LoginActivity.class);
        }
    }, this);

    /**
     * Handles the profile update result. On success it shows the server message, then fetches the
     * user again, saves the fetched customer to mmkv and MyApp.userInfo, and clears url.
     */
    public ObservableCom upInfoObservable = new ObservableCom<>(new ObservableCallback() {
        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onSucess(BaseRP baseRP) {
            dismissLoading();
            showToast(baseRP.getMessage());
            showLoading();
            // First refresh: a customer object is stored, and only then is the second request
            // started. A missing customer shows the contact-admin toast.
            ApiClient.getUserInfo(new ObservableCom<Object, CustBean>(new ObservableCallback<Object, CustBean>() {
                @Override
                public void onError(Throwable t) {
                    dismissLoading();
                    showToast(t.getMessage());
                }

                @Override
                public void onSucess(BaseRP<Object, CustBean> rp) {
                    dismissLoading();
                    if (rp != null && rp.getAttrs() != null) {
                        if (rp.getAttrs().getCust() != null) {
                            mmkv.j("USER_INFO", rp.getAttrs().getCust());
                            MyApp.userInfo = rp.getAttrs().getCust();
                            showLoading();
                            // Second refresh, started from the first one's success: it stores the
                            // customer again and then derives MyApp.isSYY.
                            ApiClient.getUserInfo(new ObservableCom<Object, CustBean>(new ObservableCallback<Object, CustBean>() {
                                @Override
                                public void onError(Throwable t) {
                                    dismissLoading();
                                    showToast(t.getMessage());
                                }

                                @Override
                                public void onSucess(BaseRP<Object, CustBean> rp) {
                                    dismissLoading();
                                    if (rp != null && rp.getAttrs() != null && rp.getAttrs() != null && rp.getAttrs().getCust() != null) {
                                        mmkv.j("USER_INFO", rp.getAttrs().getCust());
                                        MyApp.userInfo = rp.getAttrs().getCust();
                                        // Reads MyApp.custInfoBean, not the customer just stored.
                                        // "0" sets isSYY to true, while "1" or any other value
                                        // sets it to false.
                                        switch (MyApp.custInfoBean.getIsDefault()) {
                                            case "0":
                                                MyApp.isSYY = true;
                                                break;
                                            case "1":
                                                MyApp.isSYY = false;
                                                break;
                                            default:
                                                MyApp.isSYY = false;
                                                break;
                                        }
                                    }
                                }

                                @Override
                                public void onDone() {

                                }

                                @Override
                                public void tokenDeadline() {
                                    dismissLoading();
                                    // Unlike the outer callbacks, an expired token here only shows
                                    // a toast and does not open the login screen.
                                    showToast("登录失效");
                                }
                            }, UserInfoActivity.this));

                        } else {
                            showToast("用户信息获取失败，请联系管理员！");
                        }
                    }
                    // Runs after every successful first refresh, even when rp or its attrs are
                    // null. The next commit then sends an empty icon URL unless a new image has
                    // been uploaded.
                    url = "";
                }

                @Override
                public void onDone() {

                }

                @Override
                public void tokenDeadline() {
                    dismissLoading();
                    showToast("登录失效");
                }
            }, UserInfoActivity.this));

        }

        @Override
        public void onDone() {

        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            // An expired token during the update dismisses the loading and opens login on top of
            // this page.
            JumpToActivityNoFinish(LoginActivity.class);
        }
    }, this);

    /**
     * State shared by the upload callback, which sets it, and the commit button, which sends it.
     * The empty string means no new avatar since the last reset.
     */
    public String url = "";

}
