/*
 * Lets the user register a salesman with a phone number, name and password. Each field has a live
 * length counter that turns blue while it holds text. The commit button checks the fields and then
 * sends them through ApiClient.addYwy; observableCom shows the server message, returns RESULT_OK
 * to the caller and closes the screen, or routes to login or shows the error.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.ui.account.LoginActivity;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.addywy.YWYBean;

import com.dalrolix.yaqishi.httpapi.ApiClient;

public class AddNewYWYActivity extends BaseActivity implements View.OnClickListener {

    public Button btnBack;
    public Button btnCommit;
    public EditText ywyPhoneEdit;
    public EditText ywyNameEdit;
    public TextView one11;
    public TextView two20;
    public EditText ywyPassword;
    public TextView three20;

    @Override
    public int layout() {
        return R.layout.act_add_new_ywy;
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }

    @Override
    public void initDate() {

    }

    @Override
    public void initEvent() {
        btnBack.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        ywyPhoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counters update in onTextChanged, so they already include the character just
                // typed; the phone counter shows e.g. "8/11".
                int len = s.length();
                int color = len == 0 ? 0xffbfc3cf : 0xff0085fe;
                two20.setTextColor(color);
                two20.setText(len + "/11");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ywyNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Name counter against 20; it is a display only and does not cap input.
                int len = s.length();
                int color = len == 0 ? 0xffbfc3cf : 0xff0085fe;
                one11.setTextColor(color);
                one11.setText(len + "/20");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ywyPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Password counter against 20, built the same way as the name counter.
                int len = s.length();
                int color = len == 0 ? 0xffbfc3cf : 0xff0085fe;
                three20.setTextColor(color);
                three20.setText(len + "/20");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initView() {

        btnBack = findViewById(R.id.back_button);
        btnCommit = findViewById(R.id.commit_button);

        ywyPhoneEdit = findViewById(R.id.ywy_phone_edit_text);
        ywyNameEdit = findViewById(R.id.ywy_name_edit_text);
        ywyPassword = findViewById(R.id.ywy_password_edit_text);

        two20 = findViewById(R.id.two20);
        one11 = findViewById(R.id.one11);
        three20 = findViewById(R.id.three20);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.commit_button:
                String phone = ywyPhoneEdit.getText().toString();
                String nickName = ywyNameEdit.getText().toString();
                String password = ywyPassword.getText().toString();

                // When any field is empty, only the first empty one is reported, checked in the
                // order name, phone, password.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(nickName) || TextUtils.isEmpty(password)) {

                    if (TextUtils.isEmpty(nickName)) {
                        showToast("请输入业务员姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(phone)) {
                        showToast("请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {
                        showToast("请输入密码");
                        return;
                    }

                    return;
                }

                // Only the length is checked; any 11 characters pass here and the server judges
                // the rest.
                if (phone.length() != 11) {
                    showToast("请输入正确的手机号码");
                    return;

                }
                // Five characters fail and six pass.
                if (password.length() < 6) {
                    showToast("请输入6位及以上密码");
                    return;

                }

                // Each callback branch below dismisses this indicator, except onDone, which does
                // nothing.
                showLoading();

                // This request takes three arguments: phone, password and name, and no salesman
                // id.
                YWYBean.YUYRq rq = new YWYBean.YUYRq(phone, password, nickName);

                ApiClient.addYwy(observableCom, rq);
                break;
        }
    }

    public ObservableCom observableCom = new ObservableCom<>(new ObservableCallback() {
        @Override
        public void onSucess(BaseRP baseRP) {

            dismissLoading();
            // The toast text comes from the server response, not from this screen.
            showToast(baseRP.getMessage());
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            // Opens login without finishing, so the form stays filled behind it.
            JumpToActivityNoFinish(LoginActivity.class);
        }

        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onDone() {

        }
    }, this);
}
