/*
 * Shows one repair order's details, read from the "wxInfo" parcelable extra that the list screen
 * attaches when it opens this activity. initDate loads the bean and closes the screen when the
 * bean is missing. initView then binds the views and writes each field, turning status codes into
 * labels and colours and numeric timestamp strings into formatted text through
 * BaseActivity.getFormatTime. The back button only finishes the activity, and no result is set.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.pojo.WxInfoBean;

/**
 * 维修详情
 */
public class WeiXiuInfoActivity extends BaseActivity implements View.OnClickListener {


    public Button btnBack;
    //维修单号
    public TextView weixiu_id;
    //产品分类
    public TextView weixiu_cpfenlei;
    //品牌
    public TextView weixiu_pingpai;
    //维修方式
    public TextView weixiu_wxfs;
    //创建时间
    public TextView weixiu_creat_time;
    //期待上门
    public TextView weixiu_qidaismtime;
    //状态
    public TextView weixiu_status;
    //支付状态
    public TextView weixiu_pay_zt;
    //维修费
    public TextView weixiu_weixiufei;
    //平台承担
    public TextView weixiu_ptcc;
    //合计
    public TextView weixiu_heji;

    /**
     * Detail bean from the intent; initView reads it without a null check, so it depends on
     * initDate having set it.
     */
    public WxInfoBean wxInfoBean;

    @Override
    public void initDate() {
        if (getIntent() != null) {
            wxInfoBean = getIntent().getParcelableExtra("wxInfo");
        }
        // Covers both a missing intent and an intent without the "wxInfo" extra: a toast is shown
        // and finish() is requested.
        if (wxInfoBean == null) {
            showToast("数据异常");
            finish();
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {

        btnBack = findViewById(R.id.btn_back);
        weixiu_id = findViewById(R.id.weixiu_id);
        weixiu_cpfenlei = findViewById(R.id.weixiu_cpfenlei);
        weixiu_pingpai = findViewById(R.id.weixiu_pingpai);
        weixiu_wxfs = findViewById(R.id.weixiu_wxfs);
        weixiu_creat_time = findViewById(R.id.weixiu_creat_time);
        weixiu_qidaismtime = findViewById(R.id.weixiu_qidaismtime);
        weixiu_status = findViewById(R.id.weixiu_status);
        weixiu_pay_zt = findViewById(R.id.weixiu_pay_zt);
        weixiu_weixiufei = findViewById(R.id.weixiu_weixiufei);
        weixiu_ptcc = findViewById(R.id.weixiu_ptcc);
        weixiu_heji = findViewById(R.id.weixiu_heji);

        btnBack.setOnClickListener(this);

        weixiu_id.setText(wxInfoBean.getRepair_code());
        // Category and brand come from a nested object that may be absent, in which case both
        // views keep their layout text; an empty name is written as "".
        if (wxInfoBean.getProgramInfo() != null) {
            weixiu_cpfenlei.setText(TextUtils.isEmpty(wxInfoBean.getProgramInfo().getSort_name()) ? "" : wxInfoBean.getProgramInfo().getSort_name());
            weixiu_pingpai.setText(TextUtils.isEmpty(wxInfoBean.getProgramInfo().getBrand_name()) ? "" : wxInfoBean.getProgramInfo().getBrand_name());
        }
        // Only the code "2210" shows 邮寄; any other value shows 上门维修. The creation and expected
        // times below must hold whole numbers for Long.parseLong, and an empty one is shown as "".
        weixiu_wxfs.setText(wxInfoBean.getRepair_type().equals("2210") ? "邮寄" : "上门维修");
        //创建时间
        weixiu_creat_time.setText(TextUtils.isEmpty(wxInfoBean.getCreate_time()) ? "" : BaseActivity.getFormatTime(Long.parseLong(wxInfoBean.getCreate_time())));
        //期待时间
        weixiu_qidaismtime.setText(TextUtils.isEmpty(wxInfoBean.getExpected_time()) ? "" : BaseActivity.getFormatTime(Long.parseLong(wxInfoBean.getExpected_time())));
        //维修状态
        int ststusColor = 0xFF9297A5;
        // Defaults used when the status code matches no case: an empty label with the colour set
        // just above. For example, "2152" gives 待付款 with colour 0xFFFA7E7E.
        String statusName = "";

        switch (wxInfoBean.getRepair_order_status()) {
            case "2150":
                statusName = "已提交";
                ststusColor = 0xFF9297A5;
                break;
            case "2151":
                statusName = "维修中";
                ststusColor = 0xFF9297A5;
                break;
            case "2152":
                statusName = "待付款";
                ststusColor = 0xFFFA7E7E;
                break;
            case "2153":
                statusName = "已完成";
                ststusColor = 0xFF34C759;
                break;
            default:
                break;
        }
        weixiu_status.setText(statusName);
        weixiu_status.setTextColor(ststusColor);
        // Payment counts as unpaid when the status is empty or "0", and any other value, e.g. "1",
        // shows 已支付; the next line repeats the same test for the colour, so both must change
        // together.
        weixiu_pay_zt.setText( (TextUtils.isEmpty(wxInfoBean.getPay_status()) || wxInfoBean.getPay_status().equals("0")) ? "未支付" : "已支付");
        weixiu_pay_zt.setTextColor( (TextUtils.isEmpty(wxInfoBean.getPay_status()) || wxInfoBean.getPay_status().equals("0")) ? 0xFFED2E50 : 0xFF34C759);

        // The fee string from the bean is shown as it is after the ¥ sign, with no number
        // formatting.
        weixiu_weixiufei.setText("¥"+wxInfoBean.getRepair_fee());
        weixiu_ptcc.setText("-¥0.00");
        weixiu_heji.setText("¥0.00");



    }

    @Override
    public int layout() {
        return R.layout.activity_weixiu_info;
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }


    @Override
    public void onClick(View v) {
        // Only the back button is registered in initView, so it is the only case handled.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;

        }

    }
}
