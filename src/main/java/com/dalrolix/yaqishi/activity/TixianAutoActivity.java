/*
 * Screen for the automatic-withdrawal switch. initView fetches the current setting with
 * getAutoCashInfo, and observableAutoInfo sets the switch from it. Toggling the switch sends
 * setAutoCash with "1" or "0". Both the success and the error of that call fetch the setting
 * again, so the switch ends up showing what the server reports.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.ui.account.LoginActivity;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.TixianRealNameRP;

public class TixianAutoActivity extends BaseActivity implements View.OnClickListener {
    private Button btnBack;
    private Switch mGanjiSwitch;
    private boolean isTure=false;
    /**
     * Sends the new state as soon as the switch flips. It must be detached whenever code, rather
     * than the user, sets the switch.
     */
    public CompoundButton.OnCheckedChangeListener listener=new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            showLoading();
            if (isChecked){
                ApiClient.setAutoCash(observableAutoSetting,"1");
            }else {
                ApiClient.setAutoCash(observableAutoSetting,"0");
            }
        }
    };
    public ObservableCom  observableAutoSetting=new ObservableCom<>(new ObservableCallback() {
        @Override
        public void onError(Throwable e) {
            // After a failed update the setting is read again, so the switch returns to the
            // server's value instead of the unsaved choice.
            dismissLoading();
            showToast(e.getMessage());
            showLoading();
            ApiClient.getAutoCashInfo(observableAutoInfo);
        }

        @Override
        public void onDone() {

        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            JumpToActivityNoFinish(LoginActivity.class);
        }

        @Override
        public void onSucess(BaseRP baseRP) {
            dismissLoading();
            showToast("设置成功");
            showLoading();
            ApiClient.getAutoCashInfo(observableAutoInfo);
        }
    },this);
    public ObservableCom observableAutoInfo=new ObservableCom<>(new ObservableCallback<Object, TixianRealNameRP>() {
        @Override
        public void onSucess(BaseRP<Object, TixianRealNameRP> baseRP) {
            dismissLoading();
            // The listener is removed around setChecked so that applying server data does not send
            // another setAutoCash call and start a loop.
            mGanjiSwitch.setOnCheckedChangeListener(null);

            // Only the string "1" turns the switch on, and any other value turns it off.
            isTure=baseRP.getAttrs().getAutoCash().equals("1")?true:false;
            mGanjiSwitch.setChecked(isTure);

            mGanjiSwitch.setOnCheckedChangeListener(listener);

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
            JumpToActivityNoFinish(LoginActivity.class);
        }
    },this);
    @Override
    public int layout() {
        return R.layout.layout_tixian_automatic;
    }

    @Override
    public void initDate() {

    }

    @Override
    public void initEvent() {
        btnBack.setOnClickListener(this);
        // observableAutoInfo's onSucess detaches this same listener and reattaches it afterwards.
        mGanjiSwitch.setOnCheckedChangeListener(listener);
    }

    @Override
    public void initView() {
        btnBack=findViewById(R.id.btn_back);
        mGanjiSwitch=findViewById(R.id.ganjiSwitch);
        showLoading();
        ApiClient.getAutoCashInfo(observableAutoInfo);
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
        }
    }


}
