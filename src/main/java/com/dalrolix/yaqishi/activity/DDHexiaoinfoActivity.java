/*
 * Shows the static activity_dd_hexiao_info_layout only. Its data, event and view hooks and onClick
 * are all empty, so nothing is filled in and taps on the screen are ignored.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.view.View;

import com.dalrolix.yaqishi.R;

/**
 * Description:<订单核销信息详情> <br>
 */
public class DDHexiaoinfoActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public int layout() {
        return R.layout.activity_dd_hexiao_info_layout;
    }



    @Override
    public void initDate() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }
}
