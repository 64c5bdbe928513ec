/*
 * Withdrawal screen that shows the amount passed in as "allMoney", loads the receiver's real name
 * and starts WeChat authorization on withdraw. initDate decides isCan from the amount. initView
 * greys the button and fires the real-name request, and a withdraw tap sends a SendAuth request
 * through MyApp.getApi(). The authorization code arrives as a new intent, and onNewIntent passes
 * it to ApiClient.wechatAuth. That request's success sets RESULT_OK and closes the screen.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.ui.account.LoginActivity;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.TixianRealNameRP;

public class TiXianActivity extends BaseActivity implements View.OnClickListener {
    public Button btnBack,btnTixian;
    public String allMoney;
    /**
     * Whether withdrawal is allowed. It is set in initDate and checked both for the grey
     * background and again on each tap.
     */
    public boolean isCan=false;
    public TextView tixianjine_money,realName,settingTixian;
    /**
     * Last authorization code received in onNewIntent.
     */
    public String code;
    /**
     * Callback for the wechatAuth request. Every outcome dismisses the loading dialog first, so
     * the dialog is not left showing.
     */
    public ObservableCom observableCom=new ObservableCom<>(new ObservableCallback() {
        @Override
        public void tokenDeadline() {
            dismissLoading();
            showToast("未登录");
        }

        @Override
        public void onSucess(BaseRP listBaseRP) {
            dismissLoading();
            showToast(listBaseRP.getMessage());
            Intent intent=new Intent();
            // Tells the starting activity the request succeeded. No data is attached to the
            // result.
            setResult(RESULT_OK,intent);
            finish();
        }

        @Override
        public void onError(Throwable e) {
            dismissLoading();
            // A Throwable without a message gets a fixed text. Otherwise its own message is shown
            // as a short Toast.
            if (e.getMessage()==null){
                showToast("未知错误");
            }else{
                Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onDone() {

        }
    },this);
    @Override
    public int layout() {
        return R.layout.tixian_layout;
    }

    @Override
    public void initDate() {
        Intent intent=getIntent();
        allMoney=intent.getStringExtra("allMoney");
        // Only a null or empty value or the exact string "0.00" blocks withdrawal. "0" or "0.0"
        // would still set isCan to true.
        if (TextUtils.isEmpty(allMoney)||allMoney.equals("0.00")){
            isCan=false;
        }else {
            isCan=true;
        }
    }

    @Override
    public void initEvent() {
        btnTixian.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        settingTixian.setOnClickListener(this);
    }

    @Override
    public void initView() {
        btnBack=findViewById(R.id.btn_back);
        btnTixian=findViewById(R.id.tixian_btn);
        tixianjine_money=findViewById(R.id.tixianjine_money);
        realName=findViewById(R.id.realname_tv);
        settingTixian=findViewById(R.id.settingTixian);
        // Reads isCan and allMoney, so initDate must already have run. The grey background is
        // visual only: the button stays clickable and onClick checks isCan again.
        if (!isCan){
            btnTixian.setBackground(getResources().getDrawable(R.drawable.btn_yuanjiao_hui));
        }
        tixianjine_money.setText(allMoney);
        showLoading();
        ApiClient.getTixianRealName(new ObservableCom<>(new ObservableCallback<Object, TixianRealNameRP>() {
            @Override
            public void onSucess(BaseRP<Object, TixianRealNameRP> baseRP) {
                dismissLoading();
                // A missing attrs object or a blank name leaves the label empty instead of showing
                // "null".
                if (baseRP.getAttrs()!=null&&!TextUtils.isEmpty(baseRP.getAttrs().getReceiptRealName())){
                    realName.setText(""+baseRP.getAttrs().getReceiptRealName());
                }else {
                    realName.setText("");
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
                // An expired login opens the login screen and keeps this one on the back stack.
                JumpToActivityNoFinish(LoginActivity.class);
            }
        },this));
    }

    @Override
    public void activityForResult(int resultCode, Intent data) {

    }



    @Override
    public void onClick(View v) {
        int id=v.getId();
        switch (id){
            case R.id.btn_back:
                finish();
                break;
            case R.id.tixian_btn:
                if (isCan){
                    SendAuth.Req req = new SendAuth.Req();
                    // snsapi_userinfo requests the user-info scope from WeChat.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    MyApp.getApi().sendReq(req);
                }else{
                    showToast("可提现金额为0，无需提现");
                }
                break;
            case R.id.settingTixian:
                JumpToActivityNoFinish(TixianAutoActivity.class);

                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return this intent instead of the one that first launched
        // the screen.
        setIntent(intent);
        code = intent.getStringExtra("code");
        // An intent with no code, or an empty one, sends no request.
        if (!TextUtils.isEmpty(code)){
            showLoading();
            ApiClient.wechatAuth(observableCom,code);
        }
    }
}
