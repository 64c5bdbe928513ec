/*
 * Screen with a back button and an update button. The update button shows the loading indicator
 * and, three seconds later, hides it and shows a success toast, with no request made in between.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.dalrolix.yaqishi.R;

import java.util.Timer;
import java.util.TimerTask;

public class ShiMingActivity extends BaseActivity implements View.OnClickListener {

    public Button btnBack;
    public Button btnUpdate;

    @Override
    public int layout() {
        return R.layout.activity_shiming;
    }

    @Override
    public void initDate() {

    }

    @Override
    public void initView() {
        btnBack = findViewById(R.id.btn_back);
        btnUpdate = findViewById(R.id.btn_update);

        btnBack.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);
    }

    @Override
    public void initEvent() {

    }


    @Override
    public void activityForResult(int requestCode, Intent data) {

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_back) {
            finish();
        } else if (i == R.id.btn_update) {
            //延时3秒后提示认证成功
            showLoading();
            // A new Timer is created on each tap, so every tap schedules its own delayed toast.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask.run executes on the Timer's own thread, so the view and toast work
                    // is posted back to the main thread.
                    runOnUiThread(() -> {
                        dismissLoading();
                        showToast("认证成功！");
                    });
                }
            }, 3000);
        }
    }
}
