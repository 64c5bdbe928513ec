/*
 * Activity whose hooks are all empty; layout returns 0, which Android never assigns as a resource
 * id.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;

public class CUPassActivity extends BaseActivity {
    @Override
    public int layout() {
        return 0;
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
    public void activityForResult(int requestCode, Intent data) {

    }
}
