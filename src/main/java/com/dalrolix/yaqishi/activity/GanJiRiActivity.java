/*
 * A single switch sends "1" when turned on and "0" when turned off through ApiClient.setGanJiRi,
 * and the server's message is shown as a toast. Both values share observableCom, which hides the
 * loading indicator on error, success or expired token, and opens the login screen when the token
 * has expired. initView sets no checked state, so the switch starts as the layout defines it.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.ui.account.LoginActivity;

public class GanJiRiActivity extends BaseActivity implements View.OnClickListener {
    private Button btnBack;
    private Switch mGanjiSwitch;


    @Override
    public void initEvent() {
        btnBack.setOnClickListener(this);
        // Registered in initEvent after initView has found the views; each change of checked state
        // sends one request.
        mGanjiSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            showLoading();
            if(isChecked){
                ApiClient.setGanJiRi(observableCom,"1");
            }else {
                ApiClient.setGanJiRi(observableCom,"0");
            }
        });
    }
    @Override
    public void activityForResult(int RESULT_OK, Intent data) {

    }
    public ObservableCom observableCom = new ObservableCom<>(new ObservableCallback() {
        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onDone() {

        }

        @Override
        public void onSucess(BaseRP rp) {
            dismissLoading();
            // The toast text is the message field of the server's response.
            showToast(rp.getMessage());

        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            JumpToActivityNoFinish(LoginActivity.class);
        }
    },this);
    @Override
    public void initView() {
        btnBack =findViewById(R.id.btn_back);
        mGanjiSwitch =findViewById(R.id.ganji_switch_id);
    }

    @Override
    public void initDate() {

    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btn_back){
            this.finish();
        }
    }

    @Override
    public int layout() {
        return R.layout.activity_ganjiri;
    }
}
