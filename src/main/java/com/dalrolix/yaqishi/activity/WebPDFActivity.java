/*
 * Hosts a WebView with JavaScript enabled on a screen that needs a "fileName" intent extra. The
 * screen closes itself when that extra is missing or empty. Its reader callback and event hooks
 * are empty, so the screen reacts to nothing beyond the back stack.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.WebView;

import com.dalrolix.yaqishi.R;

public class WebPDFActivity extends BaseActivity implements TbsReaderView.ReaderCallback {


    public WebView web;


    public String fileName = "";

    @Override
    public int layout() {
        return R.layout.web_pagepdf_activity;
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    @Override
    public void initDate() {
        if(getIntent() != null){
            fileName = getIntent().getStringExtra("fileName");
        }
        // TextUtils.isEmpty also covers the null that getStringExtra returns when the extra is
        // absent.
        if(TextUtils.isEmpty(fileName )){
            finish();
        }
    }

    @Override
    public void initEvent() {

    }



    @Override
    public void initView() {
         web = (WebView)findViewById(R.id.web);
       web.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }


}
