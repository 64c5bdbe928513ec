/*
 * Same password-change flow as CPasswordActivity, but with its own layout and stricter input
 * rules. The old field and both new fields must be non-empty and at least 6 characters after
 * trimming, and the new pair must match. A loading indicator is shown before either request is
 * sent. The request is chosen the same way: a KHListBeanRp under "data" selects the customer-id
 * request without the old password. On success the screen calls MyApp.UserLoginOut, opens
 * LoginActivity and finishes.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dalrolix.yaqishi.httpapi.ApiClient;
import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.ChangePwNoPwBean;
import com.dalrolix.yaqishi.pojo.KHListBeanRp;
import com.dalrolix.yaqishi.pojo.UserPassWordBean;
import com.dalrolix.yaqishi.ui.account.LoginActivity;

public class CPasswordActivityByYWY extends BaseActivity implements View.OnClickListener {
    public Button btnBack;
    public Button btnCommit;
    public EditText mOldPassWordEdit;
    public EditText mNewPassWordEdit;
    public EditText mNewPassWordTwoEdit;

    @Override
    public int layout() {
        return R.layout.activity_cpassword_by_ywy_layout;
    }

    @Override
    public void initDate() {
        if (getIntent() != null) {
            // The extra is absent when the screen is opened for the user's own account, and then
            // data stays null.
            data = getIntent().getParcelableExtra("data");
        }
    }

    @Override
    public void initEvent() {
        // initView must already have assigned these buttons.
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
                if (checkInfo()) {
                    // Shown only after validation passes; onSucess and onError dismiss it.
                    showLoading();
                    if (data != null) {
                        // a customer was passed in: set the new password without the old one
                        ApiClient.changePwNoPw(observableUpPws,
                                new ChangePwNoPwBean(data.getCust_id(), mNewPassWordEdit.getText().toString().trim()));
                    } else {
                        ApiClient.changePassword(observableUpPws,
                                new UserPassWordBean(mOldPassWordEdit.getText().toString().trim(),
                                        mNewPassWordEdit.getText().toString().trim()));
                    }
                }
                break;
        }
    }

    /**
     * Checks run in order: blank, then length, then equality, and each failure shows its own
     * toast. For example, old "123456" and new "abcdef" twice pass. A new value "abc12" typed
     * twice fails the length check even though it matches. "abcdef" and "abcdeg" pass the length
     * check and then hit the mismatch toast.
     */
    private boolean checkInfo() {
        if (!TextUtils.isEmpty(mOldPassWordEdit.getText().toString().trim()) &&
                !TextUtils.isEmpty(mNewPassWordEdit.getText().toString().trim()) &&
                !TextUtils.isEmpty(mNewPassWordTwoEdit.getText().toString().trim())) {
            // Length is counted after trimming, so it matches the values that are sent.
            if (mOldPassWordEdit.getText().toString().trim().length() >= 6 && mNewPassWordEdit.getText().toString().trim().length() >= 6
                    && mNewPassWordTwoEdit.getText().toString().trim().length() >= 6) {
                // Reached only when all three trimmed values have at least 6 characters.
                if (!mNewPassWordEdit.getText().toString().trim().equals(mNewPassWordTwoEdit.getText().toString().trim())) {
                    showToast("二次密码输入不一致，请检查");
                    return false;
                } else {
                    return true;
                }
            } else {
                showToast("请输入6位以上密码");
                return false;
            }
        } else {
            showToast("密码不能为空");
            return false;
        }

    }

    /**
     * A customer record from the launching Intent; null selects the request that sends the old
     * password.
     */
    public KHListBeanRp data;
    public ObservableCom observableUpPws = new ObservableCom<>(new ObservableCallback() {
        @Override
        public void onSucess(BaseRP stringBaseRP) {
            dismissLoading();
            showToast("修改成功");
            // Success does not return to the previous screen. The user is logged out through MyApp
            // and sent to LoginActivity, and finish() then removes this screen.
            MyApp.UserLoginOut();
            JumpToActivityNoFinish(LoginActivity.class);
            finish();
        }

        @Override
        public void tokenDeadline() {
            // LoginActivity is opened, but this screen is not finished and the loading indicator
            // is not dismissed here.
            showToast("登录失效");
            JumpToActivityNoFinish(LoginActivity.class);
        }

        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        // Nothing is needed after completion, because the other callbacks already handle the
        // outcome.
        @Override
        public void onDone() {

        }
    }, this);
}
