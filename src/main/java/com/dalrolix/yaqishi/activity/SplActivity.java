/*
 * First-run guide that shows two pages in a banner. When the enter or skip control is pressed, it
 * records that the first visit is over and opens the login screen.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.view.View;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.tencent.mmkv.MMKV;
import com.dalrolix.yaqishi.R;

import java.util.ArrayList;
import java.util.List;
import com.dalrolix.yaqishi.ui.account.LoginActivity;

public class SplActivity extends BaseActivity_W {


    public BGABanner mContentBanner;
    public MMKV mmkv;

    @Override
    public int layout() {
        return R.layout.activity_spl;
    }

    @Override
    public void initDate() {

    }

    @Override
    public void initView() {

        mmkv=MMKV.defaultMMKV();
        mContentBanner=findViewById(R.id.content_banner);
        List<View> views = new ArrayList<>();
        views.add(View.inflate(this, R.layout.layout_guide_one, null));
        views.add(View.inflate(this, R.layout.layout_guide_two, null));
        mContentBanner.setData(views);

    }

    @Override
    public void initEvent() {


        mContentBanner.setEnterSkipViewIdAndDelegate(R.id.enter_btn, R.id.start_btn, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                // USER_FIST_COME is stored as false in MMKV before leaving, and finish removes
                // this guide so that going back does not return to it.
                mmkv.encode("USER_FIST_COME",false);
                startActivity(new Intent(SplActivity.this, LoginActivity.class));
                finish();
            }
        });
    }
}
