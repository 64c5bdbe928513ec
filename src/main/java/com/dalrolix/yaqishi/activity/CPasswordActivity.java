/*
 * Screen for changing a password. On submit it requires both new-password fields to be non-empty
 * and equal after trimming, then sends one of two requests through ApiClient, and observableUpPws
 * receives the result. If a KHListBeanRp arrived under the Intent extra "data", the request
 * carries that record's customer id and the new password only; otherwise it carries the old and
 * the new password. initView must run before initEvent, because the listeners are set on the views
 * it finds.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dalrolix.yaqishi.httpapi.ApiClient;
import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.ChangePwNoPwBean;
import com.dalrolix.yaqishi.pojo.KHListBeanRp;
import com.dalrolix.yaqishi.pojo.UserPassWordBean;
import com.dalrolix.yaqishi.ui.account.LoginActivity;

/**
 * Description:<修改密码> <br>
 */
public class CPasswordActivity extends BaseActivity implements View.OnClickListener {
    public Button btnBack;
    public Button btnCommit;
    public EditText mOldPassWordEdit;
    public EditText mNewPassWordEdit;
    public EditText mNewPassWordTwoEdit;

    @Override
    public int layout() {
        return R.layout.activity_cpassword_layout;
    }

    @Override
    public void initDate() {
        // getParcelableExtra returns null when the extra is absent, so data stays null and the
        // old-plus-new-password request is used.
        if (getIntent() != null) {
            data = getIntent().getParcelableExtra("data");
        }
    }

    @Override
    public void initEvent() {
        // btnBack and btnCommit are null until initView has assigned them.
        btnBack.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
    }

    @Override
    public void initView() {
        btnBack = findViewById(R.id.btnBack);
        btnCommit = findViewById(R.id.btnCommit);
        mOldPassWordEdit = findViewById(R.id.mOldPassWordEdit);
        mNewPassWordEdit = findViewById(R.id.mNewPassWordEdit);
        mNewPassWordTwoEdit = findViewById(R.id.mNewPassWordTwoEdit);
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnCommit:
                // When checkInfo fails it has already shown its own toast, so nothing is sent.
                if (checkInfo()) {
                    if (data != null) {
                        // a customer was passed in: set the new password without the old one
                        ApiClient.changePwNoPw(observableUpPws,
                                new ChangePwNoPwBean(data.getCust_id(), mNewPassWordEdit.getText().toString().trim()));
                    } else {
                        // Both values are trimmed, the same way checkInfo trims them before
                        // comparing.
                        ApiClient.changePassword(observableUpPws,
                                new UserPassWordBean(mOldPassWordEdit.getText().toString().trim(),
                                        mNewPassWordEdit.getText().toString().trim()));
                    }
                }
                break;
        }
    }

    /**
     * Returns true only when both new fields are non-empty after trimming and equal. For example,
     * "abc " and "abc" pass because both trim to "abc". A blank field gets the empty-field toast
     * before any comparison is made.
     */
    private boolean checkInfo() {
        if (!TextUtils.isEmpty(mNewPassWordEdit.getText().toString().trim()) &&
                !TextUtils.isEmpty(mNewPassWordTwoEdit.getText().toString().trim())) {
            if (!mNewPassWordEdit.getText().toString().trim().equals(mNewPassWordTwoEdit.getText().toString().trim())) {
                showToast("二次密码输入不一致，请检查");
                return false;
            } else {
                return true;
            }
        } else {
            showToast("密码不能为空");
            return false;
        }

    }

    /**
     * A customer record from the launching Intent; while it is null, the own-account request is
     * chosen.
     */
    public KHListBeanRp data;
    /**
     * A single callback object serves both requests and is bound to this activity.
     */
    public ObservableCom observableUpPws = new ObservableCom<>(new ObservableCallback() {
        @Override
        public void onSucess(BaseRP stringBaseRP) {
            dismissLoading();
            showToast("修改成功");
            finish();
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            showToast("登录失效");
            // Unlike the success path, this one does not call finish(), so this screen stays in
            // the back stack under LoginActivity.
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
