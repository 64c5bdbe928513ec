/*
 * Confirmation screen whose back and "go together" buttons both just close it.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.view.View;

import com.dalrolix.yaqishi.R;

public class TiJiaoSucActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public int layout() {
        return R.layout.tijiaosuc_layout;
    }

    @Override
    public void initDate() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_goTogether).setOnClickListener(this);
    }

    @Override
    public void activityForResult(int resultCode, Intent data) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Both ids fall through to the same finish, and clicks from any other view do nothing.
            case R.id.btn_back:
            case R.id.btn_goTogether:
                finish();
                break;

        }
    }
}
