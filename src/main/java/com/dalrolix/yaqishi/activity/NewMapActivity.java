/*
 * Shows an AMap map screen and, on creation, runs a chain of server calls. It registers the JPush
 * device id, and on success fetches chat settings and builds the socket address stored in
 * MyApp.ws. It then loads the bound city list and, if any city comes back, requests that city's
 * dental businesses. Each request goes through ApiClient with an ObservableCom wrapping a
 * callback. An expired token in three of the four callbacks sends the user to LoginActivity and
 * closes this screen. Header views open popups on click, and the MapView follows the activity
 * lifecycle through the overrides below.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.activity.popup.CityListPopup;
import com.dalrolix.yaqishi.activity.popup.FilterPopup;
import com.dalrolix.yaqishi.activity.popup.MePopup;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.chat.ChatSetting;
import com.dalrolix.yaqishi.pojo.yqs_city_dest.CityDentalRP;
import com.dalrolix.yaqishi.pojo.yqs_city_list.YQSCityListRP;
import com.dalrolix.yaqishi.ui.account.LoginActivity;
import com.dalrolix.yaqishi.utlis.MyLog;

import java.util.ArrayList;
import java.util.List;

import y4.BitmapUtils;
import y4.ListUtils;
import y4.StatusBarUtils;
import y4.ViewUtils;

public class NewMapActivity extends AppCompatActivity implements View.OnClickListener {

    private ShapeRelativeLayout rl_me;
    private ImageView iv_my_header;
    private ShapeLinearLayout ll_city;
    private ShapeLinearLayout ll_help;
    private ShapeLinearLayout ll_filter;
    private ShapeLinearLayout ll_my_location;
    private ShapeConstraintLayout cl_message;
    private ShapeTextView tv_message_count;

    private MapView mapView;
    private AMap aMap;
    /**
     * Last marker the user tapped, set by the marker click listener; null until the first tap.
     */
    private Marker currentMarker = null;


    /**
     * Filled by getBindCityList; only the first entry's name is used, as cityName.
     */
    private final List<YQSCityListRP> cityList = new ArrayList<>();

    private final List<CityDentalRP> dentalList = new ArrayList<>();
    private final List areaList = new ArrayList();

    /**
     * These fields are passed in this order as query values to fetchCityDentist. Only cityName is
     * assigned in this file, so the others go out as null.
     */
    private String cityName;
    private String dental_name;
    private String bind_status;
    private String distance;
    private String longitude;
    private String lat;
    private String colorSign;
    private String isSubscribe;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarLight(this,true);
        setContentView(R.layout.activity_new_map_layout);

        // initView must run first because initMapView uses the mapView it looks up, and
        // registerJPush starts the network chain last.
        initView();
        initMapView(savedInstanceState);
        registerJPush();
    }


    private void initView() {

        mapView = findViewById(R.id.mapView);
        rl_me = findViewById(R.id.rl_me);
        iv_my_header = findViewById(R.id.iv_my_header);
        ll_city = findViewById(R.id.ll_city);
        ll_help = findViewById(R.id.ll_help);
        ll_filter = findViewById(R.id.ll_filter);
        ll_my_location = findViewById(R.id.ll_my_location);
        cl_message = findViewById(R.id.cl_message);
        tv_message_count = findViewById(R.id.tv_message_count);

        // Every header view gets this activity as its click handler; onClick then dispatches by
        // view id.
        ViewUtils.setOnClickListener(new View[]{rl_me, rl_me, ll_city, ll_help, ll_filter, ll_my_location, cl_message}, this);

    }

    private void initMapView(Bundle mSavedInstanceState){
        // MapView needs its own onCreate with the saved state before getMap returns a usable AMap.
        // The resume, pause and destroy overrides forward the rest of the lifecycle.
        mapView.onCreate(mSavedInstanceState);
        aMap = mapView.getMap();

        /* 初始化地图控件 */
        UiSettings mUiSettings = aMap.getUiSettings();
        /* 设置是否可缩放 */
        mUiSettings.setZoomGesturesEnabled(true);
        mUiSettings.setLogoBottomMargin(-50);//隐藏logo
        /* 设置缩放控件隐藏*/
        mUiSettings.setZoomControlsEnabled(false);
        /* 设置可否移动 */
        mUiSettings.setScrollGesturesEnabled(true);
        /* 设置全部手势都生效 */
        mUiSettings.setAllGesturesEnabled(true);
        /* 设置是否可倾斜地图（两指向下或向上拖动） */
        mUiSettings.setTiltGesturesEnabled(false);
        /* 禁止旋转手势（双指反向旋转地图）  */
        mUiSettings.setRotateGesturesEnabled(false);
        mUiSettings.setZoomPosition(2);
        mUiSettings.setZoomPosition(10);
        /* 隐藏自带的定位按钮 */
        mUiSettings.setMyLocationButtonEnabled(false);

        // One fixed default marker is placed at these coordinates with the title shown below.
        LatLng latLng = new LatLng(39.906901, 116.397972);

        // Remembers the tapped marker and swaps its icon. Returning false leaves the click
        // unconsumed, so AMap's default marker handling still runs.
        aMap.setOnMarkerClickListener(marker -> {
            currentMarker = marker;
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.getBitmap(R.mipmap.dw_xz)));
            return false;
        });

        aMap.addMarker(new MarkerOptions().position(latLng).title("北京").snippet("DefaultMarker"));
    }

    /**
     * Built like the Me and city popups, except it does not call k(aa.d_2.Right).
     */
    private void showFilterPopup() {
        new x9.a_2.a_3(this)
                .i(true)
                .g(Boolean.TRUE)
                .d(new FilterPopup(this))
                .show();
    }

    private void showMePopup() {
        new x9.a_2.a_3(this)
                .k(aa.d_2.Right)
                .g(Boolean.TRUE)
                .i(true)
                .d(new MePopup(this))
                .show();
    }

    private void showCityListPopup() {
        new x9.a_2.a_3(this).k(aa.d_2.Right).g(Boolean.TRUE).i(true).d(new CityListPopup(this)).show();
    }

    /**
     * Opens the given screen with the extra isWeCome set to true. CLEAR_TOP with SINGLE_TOP reuses
     * an existing instance of that screen and drops any activities above it, and finish() closes
     * this map screen.
     */
    public void JumpToActivity( Class activity) {
        Intent intent = new Intent(this,activity);
        intent.putExtra("isWeCome",true);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Only the Me, city and filter views open something; a click on any other registered view
     * matches no branch and is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_me){
            showMePopup();
        } else if (v.getId() == R.id.ll_city){
            showCityListPopup();
        } else if (v.getId() == R.id.ll_filter){
            showFilterPopup();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    /**
     * The map is destroyed before super.onDestroy so it is released while the activity is still
     * alive.
     */
    @Override
    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }



    /**
     * Averages points on the sphere rather than averaging raw degrees. Each point becomes a unit
     * vector, the vectors are averaged, and the mean direction is turned back into latitude and
     * longitude. For example, (0,0) and (0,90) give a=0.5, b=0.5, c=0, so x=45° and y=0°, which is
     * the point (0,45). An empty list makes size 0, so the divisions produce NaN coordinates.
     */
    private LatLng getCenterLatLng(List<LatLng> list) {
        int size = list.size();
        double a = 0;
        double b = 0;
        double c = 0;
        for (LatLng item : list) {
            // Converts degrees to radians because Math.cos and Math.sin expect radians.
            double lat = (double) (item.latitude * Math.PI / 180);
            double lng = (double) (item.longitude * Math.PI / 180);
            a += Math.cos(lat) * Math.cos(lng);
            b += Math.cos(lat) * Math.sin(lng);
            c += Math.sin(lat);
        }
        a /= size;
        b /= size;
        c /= size;
        // The averaged vector is shorter than 1, but atan2 depends only on direction. Longitude
        // comes from b against a, and latitude comes from c against the horizontal length.
        double x = Math.atan2(b, a);
        double y = Math.atan2(c, Math.sqrt(a * a + b * b));
        LatLng center = new LatLng( (y * 180 / Math.PI) ,( x * 180 / Math.PI));
        return center;
    }

    /**
     * First step of the startup chain. It sends this device's JPush registration id to the server,
     * and only a successful reply moves on to the chat settings request.
     */
    private void registerJPush(){
        // 获取设备id
        String registration_id = JPushInterface.getRegistrationID(this);

        ObservableCom observableCom = new ObservableCom<>(new ObservableCallback() {
            @Override
            public void onError(Throwable e) {
                ToastUtils.r(e.getMessage());
            }

            @Override
            public void onDone() {
            }

            @Override
            public void onSucess(BaseRP rp) {
                getWebSocketParameter();
            }

            @Override
            public void tokenDeadline() {
                ToastUtils.r("登录失效");
                NewMapActivity.this.JumpToActivity(LoginActivity.class);
            }
        }, this);
        ApiClient.registerDevice(observableCom,registration_id);

    }


    /**
     *  获取城市列表
     */
    private void getBindCityList(){

        // Second-to-last step, called only after the chat settings succeed. Its tokenDeadline does
        // nothing, unlike the other steps.
        ObservableCom observableCom = new ObservableCom<>(new ObservableCallback<List<YQSCityListRP>,YQSCityListRP>() {
            @Override
            public void onError(Throwable e) {
                ToastUtils.r(e.getMessage());
            }

            @Override
            public void onDone() {

            }

            @Override
            public void onSucess(BaseRP<List<YQSCityListRP>, YQSCityListRP> rp) {
                cityList.clear();
                cityList.addAll(rp.getContent());
                // An empty city list ends the chain here, so no dental request is made.
                if (ListUtils.isNotEmpty(cityList)){
                    YQSCityListRP item = cityList.get(0);
                    cityName = item.getName();

                    getCityDentist();
                }
            }

            @Override
            public void tokenDeadline() {

            }
        }, this);

        ApiClient.fetchBindCityList(observableCom);
    }

    /**
     * 获取城市商家信息
     */
    private void getCityDentist() {
        ObservableCom observableCom = new ObservableCom<>(new ObservableCallback<List<CityDentalRP>, Object>() {
            @Override
            public void onError(Throwable e) {
                ToastUtils.r(e.getMessage());
            }

            @Override
            public void onDone() {
            }

            @Override
            public void onSucess(BaseRP<List<CityDentalRP>, Object> rp) {

            }

            @Override
            public void tokenDeadline() {
                JumpToActivity(LoginActivity.class);
            }
        }, this);
        // Sends the first city's name plus the filter fields; the argument order must match
        // fetchCityDentist's parameters.
        ApiClient.fetchCityDentist(observableCom,cityName,dental_name,bind_status,distance,longitude,lat,colorSign,isSubscribe);

    }

    /**
     * 获取webSocket连接参数
     */
    private void getWebSocketParameter(){
        // Reads custId, sign and timestamp from the response's attrs and puts them into the socket
        // query string, with custId as sid.
        ObservableCom observableCom = new ObservableCom<>(new ObservableCallback<Object, ChatSetting>() {
            @Override
            public void onSucess(BaseRP<Object, ChatSetting> rp) {
                ChatSetting chatSetting = rp.getAttrs();
                String custId = chatSetting.getCustId();
                String getSign = chatSetting.getSign();
                String timestamp = chatSetting.getTimestamp();
                MyApp.ws = "wss://chat.service.example/service/ws/cli?sid="
                        +custId
                        +"&timestamp="
                        +timestamp
                        +"&sign="
                        +getSign;
                // Called only after MyApp.ws has been assigned above.
                MyApp.getInstance().startClicke();

                // Continues the chain, so the city list loads only after the chat settings
                // succeed.
                getBindCityList();
            }

            @Override
            public void onError(Throwable e) {
                MyLog.d("获取webSocket   = >" + e.getMessage());
            ToastUtils.s(e.getMessage());
            }

            @Override
            public void onDone() {

            }

            @Override
            public void tokenDeadline() {
              // Leaves for the login screen first; the toast is queued after the navigation has
              // started.
              JumpToActivity(LoginActivity.class);
              ToastUtils.s("登录失效");
            }
        }, this);
        ApiClient.fetchChatSetting(observableCom);
    }
}
