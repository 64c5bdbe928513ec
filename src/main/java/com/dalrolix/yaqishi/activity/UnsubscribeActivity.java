/*
 * Static screen with a back button and a phone text view whose text can be copied.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalrolix.yaqishi.R;

import com.blankj.utilcode.util.ClipboardUtils;

public class UnsubscribeActivity extends BaseActivity {
    @Override
    public int layout() {
        return R.layout.activity_unsubscribe;
    }

    @Override
    public void initDate() {

    }

    @Override
    public void initView() {
        findViewById(R.id.btn_back).setOnClickListener(v -> {
            finish();
        });

        // copies the tapped text
        findViewById(R.id.tv_phone).setOnClickListener(v -> {
            // The cast relies on tv_phone being a TextView. Whatever text it currently shows is
            // placed on the clipboard.
            ClipboardUtils.copyText(((TextView) v).getText().toString());
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }
}
