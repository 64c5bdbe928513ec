/*
 * Shows one staff member's record, passed in through the launching Intent under the "data" key, as
 * name, mobile number and pending amount, and lets the user submit an amount to verify against it.
 * On button press the typed amount and the record's id go into a DoVerificationRq, which ApiClient
 * sends through an ObservableCom wrapping the callbacks below. Success shows the server message,
 * sets RESULT_OK and closes; an expired token opens the login screen; any other error only shows
 * its message.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.ui.account.LoginActivity;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.DoVerificationBean;
import com.dalrolix.yaqishi.pojo.EarnBean;

public class YWYHeXiaoActivity extends BaseActivity implements View.OnClickListener {
    public Button btnBack;
    public Button btnHexiao;
    public TextView info_zs_dz;//直属代理
    public TextView info_zs_phone;//电话
    public TextView ywyhx_can_money;//待核销金额
    public TextView ywyhexiao_input_money;//输入金额
    public RelativeLayout topTile;
    /**
     * Set in initDate; initView and onClick read it without a null check.
     */
    public EarnBean.EarnContentBean data;//员工详细信息
    @Override
    public void initDate() {
        // A missing extra shows a toast and finishes the activity.
        data=getIntent().getParcelableExtra("data");
        if (data==null){
            showToast("获取业务员信息失败，请刷新后重试！");
            finish();
        }
    }

    @Override
    public void initEvent() {
        btnBack.setOnClickListener(this);
        btnHexiao.setOnClickListener(this);
    }

    @Override
    public void initView() {
        topTile = (RelativeLayout)findViewById(R.id.topTile);
        btnBack = (Button) findViewById(R.id.btnBack);
        btnHexiao = (Button) findViewById(R.id.btn_hexiao);
        info_zs_dz = (TextView) findViewById(R.id.info_zs_dz);
        info_zs_phone = (TextView) findViewById(R.id.info_zs_phone);
        ywyhx_can_money = (TextView) findViewById(R.id.ywyhx_can_money);
        ywyhexiao_input_money = (TextView) findViewById(R.id.ywyhexiao_input_money);
        info_zs_dz.setText(data.getReal_name());
        info_zs_phone.setText(data.getMobile());
        ywyhx_can_money.setText("待核销订单金额 ￥"+data.getCancelMoney());
        // Only the exact text "0.00" counts as nothing to verify, since the check compares strings
        // rather than numbers; then input is disabled and the button turns grey.
        if (data.getCancelMoney().equals("0.00")){ywyhexiao_input_money.setEnabled(false);btnHexiao.setBackground(getResources().getDrawable(R.drawable.btn_hui));}
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnBack:
                finish();
                break;
            case R.id.btn_hexiao:
                // Greying the button in initView does not stop clicks, so the same "0.00" text
                // check is repeated here.
                if (data.getCancelMoney().equals("0.00")){showToast("核销金额为0，无需核销");return;}
                if (TextUtils.isEmpty(ywyhexiao_input_money.getText().toString())){
                    showToast("请输入金额");return;
                }
                // The amount goes to the request as typed, without numeric parsing or comparison
                // with the pending amount.
                String money=ywyhexiao_input_money.getText().toString();
                DoVerificationBean.DoVerificationRq rq=new DoVerificationBean.DoVerificationRq();
                rq.setNet_cust_id(data.getId());//业务员id
                rq.setBill_money(money);//金额
                showLoading();
                // The loading indicator shown just above is dismissed in each callback except
                // onDone, which does nothing.
                ApiClient.request(new ObservableCom(new ObservableCallback() {
                    @Override
                    public void tokenDeadline() {
                        dismissLoading();
                        // LoginActivity opens and this screen stays behind it rather than
                        // finishing.
                        JumpToActivityNoFinish(LoginActivity.class);
                    }

                    @Override
                    public void onSucess(BaseRP baseRP) {
                        dismissLoading();
                        showToast(baseRP.getMessage());
                        Intent intent=new Intent();
                        // The empty Intent carries no extras; only RESULT_OK reaches the launching
                        // activity.
                        setResult(RESULT_OK,intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoading();
                        showToast(throwable.getMessage());
                    }

                    @Override
                    public void onDone() {

                    }
                },this),rq
                );
                break;
        }
    }

    @Override
    public int layout() {
        return R.layout.activity_ywyhexiao;
    }

    /**
     * Left empty, so results returned to this screen are ignored.
     */
    @Override
    public void activityForResult(int requestCode, Intent data) {

    }
}
