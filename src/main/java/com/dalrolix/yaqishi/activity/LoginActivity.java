/*
 * Runs the login screen, where the user enters a phone number plus either a password or an SMS
 * code and must tick the agreement box before a login request is sent. Both login modes report to
 * the shared mDxLoginObsCom callback. On success it saves the token, default city and customer
 * info into MMKV and MyApp static fields, then fetches customer details and opens MapActivity. The
 * agreement sentence carries two ClickableSpans that open H5LoadingActivity. mmkv is set in
 * initDate and read in the callbacks, so it must exist before any login response arrives.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrolix.yaqishi.httpapi.ApiClient;
import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;
import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.login.CustBean;
import com.dalrolix.yaqishi.pojo.login.LoginBean;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {

    public EditText userNameEdit;
    public EditText passWordEdit;
    public Button loginBtn;
    public TextView login_checkout;//切换密码登录和短信登录
    public Button click_yanzhengma;//点击发送验证码
    public CheckBox check_login_xieyi;//选择同意协议
    public View view;
    public Button btn_login_wx;
    public ImageView imgview_login_password;//选择登录方式的左边的图片
    public TextView login_xieyi;//点击登录界面的协议文字
    public Button btn_login_yaqis;

    public String userName;
    public String passWord;
    public MMKV mmkv;
    /**
     * Chooses which ApiClient login call loginBtn makes, and is flipped by login_checkout.
     */
    public boolean isPassWord = true;//默认密码登录，false为验证码登录
    /**
     * initClickT places the spans at the first and the last 《》 pair in this text, so any edit must
     * keep two bracketed titles; with only one pair, both spans fall on the same text.
     */
    public String content = "登录即同意牙骑士《用户使用协议》和《隐私协议》";

    /**
     * Shared by the password and SMS logins. Each missing piece of the response (token, attrs,
     * default city, CUST_INFO) stops the flow with its own toast, so the user only reaches
     * MapActivity after every step succeeds.
     */
    public ObservableCom mDxLoginObsCom = new ObservableCom<>(new ObservableCallback() {
        @Override
        public void onSucess(BaseRP data) {
            dismissLoading();
            showToast(data.getMessage());
            // The token arrives in content; an empty or missing token means the login did not
            // produce a session.
            if (!TextUtils.isEmpty((String) data.getContent())) {
                mmkv.encode("TOKEN", (String) data.getContent());
                MyApp.token = (String) data.getContent();
                if (data.getAttrs() != null) {
                    // attrs arrives as an untyped object, so it is written to JSON and read back
                    // to turn it into AttrsBean.
                    Gson gson = new Gson();
                    String json = gson.toJson(data.getAttrs());
                    LoginBean.LoginRP.AttrsBean attrsBean = gson.fromJson(json, LoginBean.LoginRP.AttrsBean.class);
                    if (attrsBean.getDefaultCity() != null) {
                        mmkv.encode("DEFAULT_CITY", attrsBean.getDefaultCity());
                        MyApp.defaultCity = attrsBean.getDefaultCity();

                        // Customer info is only checked once a default city exists; a missing city
                        // shows the binding toast instead.
                        if (attrsBean.getCUST_INFO() != null) {
                            mmkv.encode("CUST_INFO_TAG", attrsBean.getCUST_INFO());
                            MyApp.custInfoBean = attrsBean.getCUST_INFO();
                            // The outer loading was dismissed at the start of onSucess, so a new
                            // one covers the customer-info request.
                            showLoading();
                            ApiClient.getCustInfo(new ObservableCom<>(new ObservableCallback<Object, CustBean>() {
                                @Override
                                public void onSucess(BaseRP<Object, CustBean> data) {
                                    dismissLoading();
                                    if (data != null && data.getAttrs() != null) {
                                        if (data.getAttrs() != null && data.getAttrs().getCust() != null) {
                                            mmkv.encode("USER_INFO", data.getAttrs().getCust());
                                            MyApp.userInfo = data.getAttrs().getCust();
                                            // isDefault "0" sets isSYY to true and "1" sets it to
                                            // false; any other value leaves the earlier isSYY
                                            // unchanged.
                                            switch (MyApp.custInfoBean.getIsDefault()) {
                                                case "0":
                                                    MyApp.isSYY = true;
                                                    break;
                                                case "1":
                                                    MyApp.isSYY = false;
                                                    break;
                                            }
                                            // Reached only after USER_INFO is stored in both MMKV
                                            // and MyApp.
                                            JumpToActivity(MapActivity.class);
                                        } else {
                                            showToast("用户信息获取失败，请联系管理员！");
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    dismissLoading();
                                    showToast(e.getMessage());
                                }

                                @Override
                                public void onDone() {

                                }

                                @Override
                                public void tokenDeadline() {
                                    dismissLoading();
                                    showToast("登录失效");
                                }
                            }, LoginActivity.this));
                        } else {
                            showToast("数据错误，请联系管理员");
                        }
                    } else {
                        showToast("该账号未绑定默认城市");
                    }

                } else {
                    showToast("数据错误，请联系管理员");
                }
            } else {
                showToast("数据错误，请稍后重试");
            }
        }


        @Override
        public void onError(Throwable e) {
            dismissLoading();
            // Falls back to toString when the exception has no message, so the toast is not empty.
            showToast(e.getMessage() != null ? e.getMessage() : e.toString());
        }

        @Override
        public void onDone() {

        }

        @Override
        public void tokenDeadline() {
            // An expired token here only closes the loading dialog and shows no message.
            dismissLoading();
        }
    }, this);

    /**
     * 初始化点击隐私协议和，登录即表示。。。。
     */
    private void initClickT() {

        // The spans use exclusive ends, so each end index is one past the closing 》. For the
        // default text, the first span covers [8,16) and the second covers [17,23), brackets
        // included.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
        //设置点击的位置
        TextClick textClick = new TextClick();
        TextClick1 textClick1 = new TextClick1();
        int firstIndex;
        int firstLastIndex;
        int lastIndex;
        int lastLastIndex;

        if (!TextUtils.isEmpty(content)) {
            firstIndex = content.indexOf("《");
            firstLastIndex = content.indexOf("》") + 1;
            lastIndex = content.lastIndexOf("《");
            lastLastIndex = content.lastIndexOf("》") + 1;
        } else {
            // An empty content gives zero-length spans at 0, so nothing is clickable but setSpan
            // still gets valid indices.
            firstIndex = 0;
            firstLastIndex = 0;
            lastIndex = 0;
            lastLastIndex = 0;
        }

        stringBuilder.setSpan(textClick, firstIndex, firstLastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(textClick1, lastIndex, lastLastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        login_xieyi.setMovementMethod(LinkMovementMethod.getInstance());
        login_xieyi.setText(stringBuilder);

    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }

    @Override
    public int layout() {
        return R.layout.activity_login;
    }

    @Override
    public void initDate() {
        // The login callbacks read this instance, so it must be set before a request can return.
        mmkv = MMKV.defaultMMKV();
    }

    @Override
    public void initEvent() {

        btn_login_yaqis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToThreeAPP();
            }
        });

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed before the empty check, so input made only of spaces is
                // rejected.
                userName = userNameEdit.getText().toString().trim();
                passWord = passWordEdit.getText().toString().trim();
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(passWord)) {
                    showToast("手机号/密码不能为空");
                    return;
                }

                // Agreement consent is required before either login mode sends a request; the
                // loading dialog is shown only when a request goes out.
                if (check_login_xieyi.isChecked()) {
                    showLoading();
                    if (isPassWord) {
                        ApiClient.loginWithPassword(mDxLoginObsCom, new LoginBean.LoginRQ(userNameEdit.getText().toString(), passWordEdit.getText().toString()));
                    } else {
                        ApiClient.loginWithSmsCode(mDxLoginObsCom, new LoginBean.LoginRQ(userNameEdit.getText().toString(), passWordEdit.getText().toString(), false));
                    }
                } else {
                    showToast("请您同意用户条款");

                }
            }
        });

        login_checkout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the field stops a typed password from being sent as an SMS code, or the
                // reverse. The send-code button and its companion view show only in SMS mode, and
                // the hint and icon follow the mode.
                isPassWord = !isPassWord;
                passWordEdit.setText("");
                if (isPassWord) {
                    login_checkout.setText("切换短信登录");
                    view.setVisibility(View.GONE);
                    click_yanzhengma.setVisibility(View.GONE);
                    passWordEdit.setHint("请输入密码登录");
                    imgview_login_password.setBackground(getResources().getDrawable(R.drawable.mima));

                } else {

                    login_checkout.setText("切换密码登录");
                    view.setVisibility(View.VISIBLE);
                    click_yanzhengma.setVisibility(View.VISIBLE);
                    passWordEdit.setHint("请输入短信验证码");
                    imgview_login_password.setBackground(getResources().getDrawable(R.drawable.yanzhengma));

                }

            }
        });

        //获取验证码
        click_yanzhengma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; any non-empty text goes to sendSmsCode as the
                // phone number.
                String userName1 = userNameEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(userName1)) {

                    showLoading();
                    ApiClient.sendSmsCode(new ObservableCom<>(new ObservableCallback() {
                        @Override
                        public void onSucess(BaseRP data) {
                            // The server message is shown as is, whether the code was sent or
                            // refused.
                            dismissLoading();
                            showToast(data.getMessage());
                        }


                        @Override
                        public void onError(Throwable e) {
                            dismissLoading();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onDone() {

                        }

                        @Override
                        public void tokenDeadline() {

                        }
                    }, LoginActivity.this), userName1);
                } else {
                    showToast("请输入正确的手机号...");
                }

            }
        });


        btn_login_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }

    @Override
    public void initView() {
        userNameEdit = this.findViewById(R.id.user_name);
        passWordEdit = this.findViewById(R.id.pass_word);
        loginBtn = this.findViewById(R.id.btn_login);
        login_checkout = this.findViewById(R.id.login_checkout);
        click_yanzhengma = this.findViewById(R.id.click_yanzhengma);
        check_login_xieyi = this.findViewById(R.id.check_login_xieyi);
        view = findViewById(R.id.view);
        btn_login_wx = this.findViewById(R.id.btn_login_wx);
        imgview_login_password = this.findViewById(R.id.imgview_login_password);
        // login_xieyi must be looked up before initClickT runs below, because that method sets the
        // spanned text on it.
        login_xieyi = this.findViewById(R.id.login_xieyi);
        btn_login_yaqis = findViewById(R.id.btn_login_yaqis);

        //初始化同意牙骑士用户协议
        initClickT();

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
        // Asks the TBS SDK whether its web core needs downloading, and starts the download only in
        // that case.
        boolean b = TbsDownloader.needDownload(this, TbsDownloader.DOWNLOAD_OVERSEA_TBS);
        new StringBuilder().append("onCreate: ").append(b);
        if (b) {
            TbsDownloader.startDownload(this);
        }
    }

    /**
     * Span over the first 《》 title. A tap opens H5LoadingActivity with the user-agreement page
     * passed through the "url" and "title" extras.
     */
    public class TextClick extends ClickableSpan {

        private TextClick() {
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(LoginActivity.this, H5LoadingActivity.class);
            intent.putExtra("url", "https://m.app.example/docs/agreement.html");
            intent.putExtra("title", "牙骑士用户使用协议");
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);

            // Link-coloured text with no underline; super runs first so the default link style is
            // replaced, not added to.
            ds.setColor(Color.parseColor("#00A1E9"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Span over the last 《》 title. It has the same look as TextClick, but opens the privacy-policy
     * page through the same "url" and "title" extras.
     */
    public class TextClick1 extends ClickableSpan {

        private TextClick1() {
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(LoginActivity.this, H5LoadingActivity.class);
            intent.putExtra("url", "https://m.app.example/docs/privacypolicy.html");
            intent.putExtra("title", "隐私政策");
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);

            ds.setColor(Color.parseColor("#00A1E9"));
            ds.setUnderlineText(false);
        }
    }
}
