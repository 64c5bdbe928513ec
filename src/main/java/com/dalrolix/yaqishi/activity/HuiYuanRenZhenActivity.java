/*
 * Runs a membership certification form. On start it loads the customer's existing certification
 * record, fills in the company type and license images, and locks the form while a record awaits
 * review. Two bottom sheets work together. One picks the company type ("240" or "243"), which sets
 * type and decides which license tiles are needed. The other picks camera or gallery for whichever
 * tile last set clickImg. The picker result reaches onActivityResult, which uploads the image, and
 * the upload callback stores the returned URL in the slot named by clickImg. Save checks the
 * required URLs and then submits a new record or updates the loaded one, depending on isFrist.
 */
package com.dalrolix.yaqishi.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrolix.yaqishi.httpapi.ApiClient;
import com.dalrolix.yaqishi.callback.DebouncedClickListener;
import com.dalrolix.yaqishi.callback.ObservableCallback;
import dialog.Popup;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pcitureselector.GlideEngine;
import com.dalrolix.yaqishi.pojo.AuthenticationBean;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.RZInfoBean;
import com.dalrolix.yaqishi.pojo.UpLoadImg;
import com.dalrolix.yaqishi.pojo.UpLoadTmpBean;

import java.io.File;
import java.util.List;

import com.dalrolix.yaqishi.R;

/**
 * Every tile, the back and save buttons and the review-record link share this activity as
 * listener, and onClick tells them apart by view id.
 */
public class HuiYuanRenZhenActivity extends BaseActivity implements View.OnClickListener {
    public Button btnBack;
    public Button btnSave;
    public TextView xiugaijilv;
    public TextView zhengmingstr;
    public RelativeLayout clcik_rz_ylqx;
    public RelativeLayout clcik_rz_yyzz;
    public RelativeLayout clcik_rz_elzp;
    public TextView rzEditName;
    public ImageView imgyyzz;
    /**
     * Image URLs are set either from the loaded record in observableCom1 or from an upload
     * response in observableCom. All of them are sent on save, whatever the company type.
     */
    public String yyzzUrl;
    public String ylqxUrl;
    /**
     * The image ids are filled only from a loaded record. Uploads replace the URLs but leave these
     * ids unchanged, so a first submission sends them as empty strings.
     */
    public String busId = "";
    public String class2Id = "";
    public String mediUrl;
    public String medical_lic = "";
    public String picId = "";
    public String elbaUrl;

    /**
     * The company-type sheet is built once in initPopWindow and opened from the "one" row.
     */
    public PopupWindow zsinfo;
    public View popview;
    public Button btnTakePhoto;
    public Button btnSelectPick;
    public Button btnCancel;

    /**
     * A single camera/gallery sheet serves all the image tiles. It does not know which tile opened
     * it; clickImg carries that.
     */
    public PopupWindow zsinfoP;
    public View popviewP;
    public Button btnTakePhotop;
    public Button btnSelectPickp;
    public Button btnCancelp;
    public ImageView imgylqx;
    public RelativeLayout oneClick;
    public ImageView imgelba;
    public TextView status_shenhe;
    public TextView rz_text_rz_status;
    public TextView niticStr;
    public String id;

    /**
     * These defaults equal values that the review-status branches in observableCom1 assign again
     * when a record loads.
     */
    public int iconBg = 2131167170;
    public int textColor = 0xffed2e50;
    public String noticeStr = "请及时关注审核状态，我们将在1个工作日内对您的信息进行审核，审核通过之前不影响您本次购买。";
    public ImageView tishi;
    /**
     * Read from the "RZ_Status" intent extra, and -1 when the extra is absent.
     */
    public int status = -1;

    /**
     * While true, save calls rzUp (submitAuth). observableCom1 clears it once a record comes back,
     * and then save calls rzUpdate instead.
     */
    public boolean isFrist = true;
    /**
     * 0 means no company type is chosen yet, 1 follows "240" and 2 follows "243". Tiles that need
     * a type refuse to open the sheet while this is 0.
     */
    public int type = 0;
    public RZInfoBean.RZInfoRp.RZInfoRPAttrs attrs;
    /**
     * The upload target slot: 1 is yyzzUrl, 2 is ylqxUrl, 3 is elbaUrl and 4 is mediUrl. It stays
     * -1 until a tile is tapped, and then an upload result matches no case.
     */
    public int clickImg = -1;
    public String changeStr = "";


    /**
     * Sent as company_type. It stays empty until a type is picked in the sheet or loaded from the
     * record.
     */
    public String compType = "";

    @Override
    public int layout() {
        return 2131427410;
    }

    @Override
    public void initDate() {
        // When the cust_id extra is missing, id stays null and is passed to getRzInfo unchanged.
        if (getIntent() != null) {
            status = getIntent().getIntExtra("RZ_Status", -1);
            id = getIntent().getStringExtra("cust_id");
        }
        // The onError and onSucess callbacks of observableCom1 close this loading state.
        showLoading();
        // observableCom1 is created by a field initializer while the object is constructed, so it
        // already exists when this request starts.
        ApiClient.getRzInfo(observableCom1, id);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {
        btnBack = findViewById(R.id.btn_back);
        btnSave = findViewById(R.id.save);
        oneClick = findViewById(R.id.one);
        zhengmingstr = findViewById(R.id.zhengmingstr);
        rzEditName = findViewById(R.id.rz_edit_name);
        clcik_rz_elzp = findViewById(R.id.clcik_rz_elzp);
        clcik_rz_yyzz = findViewById(R.id.clcik_rz_yyzz);
        clcik_rz_ylqx = findViewById(R.id.clcik_rz_ylqx);
        imgyyzz = findViewById(R.id.rz_img_yyzz);
        imgylqx = findViewById(R.id.rz_img_ylqx);
        imgelba = findViewById(R.id.rz_img_elba);
        shenhezhuangtai = findViewById(R.id.shenhezhuangtai);
        tishi = findViewById(R.id.icon_tishi);
        status_shenhe = findViewById(R.id.status_shenhe);
        niticStr = findViewById(R.id.noticStr);
        xiugaijilv = findViewById(R.id.shenhejilv);
        rz_text_rz_status = findViewById(R.id.rz_text_rz_status);
        clcik_rz_elzp.setOnClickListener(this);
        clcik_rz_yyzz.setOnClickListener(this);
        clcik_rz_ylqx.setOnClickListener(this);
        xiugaijilv.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        oneClick.setOnClickListener(this);
        // Both sheets are built here, so zsinfo and zsinfoP exist before any click in onClick can
        // show them.
        initPopWindow();
        initPopoWindowP();
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }

    private void initPopWindow() {
        // The null guard keeps the sheet from being built twice if this method runs again.
        if (popview == null || zsinfo == null) {
            popview = getLayoutInflater().inflate(2131427480, null);
            //   popwindow 显示区域
            zsinfo = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            zsinfo.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            zsinfo.setOutsideTouchable(true);
            zsinfo.setTouchable(true);
            //设置单位类型
            btnTakePhoto = popview.findViewById(R.id.btnTakePhoto);
            btnSelectPick = popview.findViewById(R.id.btnSelectPhoto);
            btnCancel = popview.findViewById(R.id.btnCancel);
            btnTakePhoto.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View view) {
                    // Picking "240" sets type 1 and hides the elzp tile. It reloads imgylqx from
                    // ylqxUrl because that view is shared with mediUrl. For example, switching
                    // from "243" to "240" swaps the shown image from mediUrl to ylqxUrl, while
                    // mediUrl stays stored and is still sent on save.
                    changeStr = "医疗机构";
                    compType = "240";
                    rzEditName.setText("医疗机构");
                    zhengmingstr.setText(changeStr + "经营许可证");
                    type = 1;
                    Glide.with(HuiYuanRenZhenActivity.this).load(ylqxUrl).placeholder(2131167141).thumbnail(0.5f).into(imgylqx);
                    if (zsinfo != null && zsinfo.isShowing()) {
                        zsinfo.dismiss();
                    }
                    bgAlpha(1f);
                    clcik_rz_elzp.setVisibility(View.GONE);
                }

                @Override
                public void onAgain(View view) {

                }
            });

            btnSelectPick.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View view) {
                    // Picking "243" sets type 2, shows the elzp tile and draws mediUrl into the
                    // shared imgylqx view.
                    changeStr = "医疗器械销售公司";
                    compType = "243";
                    rzEditName.setText("医疗器械销售公司");
                    zhengmingstr.setText("医疗器械经营许可证");
                    type = 2;
                    Glide.with(HuiYuanRenZhenActivity.this).load(mediUrl).placeholder(2131167141).thumbnail(0.5f).into(imgylqx);
                    if (zsinfo != null && zsinfo.isShowing()) {
                        zsinfo.dismiss();
                    }
                    bgAlpha(1f);
                    clcik_rz_elzp.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAgain(View view) {

                }
            });


            //            设置popuwindow中的取消按钮监听器
            btnCancel.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View view) {
                    if (zsinfo != null && zsinfo.isShowing()) {
                        zsinfo.dismiss();
                    }
                    bgAlpha(1f);
                }

                @Override
                public void onAgain(View view) {

                }
            });

            //设置 popwindow消失时的监听事件
            zsinfo.setOnDismissListener(() -> {
                bgAlpha(1f);
            });


        }
    }

    /**
     * Built the same way as the company-type sheet. Its buttons only choose the image source, and
     * the target slot comes from clickImg, which onClick set before showing it.
     */
    private void initPopoWindowP() {
        if (popviewP == null || zsinfoP == null) {
            popviewP = getLayoutInflater().inflate(2131427482, null);
            //   popwindow 显示区域
            zsinfoP = new PopupWindow(popviewP, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            zsinfoP.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            zsinfoP.setOutsideTouchable(true);
            zsinfoP.setTouchable(true);
            //拍照、相册、取消按钮
            btnTakePhotop = popviewP.findViewById(R.id.btnTakePhoto);
            btnSelectPickp = popviewP.findViewById(R.id.btnSelectPhoto);
            btnCancelp = popviewP.findViewById(R.id.btnCancel);
            btnTakePhotop.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View view) {
                    // The camera path checks both the storage and camera permissions, while the
                    // gallery path below checks storage only.
                    checkCameraPermission();
                }

                @Override
                public void onAgain(View view) {

                }
            });
            btnSelectPickp.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View view) {
                    checkAlbumPermission();
                }

                @Override
                public void onAgain(View view) {

                }
            });

            //            设置popuwindow中的取消按钮监听器
            btnCancelp.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View view) {
                    if (zsinfoP != null && zsinfoP.isShowing()) {
                        zsinfoP.dismiss();
                        // The alpha is restored here only if the sheet was showing. The dismiss
                        // listener covers the other ways it can close.
                        bgAlpha(1f);
                    }


                }

                @Override
                public void onAgain(View view) {

                }
            });
        }
        //设置 popwindow消失时的监听事件
        zsinfoP.setOnDismissListener(() -> {
            bgAlpha(1f);
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.clcik_rz_yyzz:
                // The yyzz tile fills the same slot for both company types, but it still requires
                // a type to be chosen first.
                if (type == 0) {
                    showToast("请先选择单位类型");
                    return;
                } else {
                    clickImg = 1;
                    zsinfoP.showAtLocation(popviewP, Gravity.BOTTOM, 0, 0);
                    bgAlpha(0.6f);
                }
                break;
            case R.id.clcik_rz_ylqx:
                if (type == 0) {
                    showToast("请先选择单位类型");
                    return;
                } else {
                    // The same tile targets slot 2 for type 1 and slot 4 for type 2, matching the
                    // image view that both URLs share.
                    if (type == 1) {
                        clickImg = 2;
                    }
                    if (type == 2) {
                        clickImg = 4;
                    }
                    zsinfoP.showAtLocation(popviewP, Gravity.BOTTOM, 0, 0);
                    bgAlpha(0.6f);
                }
                break;
            case R.id.clcik_rz_elzp:
                // There is no type check here. The tile is hidden whenever type 1 is picked or
                // loaded.
                clickImg = 3;
                zsinfoP.showAtLocation(popviewP, Gravity.BOTTOM, 0, 0);
                bgAlpha(0.6f);
                break;
            case R.id.one:
                // Each sheet is opened with bgAlpha(0.6f), and each close path calls bgAlpha(1f).
                bgAlpha(0.6f);
                zsinfo.showAtLocation(popview, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.save:
                // The request is built before validation and carries the fields of both company
                // types. With type 1, for example, mediUrl and elbaUrl are sent as stored,
                // possibly null.
                AuthenticationBean.AuthenticationRq rq = new AuthenticationBean.AuthenticationRq();
                rq.setCust_id(id);
                rq.setCompany_type(compType);
                rq.setBusi_lic_picUrl(yyzzUrl);
                rq.setBusi_lic_imgId(busId);
                rq.setPicUrl(ylqxUrl);
                rq.setImgId(picId);
                rq.setMedical_lic_picUrl(mediUrl);
                rq.setMedical_lic_imgId(medical_lic);
                rq.setClass2_license_picUrl(elbaUrl);
                rq.setClass2_license_imgId(class2Id);
                // Checks run in this order: yyzzUrl first, then the license URL of the current
                // type. elbaUrl and all the ids are never checked.
                if (TextUtils.isEmpty(yyzzUrl)) {
                    showToast("请上传营业执照");
                    return;
                }
                if (type == 1) {
                    if (TextUtils.isEmpty(ylqxUrl)) {
                        showToast("请上传" + changeStr + "经营许可证");
                        return;
                    }
                }
                if (type == 2) {
                    if (TextUtils.isEmpty(mediUrl)) {
                        showToast("请上传" + changeStr + "经营许可证");
                        return;
                    }
                }
                // The choice between a new submission and an update depends only on whether
                // observableCom1 found a record.
                if (isFrist) {
                    rzUp(rq);
                } else {
                    rzUpdate(rq);
                }
                break;
            case R.id.shenhejilv:
                // 跳转
                Intent intent = new Intent(HuiYuanRenZhenActivity.this, XiugaiJlAcitivity.class);
                intent.putExtra("cust_id", id);
                startActivity(intent);
                break;

        }

    }

    // 认证 更新
    private void rzUpdate(AuthenticationBean.AuthenticationRq rq) {
        ApiClient.updateAuth(new ObservableCom<>(new ObservableCallback() {
            @Override
            public void onDone() {

            }

            @Override
            public void onError(Throwable t) {
                dismissLoading();
                showToast(t.getMessage());
            }

            @Override
            public void onSucess(BaseRP rp) {
                dismissLoading();
                JumpToActivityNoFinish(TiJiaoSucActivity.class);
                finish();
            }

            @Override
            public void tokenDeadline() {
                dismissLoading();
                showToast("登录失效，请重新登录");

            }
        }, this), rq);
    }

    // 认证 上传
    private void rzUp(AuthenticationBean.AuthenticationRq rq) {
        ApiClient.submitAuth(new ObservableCom<>(new ObservableCallback() {
            @Override
            public void onDone() {
                showToast("请求完毕");
            }

            @Override
            public void onError(Throwable t) {
                dismissLoading();
                showToast(t.getMessage());
            }

            @Override
            public void onSucess(BaseRP rp) {
                dismissLoading();
                JumpToActivityNoFinish(TiJiaoSucActivity.class);
                finish();
            }

            @Override
            public void tokenDeadline() {
                dismissLoading();
                showToast("登录失效，请重新登录");

            }
        }, this), rq);
    }

    /**
     * This is the shared callback for every image upload. The URL destination depends on clickImg
     * as it is when the response arrives, not when the upload started.
     */
    public ObservableCom observableCom = new ObservableCom<String, UpLoadImg>(new ObservableCallback<String, UpLoadImg>() {
        @Override
        public void onDone() {
        }

        @Override
        public void onError(Throwable t) {
            dismissLoading();
            showToast(t.getMessage());
        }

        @Override
        public void onSucess(BaseRP<String, UpLoadImg> rp) {
            dismissLoading();
            // A null response, missing attrs or an empty file_url returns before the switch and
            // before the toast, so stored URLs stay and no message appears.
            if (rp == null || rp.getAttrs() == null || TextUtils.isEmpty(rp.getAttrs().getFile_url())) {
                return;
            }
            // For example, with type 2, tapping the ylqx tile sets clickImg to 4. The returned URL
            // then lands in mediUrl and is drawn into imgylqx.
            switch (clickImg) {
                //营业执照
                case 1:
                    yyzzUrl = rp.getAttrs().getFile_url();
                    Glide.with(HuiYuanRenZhenActivity.this).load(yyzzUrl).placeholder(2131167141).thumbnail(0.5f).into(imgyyzz);
                    if (zsinfoP != null && zsinfoP.isShowing()) {
                        zsinfoP.dismiss();
                    }
                    break;
                case 2:
                    ylqxUrl = rp.getAttrs().getFile_url();
                    Glide.with(HuiYuanRenZhenActivity.this).load(ylqxUrl).placeholder(2131167141).thumbnail(0.5f).into(imgylqx);
                    if (zsinfoP != null && zsinfoP.isShowing()) {
                        zsinfoP.dismiss();
                    }
                    break;
                case 3:
                    elbaUrl = rp.getAttrs().getFile_url();
                    Glide.with(HuiYuanRenZhenActivity.this).load(elbaUrl).placeholder(2131167141).thumbnail(0.5f).into(imgelba);
                    if (zsinfoP != null && zsinfoP.isShowing()) {
                        zsinfoP.dismiss();
                    }
                    break;
                case 4:
                    mediUrl = rp.getAttrs().getFile_url();
                    Glide.with(HuiYuanRenZhenActivity.this).load(mediUrl).placeholder(2131167141).thumbnail(0.5f).into(imgylqx);
                    if (zsinfoP != null && zsinfoP.isShowing()) {
                        zsinfoP.dismiss();
                    }
                    break;
            }
            // The server message is shown for any clickImg, including -1, which stores nothing.
            showToast(rp.getMessage());
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            // This opens login without finishing, so this screen stays on the back stack.
            JumpToActivityNoFinish(LoginActivity.class);
        }
    }, this);
    public LinearLayout shenhezhuangtai;
    /**
     * Loads the customer's certification record. A null content means no record exists yet.
     */
    public ObservableCom observableCom1 = new ObservableCom<RZInfoBean.RZInfoRp.RZInfoRPContent, RZInfoBean.RZInfoRp.RZInfoRPAttrs>(new ObservableCallback<RZInfoBean.RZInfoRp.RZInfoRPContent, RZInfoBean.RZInfoRp.RZInfoRPAttrs>() {
        @Override
        public void onDone() {
        }

        @Override
        public void onError(Throwable t) {
            dismissLoading();
            showToast(t.getMessage());
        }

        @Override
        public void onSucess(BaseRP<RZInfoBean.RZInfoRp.RZInfoRPContent, RZInfoBean.RZInfoRp.RZInfoRPAttrs> rp) {
            dismissLoading();
            if (rp.getContent() != null) {
                // With a record present, later saves update it, and the review-record link becomes
                // visible.
                isFrist = false;
                xiugaijilv.setVisibility(View.VISIBLE);
                content = rp.getContent();
                // "260" shows 未审核 and locks the form by hiding save and clearing the tile,
                // type-row and save listeners. "261" hides the status panel and marks 已认证. "262"
                // shows 审核未通过 with the server's audit_msg as the notice. Any other value leaves
                // the panel as laid out.
                switch (content.getAudit_status()) {
                    case "260":
                        iconBg = 2131167068;
                        noticeStr = "请及时关注审核状态，我们将在1个工作日内对您的信息进行审核，审核通过之前不影响您本次购买。";
                        shenhezhuangtai.setVisibility(View.VISIBLE);
                        tishi.setBackground(getResources().getDrawable(iconBg));
                        niticStr.setText(noticeStr);
                        status_shenhe.setText("未审核");
                        textColor = 0xfff69943;
                        status_shenhe.setTextColor(textColor);
                        btnSave.setVisibility(View.GONE);
                        clcik_rz_elzp.setOnClickListener(null);
                        clcik_rz_yyzz.setOnClickListener(null);
                        clcik_rz_ylqx.setOnClickListener(null);
                        btnSave.setOnClickListener(null);
                        oneClick.setOnClickListener(null);
                        break;
                    case "261":
                        shenhezhuangtai.setVisibility(View.GONE);
                        rz_text_rz_status.setText("已认证");
                        rz_text_rz_status.setTextColor(0xff34c759);
                        break;
                    case "262":
                        status_shenhe.setText("审核未通过");
                        textColor = 0xffed2e50;
                        status_shenhe.setTextColor(textColor);
                        iconBg = 2131167170;
                        tishi.setBackground(getResources().getDrawable(iconBg));
                        niticStr.setText(content.getAudit_msg());
                        shenhezhuangtai.setVisibility(View.VISIBLE);
                        break;
                }

                // This restores the same UI state that picking in the company-type sheet would
                // set, plus the stored ids and URLs. Any other value leaves type at 0, so the
                // image tiles refuse to open.
                switch (content.getCompany_type()) {
                    case "240":
                        changeStr = "医疗机构";
                        compType = "240";
                        rzEditName.setText("医疗机构");
                        zhengmingstr.setText(changeStr + "经营许可证");
                        type = 1;
                        clcik_rz_elzp.setVisibility(View.GONE);
                        // For "240", only the busi_lic and license ids and their pictures are
                        // loaded. The medical_lic and class2 fields keep their earlier values.
                        busId = content.getBusi_lic();
                        yyzzUrl = content.getBusi_lic_pic();
                        Glide.with(HuiYuanRenZhenActivity.this).load(yyzzUrl).placeholder(2131167141).thumbnail(0.5f).into(imgyyzz);
                        picId = content.getLicense();
                        ylqxUrl = content.getImg_pic();
                        Glide.with(HuiYuanRenZhenActivity.this).load(ylqxUrl).placeholder(2131167141).thumbnail(0.5f).into(imgylqx);

                        break;
                    case "243":
                        changeStr = "医疗器械销售公司";
                        compType = "243";
                        rzEditName.setText("医疗器械销售公司");
                        zhengmingstr.setText("医疗器械经营许可证");
                        type = 2;
                        clcik_rz_elzp.setVisibility(View.VISIBLE);
                        yyzzUrl = content.getBusi_lic_pic();
                        busId = content.getBusi_lic();
                        medical_lic = content.getMedical_lic();
                        // For "243", the business, medical and class2 ids and URLs are all loaded,
                        // and each image view is redrawn.
                        class2Id = content.getClass2_license();
                        mediUrl = content.getMedical_lic_picUrl();
                        elbaUrl = content.getClass2_license_picUrl();
                        Glide.with(HuiYuanRenZhenActivity.this).load(yyzzUrl).placeholder(2131167141).thumbnail(0.5f).into(imgyyzz);
                        Glide.with(HuiYuanRenZhenActivity.this).load(mediUrl).placeholder(2131167141).thumbnail(0.5f).into(imgylqx);
                        Glide.with(HuiYuanRenZhenActivity.this).load(elbaUrl).placeholder(2131167141).thumbnail(0.5f).into(imgelba);
                        break;

                }
            } else {
                xiugaijilv.setVisibility(View.GONE);
                // With no record, save submits a new one through rzUp.
                isFrist = true;

            }
            // attrs is stored in both branches, with or without content.
            attrs = rp.getAttrs();
        }

        @Override
        public void tokenDeadline() {
            // Unlike the upload callback, this one finishes the form after opening login.
            showToast("登录失效，请重新登录");
            JumpToActivityNoFinish(LoginActivity.class);
            finish();
        }
    }, this);
    /**
     * Set in observableCom1, and null until a record loads.
     */
    public RZInfoBean.RZInfoRp.RZInfoRPContent content;

    private void checkAlbumPermission() {
        // If storage is already granted, the gallery opens directly. Otherwise a confirm popup
        // explains the need, and its confirm action opens the gallery.
        if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            selectPicture();
        } else {
            new Popup.Builder(this).dismissOnBackPressed(true).dismissOnTouchOutside(true).asConfirm("提示", "牙骑士即将获取您设备的存储权限以便选择照片上传", () -> {
                selectPicture();
            }).show();
        }
    }

    private void checkCameraPermission() {
        // Both permissions must be granted for the direct path. Otherwise the confirm popup's
        // action calls takePhoto.
        if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            takePhoto();
        } else {
            new Popup.Builder(this).dismissOnBackPressed(true).dismissOnTouchOutside(true).asConfirm("提示", "牙骑士即将获取您设备的相机、存储权限以便拍摄照片上传", () -> {
                takePhoto();
            }).show();
        }
    }

    private String createCustomCameraOutPath() {
        // Resolves the app-specific external Pictures directory through the context that
        // BitmapDescriptorFactory returns.
        File externalFilesDir = BitmapDescriptorFactory.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        // The folder is created when missing, so the camera output path exists before the picker
        // writes to it.
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        // The trailing separator matters. The result looks like "…/Pictures/Sandbox/", and the
        // picker places file names after it.
        return customFile.getAbsolutePath() + File.separator;
    }

    private void takePhoto() {
        // 打开相机拍照
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1)// 最大图片选择数量 int
                .isUseCustomCamera(false)//是否使用自定义相机
                .setOutputCameraPath(createCustomCameraOutPath())// 自定义拍照保存路径
                .setQuerySandboxDirectory(createCustomCameraOutPath())// 自定义相机再次进入的默认目录
                .isGetOnlySandboxDirectory(false)// 是否只查询自定义目录下的媒体资源
                .minSelectNum(1)// 最小选择数量 int
                .selectionMode(PictureConfig.SINGLE)// 单选
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 ture or false
                .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                .isEnableCrop(false)// 是否裁剪 true or false
                .isCompress(true)// 是否压缩 true or false
                .compressQuality(60)// 图片压缩后输出质量 0~ 100
                .withAspectRatio(3, 4)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .freeStyleCropMode(0)
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 拍照是否开启点击音效 true or false
                .isAutoScalePreviewImage(true)//是否开启点击放大预览图片 true or false
                .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(1000)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    private void selectPicture() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isCamera(false)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isEnableCrop(false)// 是否裁剪 true or false
                .isCompress(true)// 是否压缩 true or false
                .compressQuality(60)// 图片压缩后输出质量 0~ 100
                .withAspectRatio(3, 4)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .freeStyleCropMode(0)
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 拍照是否开启点击音效 true or false
                .isAutoScalePreviewImage(true)//是否开启点击放大预览图片 true or false
                .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(1000)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera/gallery sheet is closed first for every result, so a cancelled picker also
        // closes it.
        if (zsinfoP != null && zsinfoP.isShowing()) {
            zsinfoP.dismiss();
        }


        // Any result other than RESULT_OK, such as a cancel, skips the upload and leaves the
        // stored URLs as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The onError and onSucess callbacks of observableCom close this loading state.
                showLoading();
                ApiClient.uploadImage(observableCom, new UpLoadTmpBean(selectList.get(0).getRealPath()));
            } else if (requestCode == 909) {
                // Uses getPath instead of getRealPath, otherwise the same upload as above.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                showLoading();
                ApiClient.uploadImage(observableCom, new UpLoadTmpBean(selectList.get(0).getPath()));
            }
        }
    }

    @Override
    public void onDestroy() {
        // A popup still showing when the activity is destroyed would leak its window, so both
        // sheets are closed before super.onDestroy().
        if (zsinfo != null && zsinfo.isShowing()) {
            zsinfo.dismiss();
        }
        if (zsinfoP != null && zsinfoP.isShowing()) {
            zsinfoP.dismiss();
        }
        super.onDestroy();
    }

}
