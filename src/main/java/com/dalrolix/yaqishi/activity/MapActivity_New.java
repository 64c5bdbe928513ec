/*
 * Runs the app's main screen: a ViewPager2 of four fragments driven by a CommonTabLayout, plus a
 * city drawer list and three popups for clinic details, clinic filters and app updates. Each tab
 * change runs a tab-specific fetch through ApiClient, and the callbacks push results back into the
 * fragments (homeFragment or homeFragmentByYwy, chosen by MyApp.isSYY, then msgFragment and
 * syFragment). The clinic query is built from shared fields: mCityName, bind_status, distance, lat
 * and longitude. The first three are set by the city list and the filter popup, and the
 * coordinates by the location code. initView fixes the setup order and registers two broadcast
 * receivers, which onDestroy unregisters. Both receivers refresh the unread badge on tab 1.
 */
package com.dalrolix.yaqishi.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrolix.yaqishi.callback.DebouncedClickListener;
import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.azhon.appupdate.dialog.NumberProgressBar;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.activity.homefragment.BaseFragment;
import com.dalrolix.yaqishi.activity.homefragment.HomeFragment;
import com.dalrolix.yaqishi.activity.homefragment.HomeFragmentByYwy;
import com.dalrolix.yaqishi.activity.homefragment.MsgFragment;
import com.dalrolix.yaqishi.activity.homefragment.MyFragment;
import com.dalrolix.yaqishi.activity.homefragment.SYFragment;
import com.dalrolix.yaqishi.activity.homefragment.TabEntity;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.BindZhenSuoBean;
import com.dalrolix.yaqishi.pojo.ConverSationBean;
import com.dalrolix.yaqishi.pojo.EarnBean;
import com.dalrolix.yaqishi.pojo.KeFuChatBean;
import com.dalrolix.yaqishi.pojo.ListMsgBean;
import com.dalrolix.yaqishi.pojo.MessageNum;
import com.dalrolix.yaqishi.pojo.VersionBean;
import com.dalrolix.yaqishi.pojo.YJBean;
import com.dalrolix.yaqishi.pojo.pointBean;
import com.dalrolix.yaqishi.pojo.yqs_city_dest.CityDentalRP;
import com.dalrolix.yaqishi.pojo.yqs_city_list.YQSCityListRP;
import com.dalrolix.yaqishi.utlis.BarUtils;
import com.dalrolix.yaqishi.utlis.MapUtils;
import com.dalrolix.yaqishi.utlis.MyLog;
import com.dalrolix.yaqishi.utlis.ShenUtils;
import com.dalrolix.yaqishi.utlis.SpacesItemDecoration;
import com.dalrolix.yaqishi.ui.account.LoginActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.adapter.CityListAdapter;
import com.dalrolix.yaqishi.adapter.VersionAdapter;

/**
 * 首页地图Activity
 */
public class MapActivity_New extends BaseActivity implements View.OnClickListener, BaseFragment.FragmentListener {
    /**
     * Request code passed to requestPermissions in getLocation and onStart;
     * onRequestPermissionsResult matches on it to pick a provider.
     */
    public static final int LOCATION_CODE = 301;  // 定位权限请求码
    private LocationManager locationManager;   // 定位服务
    /**
     * Built by initListener and handed to requestLocationUpdates and removeUpdates, so
     * initListener must run before getLocation, onStart or onPause use it.
     */
    public LocationListener locationListener;
    // 底部导航栏
    private int[] mIconUnselectIds = {2131167151, 2131167153, 2131167157, 2131167155};
    /**
     * Parallel to mIconUnselectIds and mTitles: index i of all three builds the i-th TabEntity in
     * initView, so all three arrays must keep the same length and order.
     */
    private int[] mIconSelectIds = {2131167152, 2131167154, 2131167158, 2131167156};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitles = {"首页", "消息","我的业绩", "我的"};
    /**
     * Holds the page fragments in tab order: home (homeFragment, or homeFragmentByYwy when
     * MyApp.isSYY), messages, performance, mine. MyPagerAdapter serves these instances, so the
     * activity's fragment fields point at the fragments actually shown.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private CommonTabLayout mTabLayout;
    private ViewPager2 mViewPager;
    public MsgFragment msgFragment ;
    public HomeFragment homeFragment ;
    public HomeFragmentByYwy  homeFragmentByYwy ;
    public MyFragment myFragment ;
    public SYFragment syFragment ;



    public CityListAdapter cityListAdapter;
    public RecyclerView cityListRv;
    /**
     * The list given to CityListAdapter. getListCity clears and refills it in place and then calls
     * notifyDataSetChanged. The tab callbacks treat an empty list as a sign that the cities still
     * need loading.
     */
    public List<YQSCityListRP>cityListData=new ArrayList<>();
    /**
     * Index of the current page, written by both onTabSelect and onPageSelected. reciver reads it
     * to decide whether the message list must be reloaded as well.
     */
    public int mPosition=0;
    public DrawerLayout drawerLayout;   // 侧滑
    public RelativeLayout includeCityList; // 城市列表容器
    public ChatMessageReceiver chatMessageReceiver;  // 即时IM通信接收器

    /**
     * Receiver for the "com.dalrolix.yaqishi.register" action, registered in initView. Each
     * broadcast refetches the unread count for the tab-1 badge. When the message page is showing,
     * it also restarts the two-step message load.
     */
    private final BroadcastReceiver reciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            ApiClient.getMessageNum(new ObservableCom<>(new ObservableCallback<String, MessageNum.MessageNumAttrs>() {
                @Override
                public void onSucess(BaseRP<String, MessageNum.MessageNumAttrs> rp) {
                    // The badge is cleared first and shown again only for a positive count, so a
                    // zero count or null attrs leaves tab 1 without a badge.
                    mTabLayout.hideMsg(1);
                    if (rp.getAttrs() != null) {
                        if(rp.getAttrs().getMsgCount() > 0){
                            mTabLayout.showMsg(1, rp.getAttrs().getMsgCount());
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    MyLog.d("Jpush",e.getMessage());

                }

                @Override
                public void onDone() {

                }

                @Override
                public void tokenDeadline() {

                }

            },MapActivity_New.this));

            // Clears the three chat lists before starting the load; observableCommsg1 then chains
            // into observableCommsg, which rebuilds chatList.
            if(mPosition ==1) {
                chatList.clear();
                kefuList.clear();
                kefuZhuanhuan.clear();
                ApiClient.getKefuList(observableCommsg1);
            }
        }
    };
    /**
     * Shared callback for the performance request started by getYJInfo. It hands the whole
     * response to syFragment.upInfo. An expired token opens LoginActivity through
     * JumpToActivityNoFinish.
     */
    public ObservableCom observableCom = new ObservableCom<>(new ObservableCallback<Objects, YJBean.YJRP>() {
        @Override
        public void onSucess(BaseRP<Objects, YJBean.YJRP> rp) {
            dismissLoading();
            syFragment.upInfo(rp);
        }

        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage()) ;
        }

        @Override
        public void onDone() {

        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            JumpToActivityNoFinish(LoginActivity.class);
        }

    }, this);

    /**
     * Registers the IM receiver for the "com.dalrolix.yaqishi.content" action and keeps it in
     * chatMessageReceiver so onDestroy can unregister the same instance.
     */
    private void doRegisterReceiver() {
        chatMessageReceiver = new ChatMessageReceiver();
        IntentFilter filter = new IntentFilter("com.dalrolix.yaqishi.content");
        registerReceiver(chatMessageReceiver, filter);
    }


    //////////////////////////////////////////////////////////////////// popview

    public PopupWindow zsinfoPop;
    public PopupWindow zsinfoAddPop;
    public PopupWindow selectDentallistPop;
    public View popview;
    public View popviewAdd;
    public View popDentalView;
    public EditText windowdhh; // 绑定电话号码
    public EditText windowphone; // 诊所电话号码
    public EditText windowDizi;   // 诊所地址
    public TextView windowCityName;   // 城市名称
    public ImageView windowDadianhua;   // 打电话
    public ImageView windowDaohang;   // 导航
    //
    public PopupWindow selectPop;
    /**
     * Root view of the filter popup; it is also the anchor that showSelect passes to
     * showAtLocation.
     */
    public View selectView;
    public RadioGroup mDingYueRG;
    public RadioGroup mJuliRG;
    public Button btn_delit_saixuan;  // 确认筛选
    public TextView show_binding_status;
    public TextView show_liwojuli;
    public RelativeLayout clickBinding;
    public RelativeLayout clickJuli;
    public ImageView bangd_jiantou;
    public ImageView juli_jiantou;
    /**
     * Code string set by the binding radio group and passed unchanged to getCityDentalList. It
     * stays null until a radio button is checked, and the "全部" option sets it to an empty string.
     */
    public String bind_status; // 绑定状态
    public String distance; // 受限距离
    /**
     * Latitude and longitude kept as decimal strings, for example "31.23" from
     * location.getLatitude()+"". The filter confirm button will not query while either is empty.
     */
    public String lat;  // 我的经纬度
    public String longitude;


    //////////////////////////////////////////////最新版本
    public PopupWindow versionPop;
    public View versionView;
    public TextView versionText;
    private NumberProgressBar progressBar;
    public RecyclerView versionRv;
    public VersionAdapter versionMsgAdapter;
    public List<VersionBean.ContentsDTO> datasStr;
    public Button btnUpdateCancel;
    public Button btnUpdateTrue;
    /**
     * Download address from the last version response; the update button downloads nothing while
     * this is empty.
     */
    public String updateUrl = "";

    private com.azhon.appupdate.manager.DownloadManager manager;
    /**
     * Download listener handed to the update configuration. While downloading it turns the confirm
     * button into a progress display. When the download finishes it turns the same button into an
     * install action for the downloaded file.
     */
    private com.azhon.appupdate.listener.OnDownloadListenerAdapter listenerAdapter = new com.azhon.appupdate.listener.OnDownloadListenerAdapter() {
        @Override
        public void done(final File apk) {
            // Hides the progress bar and rebinds btnUpdateTrue, so pressing it now installs this
            // apk instead of starting another download.
            super.done(apk);
            progressBar.setVisibility(View.GONE);
            btnUpdateTrue.setText("立即安装");
            btnUpdateTrue.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(@NonNull View view) {
                    // 安装apk
                    com.azhon.appupdate.utils.ApkUtil.installApk(MapActivity_New.this, com.azhon.appupdate.utils.Constant.AUTHORITIES, apk);
                }

                @Override
                public void onAgain(@NonNull View view) {

                }
            });
        }

        @Override
        public void downloading(int max, int progress) {
            // Fixes the bar at 0–100 and scales the byte counts to a percent, for example progress
            // 500000 of max 2000000 gives (int)(0.25*100) = 25. The click listener is removed so
            // presses do nothing during the download.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(100);
            btnUpdateTrue.setText("正在下载...");
            btnUpdateTrue.setOnClickListener(null);
            progressBar.setProgress((int) (progress / ((double) max) * 100));
        }
    };


    /**
     * 获取app最新版本
     */
    private void getAppVersion() {
        // Before the version check, refreshes the tab-1 unread badge; unlike reciver, the badge is
        // cleared only when attrs is present.
        ApiClient.getMessageNum(new ObservableCom<>(new ObservableCallback<String, MessageNum.MessageNumAttrs>() {
            @Override
            public void onSucess(BaseRP<String, MessageNum.MessageNumAttrs> rp) {
                if (rp.getAttrs() != null) {
                    mTabLayout.hideMsg(1);
                    if(rp.getAttrs().getMsgCount() > 0){
                        mTabLayout.showMsg(1, rp.getAttrs().getMsgCount());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                showToast(e.getMessage());
            }

            @Override
            public void onDone() {

            }

            @Override
            public void tokenDeadline() {

            }

        },this));
        // The popup opens only when the response has content and MyApp.showUpdate is still true;
        // the cancel button sets that flag false, so later checks in onResume stay silent after a
        // dismissal.
        ApiClient.getAppVersion(new ObservableCom<>(new ObservableCallback<VersionBean, Objects>() {
            @Override
            public void onSucess(BaseRP<VersionBean, Objects> rp) {
                // datasStr is created in initPopView, so this callback relies on initPopView
                // having run before getAppVersion, which onResume calls.
                datasStr.clear();
                if (rp.getContent()!=null && MyApp.showUpdate) {
                    // An is_force value of 1 hides the cancel button. Because versionPop is not
                    // outside-touchable and dispatchTouchEvent blocks the activity window, the
                    // user then has no way to leave except updating.
                    if (rp.getContent().getIs_force() == 1){
                        btnUpdateCancel.setVisibility(View.GONE);
                    }else{
                        btnUpdateCancel.setVisibility(View.VISIBLE);
                    }
                    updateUrl = rp.getContent().getUpdate_url() ;
                    versionText.setText(rp.getContent().getVersion_name());
                    if (rp.getContent().getContents()!=null && rp.getContent().getContents().size()>0 ){
                        datasStr.addAll(rp.getContent().getContents());
                    }
                    bgAlpha(0.6f);
                    versionPop.showAtLocation(versionView, Gravity.CENTER, 0, 0);
                }
                // Called even when the popup is not shown, so the adapter sees the cleared
                // datasStr in that case.
                versionMsgAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                showToast(e.getMessage());
            }

            @Override
            public void onDone() {

            }

            @Override
            public void tokenDeadline() {

            }

        },this),this);

    }

    public void JumptoYqsHelpH5(){
        Intent intent = new Intent(this, com.dalrolix.yaqishi.ui.common.WebViewActivity.class);
        intent.putExtra("url", "https://m.help-site.example/app/help.html" );
        intent.putExtra("title", "帮助" );
        startActivity(intent);
    }

    /**
     * 获取绑定诊所信息列表
     * @param cityName 城市名称
     */
    private void getCityDesty(String cityName) {
        showLoading();
        // Queries clinics for the given city together with the current filter fields. Note the
        // argument order: longitude comes before lat, and the two trailing nulls and the empty
        // second string are passed as-is.
        ApiClient.getCityDentalList(new ObservableCom<>(new ObservableCallback<List<CityDentalRP>, Object>() {
            @Override
            public void onSucess(BaseRP<List<CityDentalRP>, Object> rp) {
                dismissLoading();
                // Only the home fragment that was added to mFragments receives the list, matching
                // the isSYY choice made in initView.
                if (MyApp.isSYY){
                    homeFragmentByYwy.upCityDentalList(rp.getContent());
                }else {
                    homeFragment.upCityDentalList(rp.getContent());
                }
                // Closes the filter popup, so a confirmed filter hides it only once results
                // arrive; on error it stays open.
                selectPop.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                showToast(e.getMessage());
                dismissLoading();
            }

            @Override
            public void onDone() {

            }

            @Override
            public void tokenDeadline() {
                dismissLoading();
                JumpToActivity(LoginActivity.class);
            }

        },this),cityName,"",bind_status,distance,longitude,lat,null,null);
    }

    // 获取城市列表信息
    private void getListCity() {
        // Loads the cities into the drawer list and then, in the same chain, selects the first
        // city and loads its clinics. An empty result shows a "contact the admin" toast and leaves
        // mCityName unchanged.
        showLoading();
        ApiClient.getCityList(new ObservableCom<>(new ObservableCallback<List<YQSCityListRP>, YQSCityListRP>() {
            @Override
            public void onSucess(BaseRP<List<YQSCityListRP>, YQSCityListRP> rp) {
                if (rp.getContent()!=null && rp.getContent().size()>0) {
                    MyLog.d(rp.getContent().toString());
                    cityListData.clear();
                    cityListData.addAll(rp.getContent());
                    cityListAdapter.notifyDataSetChanged();
                    dismissLoading();
                    // The first city in the server's order becomes the current city. For example,
                    // a response of [CityA, CityB] sets mCityName to CityA's name and queries
                    // CityA's clinics.
                    mCityName = rp.getContent().get(0).getName();
                    if (MyApp.isSYY){
                        homeFragmentByYwy.setCityName(mCityName);
                    }else {
                        homeFragment.setCityName(mCityName);
                    }
                    // Calls showLoading again inside getCityDesty; the loading shown by this
                    // method was already dismissed just above.
                    getCityDesty(mCityName);
                }else {
                    dismissLoading();
                    showToast("请联系管理员添加所属城市！");
                }
            }

            @Override
            public void onError(Throwable e) {
                showToast(e.getMessage());
                dismissLoading();
            }

            @Override
            public void onDone() {

            }

            @Override
            public void tokenDeadline() {
                dismissLoading();
                JumpToActivity(LoginActivity.class);
            }

        },this));
    }
    /**
     * Current city name shared by the clinic query, the filter confirm button, observableBind's
     * reload and both tab callbacks. It is null until getListCity succeeds or a city is clicked.
     */
    private String mCityName ;
    /**
     * 获取我的业绩
     */
    private void getYJInfo(){
        // Starts two requests together: performance data through observableCom and the point list
        // below. Each callback calls dismissLoading on its own, whichever finishes first.
        showLoading();
        ApiClient.requestYJ(observableCom);
        ApiClient.requestPointList(new ObservableCom<>(new ObservableCallback<List<pointBean>, Objects>() {
            @Override
            public void onSucess(BaseRP<List<pointBean>, Objects> rp) {
                dismissLoading();
                syFragment.getListPoint(rp);
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                showToast(e.getMessage());
            }

            @Override
            public void onDone() {

            }

            @Override
            public void tokenDeadline() {
                dismissLoading();
                showToast("登录失效,请重新登录");
            }

        },this));



    }

    /**
     * Provider chosen by getLocation or onRequestPermissionsResult. onStart requests updates only
     * once this is non-null, so it does nothing before a provider has been picked.
     */
    private String locationProvider = null;

    /**
     * 获取位置
     */
    private void getLocation() {
        // 获取 LocationManager 服务
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Coarse, low-power criteria feed getBestProvider, but that result only goes into a log
        // string; the provider actually used is chosen from the enabled providers below.
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        // 使用省电模式
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        // 获得当前的位置提供者
        String bestProvider = locationManager.getBestProvider(criteria, true);
        StringBuilder sb = new StringBuilder();
        sb.append("Location Provider is ").append(bestProvider);
        // 获取当前能够提供位置信息的 LocationProvider
        List<String> providers = locationManager.getProviders(true);
        // Prefers GPS over network; with neither enabled, a toast is shown and the method returns,
        // leaving locationProvider null and lat/longitude unset.
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            // 如果是 GPS
            locationProvider = LocationManager.GPS_PROVIDER;

        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            // 如果是 Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else {
            Toast.makeText(MapActivity_New.this, "没有可用的位置提供器", Toast.LENGTH_SHORT).show();
            return;
        }
        // From API 23 location permission is granted at runtime, so both fine and coarse
        // permission must be held before reading a location.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // A cached fix, when present, fills lat/longitude at once; otherwise updates are
                // requested and initListener's callback fills them later.
                Location location = locationManager.getLastKnownLocation(locationProvider);
                if (location != null) {
                    sb = new StringBuilder();
                    sb.append("获取上次的位置-经纬度：").append(location.getLongitude()).append("   ").append(location.getLatitude());
                    lat= location.getLatitude()+"";
                    longitude=location.getLongitude()+"";

                } else {
                    // Minimum interval 6000 ms and minimum distance 1 m between updates.
                    locationManager.requestLocationUpdates(locationProvider, 6000, 1, locationListener);
                }
            } else {
                // Without permission the request goes out and the result arrives in
                // onRequestPermissionsResult under LOCATION_CODE, which repeats the provider
                // choice.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_CODE);
            }
        } else {
            // Below API 23 permissions are granted at install time, so the cached fix is read
            // directly; this branch also toasts the coordinates.
            Location location = locationManager.getLastKnownLocation(locationProvider);
            if (location != null) {
                Toast.makeText(MapActivity_New.this, location.getLongitude() + " " + location.getLatitude(), Toast.LENGTH_SHORT).show();
                sb = new StringBuilder();
                sb.append("获取上次的位置-经纬度：").append(location.getLongitude()).append("   ").append(location.getLatitude());
                lat= location.getLatitude()+"";
                longitude=location.getLongitude()+"";
            } else {
                locationManager.requestLocationUpdates(locationProvider, 6000, 1, locationListener);
            }
        }

    }



    // 初始化定位位置变化的监听
    private void initListener() {
        // Stores each new fix into lat/longitude so the next filter confirmation sends current
        // coordinates; it also toasts them. The other three callbacks take no action.
        locationListener = new LocationListener() {

            @Override
            public void onLocationChanged(Location location) {
                StringBuilder sb = new StringBuilder();
                if (location != null) {
                    Toast.makeText(MapActivity_New.this, location.getLongitude() + " " + location.getLatitude(), Toast.LENGTH_SHORT).show();
                    sb.append("监视地理位置变化-经纬度：").append(location.getLongitude()).append("   ").append(location.getLatitude());
                    lat= location.getLatitude()+"";
                    longitude=location.getLongitude()+"";
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                StringBuilder sb = new StringBuilder();
                sb.append("三个状态：").append(status);
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
    }
    private void initPopView() {

        // Each of the three popups is built once and reused. The null checks keep repeated calls
        // from inflating new views and dropping the listeners attached to the old ones.
        if (this.popview == null || this.zsinfoPop == null) {
            popview = getLayoutInflater().inflate(2131427501,null);
            // 加载popupWindow的布局文件
            zsinfoPop = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A background drawable is set together with outside-touchable, so taps outside the
            // popup close it.
            zsinfoPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            zsinfoPop.setOutsideTouchable(true);
            zsinfoPop.setTouchable(true);
            windowdhh = (EditText) popview.findViewById(2131231342);
            windowphone = (EditText) popview.findViewById(2131231341);
            windowDizi = (EditText) popview.findViewById(2131231339);
            windowCityName = (TextView) popview.findViewById(2131231340);
            windowDadianhua = (ImageView) popview.findViewById(2131231337);
            windowDaohang = (ImageView) popview.findViewById(2131231338);
            btnBaocun = (TextView) popview.findViewById(2131230916);
            one = (RelativeLayout) popview.findViewById(R.id.one);
            // Restores bgAlpha to 1 after the earlier 0.6 call and clears the four fields, so the
            // next popShow starts from empty text.
            zsinfoPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    bgAlpha(1f);
                    windowdhh.setText("");
                    windowphone.setText("");
                    windowDizi.setText("");
                    windowCityName.setText("");
                    // getCurrentFocus may return no view when the popup closes, so any failure
                    // while hiding the keyboard is only logged.
                    try {
                        hideInputMethod(getCurrentFocus());
                    }catch (Exception e){
                        MyLog.d("关闭键盘异常");
                    }
                }
            });
        }
        if (this.selectView == null || this.selectPop == null ) {
            selectView = getLayoutInflater().inflate(2131427629,null);
            // 加载popupWindow的布局文件
            selectPop = new PopupWindow(selectView, ViewGroup.LayoutParams.MATCH_PARENT, dp2px(this, 390), false);
            // The filter popup is fixed at 390 dp high and is not focusable. It closes on outside
            // taps, and its dismiss listener restores bgAlpha.
            selectPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            selectPop.setOutsideTouchable(true);
            selectPop.setTouchable(true);
            // Not focusable, unlike zsinfoPop (created with focusable true so its EditTexts accept
            // typing); the filter popup only holds radio groups and buttons.
            selectPop.setFocusable(false);

            mDingYueRG=(RadioGroup)selectView.findViewById(2131231120);
            mJuliRG=(RadioGroup)selectView.findViewById(2131231121);
            btn_delit_saixuan=(Button)selectView.findViewById(2131230923);
            show_binding_status=(TextView)selectView.findViewById(2131231835);
            show_liwojuli=(TextView)selectView.findViewById(2131231843);
            clickBinding=(RelativeLayout)selectView.findViewById(2131231025);
            clickJuli=(RelativeLayout)selectView.findViewById(2131231026);
            bangd_jiantou=(ImageView)selectView.findViewById(2131230870);
            juli_jiantou=(ImageView)selectView.findViewById(2131231440);
            // Each header row collapses or expands its radio group and swaps the arrow background
            // to match, so the arrow always reflects the group's visibility.
            clickBinding.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    if(mDingYueRG.getVisibility()==View.VISIBLE){
                        mDingYueRG.setVisibility(View.GONE);
                        bangd_jiantou.setBackgroundResource(2131167097);
                    }else{
                        mDingYueRG.setVisibility(View.VISIBLE);
                        bangd_jiantou.setBackgroundResource(2131167098);
                    }
                }
            });

            clickJuli.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    if(mJuliRG.getVisibility()==View.VISIBLE){
                        mJuliRG.setVisibility(View.GONE);
                        juli_jiantou.setBackgroundResource(2131167097);
                    }else{
                        mJuliRG.setVisibility(View.VISIBLE);
                        juli_jiantou.setBackgroundResource(2131167098);
                    }
                }
            });

            // Maps the checked radio button to the bind_status code sent with the clinic query and
            // to the label shown in the header. For example, the "我绑定的" option stores "2300".
            mDingYueRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId){
                        case 2131231727:
                            bind_status="";
                            show_binding_status.setText("全部");
                            break;
                        case 2131231729:
                            bind_status="2300";
                            show_binding_status.setText("我绑定的");
                            break;
                        case 2131231731:
                            bind_status="2301";
                            show_binding_status.setText("他人绑定的");
                            break;
                        case 2131231728:
                            bind_status="2302";
                            show_binding_status.setText("全部已绑定");
                            break;
                        case 2131231730:
                            bind_status="2303";
                            show_binding_status.setText("全部未绑定");
                            break;
                    }
                }
            });
            // Maps the checked radio button to a distance string and its label. For example, the
            // "1千米以内" option stores "1000", and "全部" stores an empty string.
            mJuliRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId){
                        case 2131231735:
                            distance="500";
                            show_liwojuli.setText("500米以内");
                            break;
                        case 2131231732:
                            distance="1000";
                            show_liwojuli.setText("1千米以内");
                            break;
                        case 2131231736:
                            distance="5000";
                            show_liwojuli.setText("5公里以内");
                            break;
                        case 2131231733:
                            distance="10000";
                            show_liwojuli.setText("10公里以内");
                            break;
                        case 2131231734:
                            distance="100000";
                            show_liwojuli.setText("10公里以外");
                            break;
                        case 2131231737:
                            distance="";
                            show_liwojuli.setText("全部");
                            break;
                    }
                }
            });
            // Applying the filter needs a known location, so the query runs only once lat and
            // longitude are both set. The query uses the current city and whatever filter values
            // are selected at that moment.
            btn_delit_saixuan.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(@NonNull View view) {
                    if(!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(longitude)){
                        getCityDesty(mCityName);
                    }else{
                        showToast("请先打开定位（GPS）");
                    }

                }

                @Override
                public void onAgain(@NonNull View view) {

                }
            });
            // The dismiss listener only restores the background; the chosen filter values in
            // bind_status and distance stay for later queries.
            selectPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    bgAlpha(1f);
                }
            });
        }

        // 最新版本
        if (this.versionView == null || this.versionPop == null ) {
            // Update popup: wraps its content, is not outside-touchable and not focusable, so only
            // its two buttons can close it or start the download.
            versionView = getLayoutInflater().inflate(2131427484, null);
            // 加载popupWindow的布局文件
            versionPop = new PopupWindow(versionView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            versionPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            versionPop.setOutsideTouchable(false);
            versionPop.setTouchable(true);
            versionPop.setFocusable(false);
            versionText = (TextView)versionView.findViewById(2131231132);
            btnUpdateCancel = (Button)versionView.findViewById(2131230924);
            btnUpdateTrue = (Button)versionView.findViewById(2131230925);
            // The list backing VersionAdapter; getAppVersion clears and refills it in place before
            // calling notifyDataSetChanged.
            datasStr = new ArrayList<>() ;
            versionRv = versionView.findViewById(2131231948);
            versionMsgAdapter = new VersionAdapter(2131427509, datasStr, this);
            versionRv.setLayoutManager(new LinearLayoutManager(this));
            versionRv.setAdapter(versionMsgAdapter);
            progressBar = (NumberProgressBar)versionView.findViewById(2131231609) ;
            // Cancel closes the popup and calls bgAlpha(1f) here, since versionPop has no dismiss
            // listener to do it. It also cancels any running download.
            btnUpdateCancel.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(@NonNull View view) {
                    if(versionPop !=null && versionPop.isShowing()){
                        versionPop.dismiss();
                        bgAlpha(1f);
                    }
                    // Stops every later getAppVersion call from opening the popup again.
                    MyApp.showUpdate = false;
                    if (manager!=null) {
                        manager.cancel();
                    }

                }

                @Override
                public void onAgain(@NonNull View view) {

                }
            });

            // Starts the download through the update library's DownloadManager singleton, with
            // listenerAdapter reporting progress. setJumpInstallPage(false) is set, and the
            // install step is offered through the button rebound in done.
            btnUpdateTrue.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(@NonNull View view) {
                    // Resets the bar so a new download does not start from the previous attempt's
                    // value.
                    progressBar.setProgress(0);
                    if (!TextUtils.isEmpty(updateUrl)) {
                        com.azhon.appupdate.config.UpdateConfiguration updateConfig = new com.azhon.appupdate.config.UpdateConfiguration();
                        updateConfig.setOnDownloadListener(listenerAdapter).setJumpInstallPage(false);
                        manager = com.azhon.appupdate.manager.DownloadManager.getInstance(MapActivity_New.this);
                        manager.setApkName("ysq_release.apk")
                                .setApkUrl(updateUrl)
                                .setConfiguration(updateConfig)
                                .setSmallIcon(2131558403)
                                .download();
                    }
                }

                @Override
                public void onAgain(@NonNull View view) {

                }
            });
        }
    }
    /**
     * Links the tab bar and the pager in both directions. A tab tap moves the pager, and a page
     * change moves the tab. Each side also sets the status bar and runs the fetch for its page.
     */
    private void setupTabLayout() {
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // setCurrentItem also fires onPageSelected when the page actually changes, so that
                // callback's per-page work runs in addition to the work in this switch.
                mViewPager.setCurrentItem(position);
                mPosition=position;

                switch (position){
                    case 0:

                        BarUtils.FullScreen(MapActivity_New.this, "#F2F2F2");
                        BarUtils.setStatusBarTextColor(MapActivity_New.this,true);
                        // Cities are fetched again only while the list is empty, for example after
                        // an earlier getListCity returned nothing or failed.
                        if(cityListData == null || cityListData.size() <= 0 ){

                            getListCity();
                        }
                        if (MyApp.isSYY){
                            homeFragmentByYwy.setCityName(mCityName);
                        }else {
                            homeFragment.setCityName(mCityName);
                        }

                        break;
                    case 1:
                        BarUtils.FullScreen(MapActivity_New.this, "#F2F2F2");
                        BarUtils.setStatusBarTextColor(MapActivity_New.this,true);
                        break;
                    case 2:
                        BarUtils.FullScreen(MapActivity_New.this, "#F2F2F2");
                        BarUtils.setStatusBarTextColor(MapActivity_New.this,true);
                        // Clears any loading shown by the previous page before getYJInfo shows its
                        // own.
                        dismissLoading();
                        getYJInfo();
                        break;
                    case 3:
                        BarUtils.FullScreen(MapActivity_New.this, "#0164D9");
                        BarUtils.setStatusBarTextColor(MapActivity_New.this,false);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Handles swipes as well as programmatic page changes; it runs the heavier per-page loads
        // such as the message list and the home refresh.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Kept in step with the tab callback so reciver reloads messages only while page 1
                // is showing.
                mPosition = position;

                // Moves the tab indicator when the user swipes, since the tab layout does not
                // follow the pager by itself.
                mTabLayout.setCurrentTab(position);
                switch (position){
                    case 0:
                        BarUtils.FullScreen(MapActivity_New.this, "#F2F2F2");
                        BarUtils.setStatusBarTextColor(MapActivity_New.this,true);

                        // Refreshes the home fragment that isSYY put into the pager; the other
                        // instance is never shown.
                        if (!MyApp.isSYY){
                            homeFragment.updateInfo();
                        }else {
                            homeFragmentByYwy.updateInfo();
                        }
                        if(cityListData == null || cityListData.size() <= 0 ) {

                            getListCity();
                        }
                        if (MyApp.isSYY){
                            homeFragmentByYwy.setCityName(mCityName);
                        }else {
                            homeFragment.setCityName(mCityName);
                        }

                        break;
                    case 1:
                        BarUtils.FullScreen(MapActivity_New.this, "#F2F2F2");
                        BarUtils.setStatusBarTextColor(MapActivity_New.this,true);
                        // Starts the two-step message load: customer-service contacts first
                        // through observableCommsg1, then the conversation list merged in
                        // observableCommsg.
                        showLoading();
                        chatList.clear();
                        kefuList.clear();
                        kefuZhuanhuan.clear();
                        ApiClient.getKefuList(observableCommsg1);

                        break;
                    case 2:
                        BarUtils.FullScreen(MapActivity_New.this, "#F2F2F2");
                        BarUtils.setStatusBarTextColor(MapActivity_New.this,true);
                        dismissLoading();
                        getYJInfo();

                        break;
                    case 3:
                        BarUtils.FullScreen(MapActivity_New.this, "#0164D9");
                        BarUtils.setStatusBarTextColor(MapActivity_New.this,false);
                        break;
                }
            }
        });
        // Starts on the home page.
        mViewPager.setCurrentItem(0);
    }
    public TextView btnBaocun;
    public RelativeLayout one;
    /**
     * While the update popup is showing, every touch on the activity window is dropped. The popup
     * is its own window, so its buttons still receive touches.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (versionPop !=null && versionPop.isShowing()){
            return false;
        }else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public int layout() {
        return 2131427399;
    }

    public RelativeLayout parat_relat;
    @Override
    public void initView() {
        // Pushes the container down by the status bar height because BarUtils.FullScreen is
        // applied just below.
        parat_relat = findViewById(2131231635);
        int statusBarHeight = BarUtils.getStatusBarHeight(); // 状态栏高度
        DrawerLayout.LayoutParams layoutParams= (DrawerLayout.LayoutParams) parat_relat.getLayoutParams();
        layoutParams.topMargin = statusBarHeight ;
        BarUtils.FullScreen(MapActivity_New.this, "#F2F2F2");
        BarUtils.setStatusBarTextColor(MapActivity_New.this,true);

        // Both home fragments are created, but only one goes into mFragments, so only that one is
        // ever attached to the pager.
        msgFragment = MsgFragment.getInstance();
        homeFragment = HomeFragment.getInstance();
        homeFragmentByYwy = HomeFragmentByYwy.getInstance();
        myFragment = MyFragment.getInstance();
        syFragment = SYFragment.getInstance();
        if (!MyApp.isSYY)
            mFragments.add(homeFragment);
        else
            mFragments.add(homeFragmentByYwy);
        mFragments.add(msgFragment);
        mFragments.add(syFragment);
        mFragments.add(myFragment);

        // Uses mTitles.length as the count, so the icon arrays must be at least that long.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        MyLog.d("首页初始化");
        mTabLayout = findViewById(2131231981);
        mViewPager = findViewById(2131232128);
        mViewPager.setAdapter(new MyPagerAdapter(this));

        setupTabLayout();
        // Shows a badge of 1 on the message tab until a count response replaces or hides it.
        mTabLayout.showMsg(1, 1);
        mTabLayout.setMsgMargin(1, -10, 5);

        // Both receivers registered here are unregistered in onDestroy, which assumes initView has
        // run.
        registerReceiver(reciver,new IntentFilter("com.dalrolix.yaqishi.register"));
        doRegisterReceiver();


        drawerLayout=findViewById(2131231172);
        includeCityList = (RelativeLayout)findViewById(2131231317);
        includeCityList.setVisibility(View.VISIBLE);
        cityListRv= (RecyclerView)findViewById(2131231745);
        // The adapter gets cityListData, which getListCity later fills in place.
        cityListAdapter = new CityListAdapter(2131427639,cityListData,this);
        int space = dp2px(this,15) ; // 分割线
        cityListRv.addItemDecoration(new SpacesItemDecoration(space));
        cityListRv.setLayoutManager(new LinearLayoutManager(this));
        cityListRv.setAdapter(cityListAdapter);
        // Must run before getListCity, because that chain reaches getCityDesty, whose success
        // calls selectPop.dismiss().
        initPopView();
        getListCity(); //获取城市列表
        // 获取账户信息
        showLoading();
        // Loads the account balance for the home fragment. Sales accounts (isSYY) show
        // getCancelMoney, and others show getBalance.
        ApiClient.getEarnInfo(new ObservableCom<>(new ObservableCallback<List<EarnBean.EarnContentBean>, EarnBean.EarnAttrsBean>() {
            @Override
            public void onSucess(BaseRP<List<EarnBean.EarnContentBean>, EarnBean.EarnAttrsBean> rp) {
                dismissLoading();
                if (rp !=null){
                    if(rp.getAttrs()!=null){
                        if (MyApp.isSYY){
                            homeFragmentByYwy.upCanTixian(rp.getAttrs().getCancelMoney());
                        }else {
                            homeFragment.upCanTixian(rp.getAttrs().getBalance());
                        }
                    }else{
                        // Without attrs the home fragment shows "0.00" instead of keeping an old
                        // value.
                        if (MyApp.isSYY){
                            homeFragmentByYwy.upCanTixian("0.00");
                        }else {
                            homeFragment.upCanTixian("0.00");
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                showToast(e.getMessage());
            }

            @Override
            public void onDone() {
            }

            @Override
            public void tokenDeadline() {
                dismissLoading();
                JumpToActivityNoFinish(LoginActivity.class);
            }

        },this),"0");

        // initListener must come first, because getLocation may pass locationListener to
        // requestLocationUpdates straight away.
        initListener();
        getLocation();
    }



    @Override
    public void initDate() {}

    @Override
    public void initEvent() {
        // Tapping a city makes it the current city and reloads clinics with the current filter
        // values.
        cityListAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void select(int position, int oldPosition, View view, YQSCityListRP rp) {
                MyLog.d("position  = "+ position + "   ,oldPosition  = "+ oldPosition + "   ,data"+ rp.toString() );
                mCityName = rp.getName();
                getCityDesty(mCityName); // 获取诊所信息列表
            }

            @Override
            public void noChangeClick(int position, View view, YQSCityListRP rp) {

            }

        });
    }



    @Override
    public void onResume() {
        super.onResume();
        // Runs the badge refresh and version check on every resume; MyApp.showUpdate keeps the
        // popup from reappearing after the user cancels.
        getAppVersion();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onClick(View v) {}

    @Override
    public void onStart() {
        super.onStart();
        // Requests permission when either permission is missing; otherwise, once a provider has
        // been chosen, it resumes updates that onPause removed.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 申请授权
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_CODE);
        } else if (locationProvider != null) {
            // 没有可用的位置提供器时不监听
            locationManager.requestLocationUpdates(locationProvider, 6000, 1, locationListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the two receivers registered in initView, using the same instances.
        unregisterReceiver(reciver);
        unregisterReceiver(chatMessageReceiver); // 解除即时通信的接收器
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops location updates while paused; onStart requests them again.
        locationManager.removeUpdates(locationListener);
    }

    @Override
    public void todoSomething(int id, Object o ) {
        // Dispatches actions reported by the fragments through the FragmentListener interface,
        // keyed by view id. Each case opens a screen, except logout, which first asks for
        // confirmation.
        switch (id){
            case 2131231024:
                Intent intent2 = new Intent(this, com.dalrolix.yaqishi.ui.common.WebViewActivity.class);
                if (MyApp.isSYY) {
                    intent2.putExtra("url", "https://m.help-site.example/app/help.html");
                    intent2.putExtra("title", "帮助");
                }else {
                    intent2.putExtra("url", "https://m.help-site.example/app/help2.html");
                    intent2.putExtra("title", "帮助");
                }

                startActivity(intent2);
                break ;
            case 2131231814: //设置
                JumpToActivityNoFinish(com.dalrolix.yaqishi.ui.common.SettingActivity.class);
                break;
            case 2131231499: //退出登录
                // Logout asks first. Confirming calls MyApp.UserLoginOut, finishes this activity
                // and opens LoginActivity, and cancel does nothing.
                new AlertDialog.Builder(MapActivity_New.this).setTitle("温馨提示").setMessage("是否退出账号？")
                        //点击yes后，继续做任务
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MyApp.UserLoginOut();
                                finish();
                                JumpToActivity(LoginActivity.class);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
                break;
            case 2131231050: // 业务员界面
                // The same entry opens a different performance screen depending on whether the
                // account is a sales account.
                if (MyApp.isSYY){ // 如果是业务员
                    JumpToActivityNoFinish(MySYActivityYWY.class);
                }else {
                    JumpToActivityNoFinish(MySYActivity.class);
                }

                break;
            case 2131231060: //业绩申请界面
                JumpToActivityNoFinish(YJActivity.class);
                break ;
            case 2131231027: //客户管理界面
                JumpToActivityNoFinish(KHListActivity.class);
                break;
            case 2131231019:
                JumpToActivityNoFinish(CPDYAcitivity.class);
                break ;
            case 2131231023:
                JumpToActivityNoFinish(HDDYAcitivity.class);
                break ;

            case 2131231058: //业务员委托维修
                JumpToActivityNoFinish(WeiXiuListActivity.class);
                break ;
            case 2131231061:
                JumpToActivityNoFinish(YWYListActivity.class);
                break ;
            case 2131231043:
                JumpToActivityNoFinish(QRActivity.class);
                break;

        }
    }

    @Override
    public void toH5Page() {

    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only LOCATION_CODE is handled; any other code falls through to the default case and is
        // ignored.
        switch (requestCode) {
            case LOCATION_CODE:
                // Both entries, fine then coarse in the order requested, must be granted before a
                // location is read.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    //具有权限
                    try {
                        List<String> providers = locationManager.getProviders(true);
                        // Here network is preferred over GPS, the reverse of getLocation. With
                        // neither provider enabled, the method returns and leaves locationProvider
                        // unchanged.
                        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                            // 如果是 Network
                            locationProvider = LocationManager.NETWORK_PROVIDER;
                        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                            locationProvider = LocationManager.GPS_PROVIDER;

                        } else {
                            return;
                        }
                        // When no cached fix exists, updates are requested with zero interval and
                        // zero distance, so the first fix arrives as soon as the provider delivers
                        // one.
                        Location location = locationManager.getLastKnownLocation(locationProvider);
                        if (location != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("获取上次的位置-经纬度：").append(location.getLongitude()).append("   ").append(location.getLatitude());
                            lat= location.getLatitude()+"";
                            longitude=location.getLongitude()+"";
                        } else {
                            // 当没有上次位置时，监听位置变化
                            locationManager.requestLocationUpdates(locationProvider, 0, 0, locationListener);
                        }

                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                    // Returning here keeps the granted path away from the finish() call below.
                    return;
                } else
                    Toast.makeText(MapActivity_New.this, "缺少权限", Toast.LENGTH_LONG).show();
                // Reached only when permission was refused or no results came back: a "missing
                // permission" toast is shown and the activity closes.
                finish();
            default:
                break;
        }
    }

    /**
     * Fills the clinic popup from one CityDentalRP and sets bindType from its bind fields. It then
     * rebinds the navigate, call and save buttons so they act on this clinic. A null clinic only
     * shows an error toast.
     */
    public void popShow(CityDentalRP data) {

        if (data!=null) {
            windowCityName.setText(data.getDental_name());
            // The clinic phone goes in as a hint, not as text.
            windowphone.setHint(data.getTel());
            windowDizi.setText(data.getAddr());
            windowDizi.setHint("暂无录入信息");
            windowdhh.setText("");

            // 导航
            windowDaohang.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(@NonNull View view) {
                    // lat and longitude arrive as strings and are parsed to doubles for the map
                    // helper, for example "31.23" becomes 31.23.
                    MapUtils.openGaoDeMap(MapActivity_New.this, Double.parseDouble(data.getLat()), Double.parseDouble(data.getLongitude()), data.getDental_name());

                }

                @Override
                public void onAgain(@NonNull View view) {
                    showToast("点的太快了，稍等一下~");
                }
            });
            //打电话
            windowDadianhua.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(@NonNull View view) {
                    // Calls the clinic's phone only when the clinic has a number; otherwise a
                    // toast says there is no number.
                    if (!TextUtils.isEmpty(data.getTel())) {
                        ShenUtils.callPhoneByUser(MapActivity_New.this, data.getTel());
                    }else{
                        showToast("无电话号码！");
                    }

                }

                @Override
                public void onAgain(@NonNull View view) {

                }
            });
            //状态判断
            if(!TextUtils.isEmpty(data.getBind())){
                // A "bind" value means the current user holds the binding. The popup shows the
                // bound mobile read-only and the save button becomes an unbind button (bindType
                // 2).
                switch (data.getBind()){
                    case "bind":
                        windowdhh.setText(data.getMobile());
                        bindType =2 ;
                        btnBaocun.setText("解除绑定");
                        one.setVisibility(View.GONE);
                        windowdhh.setEnabled(false);
                        windowDadianhua.setVisibility(View.VISIBLE);
                        btnBaocun.setBackground(getResources().getDrawable(2131165288));
                        btnBaocun.setTextColor(-1);
                        break ;
                }
            }else{
                // 未绑定
                if (!TextUtils.isEmpty(data.getOrther_bind())){
                    // orther_bind "true" marks a clinic bound by someone else. The mobile is
                    // passed through ShenUtils.mobile and shown read-only, and the button only
                    // shows a status (bindType 1). "false" allows binding (bindType 3).
                    switch (data.getOrther_bind()){
                        case "true":
                            bindType = 1 ;
                            windowdhh.setText(ShenUtils.mobile(data.getMobile()));
                            windowDadianhua.setVisibility(View.GONE);
                            windowdhh.setEnabled(false);
                            btnBaocun.setBackground(getResources().getDrawable(2131165270));
                            btnBaocun.setText("该诊所已被绑定");
                            one.setVisibility(View.GONE);
                            btnBaocun.setTextColor(-7170139);
                            break ;
                        case "false":
                            bindType = 3 ;
                            btnBaocun.setText("绑定诊所");
                            windowdhh.setEnabled(true);
                            one.setVisibility(View.VISIBLE);
                            windowDadianhua.setVisibility(View.VISIBLE);
                            btnBaocun.setBackground(getResources().getDrawable(2131165288));
                            btnBaocun.setTextColor(-1);
                            break ;
                    }
                }else{
                    // With neither bind field set the clinic counts as unbound, with the same view
                    // state as orther_bind "false".
                    bindType = 3 ;
                    btnBaocun.setText("绑定诊所");
                    windowdhh.setEnabled(true);
                    one.setVisibility(View.VISIBLE);
                    windowDadianhua.setVisibility(View.VISIBLE);
                    btnBaocun.setBackground(getResources().getDrawable(2131165288));
                    btnBaocun.setTextColor(-1);
                }
            }

            // 保存
            btnBaocun.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(@NonNull View view) {
                    // Acts on the bindType set for the clinic now showing: case 1 does nothing,
                    // case 2 asks before unbinding, and case 3 binds with the typed phone.
                    switch (bindType){
                        case 1: // 被绑定
                            break;
                        case 2: // 当前用户绑定的--解除绑定

                            // The unbind request runs only after the user confirms; its result
                            // goes to observableBind.
                            new AlertDialog.Builder(MapActivity_New.this).setTitle("温馨提示").setMessage("解除绑定？")
                                    //点击yes后，继续做任务
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            showLoading();
                                            // 请求解除绑定
                                            ApiClient.unbindZhenSuo(observableBind,data.getId());
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).show();




                            break ;
                        case 3: // 未绑定过
                            // 请求绑定
                            String dhh=windowdhh.getText().toString();
                            // Binding needs a customer mobile; an empty field shows a toast and
                            // sends nothing.
                            if(!TextUtils.isEmpty(dhh) ){
                                BindZhenSuoBean.BindZSRQ bindZSRQ = new BindZhenSuoBean.BindZSRQ();
                                bindZSRQ.setId(data.getId());
                                bindZSRQ.setMobile(dhh);
                                showLoading();
                                ApiClient.bindZhenSuo(observableBind,bindZSRQ);
                            }else{
                                showToast("请先输入客户的手机号做绑定");
                            }
                            break ;
                    }
                }

                @Override
                public void onAgain(@NonNull View view) {
                    showToast("点的太快了，稍等一下~");
                }
            });


            // The 0.6 bgAlpha set here is restored to 1 in zsinfoPop's dismiss listener.
            bgAlpha(0.6f);
            zsinfoPop.showAtLocation(popview, Gravity.BOTTOM, 0, 0);
        }else{
            showToast("信息异常");
        }
    }
    /**
     * Set by each popShow call and read by the save button. It starts at -1, which matches no
     * case.
     */
    public int bindType=-1 ;

    /**
     * Shared callback for bind and unbind. On success it closes the clinic popup, shows the server
     * message and reloads clinics for mCityName so the new binding appears.
     */
    public ObservableCom observableBind = new ObservableCom<>(new ObservableCallback() {
        @Override
        public void onSucess(BaseRP rp) {
            dismissLoading();

            if (zsinfoPop != null && zsinfoPop.isShowing())
                zsinfoPop.dismiss();
            showToast(rp.getMessage());
            getCityDesty(mCityName);

        }

        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onDone() {

        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            JumpToActivityNoFinish(LoginActivity.class);
        }

    }, this);

    /**
     * Calls bgAlpha(0.6f) before showing; selectPop's dismiss listener sets it back to 1.
     */
    public void showSelect(){
        // 显示
        bgAlpha(0.6f);
        selectPop.showAtLocation(selectView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Passes the amount under the "allMoney" extra.
     */
    public void jumtoTiXianActivity(String allMoney){
        Intent intent = new Intent(this, TiXianActivity.class);
        intent.putExtra("allMoney", allMoney);
        startActivityForResult(intent);

    }


    /**
     * Opens the drawer anchored at the right edge of drawerLayout.
     */
    public void showDra(){
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * Sends both values as string extras: a_id under "TYPE" and state under "timeType".
     */
    public void jumtoAddHuiYuanActivity(String a_id,String state){
        Intent intent = new Intent(this, HuIYuanListActivity.class);
        intent.putExtra("TYPE", a_id);
        intent.putExtra("timeType", state);
        startActivity(intent);

    }

    public void jumtoDDListActivity(String type,String timeType){
        Intent intent = new Intent(this, DDListActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("timeType", timeType);
        startActivity(intent);
    }

    /**
     * Returns the prebuilt instances in mFragments instead of creating new ones, so the page count
     * and page order follow mFragments.
     */
    public class MyPagerAdapter extends FragmentStateAdapter {

        public MyPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position i maps straight to mFragments index i, so position 1 is always msgFragment.
            return mFragments.get(position);
        }

        @Override
        public int getItemCount() {
            return mFragments.size();
        }
    }

    ////////////////////////////////////////// 消息 即时聊天
    public TextView massageNumberShow ;

    /**
     * IM receiver: reads a JSON payload from the "message" extra, and only "normal" messages
     * trigger a refresh of the tab-1 unread count.
     */
    public class ChatMessageReceiver extends BroadcastReceiver {
        private ChatMessageReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            MyLog.d("ChatActivity", "接受到的消息" + message);

            // Gson returns null for a null string, so a broadcast without the extra ends here.
            final ListMsgBean.CallBackMsg msg = new Gson().fromJson(message, ListMsgBean.CallBackMsg.class);
            if (msg == null)
                return;

            // "callback" and "command" actions are received but cause no change.
            switch (msg.getAction_type()) {
                case "callback":
                    break;
                case "command":

                    break;
                case "normal": // 普通消息

                    // Same badge logic as reciver: clear, then show only a positive count.
                    ApiClient.getMessageNum(new ObservableCom<>(new ObservableCallback<String, MessageNum.MessageNumAttrs>() {
                        @Override
                        public void onSucess(BaseRP<String, MessageNum.MessageNumAttrs> rp) {
                            mTabLayout.hideMsg(1);
                            if (rp.getAttrs() != null) {
                                if(rp.getAttrs().getMsgCount() > 0){
                                    mTabLayout.showMsg(1, rp.getAttrs().getMsgCount());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            MyLog.d("Jpush",e.getMessage());

                        }

                        @Override
                        public void onDone() {

                        }

                        @Override
                        public void tokenDeadline() {

                        }

                    },MapActivity_New.this));

                    break;

            }
        }
    }


    /**
     * The merged list shown by msgFragment: customer-service entries first, then the remaining
     * conversations.
     */
    public List<ConverSationBean.ConverSationRP.RowsBean> chatList = new ArrayList<>();
    /**
     * Customer-service contacts from the first request; observableCommsg updates them from
     * matching conversation rows.
     */
    public List<KeFuChatBean> kefuList = new ArrayList<>();
    /**
     * kefuList converted to conversation rows; rebuilt on each merge and placed at the head of
     * chatList.
     */
    public List<ConverSationBean.ConverSationRP.RowsBean> kefuZhuanhuan = new ArrayList<>();

    /**
     * Second step of the message load. It merges the conversation rows into the customer-service
     * contacts and hands the combined list to msgFragment. For example, kefuList [A, B] with rows
     * [A-row, C-row] gives chatList [A', B', C-row].
     */
    public ObservableCom observableCommsg = new ObservableCom<>(new ObservableCallback<ConverSationBean.ConverSationRP, Object>() {
        @Override
        public void onSucess(BaseRP<ConverSationBean.ConverSationRP, Object> rp) {
            dismissLoading();
            chatList.clear();
            kefuZhuanhuan.clear();
            // Starts empty, so with null content only the customer-service entries are shown.
            List<ConverSationBean.ConverSationRP.RowsBean> chatList1= new ArrayList<>();
            if (rp != null) {
                if (rp.getContent() != null) {
                    chatList1 = rp.getContent().getRow();
                    // With no customer-service contacts every conversation row is shown as
                    // returned.
                    if (kefuList.size() > 0) {
                        for (int i = 0; i < kefuList.size(); i++) {
                            for (int j = 0; j < chatList1.size(); j++) {
                                // A row matches a contact when its name equals the contact's
                                // cust_id. The contact then takes the row's last message, time,
                                // unread count and avatar.
                                if (chatList1.get(j).getName().equals(kefuList.get(i).getCust_id())) {
                                    KeFuChatBean fuChatBean = kefuList.get(i);
                                    fuChatBean.setLastMsg(chatList1.get(j).getLast_msg());
                                    fuChatBean.setLastTime(chatList1.get(j).getLast_time());
                                    fuChatBean.setUnread(chatList1.get(j).getUnread());
                                    fuChatBean.setAvatar(chatList1.get(j).getAvatar());

                                    // The updated bean goes back into the same index, so kefuList
                                    // keeps its order.
                                    kefuList.remove(i);
                                    kefuList.add(i, fuChatBean);
                                    // Removing the matched row keeps it from appearing a second
                                    // time among the plain conversations.
                                    chatList1.remove(j);
                                    // With i greater than 0, stepping back lets the loop's
                                    // increment return to the same contact and check the shortened
                                    // rows again. At i = 0 the loop moves on to index 1.
                                    if (i > 0) {
                                        i--;
                                    } else {
                                        i = 0;
                                    }

                                    break;
                                }

                            }
                        }
                        // Only rows that matched no contact are appended here.
                        chatList.addAll(chatList1);
                    } else {
                        chatList.addAll(rp.getContent().getRow());
                    }
                }

            }

            for (int i = 0; i < kefuList.size(); i++) {
                KeFuChatBean bean = kefuList.get(i);
                ConverSationBean.ConverSationRP.RowsBean rowsBean = new ConverSationBean.ConverSationRP.RowsBean();
                rowsBean.setName(bean.getCust_id());
                // Uses the conversation avatar when one was merged in; otherwise falls back to the
                // contact's cust_img.
                if (TextUtils.isEmpty(bean.getAvatar())) {
                    rowsBean.setAvatar(bean.getCust_img());
                } else {
                    rowsBean.setAvatar(bean.getAvatar());
                }
                rowsBean.setLast_msg(bean.getLastMsg());
                rowsBean.setLast_time(bean.getLastTime());
                rowsBean.setMobile(bean.getCustMobile());
                rowsBean.setNick_name(bean.getCs_name());
                rowsBean.setUnread(bean.getUnread());
                kefuZhuanhuan.add(rowsBean);
            }
            if (kefuZhuanhuan.size() > 0) {
                // Placing the contacts at index 0 puts them before all ordinary conversations.
                chatList.addAll(0, kefuZhuanhuan);
            }
            msgFragment.upDate(chatList);

        }

        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onDone() {

        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            JumpToActivityNoFinish(LoginActivity.class);
        }

    }, this);

    /**
     * First step of the message load: replaces kefuList with the server's contacts, then requests
     * the conversation list handled by observableCommsg.
     */
    public ObservableCom observableCommsg1 = new ObservableCom<>(new ObservableCallback<List<KeFuChatBean>, Object>() {
        @Override
        public void onSucess(BaseRP<List<KeFuChatBean>, Object> rp) {
            dismissLoading();
            chatList.clear();
            kefuList.clear();
            kefuZhuanhuan.clear();
            if (rp != null) {
                if (rp.getContent() != null) {
                    kefuList.addAll(rp.getContent());
                }
            }
            // Sends the cleared chatList to the fragment first, so old entries disappear while the
            // second request runs.
            msgFragment.upDate(chatList);
            // Loading is shown again for the conversation request; observableCommsg dismisses it.
            showLoading();
            // 获取会话列表
            ApiClient.getConversationList(observableCommsg, "", "1");
        }

        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onDone() {

        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            JumpToActivityNoFinish(LoginActivity.class);
        }

    }, this);

}
