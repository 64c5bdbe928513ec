/*
 * Shows the user's profile and counts from MyApp.userInfo and forwards every tap on its menu rows
 * to the host. onClick passes only the clicked view's id to mListener, so the host picks the
 * action by id. When MyApp.isSYY is set, the click_ywy row and the view with id im are hidden. The
 * counts fall back to "0" when empty.
 */
package com.dalrolix.yaqishi.activity.homefragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.R;

import com.bumptech.glide.Glide;

public class MyFragment extends BaseFragment implements View.OnClickListener {
    public ImageView info_user_icon;
    public TextView user_name;
    public TextView myfragment_kh_mub;
    public TextView myfragment_ywy_mub;
    public TextView myfragment_wx_mub;
    public LinearLayout click_ywy;

    public static MyFragment getInstance() {
        return new MyFragment();
    }

    @Override
    public int setLayoutResourceID() {
        return 2131427495;
    }

    @Override
    public void setUpView() {
        click_ywy = (LinearLayout) getContentView().findViewById(R.id.click_my_ywy);
        user_name = (TextView) getContentView().findViewById(R.id.user_name);
        info_user_icon = (ImageView) getContentView().findViewById(R.id.info_user_icon);
        myfragment_kh_mub = (TextView) getContentView().findViewById(R.id.myfragment_kh_mub);
        myfragment_ywy_mub = (TextView) getContentView().findViewById(R.id.myfragment_ywy_mub);
        myfragment_wx_mub = (TextView) getContentView().findViewById(R.id.myfragment_wx_mub);

        // Every one of these views shares this fragment as its listener, so adding a menu row only
        // needs its id registered here and handled by the host.
        getContentView().findViewById(R.id.my_change_account).setOnClickListener(this);
        getContentView().findViewById(R.id.exit).setOnClickListener(this);
        click_ywy.setOnClickListener(this);
        getContentView().findViewById(R.id.click_my_account).setOnClickListener(this);
        getContentView().findViewById(R.id.click_my_voice_case).setOnClickListener(this);
        getContentView().findViewById(R.id.click_my_tixianjl).setOnClickListener(this);
        getContentView().findViewById(R.id.click_my_set).setOnClickListener(this);
        getContentView().findViewById(R.id.click_my_saoyisao).setOnClickListener(this);
        getContentView().findViewById(R.id.click_my_bindphone).setOnClickListener(this);
        getContentView().findViewById(R.id.click_my_cusmer).setOnClickListener(this);
        getContentView().findViewById(R.id.click_my_about).setOnClickListener(this);
        // The row and its companion view are always shown or hidden together. isSYY is read once,
        // when the views are set up.
        if (MyApp.isSYY) {
            click_ywy.setVisibility(View.GONE);
            getContentView().findViewById(R.id.im).setVisibility(View.GONE);
        } else {
            click_ywy.setVisibility(View.VISIBLE);
            getContentView().findViewById(R.id.im).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUpData() {
        // Each of the three counts shows "0" when its value is empty, so a missing number never
        // leaves a blank field.
        if (!TextUtils.isEmpty(MyApp.userInfo.getCust_num())) {
            myfragment_kh_mub.setText(MyApp.userInfo.getCust_num());
        } else {
            myfragment_kh_mub.setText("0");
        }

        user_name.setText(MyApp.userInfo.getShow_name());
        // The avatar is fetched only for a non-empty URL. A placeholder is shown while it loads.
        if (!TextUtils.isEmpty(MyApp.userInfo.getIcon_url())) {
            Glide.with(getMContext())
                    .load(MyApp.userInfo.getIcon_url())
                    .placeholder(2131167070)
                    .thumbnail(0.5f)
                    .into(info_user_icon);
        }
        if (!TextUtils.isEmpty(MyApp.userInfo.getSale_num())) {
            myfragment_ywy_mub.setText(MyApp.userInfo.getSale_num());
        } else {
            myfragment_ywy_mub.setText("0");
        }
        if (!TextUtils.isEmpty(MyApp.userInfo.getService_num())) {
            myfragment_wx_mub.setText(MyApp.userInfo.getService_num());
        } else {
            myfragment_wx_mub.setText("0");
        }

    }

    @Override
    public void onClick(View v) {
        // No id is checked here, so any view registered with this listener reaches the host with a
        // null payload.
        mListener.todoSomething(v.getId(), null);
    }


}
