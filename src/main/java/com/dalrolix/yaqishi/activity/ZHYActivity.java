/*
 * Lets the user view and edit a call text kept on the server, with a local MMKV copy under
 * "USER_MSG_SETTING". On start the cached copy is shown as the input hint; getCallText then loads
 * the server text into the input and caches it again. The save button posts the typed text with
 * the default customer id through setCallText, and on success caches that same text and closes the
 * screen. A text watcher keeps an "n/100" length counter in step with the input.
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

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.tencent.mmkv.MMKV;
import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.GetCallBean;
import com.dalrolix.yaqishi.pojo.SetCallBean;

public class ZHYActivity extends BaseActivity implements View.OnClickListener {

    public Button btnBack, btnSava;
    public EditText mZhyInput;
    public TextView inputNumber;
    public MMKV mmkv;
    public String strMsg;

    /**
     * Handles the fetched text. A null call_text clears the input and caches an empty string,
     * while a null response or null content changes nothing. mmkv must already be set by initView
     * when this runs. Setting the text also fires the watcher, so the counter shows the fetched
     * length.
     */
    public ObservableCom observableZHY = new ObservableCom<GetCallBean.getCallBeanRP, String>(new ObservableCallback<GetCallBean.getCallBeanRP, String>() {
        @Override
        public void onSucess(BaseRP<GetCallBean.getCallBeanRP, String> response) {
            dismissLoading();
            if (response == null) {
                return;
            }
            if (response.getContent() != null) {
                if (response.getContent().getCall_text() != null){
                    mZhyInput.setText(response.getContent().getCall_text());

                }else {
                    mZhyInput.setText("");
                }
                strMsg = mZhyInput.getText().toString();
                mmkv.encode("USER_MSG_SETTING", strMsg);

            }
        }

        @Override
        public void onError(Throwable t) {
            dismissLoading();
            showToast(t.getMessage());
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
        }

        @Override
        public void onDone() {

        }
    }, this);

    @Override
    public int layout() {
        return R.layout.activity_zhyhtml;
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }

    /**
     * strMsg still holds the text read at the save click, so the cache receives exactly what was
     * sent. The screen closes only on success and stays open after an error so the user can retry.
     */
    public ObservableCom observableComit = new ObservableCom<>(
            new ObservableCallback() {
                @Override
                public void onSucess(BaseRP response) {
                    dismissLoading();
                    showToast(response.getMessage());
                    mmkv.encode("USER_MSG_SETTING", strMsg);
                    finish();
                }

                @Override
                public void onError(Throwable t) {
                    dismissLoading();
                    showToast(t.getMessage());
                }

                @Override
                public void tokenDeadline() {
                    dismissLoading();
                }

                @Override
                public void onDone() {

                }
            },this);

    @Override
    public void initDate() {
        showLoading();
        ApiClient.getCallText(observableZHY);
    }

    @Override
    public void initEvent() {
        mZhyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int count) {
                // The counter is the total text length. A zero total switches to the second
                // colour.
                if (charSequence.length() != 0) {
                    inputNumber.setTextColor(0xff0085fe);
                } else {
                    inputNumber.setTextColor(0xffbfc3cf);
                }
                // For example, 12 characters show "12/100".
                inputNumber.setText(charSequence.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void initView() {
        btnBack = findViewById(R.id.btn_back);
        btnSava = findViewById(R.id.btn_zhy_sava);
        mZhyInput = findViewById(R.id.btn_zhy_input);
        inputNumber = findViewById(R.id.zhy_input_number);
        btnBack.setOnClickListener(this);
        btnSava.setOnClickListener(this);
        //回填MMKV 中的自动回复 如果是第一次，则不填
        mmkv = MMKV.defaultMMKV();
        strMsg = mmkv.getString("USER_MSG_SETTING", "");
        if (!TextUtils.isEmpty(strMsg)) {
            // The cached text is set as the hint, not as the text, so it shows only while the
            // input is empty and is neither counted nor saved.
            mZhyInput.setHint(strMsg);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_zhy_sava:
                strMsg = mZhyInput.getText().toString();

                SetCallBean set = new SetCallBean();
                set.setCall_text(strMsg);
                // The customer id comes from the app-wide MyApp.defaultCity, not from an Intent
                // extra.
                set.setCust_id(MyApp.defaultCity.getCust_id());
                showLoading();
                ApiClient.setCallText(observableComit,set);

                break;
            default:
                break;
        }
    }
}
