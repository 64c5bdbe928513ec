/*
 * A screen with no behaviour: layout() returns 0, every lifecycle and result override is empty,
 * and although it is a View.OnClickListener it registers no click listeners.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.view.View;

public class RzListActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int layout() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initDate() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void activityForResult(int resultCode, Intent data) {

    }
}
