/*
 * Collects an email address and asks the server, through ApiClient.sendEmail, to send mail for a
 * date range passed in as the "beginDate" and "endDate" intent extras. All three buttons route to
 * onClick, which switches on the view id. An address is checked for being non-empty and
 * well-formed before the request. On success the screen toasts and closes, and on token expiry it
 * opens LoginActivity through JumpToActivityNoFinish.
 */
package com.dalrolix.yaqishi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.ui.account.LoginActivity;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.utlis.ShenUtils;

import com.dalrolix.yaqishi.httpapi.ApiClient;

public class SendEmailActivity extends BaseActivity implements View.OnClickListener {
    public Button btnBack ,btnSendEmail,btnGetYZM;

    public EditText send_edit_email;
    /**
     * These come from the "beginDate" and "endDate" extras, stay null if those extras are absent,
     * and are passed unchanged to sendEmail.
     */
    public String startDate;
    public String endDate;

    @Override
    public int layout() {
        return R.layout.activity_send_email;
    }

    @Override
    public void initView() {
        btnBack = findViewById(R.id.btn_back);
        btnSendEmail = findViewById(R.id.send_email);
        btnGetYZM = findViewById(R.id.getYZM);
        send_edit_email = findViewById(R.id.send_edit_email);



 // All three buttons share this activity as their listener, and onClick tells them apart by view
 // id.
 btnBack.setOnClickListener(this);
 btnSendEmail.setOnClickListener(this);
 btnGetYZM.setOnClickListener(this);
    }

    @Override
    public void initDate() {
        Intent iat = getIntent();
        // Only a missing intent leads to the toast and finish. Missing extras just leave the dates
        // null.
        if (iat != null) {
            startDate = iat.getStringExtra("beginDate");
            endDate= iat.getStringExtra("endDate");
        }else {
            showToast("数据异常");
            finish();
        }
    }

    @Override
    public void initEvent() {

    }

    /**
     * Library R.id values are not compile-time constants, which lint flags for a switch like this
     * one.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.getYZM:
                // This button only shows a toast and sends no request.
                showToast("网络错误");
                break;
            case R.id.send_email:
                // An empty field is rejected by isEmpty before isEmail runs. Text such as "abc"
                // passes isEmpty and then depends on isEmail.
                if (TextUtils.isEmpty(send_edit_email.getText().toString())||!ShenUtils.isEmail(send_edit_email.getText().toString())){
                    showToast("请输入正确的邮箱地址");
                    return ;
                }

                showLoading();
                // The address is read from the field again when the request is built, below the
                // callback.
                ApiClient.sendEmail(new ObservableCom<>(new ObservableCallback() {
                    @Override
                    public void onDone() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onSucess(BaseRP bean) {
                        dismissLoading();
                        showToast("发送成功");
                        // The screen closes only after a successful send. On an error it stays
                        // open with the message shown.
                        finish();
                    }

                    @Override
                    public void tokenDeadline() {
                        // Like the other callbacks, this one calls dismissLoading.
                        dismissLoading();
                        JumpToActivityNoFinish(LoginActivity.class);
                    }
                }, this),startDate,endDate,send_edit_email.getText().toString());
                break;

            default:
                break;
        }
    }

    @Override
    public void activityForResult(int resultCode, Intent data) {

    }
}
