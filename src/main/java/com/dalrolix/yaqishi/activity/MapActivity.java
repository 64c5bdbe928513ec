/*
 * Drives the main map screen. It loads the city list and, for the selected city, fetches the
 * clinic list (with optional filters and the device's last fix), merges in the latest chat
 * messages and shows the clinics as clustered markers on an AMap view. Tapping a single marker
 * opens a bottom popup for binding, unbinding, calling, navigating to or developing that clinic,
 * while a search box and an add-clinic form feed the same server list. onCreate and onResume start
 * push registration, websocket setup, the version check and the unread count, and two broadcast
 * receivers refresh that count when messages arrive. Mutable fields such as mCityName, the filter
 * strings, lat/longitude, items and mClusterOverlay carry state between these asynchronous
 * callbacks, so items must be refilled before getMSGList rebuilds the overlay.
 */
package com.dalrolix.yaqishi.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.DebouncedClickListener;
import com.dalrolix.yaqishi.callback.ObservableCallback;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.PoiItem;
import com.azhon.appupdate.dialog.NumberProgressBar;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hjq.shape.view.ShapeTextView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.gdmap.Cluster;
import com.dalrolix.yaqishi.gdmap.ClusterClickListener;
import com.dalrolix.yaqishi.gdmap.ClusterOverlay;
import com.dalrolix.yaqishi.gdmap.ClusterRender;
import com.dalrolix.yaqishi.gdmap.RegionItem;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.BindZhenSuoBean;
import com.dalrolix.yaqishi.pojo.ConverSationBean;
import com.dalrolix.yaqishi.pojo.LastMsgBean;
import com.dalrolix.yaqishi.pojo.ListMsgBean;
import com.dalrolix.yaqishi.pojo.MessageNum;
import com.dalrolix.yaqishi.pojo.VersionBean;
import com.dalrolix.yaqishi.pojo.chat.ChatSetting;
import com.dalrolix.yaqishi.pojo.dental.DentalBean;
import com.dalrolix.yaqishi.pojo.login.UserInfo;
import com.dalrolix.yaqishi.pojo.yqs_city_dest.CityDentalRP;
import com.dalrolix.yaqishi.pojo.yqs_city_list.YQSCityListRP;
import com.dalrolix.yaqishi.utlis.BarUtils;
import com.dalrolix.yaqishi.utlis.MapUtils;
import com.dalrolix.yaqishi.utlis.MyLog;
import com.dalrolix.yaqishi.utlis.ShenUtils;
import com.dalrolix.yaqishi.utlis.SpacesItemDecoration;
import com.dalrolix.yaqishi.ui.common.CommonModifyCallback;
import com.dalrolix.yaqishi.ui.common.ImageVerifyCodePopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import com.dalrolix.yaqishi.R;

import com.dalrolix.yaqishi.adapter.CityListAdapter;
import com.dalrolix.yaqishi.adapter.DentalAdapter;
import com.dalrolix.yaqishi.adapter.VersionAdapter;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;

import com.dalrolix.yaqishi.ui.account.LoginActivity;

/**
 * 地图
 */
public class MapActivity extends BaseActivity implements ClusterRender, ClusterClickListener, View.OnClickListener, LocationSource, AMapLocationListener {


    /**
     * REQUEST_CODE is the request code jumpToInput passes when it opens the address picker. The
     * other two constants are compared with resultCode, not requestCode, in onActivityResult.
     */
    public static final int REQUEST_CODE = 100;
    public static final int RESULT_CODE_INPUTTIPS = 101;
    public static final int RESULT_CODE_KEYWORDS = 102;


    public RelativeLayout dingweiRlayout;//定位
    public RelativeLayout mapSaixuanRlayout;//地图筛选

    /**
     * While the drawer is open, the drawer listener removes the click listeners of these four
     * buttons, and it restores them when the drawer closes.
     */
    public RelativeLayout settingsLayout, messageLayout, cityListLayout, helpLayout;//设置、消息、城市列表、帮助入口

    public DrawerLayout drawerLayout;//侧滑菜单

    //获取每个item控件
    public RelativeLayout setting_zlsetting, setting_wdkh, setting_ywy, setting_wxqd, setting_wdyj, setting_wdsy, setting_qr, setting_wdrw;
    public TextView map_person_setting_loginout;//退出账号
    public MapView mMapView = null;

    /**
     * Unread-count badge. Every count response hides it first and shows it again only when the
     * count is above zero.
     */
    public TextView massageNumberShow;

    /**
     * Obtained once in initMap from mMapView. Later map calls, including the camera animation at
     * the end of onCreate, rely on initMap having run first.
     */
    public AMap aMap = null;

    /**
     * Uptime in milliseconds of the last back press that fell through to the exit check. It is
     * compared with the next press to detect a double press.
     */
    private long backPressedTime;
    /**
     * Cache of cluster icons keyed 1 to 4 by size band. Each drawable is built the first time its
     * band is needed and reused for every later cluster in that band.
     */
    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<>();

    /**
     * Radius in dp. getMSGList converts it to pixels with dp2px before handing it to each new
     * ClusterOverlay.
     */
    private final int clusterRadius = 1000;

    /**
     * Replaced on every successful getMSGList, after the old instance is destroyed. It stays null
     * until the first such success, and the search-result click handler uses it without a null
     * check.
     */
    private ClusterOverlay mClusterOverlay;

    //布局
    public View popDentalView;//诊所搜索列表布局
    public View selectView;//筛选布局


    /**
     * RegionItems of the current city. getCityDesty clears and refills this list, getLastMsgDest
     * annotates it in place, and getMSGList passes the same list to each new overlay.
     */
    public List<RegionItem> items = new ArrayList<>();//筛选出来的列表

    public View popview;//诊所弹框布局
    //当前点击的附近的诊所id
    public String clickId = "";
    //第一个布局
    public TextView windowCityName;//诊所名称
    public EditText windowdhh;//电话号
    public EditText windowphone;//联系人
    public EditText windowDizi;//地址
    public ImageView windowDadianhua;//打电话
    public ImageView windowDaohang;//导航
    public TextView btnBaocun, btn_second_dev;//绑定诊所、开发
    public ShapeTextView tv_sub_product;//产品订阅
    public ShapeTextView tv_lock;//锁定
    public RelativeLayout one;

    public View popviewAdd;//添加弹框布局
    //添加布局
    public EditText windowAddName;//诊所名称
    public EditText windowAddPhone, et_verify_code;//联系人手机号、验证码
    public EditText windowAddPassword;//密码
    public EditText windowAddNickName;//昵称
    public EditText windowAddbeizhu;//备注
    public TextView btnAddCancel, btnAddCommit, windowAddDizi, tv_get_verify_code;//取消、提交、地址、获取验证码

    /**
     * Bottom popup for a single clinic. popShow fills and shows it, and its dismiss listener
     * clears the text fields.
     */
    public PopupWindow zsinfoPop;//诊所信息弹框
    /**
     * Add-clinic form popup. Its dismiss listener resets the form, the picked coordinates, the
     * district names and the SMS countdown.
     */
    public PopupWindow zsinfoAddPop;//添加诊所

    public TextView show_binding_status, show_liwojuli;//绑定状态、离我距离
    public Button btn_delit_saixuan;//按筛选条件查询
    public RadioGroup mDingYueRG, mJuliRG;//绑定状态、距离单选框
    public RadioGroup order_time_rgroup, subscribe_rgroup;//下单时间、订阅单选框
    public TextView tv_order_time_expand, tv_subscribe_expand;
    public ImageView iv_order_time_arrow, iv_subscribe_arrow;
    public PopupWindow selectPop;//筛选
    public RelativeLayout includeSetting, includeCityList;//设置、城市列表

    public RelativeLayout clickBinding, clickJuli;//绑定、实际距离

    public ImageView bangd_jiantou, juli_jiantou;

    public CityListAdapter cityListAdapter;//城市列表
    //添加城市滑动列表
    public RecyclerView cityListRv;
    /**
     * The CityListAdapter holds this same list instance, so getListCity clears and refills it in
     * place instead of assigning a new list.
     */
    public List<YQSCityListRP> cityListData;//城市列表

    private AMapLocationClientOption mLocationOption;
    /**
     * Set by activate and cleared by deactivate and onDestroy. onLocationChanged ignores fixes
     * while it is null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;

    //定位后更新的
    public LatLng curLatlng;

    public PopupWindow selectDentallistPop;//诊所搜索列表
    //RecyclerView
    public RecyclerView selectDentalRv;
    public DentalAdapter selectDentalAdapter;//诊所搜索列表
    public List<DentalBean.DentalRP> listDataSelect;
    public PopupWindow versionPop;//版本更新弹框
    public LinearLayout mAddDentalClickLayout;
    public VersionAdapter versionMsgAdapter;
    public List<VersionBean.ContentsDTO> datasStr;
    private com.azhon.appupdate.manager.DownloadManager manager;
    private NumberProgressBar progressBar;
    // 加载的布局
    public View versionView;
    // 版本名称
    public TextView versionText, versionNotic;

    public Button btnUpdateCancel, btnUpdateTrue;
    public RecyclerView versionRv;

    /**
     * Download URL from the latest version response. While it is empty, the update button does
     * nothing.
     */
    public String updateUrl = "";

    /**
     * Name of the city whose clinics are on the map. It is the city argument to getCityDesty,
     * getMSGList and getListByName, and the parent name of a newly added clinic.
     */
    private String mCityName;


    /**
     * Last text read from the search box. The text listeners update it, and getListByName passes
     * it to the adapter's setFilter.
     */
    public String editString = "";
    public EditText mDentalSearch;
    public ImageView img_penson, imgIcon;

    //MSG 轮播
    public MarqueeView marqueeView;

    public ChatMessageReceiver chatMessageReceiver;

    /**
     * Shared by the bind and unbind requests in popShow. On success it closes the clinic popup and
     * reloads the current city, so the marker is redrawn with the server's new binding state.
     */
    public ObservableCom observableBind = new ObservableCom<>(new ObservableCallback() {
        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onSucess(BaseRP rp) {
            dismissLoading();
            if (zsinfoPop != null && zsinfoPop.isShowing()) {
                zsinfoPop.dismiss();
            }
            showToast(rp.getMessage());
            getCityDesty(mCityName);
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            JumpToActivityNoFinish(LoginActivity.class);
        }

        @Override
        public void onDone() {

        }
    }, this);

    //下载进度及安装
    private com.azhon.appupdate.listener.OnDownloadListenerAdapter listenerAdapter = new com.azhon.appupdate.listener.OnDownloadListenerAdapter() {
        // When the APK finishes downloading, hides the progress bar and turns the update button
        // into an install button for the downloaded file.
        @Override
        public void done(File apk) {
            super.done(apk);
            progressBar.setVisibility(View.GONE);
            btnUpdateTrue.setText("立即安装");
            // This replaces the download listener, so any later press installs the finished file
            // instead of starting another download.
            btnUpdateTrue.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View view) {
                    com.azhon.appupdate.utils.ApkUtil.installApk(MapActivity.this, com.azhon.appupdate.utils.Constant.AUTHORITIES, apk);
                }

                @Override
                public void onAgain(View view) {

                }
            });
        }

        // Called as the download advances. It keeps the bar visible on a 0-100 scale and relabels
        // the button.
        @Override
        public void downloading(int max, int progress) {
            progressBar.setVisibility(View.VISIBLE);
            // The bar works in percent, whatever unit the library reports in max and progress.
            progressBar.setMax(100);
            btnUpdateTrue.setText("正在下载...");
            // Removing the listener means the button cannot start a second download while this one
            // runs.
            btnUpdateTrue.setOnClickListener(null);
            // Scales raw progress to percent. For example, progress 3,000,000 of max 12,000,000
            // gives 0.25 * 100 = 25, which the cast keeps as 25.
            progressBar.setProgress((int) ((double) progress / max * 100.0));
        }
    };

    //收到推送后刷新消息数量
    private final BroadcastReceiver reciver = new BroadcastReceiver() {
        // This receiver is registered in onCreate for the action string shown there and
        // unregistered in onDestroy. Each broadcast re-queries the unread count; errors are only
        // logged, and token expiry is ignored.
        @Override
        public void onReceive(Context context, Intent intent) {
            ApiClient.getMessageNum(new ObservableCom<>(new ObservableCallback<String, MessageNum.MessageNumAttrs>() {
                @Override
                public void onError(Throwable e) {
                    MyLog.d("Jpush", e.getMessage());
                }

                @Override
                @SuppressLint("SetTextI18n")
                public void onSucess(BaseRP<String, MessageNum.MessageNumAttrs> rp) {
                    // The badge is hidden first, so a zero or missing count clears a stale number.
                    massageNumberShow.setVisibility(View.GONE);
                    if (rp.getAttrs() != null && rp.getAttrs().getMsgCount() > 0) {
                        massageNumberShow.setText("" + rp.getAttrs().getMsgCount());
                        massageNumberShow.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onDone() {

                }

                @Override
                public void tokenDeadline() {

                }
            }, MapActivity.this));
        }
    };

    /**
     * Sends the clinic id to the first-development endpoint and only toasts the result; the map is
     * not reloaded. popShow calls it after its 200-metre distance check passes.
     */
    private void FirstDevClinic(String cust_id) {
        ApiClient.firstDev(new ObservableCom<>(new ObservableCallback() {
            @Override
            public void tokenDeadline() {

            }

            @Override
            public void onDone() {

            }

            @Override
            public void onSucess(BaseRP rp) {
                ToastUtils.showLong(rp.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showLong(e.getMessage());
            }
        }, this), cust_id);
    }

    /**
     * Same flow as FirstDevClinic, but for the second-development endpoint. popShow uses it for
     * clinics whose colour sign is 2322 or 2323.
     */
    private void secondDevClinic(String cust_id) {
        ApiClient.secondDev(new ObservableCom<>(new ObservableCallback() {
            @Override
            public void tokenDeadline() {

            }

            @Override
            public void onDone() {

            }

            @Override
            public void onSucess(BaseRP rp) {
                ToastUtils.showLong(rp.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showLong(e.getMessage());
            }
        }, this), cust_id);
    }

    //获取消息数量及最新app版本
    private void getAppVersion() {

        // Starts two independent requests, the unread count and then the version check, whose
        // callbacks may complete in either order. onResume runs this on every return to the
        // screen.
        ApiClient.getMessageNum(new ObservableCom<>(new ObservableCallback<String, MessageNum.MessageNumAttrs>() {

            @Override
            public void tokenDeadline() {

            }

            @Override
            public void onDone() {

            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onSucess(BaseRP<String, MessageNum.MessageNumAttrs> rp) {
                massageNumberShow.setVisibility(View.GONE);
                if (rp.getAttrs() != null) {
                    if (rp.getAttrs().getMsgCount() > 0) {
                        massageNumberShow.setText("" + rp.getAttrs().getMsgCount());
                        massageNumberShow.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                showToast(e.getMessage());
            }
        }, MapActivity.this));
        // The popup is shown only when the response has content and MyApp.showUpdate is true. The
        // cancel button clears that flag, which keeps the popup from reappearing on later resumes
        // until something sets the flag again.
        ApiClient.getAppVersion(new ObservableCom<>(new ObservableCallback<VersionBean, Objects>() {

            @Override
            public void tokenDeadline() {

            }

            @Override
            public void onDone() {

            }

            @Override
            public void onSucess(BaseRP<VersionBean, Objects> rp) {
                // The release-notes list is cleared on every response, and notifyDataSetChanged at
                // the end runs whether or not the popup is shown, so the adapter never keeps notes
                // from an older response.
                datasStr.clear();
                if (rp.getContent() != null && MyApp.showUpdate) {
                    //强制update
                    if (rp.getContent().getIs_force() == 1) {
                        // is_force equal to 1 hides the cancel button, leaving the update button
                        // as the popup's only control.
                        btnUpdateCancel.setVisibility(View.GONE);
                    } else {
                        btnUpdateCancel.setVisibility(View.VISIBLE);
                    }
                    //下载链接
                    updateUrl = rp.getContent().getUpdate_url();
                    versionText.setText(rp.getContent().getVersion_name());
                    if (rp.getContent().getContents() != null && rp.getContent().getContents().size() > 0) {
                        datasStr.addAll(rp.getContent().getContents());
                    }

                    // Dims the activity window behind the popup. The cancel button restores alpha
                    // 1.
                    bgAlpha(0.6f);
                    versionPop.showAtLocation(versionView, Gravity.CENTER, 0, 0);

                }

                versionMsgAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                showToast(e.getMessage());
            }
        }, MapActivity.this), MapActivity.this);
    }

    /**
     * Shows loading and requests the clinics of cityName. The name filter is empty, and the
     * current bind, distance, colour and subscription filters plus the last fix are passed along.
     * On success it rebuilds items and then calls getMSGList, so new markers appear only after the
     * last-message request also succeeds.
     */
    private void getCityDesty(String cityName) {
        showLoading();
        ApiClient.getCityDentalList(new ObservableCom<>(new ObservableCallback<List<CityDentalRP>, Object>() {

            @Override
            public void tokenDeadline() {
                dismissLoading();
                JumpToActivity(LoginActivity.class);
            }

            @Override
            public void onDone() {

            }


            @Override
            public void onSucess(BaseRP<List<CityDentalRP>, Object> rp) {
                // Dismissing the filter popup here runs its dismiss listener, which nulls
                // bind_status, distance, colorSign and isSubscribe. As a result, a filtered query
                // applies to this one request only.
                if (selectPop != null) {
                    if (selectPop.isShowing()) {
                        bgAlpha(1f);
                        selectPop.dismiss();
                    }
                }
                dismissLoading();

                items.clear();

                // An empty or missing result still leaves items cleared and still reaches
                // getMSGList, so the overlay is rebuilt with no markers.
                if (rp.getContent() != null && rp.getContent().size() > 0) {
                    List<CityDentalRP> cityDentalRP = new ArrayList<>(rp.getContent());
                    for (int i = 0; i < cityDentalRP.size(); i++) {
                        CityDentalRP cdr = cityDentalRP.get(i);

                        // getLat and getLongitude must be numeric strings. Double.parseDouble
                        // throws NumberFormatException on anything else.
                        LatLng currentLatng = new LatLng(Double.parseDouble(cdr.getLat()), Double.parseDouble(cdr.getLongitude()), false);
                        RegionItem regionItem = new RegionItem(currentLatng, cdr.getDental_name(), cdr.getCity_name(), cdr.getId(), cdr.getAddr(), cdr.getTel(), cdr.getBusi_status(), cdr.getCreate_time(), cdr.getParent_name(), cdr.getBind(), cdr.getOrther_bind(), cdr.getMobile(), cdr.getNickName(), cdr.getCust_id(), cdr.getColor_sign(), cdr.getIs_subscribe(), cdr.getIs_bind(), cdr.getIs_lock());
                        items.add(regionItem);
                    }
                } else {
                    ToastUtils.showShort("无搜索结果");
                }

                // Chained here rather than called in parallel because getMSGList reads the items
                // list that was just rebuilt.
                getMSGList();
            }

            @Override
            public void onError(Throwable e) {
                showToast(e.getMessage());
                dismissLoading();
            }

        }, this), cityName, "", bind_status, distance, longitude, lat, colorSign, isSubscribe);
    }

    /**
     * Matches every item against every message by cust_id and from_id, which takes items ×
     * messages comparisons. A matched item gets the message text and busi_status "868677". When
     * several messages match one item, the last one in the list wins.
     */
    private void getLastMsgDest(List<LastMsgBean> rp) {

        items.forEach(registers -> {
            rp.forEach(datas -> {
                // Blankj's StringUtils.equals treats two nulls as equal, so an item with no
                // cust_id also matches a message with no from_id.
                if (StringUtils.equals(registers.getCust_id(), datas.getFrom_id())) {
                    registers.setMapMessage(datas.getMsg_text());
                    registers.setBusi_status("868677");
                }
            });

        });

    }

    /**
     * Fetches the latest message per clinic for mCityName, then replaces the overlay with one
     * built from the current items. onResume, onActivityResult and the chat receiver also call it,
     * and those calls redraw the existing items without refetching the clinic list.
     */
    private void getMSGList() {
        ApiClient.getLastMsgs(new ObservableCom<>(new ObservableCallback<List<LastMsgBean>, Objects>() {

            @Override
            public void tokenDeadline() {
                JumpToActivity(LoginActivity.class);
            }

            @Override
            public void onDone() {

            }


            @Override
            public void onSucess(BaseRP<List<LastMsgBean>, Objects> rp) {
                if (rp.getContent() != null) {
                    getLastMsgDest(rp.getContent());
                }
                // The old overlay loses its click listener and is destroyed before the new one is
                // created, so only the newest overlay receives marker clicks.
                if (mClusterOverlay != null) {
                    mClusterOverlay.setOnClusterClickListener(null);
                    //销毁旧的聚合图层
                    mClusterOverlay.onDestroy();
                }
                // The 1000 dp radius is converted to device pixels by dp2px. This activity is both
                // the renderer that supplies cluster icons and, on the next line, the click
                // listener.
                mClusterOverlay = new ClusterOverlay(aMap, items, dp2px(MapActivity.this, clusterRadius), MapActivity.this);
                mClusterOverlay.setOnClusterClickListener(MapActivity.this);
            }

            @Override
            public void onError(Throwable e) {
                showToast(e.getMessage());
            }
        }, this), mCityName);
    }

    /**
     * Loads the city list into the shared adapter list. The first city becomes the current one,
     * and its clinics are fetched.
     */
    private void getListCity() {
        showLoading();
        ApiClient.getCityList(new ObservableCom<List<YQSCityListRP>, YQSCityListRP>(new ObservableCallback<List<YQSCityListRP>, YQSCityListRP>() {


            @Override
            public void tokenDeadline() {
                dismissLoading();
                JumpToActivity(LoginActivity.class);
            }

            @Override
            public void onDone() {

            }

            @Override
            public void onSucess(BaseRP<List<YQSCityListRP>, YQSCityListRP> rp) {
                MyLog.d(rp.getContent().toString());
                cityListData.clear();
                cityListData.addAll(rp.getContent());
                cityListAdapter.notifyDataSetChanged();
                dismissLoading();
                // With an empty list, mCityName keeps the default that onCreate assigned after
                // starting this request.
                if(CollectionUtils.isEmpty(rp.getContent())){
                    showToast("无绑定城市");
                }else {
                    // The response arrives after onCreate has already set the default city, so
                    // this first entry replaces that default.
                    mCityName = rp.getContent().get(0).getName();
                    getCityDesty(mCityName);
                }
            }

            @Override
            public void onError(Throwable e) {
                showToast(e.getMessage());
                dismissLoading();
            }
        }, this));
    }

    /**
     * Requests fine location through PermissionUtils. On denial it offers to open the app's
     * settings page; on grant it starts a location fix with the camera-follow flag set.
     */
    private void getPermission() {
        PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                new XPopup.Builder(MapActivity.this)
                        .asConfirm(null, "牙骑士需要使用你的定位权限，以便为你提供附近诊所的功能", com.blankj.utilcode.util.AppUtils::launchAppDetailsSettings)
                        .show();
            }

            // Sets isClickDingWei so the first successful fix also moves the camera there.
            @Override
            public void onGranted(List<String> granted) {
                isClickDingWei = true;
                mlocationClient.startLocation();
            }
        }).request();
    }

    //获取ws参数并连接
    private void getWebSocketParameter() {
        // Fetches the chat signature fields and builds MyApp.ws from the sid, timestamp and sign
        // in the response attributes. The URL is stored before MyApp starts the connection, so the
        // connection sees these fresh values.
        ApiClient.getChatSetting(new ObservableCom<>(new ObservableCallback<Object, ChatSetting>() {
            @Override
            public void onError(Throwable e) {
                MyLog.d("获取webSocket   = >" + e.getMessage());
                showToast(e.getMessage());
            }

            @Override
            public void onSucess(BaseRP<Object, ChatSetting> rp) {
                MyLog.d("获取webSocket   = > " + rp.getAttrs().toString());
                MyApp.ws = "wss://chat.clinic-map.example/service/ws/cli?sid=" + rp.getAttrs().getCustId() + "&timestamp="
                        + rp.getAttrs().getTimestamp() + "&sign=" + rp.getAttrs().getSign();
                MyApp.getInstance().startClicke();
            }

            @Override
            public void tokenDeadline() {
                showToast("登录失效");
                JumpToActivity(LoginActivity.class);
            }

            @Override
            public void onDone() {

            }
        }, this));
    }

    /**
     * Opens the address picker centred on centerdefult, which is the selected city's centre and
     * not the device fix. The chosen point comes back through onActivityResult.
     */
    private void jumpToInput(String cityName) {
        hideInputMethod(getCurrentFocus());
        Intent intent = new Intent(this, com.dalrolix.yaqishi.ui.map.SelectMapAddressActivity.class);
        intent.putExtra("cityName", cityName);
        intent.putExtra("latitude", centerdefult.latitude);
        intent.putExtra("longitude", centerdefult.longitude);
        startActivityForResult(intent, REQUEST_CODE);
    }


    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        // Every return to this screen re-checks the version, message count and avatar, and
        // rebuilds the overlay. The version popup appears again on each resume until the user
        // cancels it.
        super.onResume();
        mMapView.onResume();
        getAppVersion();
        loadingIcon();
        getMSGList();
    }

    /**
     * Loads the user's avatar into both image views with 30-pixel rounded corners; only img_penson
     * gets a placeholder. Without a user or with an empty icon URL it does nothing, so both views
     * keep whatever they showed before.
     */
    private void loadingIcon() {
        UserInfo userInfo = MyApp.userInfo;
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getIcon_url())) {
            com.bumptech.glide.request.RequestOptions options = com.bumptech.glide.request.RequestOptions.bitmapTransform(new RoundedCorners(30));
            // thumbnail(0.5F) makes Glide show a half-size version of the image while the full one
            // loads.
            Glide.with(this).load(MyApp.userInfo.getIcon_url()).placeholder(2131167070).thumbnail(0.5F).apply(options)
                    .into(img_penson);
            Glide.with(this).load(MyApp.userInfo.getIcon_url()).thumbnail(0.5F).apply(options).into(imgIcon);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }


    /**
     * 初始化地图逻辑
     */
    private void initMap(Bundle savedInstanceState) {
        // AMap's MapView needs every lifecycle call forwarded. This is onCreate, and the onResume,
        // onPause, onSaveInstanceState and onDestroy overrides forward the rest.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写

        if (aMap == null) {
            aMap = mMapView.getMap();
        }// 初始化地图控制器对象

        UiSettings settings = aMap.getUiSettings();
        settings.setZoomGesturesEnabled(true);//设置地图是否可以手势缩放大小
        settings.setLogoBottomMargin(-50);//隐藏logo
        settings.setZoomControlsEnabled(false);//隐藏默认缩放按钮
        settings.setScrollGesturesEnabled(true);//设置地图是否可以手势滑动
        settings.setAllGesturesEnabled(true);//设置地图是否所有手势可用
        settings.setTiltGesturesEnabled(false);//设置地图是否可用倾斜手势
        settings.setRotateGesturesEnabled(false);//设置地图是否可同可旋转手势
        // The second setZoomPosition call overrides the first, so 10 is the value that takes
        // effect.
        settings.setZoomPosition(2);
        settings.setZoomPosition(10);
        settings.setMyLocationButtonEnabled(false);

        // With this activity as the LocationSource, AMap calls activate when the location layer is
        // enabled below and calls deactivate when the layer is turned off.
        aMap.setLocationSource(this);// 设置定位监听

        MyLocationStyle locationStyle = new MyLocationStyle();
        // A transparent stroke and fill leave only the location marker visible, with no accuracy
        // circle around it.
        locationStyle.strokeColor(Color.TRANSPARENT);  // 设置圆形的边框颜色
        locationStyle.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色
        aMap.setMyLocationStyle(locationStyle);
        aMap.setMyLocationEnabled(true);              // 设置为true表示显示定位层并可触发定位, false表示隐藏定位层并不可触发定位, 默认是false
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        // Tears down in order: keyboard, every open popup except the filter one, location client,
        // both timers, both receivers, and finally the MapView before super.onDestroy.
        try {
            hideInputMethod(getCurrentFocus());
        } catch (Exception e) {
            MyLog.d("关闭键盘异常");
        }

        if (zsinfoPop != null) {
            if (zsinfoPop.isShowing()) {
                zsinfoPop.dismiss();
            }
        }
        if (zsinfoAddPop != null) {
            if (zsinfoAddPop.isShowing()) {
                zsinfoAddPop.dismiss();
            }
        }
        if (selectDentallistPop != null) {
            if (selectDentallistPop.isShowing()) {
                selectDentallistPop.dismiss();
            }
        }
        if (versionPop != null) {
            if (versionPop.isShowing()) {
                versionPop.dismiss();
            }
        }
        // Nulling mListener first means a fix that arrives during teardown is ignored by
        // onLocationChanged.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        mlocationClient = null;

        // countDownTimerV.onFinish is called directly to restore the verify-code button's label
        // and enabled state before the timer is cancelled.
        countDownTimer.cancel();
        countDownTimerV.onFinish();
        countDownTimerV.cancel();
        // Both receivers are registered in onCreate. These unregister calls expect that
        // registration to have happened.
        unregisterReceiver(reciver);
        unregisterReceiver(chatMessageReceiver);
        mMapView.onDestroy();
        super.onDestroy();
    }


    /**
     * 复写onKeydown事件，实现再次按退出按钮，退出程序！
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the first open layer in a fixed order: clinic info, add form, search list,
        // version, filter, then the drawer. Each of those branches consumes the key. Only when
        // nothing is open does the double-press exit check run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (zsinfoPop != null) {
                if (zsinfoPop.isShowing()) {
                    zsinfoPop.dismiss();
                    return true;
                }
            }
            if (zsinfoAddPop != null) {
                if (zsinfoAddPop.isShowing()) {
                    zsinfoAddPop.dismiss();
                    return true;
                }
            }
            if (selectDentallistPop != null) {
                if (selectDentallistPop.isShowing()) {
                    selectDentallistPop.dismiss();
                    return true;
                }
            }
            if (versionPop != null) {
                if (versionPop.isShowing()) {
                    versionPop.dismiss();
                    return true;
                }
            }
            if (selectPop != null) {
                if (selectPop.isShowing()) {
                    selectPop.dismiss();
                    return true;
                }
            }
            // Gravity.RIGHT matches the side that showDrawer opens.
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
                return true;
            }
            long currentTime = SystemClock.uptimeMillis();
            // For example, presses at 10,000 ms and 11,500 ms are 1,500 apart, which is under
            // 2000, so the app exits. Presses at 10,000 ms and 12,500 ms instead reset
            // backPressedTime and show the toast again.
            if (currentTime - backPressedTime < 2000) {
                com.blankj.utilcode.util.AppUtils.exitApp();
            } else {
                backPressedTime = currentTime;
                ToastUtils.showLong("再按一次退出");
                return true;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * While the version popup is showing, every touch sent to the activity window is dropped,
     * which blocks the map and the buttons. The popup's own buttons still work because a
     * PopupWindow receives touches in its own window.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (versionPop != null) {
            if (versionPop.isShowing()) {
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * ClusterRender callback that returns one of four cached drawables by marker count. Exactly 1
     * gets a resource drawable, 2 to 4 the lightest circle, 5 to 9 a stronger one, and 10 or more
     * the most opaque one, with alpha rising from 159 to 199 to 235. Counts of 0 or below also
     * fall into the second band.
     */
    @Override
    public Drawable getDrawAble(int clusterNum) {
        int radius = dp2px(getApplicationContext(), 80);
        // A lone clinic uses an image resource instead of a drawn circle. It is cached under key 1
        // like the circles.
        if (clusterNum == 1) {
            Drawable bitmapDrawable = mBackDrawAbles.get(1);
            if (bitmapDrawable == null) {
                bitmapDrawable =
                        getApplication().getResources().getDrawable(2131167134);
                mBackDrawAbles.put(1, bitmapDrawable);
            }

            return bitmapDrawable;
        } else if (clusterNum < 5) {
            // Every circle is drawn at the 80 dp size computed above, so only the colour separates
            // the bands.
            Drawable bitmapDrawable = mBackDrawAbles.get(2);
            if (bitmapDrawable == null) {
                bitmapDrawable = new BitmapDrawable(null, drawCircle(radius,
                        Color.argb(159, 210, 154, 6)));
                mBackDrawAbles.put(2, bitmapDrawable);
            }

            return bitmapDrawable;
        } else if (clusterNum < 10) {
            Drawable bitmapDrawable = mBackDrawAbles.get(3);
            if (bitmapDrawable == null) {
                bitmapDrawable = new BitmapDrawable(null, drawCircle(radius,
                        Color.argb(199, 217, 114, 0)));
                mBackDrawAbles.put(3, bitmapDrawable);
            }

            return bitmapDrawable;
        } else {
            Drawable bitmapDrawable = mBackDrawAbles.get(4);
            if (bitmapDrawable == null) {
                bitmapDrawable = new BitmapDrawable(null, drawCircle(radius,
                        Color.argb(235, 215, 66, 2)));
                mBackDrawAbles.put(4, bitmapDrawable);
            }

            return bitmapDrawable;
        }
    }

    //聚合点点击
    @Override
    public void onClick(Cluster cluster) {

        // Type 1 is a group of markers: the map zooms two levels closer, centred on the group.
        // Type 2 is a single clinic: the map zooms in, the clinic is marked as selected, and its
        // popup opens after the animation.
        if (cluster.getType() == 1) {
            //普通图标点击
            int zoom = (int) (aMap.getCameraPosition().zoom+ 2);
            // The zoom is truncated before the two levels are added, as in CameraPosition(target,
            // zoom, tilt 0, bearing 1). For example, zoom 12.7 becomes 12 and then 14.
            CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(cluster.getLatLng(), zoom, 0, 1));
            aMap.animateCamera(cu);
        } else if (cluster.getType() == 2) {
            //自定义点击
            int beforeCustomClickZoom = (int) aMap.getCameraPosition().zoom;
            // Raises the zoom to at least 19 and otherwise keeps the current value. For example,
            // 16 becomes 19 and 20 stays 20.
            int zoom = beforeCustomClickZoom < 19 ? 19 : (int) aMap.getCameraPosition().zoom;
            final RegionItem regionItem = cluster.getRegionItem();
            // The clicked id is handed to the overlay before the camera moves.
            mClusterOverlay.setClickId(regionItem.getId());
            CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(regionItem.getmLatLng(), zoom, 0, 1));
            // popShow runs only from onFinish. If the 500 ms animation is cancelled, for example
            // by another gesture, no popup appears.
            aMap.animateCamera(cu, 500, new AMap.CancelableCallback() {
                @Override
                public void onCancel() {
                    MyLog.d("地图取消加载");
                }

                @Override
                public void onFinish() {
                    MyLog.d("地图加载完成");
                    MyLog.d("动画结束");
                    popShow(regionItem);


                }
            });
        }

    }

    /**
     * Records which drawer content was last requested: 1 when the settings button opens it, 2 when
     * the city button does.
     */
    public int mShowType = -1;//侧滑菜单显示的类型


    @Override
    public void onClick(View v) {
        // Dispatches on the raw view ids that initView passed to findViewById and that initEvent
        // registered with this listener.
        switch (v.getId()) {
            case 2131231497://定位
                // With permission, a fix starts at once with camera follow enabled. Without it, an
                // explanation dialog comes first, and only its confirm button asks for the
                // permission.
                if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    isClickDingWei = true;
                    mlocationClient.startLocation();
                } else {
                    prepareRequestPermission();
                }
                break;
            case 2131231500://筛选
                // Re-checks each filter group's options 2131231727, 2131231737, 2131231738 and
                // 2131231742, whose listeners select no filter, and clears the search text.
                // RadioGroup.check fires a listener only when the checked id actually changes.
                bgAlpha(0.6f);
                mDingYueRG.check(2131231727);
                mJuliRG.check(2131231737);
                order_time_rgroup.check(2131231738);
                subscribe_rgroup.check(2131231742);
                mDentalSearch.getText().clear();
                selectPop.showAtLocation(selectView, Gravity.BOTTOM, 0, 0);
                break;
            case 2131231501://设置
                mShowType = 1;
                showDrawer(1);
                break;
            case 2131231503://消息

                JumpToActivityNoFinish(MsgListActivity.class);
                break;
            case 2131231504://CityList
                mShowType = 2;
                showDrawer(2);
                break;
            case 2131231502://帮助
                // The help page depends on isDefault: "1" opens one page and any other value the
                // other. If custInfoBean or its isDefault is null, nothing happens.
                if (MyApp.custInfoBean != null && MyApp.custInfoBean.getIsDefault() != null) {
                    Intent intent = new Intent(this, com.dalrolix.yaqishi.ui.common.WebViewActivity.class);
                    if (!MyApp.custInfoBean.getIsDefault().equals("1")) {
                        intent.putExtra("url", "https://m.clinic-map.example/help/help.html");
                        intent.putExtra("title", "帮助");
                        startActivity(intent);
                    } else {
                        intent.putExtra("url", "https://m.clinic-map.example/help/help2.html");
                        intent.putExtra("title", "帮助");
                        startActivity(intent);
                    }
                }

                break;
            case 2131231826://设置
                JumpToActivityNoFinish(com.dalrolix.yaqishi.ui.common.SettingActivity.class);
                break;
            case 2131231820://我的客户
                JumpToActivityNoFinish(KHListActivity.class);
                break;
            case 2131231825://业务员
                JumpToActivityNoFinish(YWYListActivity.class);
                break;
            case 2131231824:
                JumpToActivityNoFinish(WeiXiuListActivity.class);
                break;
            case 2131231823://意见反馈
                JumpToActivityNoFinish(YJActivity.class);
                break;
            case 2131231822://按账号类型进入对应页面
                // isDefault "1" opens MySYActivity, while "0" and any other value open
                // MySYActivityYWY. A null isDefault does nothing, and a null custInfoBean shows a
                // toast.
                if (MyApp.custInfoBean != null) {
                    if (MyApp.custInfoBean.getIsDefault() != null) {
                        switch (MyApp.custInfoBean.getIsDefault()) {
                            case "1":
                                JumpToActivityNoFinish(MySYActivity.class);
                                break;
                            case "0":
                                JumpToActivityNoFinish(MySYActivityYWY.class);
                                break;
                            default:
                                JumpToActivityNoFinish(MySYActivityYWY.class);
                                break;
                        }
                    }
                } else {
                    showToastLong("账号数据异常请重新登录、如若无法解决请联系管理员");
                }

                break;
            case 2131231818://二维码

                JumpToActivityNoFinish(QRActivity.class);

                break;
            case 2131231499://退出
                // Confirming logs the user out through MyApp, finishes this activity and opens the
                // login screen. Cancelling does nothing.
                new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("是否退出账号？").setPositiveButton("确定", (dialog, which) -> {
                    MyApp.UserLoginOut();
                    finish();
                    JumpToActivity(LoginActivity.class);

                }).setNegativeButton("取消", (dialog, which) -> {

                }).show();

                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a picker result carrying data is used, and only while the add form is still
        // showing. cityName gets the district from getAdName, allcityName the city, and the
        // address field the city, district and snippet joined together.
        if (resultCode == RESULT_CODE_INPUTTIPS && data != null) {
            PoiItem tip = data.getParcelableExtra("ExtraTip");
            MyLog.d("THHH", "CityName = " + tip.getCityName() + "AdName = " + tip.getAdName() + "getSnippet" + tip.getSnippet());
            // If the form was closed while the picker was open, the result is dropped. The form's
            // dismiss listener has already cleared the previous coordinates.
            if (zsinfoAddPop != null) {
                if (zsinfoAddPop.isShowing()) {
                    cityName = tip.getAdName();
                    allcityName = tip.getCityName();
                    if (tip.getSnippet() != null) {
                        windowAddDizi.setText(tip.getCityName() + tip.getAdName() + tip.getSnippet());
                    } else {
                        windowAddDizi.setText("");
                    }
                    // The coordinates are stored as decimal strings, and the submit button refuses
                    // to send the form while either one is empty.
                    addLong = tip.getLatLonPoint().getLongitude() + "";
                    addLat = tip.getLatLonPoint().getLatitude() + "";
                }
            }
        } else if (resultCode == RESULT_CODE_KEYWORDS && data != null) {
            // 不刷新
        } else if (requestCode == 1003) {
            // 不刷新
        } else {
            // Any other return, for example from chat or a detail screen, redraws the markers from
            // the current items so updated message text shows up.
            getMSGList();
        }
    }

    /**
     * Only registerChatReceiver creates this receiver, through the private constructor. It parses
     * the "message" extra as JSON. Only the "normal" action does work: "mapTxt" messages redraw
     * the markers, and every normal message re-queries the unread count.
     */
    public class ChatMessageReceiver extends BroadcastReceiver {

        private ChatMessageReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra makes Gson's fromJson return null, and the null check below then
            // skips the message.
            String message = intent.getStringExtra("message");
            MyLog.d("ChatActivity", "接受到的消息" + message);
            Gson gson = new Gson();
            ListMsgBean.CallBackMsg callBackMsg = gson.fromJson(message, ListMsgBean.CallBackMsg.class);
            if (callBackMsg != null) {
                String actionType = callBackMsg.getAction_type();
                switch (actionType) {
                    case "callback":
                        break;
                    case "normal":
                        //这个是其他人或者设备发来的信息
                        if (callBackMsg.getMsg_type().equals("text")) {
                            String content = callBackMsg.getMessage();//普通信息
                            if (content.contains("[face-")) {
                                // Extracts the text between the last '-' before the last ']' and that ']'.
                                // "[face-12]" has '-' at 5 and ']' at 8, so substring(6, 8) gives
                                // "12". Without ']', the last character is dropped instead. The
                                // result is only logged.
                                int lastL = content.lastIndexOf("]");
                                int firstL = lastL != -1 ? content.lastIndexOf("-", lastL) : content.lastIndexOf("-");
                                if (lastL != -1) {
                                    content = content.substring(firstL + 1, lastL);
                                } else {
                                    content = content.substring(firstL + 1, Math.max(firstL + 1, content.length() - 1));
                                }

                            }
                            MyLog.e("JWebSocketClientService", " 截取的" + content);
                        } else if (callBackMsg.getMsg_type().equals("image")) {
                            callBackMsg.getMedia_url();

                        } else if (callBackMsg.getMsg_type().equals("mapTxt")) {
                            callBackMsg.getMessage();
                            // A map-text message sets isSendMsg and redraws the overlay, so
                            // getLastMsgDest can attach the newest text to its clinic.
                            isSendMsg = true;
                            getMSGList();
                        } else {
                            callBackMsg.getUrl();
                        }
                        //收到消息之后重新刷新消息数量
                        ApiClient.getMessageNum(new ObservableCom<>(new ObservableCallback<String, MessageNum.MessageNumAttrs>() {

                            @Override
                            public void tokenDeadline() {

                            }

                            @Override
                            public void onDone() {

                            }

                            @Override
                            @SuppressLint("SetTextI18n")
                            public void onSucess(BaseRP<String, MessageNum.MessageNumAttrs> rp) {
                                massageNumberShow.setVisibility(View.GONE);
                                if (rp.getAttrs() != null) {
                                    if (rp.getAttrs().getMsgCount() > 0) {
                                        massageNumberShow.setText("" + rp.getAttrs().getMsgCount());
                                        massageNumberShow.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                MyLog.d("Jpush", e.getMessage());
                            }
                        }, MapActivity.this));
                        break;
                    case "command":
                        break;

                    default:
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: initMap creates aMap before the camera animation at the end of this
        // method, and both receivers are registered before any request could trigger a broadcast.
        super.onCreate(savedInstanceState);
        mMapView = (MapView) findViewById(2131231495);
        //加载地图
        initMap(savedInstanceState);
        //注册消息
        registerJPush();
        //获取ws参数，链接ws
        getWebSocketParameter();

        // Registers the chat receiver for its own action string. onDestroy unregisters it together
        // with reciver.
        registerChatReceiver();
        registerReceiver(reciver, new IntentFilter("com.dalrolix.yaqishi.register"));

        //加载城市列表
        getListCity();
        // This default is set after getListCity has started, so it holds only until the
        // asynchronous city-list response replaces mCityName with the first listed city.
        mCityName = MyApp.defaultCity.getName();//缺省城市名
        centerdefult = new LatLng(Float.parseFloat(MyApp.defaultCity.getLatitude()), Float.parseFloat(MyApp.defaultCity.getLongitude()));//初始位置
        // Centres the camera on the default city at zoom 12 with tilt 0 and bearing 1, animated
        // over 1000 ms.
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(centerdefult, 12, 0, 1));
        aMap.animateCamera(cu, 1000, new AMap.CancelableCallback() {
            @Override
            public void onCancel() {
                MyLog.d("地图取消加载");
            }

            @Override
            public void onFinish() {
                MyLog.d("地图加载完成");


            }
        });


    }

    /**
     * Creates the receiver through its private constructor and stores it in chatMessageReceiver,
     * the field that onDestroy unregisters.
     */
    private void registerChatReceiver() {
        chatMessageReceiver = new ChatMessageReceiver();
        IntentFilter intentFilter = new IntentFilter("com.dalrolix.yaqishi.content");
        registerReceiver(chatMessageReceiver, intentFilter);
    }

    //上报推送注册id
    private void registerJPush() {
        // Reports the JPush registration id to the server. All four callbacks are empty, so a
        // failed upload goes unnoticed.
        String registrationID = JPushInterface.getRegistrationID(getApplicationContext());
        ApiClient.uploadRegistrationId(new ObservableCom<>(new ObservableCallback() {
            @Override
            public void onDone() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSucess(BaseRP rp) {

            }

            @Override
            public void tokenDeadline() {

            }
        }, this), registrationID);
    }

    /**
     * Centre of the selected city. onCreate sets it from the default city, and selecting a city
     * from the list replaces it; a location fix does not change it. jumpToInput opens the picker
     * around this point.
     */
    private LatLng centerdefult;

    @Override
    public int layout() {
        // Layout resource id returned to BaseActivity for the content view.
        return 2131427400;
    }

    @Override
    public void initDate() {
        // Creates the list that initView gives to CityListAdapter. That adapter keeps this
        // instance, and getListCity refills it in place.
        cityListData = new ArrayList<>();
    }

    @Override
    public void initView() {
        // The popups are built first because the listeners registered in initEvent and the dismiss
        // code elsewhere use them.
        initPopoWindow();
        massageNumberShow = findViewById(2131231498);
        drawerLayout = findViewById(2131231172);
        marqueeView = findViewById(2131231506);
        dingweiRlayout = findViewById(2131231497);//定位
        mapSaixuanRlayout = findViewById(2131231500);//选择关于地图的筛选
        settingsLayout = findViewById(2131231501);//设置
        messageLayout = findViewById(2131231503);//消息列表信息
        cityListLayout = findViewById(2131231504);//选择城市
        helpLayout = findViewById(2131231502);//帮助


        setting_zlsetting = findViewById(2131231826);
        img_penson = findViewById(2131231310);
        imgIcon = findViewById(2131231287);
        setting_wdkh = findViewById(2131231820);
        setting_ywy = findViewById(2131231825);
        // Must not be null here: unlike onClick, this switch does not check custInfoBean or
        // isDefault. "0" hides the salesperson entry, "1" shows it, and any other value leaves the
        // layout's default visibility.
        switch (MyApp.custInfoBean.getIsDefault()) {
            case "0":
                setting_ywy.setVisibility(View.GONE);
                break;
            case "1":
                setting_ywy.setVisibility(View.VISIBLE);
                break;
        }
        setting_wxqd = findViewById(2131231824);
        setting_wdyj = findViewById(2131231823);
        setting_wdsy = findViewById(2131231822);
        setting_qr = findViewById(2131231818);
        setting_wdrw = findViewById(2131231821);

        map_person_setting_loginout = findViewById(2131231499);


        mDentalSearch = findViewById(2131231184);

        includeSetting = findViewById(2131231318);
        // The drawer starts with the settings content; showDrawer switches between it and the city
        // list.
        includeSetting.setVisibility(View.VISIBLE);
        includeCityList = findViewById(2131231317);
        includeCityList.setVisibility(View.GONE);
        //城市列表
        cityListRv = findViewById(2131231745);
        //初始化适配器&设置数据
        cityListAdapter = new CityListAdapter(2131427639, cityListData, this);
        // 15 dp spacing between city rows, converted to pixels for SpacesItemDecoration.
        int space = dp2px(this, 15);
        cityListRv.addItemDecoration(new SpacesItemDecoration(space));
        cityListRv.setLayoutManager(new LinearLayoutManager(this));
        cityListRv.setAdapter(cityListAdapter);

    }

    @Override
    public void initEvent() {
        //软键盘搜索
        mDentalSearch.setOnEditorActionListener((view, actionId, event) -> {
            // Only the search action is consumed. Empty text is ignored but still consumed, so the
            // keyboard gets no further handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            // Reading the text again here keeps editString in sync even if the text watcher has
            // not run.
            editString = mDentalSearch.getText().toString();
            if (!TextUtils.isEmpty(editString)) {
                getListByName(editString);
                if (selectDentallistPop != null && !selectDentallistPop.isShowing()) {
                    // Places the list 15 dp from the left, just below the search box, plus the
                    // status bar and a further 40 dp. For example, box top 100 px, height 120 px,
                    // status bar 60 px and 40 dp = 120 px at density 3 give y = 400.
                    selectDentallistPop.showAtLocation(popDentalView, Gravity.TOP | Gravity.LEFT, dp2px(this, 15),
                            (int) (mDentalSearch.getY() + mDentalSearch.getHeight()) + BarUtils.getStatusBarHeight()
                                    + dp2px(this, 40));
                }
            }
            return true;
        });
        // Each non-empty change sends a new search request and opens the list if it is closed.
        // Around each change, the list is made not outside-touchable before the edit and
        // outside-touchable again afterwards.
        mDentalSearch.addTextChangedListener(new TextWatcher() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void afterTextChanged(Editable editable) {
                editString = mDentalSearch.getText().toString();
                if (!TextUtils.isEmpty(editString)) {
                    if (selectDentallistPop != null && !selectDentallistPop.isShowing()) {
                        int y = (int) (mDentalSearch.getY() + mDentalSearch.getHeight()) + BarUtils.getStatusBarHeight();
                        selectDentallistPop.showAtLocation(popDentalView, Gravity.TOP | Gravity.LEFT,
                                dp2px(MapActivity.this, 15), y + dp2px(MapActivity.this, 40));
                    }
                    getListByName(editString);
                }
                // This also runs when the text becomes empty, so clearing the box leaves the popup
                // open with its previous results.
                selectDentallistPop.setOutsideTouchable(true);
                selectDentallistPop.update();
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                // update() is needed so the changed outside-touch flag takes effect on the popup
                // that is already showing.
                selectDentallistPop.setOutsideTouchable(false);
                selectDentallistPop.update();
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            }
        });
        //侧滑菜单打开时禁用地图手势和底部按钮
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            // Closing the drawer re-enables the map gestures and restores the click listeners that
            // onDrawerOpened removed.
            @Override
            public void onDrawerClosed(View view) {
                UiSettings uiSettings = aMap.getUiSettings();
                uiSettings.setZoomGesturesEnabled(true);
                uiSettings.setScrollGesturesEnabled(true);
                uiSettings.setAllGesturesEnabled(true);
                settingsLayout.setOnClickListener(MapActivity.this);
                messageLayout.setOnClickListener(MapActivity.this);
                cityListLayout.setOnClickListener(MapActivity.this);
                helpLayout.setOnClickListener(MapActivity.this);
            }

            // While the drawer is open, map gestures are off and the four bottom buttons have no
            // listeners, so touches that reach them do nothing.
            @Override
            public void onDrawerOpened(View view) {
                UiSettings uiSettings = aMap.getUiSettings();
                uiSettings.setZoomGesturesEnabled(false);
                uiSettings.setScrollGesturesEnabled(false);
                uiSettings.setAllGesturesEnabled(false);
                settingsLayout.setOnClickListener(null);
                messageLayout.setOnClickListener(null);
                cityListLayout.setOnClickListener(null);
                helpLayout.setOnClickListener(null);
            }

            @Override
            public void onDrawerSlide(View view, float slideOffset) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // All of these share onClick(View), which dispatches on view id.
        dingweiRlayout.setOnClickListener(this);
        mapSaixuanRlayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        cityListLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        setting_zlsetting.setOnClickListener(this);
        setting_wdkh.setOnClickListener(this);
        setting_ywy.setOnClickListener(this);
        setting_wxqd.setOnClickListener(this);
        setting_wdyj.setOnClickListener(this);
        setting_wdsy.setOnClickListener(this);
        setting_qr.setOnClickListener(this);
        setting_wdrw.setOnClickListener(this);
        map_person_setting_loginout.setOnClickListener(this);
        // Selecting a city loads its clinics and flies the camera there at zoom 10 over one
        // second. centerdefult is updated so later address picks start in this city.
        cityListAdapter.setOnItemClickListener(new CityListAdapter.OnItemClickListener() {
            @Override
            public void select(int position, int oldPosition, View view, YQSCityListRP data) {
                MyLog.d("position  = " + position + "   ,oldPosition  = " + oldPosition + "   ,data" + data.toString());
                mCityName = data.getName();
                getCityDesty(mCityName);
                centerdefult = new LatLng(Float.parseFloat(data.getLatitude()), Float.parseFloat(data.getLongitude()));
                CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(centerdefult, 10, 0, 1));
                aMap.animateCamera(cu, 1000, new AMap.CancelableCallback() {
                    @Override
                    public void onCancel() {
                        MyLog.d("地图取消加载");
                    }

                    @Override
                    public void onFinish() {
                        MyLog.d("地图加载完成");
                    }
                });
            }

            @Override
            public void noChangeClick(int position, View view, YQSCityListRP data) {

            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored once mListener is null, that is before activate or after deactivate or
        // onDestroy.
        if (mListener != null && amapLocation != null) {
            // Error code 0 means success. Any other code restarts location straight away, so
            // retries continue until a fix succeeds.
            if (amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                //定位成功回调信息，设置相关消息
                curLatlng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                lat = "" + curLatlng.latitude;
                longitude = "" + curLatlng.longitude;
                // The camera jumps to the fix at zoom 13 only after a user-driven request. The
                // flag is then cleared, so later fixes only update lat and longitude.
                if (isClickDingWei) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(curLatlng, 13f));
                    isClickDingWei = false;
                }
            } else {
                // The client is configured for a single fix, so it has to be restarted after a
                // failure.
                mlocationClient.startLocation();
            }

        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // A new client is created on every activation and configured for one high-accuracy fix.
        // lat and longitude stay unset until a fix succeeds, and the filter query waits for them.
        mListener = listener;
        try {
            mlocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            showToast("定位出错");
        }
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        //单次高精度定位
        mLocationOption.setOnceLocation(true);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);

        // Without permission the client is configured but not started. The locate button or the
        // filter button then triggers the permission flow.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            //如果AMapLocationClientOption对象的setOnceLocation(true)，则定位成功一次后自动停止
            mlocationClient.startLocation();//启动定位
        }

    }


    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Stops and destroys the client and clears the listener, so a late fix after deactivation
        // is ignored.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    private void prepareRequestPermission() {
        // Shows the explanation dialog first and calls getPermission only when the user confirms.
        new XPopup.Builder(this)
                .asConfirm("提示", "牙骑士需要使用你的定位权限，以便为你提供附近诊所的功能", () -> getPermission())
                .show();
    }

    private void initPopoWindow() {
        // Each popup group is built only while its view or popup is null, so calling this method
        // again leaves existing popups and their listeners untouched.
        if (popview == null || zsinfoPop == null) {
            //弹框控件定义与初始化
            popview = getLayoutInflater().inflate(2131427501, null);
            // Focusable so its text fields can receive the keyboard. The transparent background
            // set next lets touches outside the popup dismiss it on every Android version.
            zsinfoPop = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //设置外部触摸关闭弹出框
            zsinfoPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
            // Outside touches dismiss the popup, which runs the dismiss listener that clears the
            // text fields.
            zsinfoPop.setOutsideTouchable(true);
            zsinfoPop.setTouchable(true);
            //初始化控件
            windowdhh = popview.findViewById(2131231342);
            windowphone = popview.findViewById(2131231341);
            windowDizi = popview.findViewById(2131231339);
            windowCityName = popview.findViewById(2131231340);
            windowDadianhua = popview.findViewById(2131231337);
            windowDaohang = popview.findViewById(2131231338);
            btnBaocun = popview.findViewById(2131230916);
            btn_second_dev = popview.findViewById(2131230940);
            one = popview.findViewById(R.id.one);
            tv_sub_product = popview.findViewById(2131232071);
            tv_lock = popview.findViewById(2131232048);



            //关闭时清空内容
            zsinfoPop.setOnDismissListener(() -> {
                // Clearing these fields on every dismissal keeps one clinic's text from showing in
                // the next popup.
                windowdhh.setText("");
                windowphone.setText("");
                windowDizi.setText("");
                windowCityName.setText("");
                try {//异常问题不大
                    hideInputMethod(getCurrentFocus());
                } catch (Exception e) {
                    MyLog.d("关闭键盘异常");
                }

            });
        }
        if (popviewAdd == null || zsinfoAddPop == null) {
            //添加控件定义与点击逻辑代码
            popviewAdd = getLayoutInflater().inflate(2131427502, null);
            // Also focusable with a transparent background, so the form's fields get input and an
            // outside touch dismisses it.
            zsinfoAddPop = new PopupWindow(popviewAdd, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //设置外部触摸关闭弹出框
            zsinfoAddPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
            zsinfoAddPop.setOutsideTouchable(true);
            zsinfoAddPop.setTouchable(true);
            //初始化控件
            windowAddName = popviewAdd.findViewById(2131230841);
            windowAddDizi = popviewAdd.findViewById(2131230838);
            windowAddPhone = popviewAdd.findViewById(2131230843);
            windowAddPassword = popviewAdd.findViewById(2131230840);
            windowAddNickName = popviewAdd.findViewById(2131230842);
            windowAddbeizhu = popviewAdd.findViewById(2131230839);
            btnAddCancel = popviewAdd.findViewById(2131230830);
            btnAddCommit = popviewAdd.findViewById(2131230831);
            //获取验证码
            et_verify_code = popviewAdd.findViewById(2131231206);
            tv_get_verify_code = popviewAdd.findViewById(2131232044);
            // Checks the phone before sending anything. Only an accepted image captcha leads to
            // the SMS request, and the 60-second countdown starts only when the server accepts it.
            tv_get_verify_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The number is read once, so edits made while the captcha popup is open do
                    // not affect the SMS request.
                    String phoneNumber = windowAddPhone.getText().toString();
                    if(TextUtils.isEmpty(phoneNumber)){
                        showToast("请输入手机号");
                        return;
                    }else if(!RegexUtils.isMobileSimple(phoneNumber)){
                        showToast("请输入正确的手机号");
                        return;
                    }
                    //图形验证码通过后发送短信验证码
                    new XPopup.Builder(MapActivity.this)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .hasShadowBg(Boolean.TRUE)
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(Boolean.TRUE)
                            .autoOpenSoftInput(Boolean.FALSE)
                            .asCustom(new ImageVerifyCodePopup(MapActivity.this, new CommonModifyCallback() {
                                @Override
                                public void onConfirm(String verifyCode) {
                                    // The captcha text entered in ImageVerifyCodePopup is
                                    // forwarded together with the phone read earlier.
                                    sendVerifyCode(phoneNumber, verifyCode);
                                }
                            }))
                            .show();
                }
            });
            //点击选择地址
            windowAddDizi.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View view) {
                    // Hides the keyboard in two ways, through the focused view and through the
                    // clicked view's window token.
                    hideInputMethod(getCurrentFocus());
                    InputMethodManager methodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    methodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);//隐藏键盘
                    showLoading();

                    // After 500 ms, countDownTimer's onFinish dismisses the loading and opens the
                    // address picker through jumpToInput.
                    countDownTimer.start();


                }

                @Override
                public void onAgain(View view) {

                }
            });
            //关闭时清空内容
            zsinfoAddPop.setOnDismissListener(() -> {
                // Resets the whole form, including the picked coordinates and the district names,
                // which are not visible fields. It also ends the SMS countdown and restores window
                // alpha.
                windowAddName.setText("");
                windowAddDizi.setText("");
                windowAddPhone.setText("");
                windowAddPassword.setText("");
                windowAddNickName.setText("");
                windowAddbeizhu.setText("");
                et_verify_code.setText(null);
                addLat = null;
                addLong = null;
                cityName = null;
                allcityName = null;
                // onFinish is called directly to re-enable the code button before cancel stops the
                // timer.
                countDownTimerV.onFinish();
                countDownTimerV.cancel();
                bgAlpha(1f);

            });

            //取消
            btnAddCancel.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View view) {
                    windowAddName.setText("");
                    windowAddDizi.setText("");
                    windowAddPhone.setText("");
                    windowAddPassword.setText("");
                    windowAddNickName.setText("");
                    windowAddbeizhu.setText("");
                    // The texts cleared above are cleared again by the dismiss listener, which
                    // also clears the coordinates and the code field.
                    zsinfoAddPop.dismiss();
                    hideInputMethod(getCurrentFocus());
                }

                @Override
                public void onAgain(View view) {

                }
            });
            //提交
            btnAddCommit.setOnClickListener(view -> {
                // Values are read before validation. Rules are checked in order and the first one
                // that fails shows a toast and returns. The order is: city name, clinic name,
                // picked coordinates, phone present, phone valid, code present, code of exactly 6
                // characters, password of at least 6 characters, then nickname.
                String phone = windowAddPhone.getText().toString();
                String verifyCode = et_verify_code.getText().toString();
                String name = mCityName;
                String dental_name = windowAddName.getText().toString();
                String addr = windowAddDizi.getText().toString();
                String pwd = windowAddPassword.getText().toString();
                String nickName = windowAddNickName.getText().toString();
                String addLati = addLat;
                String addLongit = addLong;
                hideInputMethod(getCurrentFocus());
                InputMethodManager methodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                methodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);//隐藏键盘

                // name comes from mCityName, not from a form field, so this check fails only while
                // no city is selected.
                if (TextUtils.isEmpty(name)) {
                    showToast("请完善信息！");
                    return;
                } else if (TextUtils.isEmpty(dental_name)) {
                    showToast("请输入诊所名称！");
                    return;
                } else if (TextUtils.isEmpty(addLati) || TextUtils.isEmpty(addLongit)) {
                    showToast("获取诊所地址失败，请重新选择诊所地址");
                    return;
                } else if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号！");
                    return;
                } else if (!RegexUtils.isMobileSimple(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                } else if(TextUtils.isEmpty(verifyCode)){
                    showToast("请输入验证码");
                    return;
                } else if(verifyCode.length() != 6){
                    // For example, "12345" fails here and "123456" passes. Only the length is
                    // checked, not the characters.
                    showToast("验证码格式错误");
                    return;
                } else if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                } else if (pwd.length() < 6) {
                    showToast("密码长度不能低于6位");
                    return;
                } else if (TextUtils.isEmpty(nickName)) {
                    showToast("请输入昵称！");
                    return;
                }
                // The request carries the selected city as the parent name and the picked district
                // as city_name.
                DentalBean.DentalRQ addDentalRQ = new DentalBean.DentalRQ();
                addDentalRQ.setMobile(phone);
                addDentalRQ.setDental_name(dental_name);
                addDentalRQ.setPwd(pwd);
                addDentalRQ.setNickName(nickName);
                addDentalRQ.setAddr(addr);
                addDentalRQ.setParent_name(name);
                addDentalRQ.setCity_name(cityName);//cityName为选点返回的区域名称
                // The remarks field goes into tel and is set only when it is non-empty.
                if (!TextUtils.isEmpty(windowAddbeizhu.getText().toString())) {
                    addDentalRQ.setTel(windowAddbeizhu.getText().toString());
                }
                addDentalRQ.setLat(addLati);
                addDentalRQ.setLongitude(addLongit);
                showLoading();
                // The verify code travels as its own argument next to the clinic request.
                ApiClient.addHospital(new ObservableCom<>(new ObservableCallback() {

                    @Override
                    public void tokenDeadline() {
                        dismissLoading();
                        JumpToActivityNoFinish(LoginActivity.class);
                    }

                    @Override
                    public void onDone() {

                    }

                    @Override
                    public void onSucess(BaseRP rp) {
                        // After success the form is cleared and closed. The dismiss listener also
                        // clears the coordinates, and the clinic list reloads so the new clinic
                        // appears.
                        dismissLoading();
                        windowAddName.setText("");
                        windowAddDizi.setText("");
                        windowAddPhone.setText("");
                        windowAddPassword.setText("");
                        windowAddNickName.setText("");
                        windowAddbeizhu.setText("");
                        if (zsinfoAddPop != null) {
                            if (zsinfoAddPop.isShowing()) {
                                zsinfoAddPop.dismiss();
                            }
                        }
                        hideInputMethod(getCurrentFocus());
                        showToast(rp.getMessage());
                        // showLoading is repeated here because getCityDesty also shows loading and
                        // dismisses it when it completes.
                        showLoading();
                        getCityDesty(mCityName);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        showToast(e.getMessage());
                    }
                }, this), verifyCode,addDentalRQ);
            });

        }
        // The search-results popup, 280 dp wide, is not focusable, so the search box keeps focus
        // and the keyboard while results are shown.
        if (popDentalView == null || selectDentallistPop == null) {
            //诊所搜索列表
            popDentalView = getLayoutInflater().inflate(2131427477, null);
            //设置popwindow大小，点击事件等。
            selectDentallistPop = new PopupWindow(popDentalView, dp2px(MapActivity.this, 280), ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // The transparent background and outside-touch settings are applied here, and the text
            // watcher then toggles outside-touch around each edit.
            selectDentallistPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
            selectDentallistPop.setOutsideTouchable(false);
            selectDentallistPop.setTouchable(true);
            selectDentallistPop.setFocusable(false);
            listDataSelect = new ArrayList<>();
            selectDentalRv = popDentalView.findViewById(2131231141);

            selectDentalAdapter = new DentalAdapter(2131427508, listDataSelect, this);
            selectDentalRv.setLayoutManager(new LinearLayoutManager(this));
            selectDentalRv.setAdapter(selectDentalAdapter);
            mAddDentalClickLayout = popDentalView.findViewById(2131231142);
            // The add-clinic entry in the results list closes the list and opens the add form.
            // popview serves only as the window anchor for the form.
            mAddDentalClickLayout.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View view) {
                    hideInputMethod(getCurrentFocus());
                    if (selectDentallistPop != null) {
                        if (selectDentallistPop.isShowing()) {
                            selectDentallistPop.dismiss();
                        }
                    }
                    zsinfoAddPop.showAtLocation(popview, Gravity.BOTTOM, 0, 0);
                    bgAlpha(0.6f);
                }

                @Override
                public void onAgain(View view) {

                }
            });
            // Tapping a search result closes the list and flies to the clinic. Unlike a marker
            // tap, it does not open the info popup. The clinic is added to the current overlay,
            // which must already exist.
            selectDentalAdapter.setOnItemClickListener(new DentalAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(int position, View view, DentalBean.DentalRP data) {
                    isClick = true;
                    if (selectDentallistPop != null) {
                        if (selectDentallistPop.isShowing()) {
                            selectDentallistPop.dismiss();
                        }
                    }
                    hideInputMethod(getCurrentFocus());
                    // Keeps the higher of 19 and the current zoom. For example, 17 becomes 19 and
                    // 20.5 stays 20.5. The value stays a float, unlike the int used for marker
                    // clicks.
                    float zoom = 19f < aMap.getCameraPosition().zoom ? aMap.getCameraPosition().zoom : 19f;

                    CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(data.getLat()), Double.parseDouble(data.getLongitude())), zoom, 0, 1));

                    mClusterOverlay.setClickId(data.getId());//诊所id

                    aMap.animateCamera(cu);

                    // The DentalRP from the search is rebuilt as a RegionItem, so the overlay can
                    // place it even when the clinic is not among the loaded items.
                    RegionItem item = new RegionItem(new LatLng(Double.parseDouble(data.getLat()), Double.parseDouble(data.getLongitude())), data.getDental_name(), data.getCity_name(), data.getId(), data.getAddr(), data.getTel(), data.getBusi_status(), data.getCreate_time(), data.getParent_name(), data.getBind(), data.getOrther_bind(), data.getMobile(), data.getNickName(), data.getCust_id(), data.getColorSign(), data.getIsSubscribe(), data.getIsBind(), data.getLock());
                    mClusterOverlay.addClusterItem(item);


                }

                public void noChangeClick(int position, View view, DentalBean.DentalRP data) {

                }

                public void select(int position, int oldPosition, View view, DentalBean.DentalRP data) {

                }
            });


        }

        // The version popup is neither focusable nor outside-touchable, so besides the back key
        // only its buttons close it.
        if (versionView == null || versionPop == null) {
            //版本更新弹框
            versionView = getLayoutInflater().inflate(2131427484, null);
            //设置popwindow大小，点击事件等。
            versionPop = new PopupWindow(versionView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            versionPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
            versionPop.setOutsideTouchable(false);
            versionPop.setTouchable(true);

            versionPop.setFocusable(false);
            versionText = versionView.findViewById(2131231132);
            btnUpdateCancel = versionView.findViewById(2131230924);
            btnUpdateTrue = versionView.findViewById(2131230925);
            datasStr = new ArrayList<>();
            versionRv = versionView.findViewById(2131231948);
            versionMsgAdapter = new VersionAdapter(2131427509, datasStr, this);

            versionRv.setLayoutManager(new LinearLayoutManager(this));
            versionRv.setAdapter(versionMsgAdapter);
            progressBar = (NumberProgressBar) versionView.findViewById(2131231609);
            // Cancel closes the popup, restores alpha and clears MyApp.showUpdate so the popup
            // stays away on later resumes. It also cancels a running download if a manager exists.
            btnUpdateCancel.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View view) {
                    if (versionPop != null) {
                        if (versionPop.isShowing()) {
                            versionPop.dismiss();
                            bgAlpha(1f);

                        }
                    }
                    // getAppVersion checks this flag before showing the popup.
                    MyApp.showUpdate = false;
                    if (manager != null) {
                        manager.cancel();
                    }
                }

                @Override
                public void onAgain(View view) {

                }
            });
            btnUpdateTrue.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View view) {
                    // Resets the bar so a retried download starts from zero.
                    progressBar.setProgress(0);
                    // Without a URL from the version response, the press is ignored.
                    if (!TextUtils.isEmpty(updateUrl)) {
                        com.azhon.appupdate.config.UpdateConfiguration config = new com.azhon.appupdate.config.UpdateConfiguration();
                        // Install-page jumping is turned off, so installation waits until the user
                        // presses the install button that listenerAdapter.done sets up.
                        config.setOnDownloadListener(listenerAdapter).setJumpInstallPage(false);

                        manager = com.azhon.appupdate.manager.DownloadManager.getInstance(MapActivity.this);
                        manager.setApkName("ysq_release.apk").setApkUrl(updateUrl).setConfiguration(config)
                                .setSmallIcon(2131558403).download();
                    }
                }

                @Override
                public void onAgain(View view) {

                }
            });

        }

        // The filter popup is not focusable, and outside touches dismiss it.
        if (selectView == null || selectPop == null) {

            //筛选地点代码
            selectView = getLayoutInflater().inflate(2131427629, null);
            //设置popwindow大小，点击事件等。
            selectPop = new PopupWindow(selectView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            selectPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
            selectPop.setOutsideTouchable(true);
            selectPop.setTouchable(true);
            selectPop.setFocusable(false);
            // Every dismissal, including the one getCityDesty performs after a query, clears these
            // four filter fields. The location fields are not touched.
            selectPop.setOnDismissListener(() -> {

                //清空筛选条件
                bind_status = null;
                distance = null;
                colorSign = null;
                isSubscribe = null;

                bgAlpha(1f);

            });
            //获取控件
            mDingYueRG = selectView.findViewById(2131231120);
            mJuliRG = selectView.findViewById(2131231121);
            btn_delit_saixuan = selectView.findViewById(2131230923);
            show_binding_status = selectView.findViewById(2131231835);
            show_liwojuli = selectView.findViewById(2131231843);
            clickBinding = selectView.findViewById(2131231025);
            bangd_jiantou = selectView.findViewById(2131230870);
            juli_jiantou = selectView.findViewById(2131231440);
            clickJuli = selectView.findViewById(2131231026);
            //新筛选
            order_time_rgroup = selectView.findViewById(2131231623);
            subscribe_rgroup = selectView.findViewById(2131231906);
            tv_order_time_expand = selectView.findViewById(2131232061);
            tv_subscribe_expand = selectView.findViewById(2131232076);
            iv_order_time_arrow = selectView.findViewById(2131231418);
            iv_subscribe_arrow = selectView.findViewById(2131231423);


            //处理点击事件：展开/收起选项
            clickBinding.setOnClickListener(v -> {
                // Each of the four headers toggles its group's visibility and swaps the arrow
                // background between two drawables. The next three listeners follow the same
                // pattern.
                if (mDingYueRG.getVisibility() == View.VISIBLE) {
                    mDingYueRG.setVisibility(View.GONE);
                    bangd_jiantou.setBackgroundResource(2131167097);
                } else {
                    mDingYueRG.setVisibility(View.VISIBLE);
                    bangd_jiantou.setBackgroundResource(2131167098);
                }
            });
            clickJuli.setOnClickListener(v -> {
                if (mJuliRG.getVisibility() == View.VISIBLE) {
                    mJuliRG.setVisibility(View.GONE);
                    juli_jiantou.setBackgroundResource(2131167097);
                } else {
                    mJuliRG.setVisibility(View.VISIBLE);
                    juli_jiantou.setBackgroundResource(2131167098);
                }
            });

            //新
            tv_order_time_expand.setOnClickListener(v ->{
                if (order_time_rgroup.getVisibility() == View.VISIBLE) {
                    order_time_rgroup.setVisibility(View.GONE);
                    iv_order_time_arrow.setBackgroundResource(2131167097);
                } else {
                    order_time_rgroup.setVisibility(View.VISIBLE);
                    iv_order_time_arrow.setBackgroundResource(2131167098);
                }
            });

            tv_subscribe_expand.setOnClickListener(v ->{
                if (subscribe_rgroup.getVisibility() == View.VISIBLE) {
                    subscribe_rgroup.setVisibility(View.GONE);
                    iv_subscribe_arrow.setBackgroundResource(2131167097);
                } else {
                    subscribe_rgroup.setVisibility(View.VISIBLE);
                    iv_subscribe_arrow.setBackgroundResource(2131167098);
                }
            });

            //监听单选框
            mDingYueRG.setOnCheckedChangeListener((radioGroup, id) -> {
                // Maps each option to the bind-status code sent to the server. The "all" option
                // sends an empty string.
                switch (id) {
                    case 2131231727:
                        bind_status = "";//全部
                        show_binding_status.setText("全部");
                        break;
                    case 2131231728:
                        bind_status = "2302";//全部已绑定
                        show_binding_status.setText("全部已绑定");
                        break;
                    case 2131231729:
                        bind_status = "2300";//我绑定的
                        show_binding_status.setText("我绑定的");
                        break;
                    case 2131231730:
                        bind_status = "2303";//全部未绑定
                        show_binding_status.setText("全部未绑定");
                        break;
                    case 2131231731:
                        bind_status = "2301";//他人绑定的
                        show_binding_status.setText("他人绑定的");
                        break;
                    default:
                        break;
                }

            });
            mJuliRG.setOnCheckedChangeListener((radioGroup, id) -> {
                // Distances are sent as metre strings, for example "500" for the 500 m option.
                // "All" sends an empty string.
                switch (id) {
                    case 2131231732:
                        distance = "1000";//1千米以内
                        show_liwojuli.setText("1千米以内");
                        break;
                    case 2131231733:
                        distance = "10000";//10公里以内
                        show_liwojuli.setText("10公里以内");
                        break;
                    case 2131231734:
                        distance = "100000";//10公里以外
                        show_liwojuli.setText("10公里以外");
                        break;
                    case 2131231735:
                        distance = "500";//500米以内
                        show_liwojuli.setText("500米以内");
                        break;
                    case 2131231736:
                        distance = "5000";//5公里以内
                        show_liwojuli.setText("5公里以内");
                        break;
                    case 2131231737:
                        distance = "";
                        show_liwojuli.setText("全部");
                        break;
                    default:
                        break;
                }
            });

            order_time_rgroup.setOnCheckedChangeListener((groups, id) -> {
                // Maps the order-time options to colour-sign codes. "All" sends null, so the
                // parameter is left unset.
                if (id == 2131231738) {
                    colorSign = null;
                    tv_order_time_expand.setText("全部");
                } else if (id == 2131231739) {
                    colorSign = "2321";
                    tv_order_time_expand.setText("0-3个月内");
                } else if (id == 2131231740) {
                    colorSign = "2322";
                    tv_order_time_expand.setText("3-6个月内");
                } else if (id == 2131231741) {
                    colorSign = "2323";
                    tv_order_time_expand.setText("6个月以上");
                }
            });

            subscribe_rgroup.setOnCheckedChangeListener((groups, id) -> {
                // Subscription filter: "1" for yes, "0" for no, null for all.
                if (id == 2131231742) {
                    isSubscribe = null;
                    tv_subscribe_expand.setText("全部");
                } else if (id == 2131231743) {
                    isSubscribe = "1";
                    tv_subscribe_expand.setText("是");
                } else if (id == 2131231744) {
                    isSubscribe = "0";
                    tv_subscribe_expand.setText("否");
                }
            });


            //按筛选条件查询，未定位时先申请定位权限
            btn_delit_saixuan.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View view) {

                    // The query runs only after a fix has filled lat and longitude. Otherwise the
                    // permission explanation is shown instead, and the filters stay as chosen.
                    if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(longitude)) {
                        getCityDesty(mCityName);
                    } else {
                        prepareRequestPermission();
                    }


                }

                @Override
                public void onAgain(View view) {

                }
            });


        }
    }

    //显示诊所信息弹框
    private void popShow(RegionItem data) {
        // Fills the shared popup for one clinic and rebinds every button to this clinic, replacing
        // the previous clinic's listeners. bindType records the case: 2 for the user's own binding
        // (the button unbinds), 1 for bound by another user (the button does nothing), 3 for
        // unbound (the button binds with the mobile entered).
        if (data != null) {
            windowCityName.setText(data.getmTitle());
            // The clinic's phone appears only as the hint of the contact field, while the field's
            // text stays empty.
            windowphone.setHint(data.getTel());
            windowDizi.setText(data.getAddr());
            windowDizi.setHint("暂无录入信息");
            windowdhh.setText("");
            // The subscription button opens the browsing-history screen for this clinic id. It is
            // visible only when isSubscribe is 1.
            tv_sub_product.setOnClickListener(view -> SubscribeProductBrowsingHistoryActivity.start(this, data.getId()));
            if (data.getIsSubscribe() == 1) {
                tv_sub_product.setVisibility(View.VISIBLE);
            } else {
                tv_sub_product.setVisibility(View.GONE);
            }
            // The lock badge shows only when getLock is exactly "lock".
            if (StringUtils.equals(data.getLock(), "lock")) {
                tv_lock.setVisibility(View.VISIBLE);
            } else {
                tv_lock.setVisibility(View.GONE);
            }
            // The navigation button launches external navigation to the clinic's coordinates. A
            // second tap within the debounce window shows a toast instead.
            windowDaohang.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onAgain(View view) {
                    showToast("点的太快了，稍等一下~");
                }

                @Override
                public void onIClick(View view) {
                    MapUtils.openGaoDeMap(MapActivity.this, data.getmLatLng().latitude, data.getmLatLng().longitude,
                            data.getmTitle());
                }
            });
            windowDadianhua.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View view) {
                    // Places a call only when the clinic has a phone number, and shows a toast
                    // otherwise.
                    if (!TextUtils.isEmpty(data.getTel())) {
                        ShenUtils.callPhoneByUser(MapActivity.this, data.getTel());
                    } else {
                        showToast("无电话号码！");
                    }
                }

                @Override
                public void onAgain(View view) {

                }
            });
            if (!TextUtils.isEmpty(data.getBind())) {
                // If bind is non-empty but not "bind", bindType stays -1 and a later button press
                // does nothing.
                bindType = -1;
                //自己绑定的
                if ("bind".equals(data.getBind())) {
                    // For the user's own binding, the full mobile is shown read-only, and the
                    // button becomes an enabled unbind button.
                    windowdhh.setText(data.getMobile());
                    bindType = 2;
                    btnBaocun.setEnabled(true);
                    btnBaocun.setText("解除绑定");
                    one.setVisibility(View.GONE);
                    windowdhh.setEnabled(false);
                    windowDadianhua.setVisibility(View.VISIBLE);
                    btnBaocun.setBackground(getResources().getDrawable(2131165288));
                    btnBaocun.setTextColor(Color.WHITE);
                }
            } else if (!TextUtils.isEmpty(data.getOrther_bind())) {
                // orther_bind is checked only when bind is empty. "true" means another user holds
                // the clinic: the mobile is shown through ShenUtils.mobile and the button cannot
                // act. "false" leads to the bindable states.
                String ortherBind = data.getOrther_bind();
                if (ortherBind.equals("true")) {
                    //他人已绑定
                    bindType = 1;
                    windowdhh.setText(ShenUtils.mobile(data.getMobile()));
                    windowDadianhua.setVisibility(View.GONE);
                    windowdhh.setEnabled(false);
                    btnBaocun.setBackground(getResources().getDrawable(2131165270));
                    btnBaocun.setText("该诊所已被绑定");
                    one.setVisibility(View.GONE);
                    btnBaocun.setTextColor(-7170139);
                } else if (ortherBind.equals("false")) {
                    // A locked, unbound clinic keeps bindType 3 but disables the button and the
                    // mobile field, so it cannot be bound from here.
                    if (StringUtils.equals(data.getLock(), "lock")) {
                        bindType = 3;
                        btnBaocun.setText("绑定诊所");
                        windowdhh.setEnabled(false);
                        one.setVisibility(View.VISIBLE);
                        windowDadianhua.setVisibility(View.VISIBLE);
                        btnBaocun.setBackground(getResources().getDrawable(2131165270));
                        btnBaocun.setEnabled(false);
                        btnBaocun.setTextColor(-7170139);
                    } else {
                        bindType = 3;
                        btnBaocun.setText("绑定诊所");
                        windowdhh.setEnabled(true);
                        one.setVisibility(View.VISIBLE);
                        windowDadianhua.setVisibility(View.VISIBLE);
                        btnBaocun.setEnabled(true);
                        btnBaocun.setBackground(getResources().getDrawable(2131165288));
                        btnBaocun.setTextColor(Color.WHITE);
                    }
                }
            } else if (StringUtils.equals(data.getLock(), "lock")) {
                // Same locked state as above, reached when neither bind nor orther_bind is set.
                // Here the text colour is white.
                bindType = 3;
                btnBaocun.setText("绑定诊所");
                windowdhh.setEnabled(false);
                one.setVisibility(View.VISIBLE);
                windowDadianhua.setVisibility(View.VISIBLE);
                btnBaocun.setBackground(getResources().getDrawable(2131165270));
                btnBaocun.setEnabled(false);
                btnBaocun.setTextColor(Color.WHITE);
            } else {
                // Fully open clinic: the mobile field is editable and the bind button is enabled.
                bindType = 3;
                btnBaocun.setText("绑定诊所");
                windowdhh.setEnabled(true);
                one.setVisibility(View.VISIBLE);
                windowDadianhua.setVisibility(View.VISIBLE);
                btnBaocun.setBackground(getResources().getDrawable(2131165288));
                btnBaocun.setEnabled(true);
                btnBaocun.setTextColor(Color.WHITE);
            }
            // Colour signs 2322 and 2323 always show the second-development button. Any other sign
            // shows the first-development button only when is_bind is 0 and the clinic is not
            // locked.
            if (data.getColorSign() != 2322 && data.getColorSign() != 2323) {
                if (data.getIsBind() == 0 && !StringUtils.equals(data.getLock(), "lock")) {
                    btn_second_dev.setText("我要开发");
                    btn_second_dev.setBackgroundResource(2131165289);
                    btn_second_dev.setTextColor(ColorUtils.getColor(2131034183));
                    btn_second_dev.setVisibility(View.VISIBLE);
                    // Development requires a location fix, then a confirmation, then a
                    // straight-line distance check.
                    btn_second_dev.setOnClickListener(view -> {
                        if (curLatlng == null) {
                            showToast("请先获取自己的定位");
                            return;
                        }
                        new XPopup.Builder(this).isDestroyOnDismiss(true)
                                .asConfirm("我要开发", "是否确认开发该诊所？", "取消", "确定", () -> {
                                    // AMapUtils.calculateLineDistance returns metres. For example,
                                    // 250 m shows the distance toast, while 180 m sends the
                                    // request and closes the popup.
                                    if (AMapUtils.calculateLineDistance(curLatlng, data.getmLatLng()) > 200.0F) {
                                        showToast("距离诊所位置超过200米");
                                    } else {
                                        FirstDevClinic(data.getId());
                                        zsinfoPop.dismiss();
                                    }
                                }, () -> {
                                }, false).show();
                    });
                } else {
                    btn_second_dev.setVisibility(View.GONE);
                }
            } else {
                // The second-development path uses the same fix, confirmation and 200-metre rules,
                // but calls secondDevClinic.
                btn_second_dev.setText("我要二次开发");
                btn_second_dev.setBackgroundResource(2131165288);
                btn_second_dev.setTextColor(ColorUtils.getColor(R.color.white));
                btn_second_dev.setVisibility(View.VISIBLE);
                btn_second_dev.setOnClickListener(view -> {
                    if (curLatlng == null) {
                        showToast("请先获取自己的定位");
                        return;
                    }
                    new XPopup.Builder(this).isDestroyOnDismiss(true)
                            .asConfirm("二次开发", "是否确认二次开发该诊所？", "取消", "确定", () -> {
                                if (AMapUtils.calculateLineDistance(curLatlng, data.getmLatLng()) > 200.0F) {
                                    showToast("距离诊所位置超过200米");
                                } else {
                                    secondDevClinic(data.getId());
                                    zsinfoPop.dismiss();
                                }
                            }, () -> {
                            }, false).show();
                });
            }
            //绑定/解除绑定
            btnBaocun.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onAgain(View view) {
                    showToast("点的太快了，稍等一下~");
                }

                @Override
                public void onIClick(View view) {
                    // bindType 2 asks for confirmation, then unbinds through observableBind.
                    // bindType 3 needs a mobile typed into windowdhh before it binds. Any other
                    // bindType ignores the press.
                    if (bindType == 2) {
                        new AlertDialog.Builder(MapActivity.this).setTitle("温馨提示")
                                .setMessage("解除绑定？")
                                .setPositiveButton("确定", (dialog, which) -> {
                                    showLoading();
                                    ApiClient.unbindZhenSuo(observableBind, data.getId());
                                })
                                .setNegativeButton("取消", (dialog, which) -> {
                                }).show();
                    } else if (bindType == 3) {
                        // The mobile comes from the editable field, not from the clinic data. Only
                        // emptiness is checked before sending.
                        String mobile = windowdhh.getText().toString();
                        if (!TextUtils.isEmpty(mobile)) {
                            BindZhenSuoBean.BindZSRQ bindRequest = new BindZhenSuoBean.BindZSRQ();
                            bindRequest.setId(data.getId());
                            bindRequest.setMobile(mobile);
                            showLoading();
                            ApiClient.bindZhenSuo(observableBind, bindRequest);
                        } else {
                            showToast("请先输入客户的手机号做绑定");
                        }
                    }
                }
            });
            // The popup is shown only after every view and listener has been set for this clinic.
            zsinfoPop.showAtLocation(popview, Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * Type 2 shows the city list, and any other value shows settings. The drawer opens from the
     * right, the side onKeyDown checks.
     */
    private void showDrawer(int type) {
        if (type == 2) {
            includeSetting.setVisibility(View.GONE);
            includeCityList.setVisibility(View.VISIBLE);
        } else {
            includeSetting.setVisibility(View.VISIBLE);
            includeCityList.setVisibility(View.GONE);
        }
        drawerLayout.openDrawer(Gravity.RIGHT);
    }


    //定位开关
    public boolean isClickDingWei = false;


    /**
     * Chosen by popShow and read by the bind button: 2 unbind, 3 bind, 1 or -1 no action.
     */
    public int bindType = -1;


    /**
     * Strings sent with every clinic query. lat and longitude are written only by successful
     * fixes, and distance only by the filter popup.
     */
    public String distance, longitude, lat;
    /**
     * cityName holds the picked district and allcityName the picked city, while addLong and addLat
     * hold the picked coordinates. The add form's dismiss listener nulls all four. bind_status,
     * colorSign and isSubscribe are filter values that the filter popup's dismiss listener nulls.
     */
    public String cityName, bind_status, colorSign, isSubscribe, addLong, addLat, allcityName;

    //标记maker被点击
    public boolean isClick = false;


    /**
     * Handles a conversation-list response: it looks for the row whose name equals clickId and
     * opens the chat screen for it. clickId is cleared only on a match, and no match does nothing.
     */
    public ObservableCom observableComMSG = new ObservableCom<>(new ObservableCallback<ConverSationBean.ConverSationRP, Object>() {
        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onSucess(BaseRP<ConverSationBean.ConverSationRP, Object> rp) {
            dismissLoading();
            // A response with content but no rows shows "数据异常", while a null response or null
            // content is ignored.
            if (rp != null && rp.getContent() != null) {
                List<ConverSationBean.ConverSationRP.RowsBean> rows = rp.getContent().getRow();
                if (rows != null && rows.size() > 0) {
                    for (int i = 0; i < rows.size(); i++) {
                        // The first matching row wins. Its nick name, name and avatar go to the
                        // chat screen as title, targetId and headImage.
                        if (rows.get(i).getName().equals(clickId)) {
                            clickId = "";
                            Intent intent = new Intent(MapActivity.this, com.dalrolix.yaqishi.ui.message.ChatActivity.class);
                            intent.putExtra("title", rows.get(i).getNick_name());
                            intent.putExtra("targetId", rows.get(i).getName());
                            intent.putExtra("headImage", rows.get(i).getAvatar());
                            startActivityForResult(intent);
                            return;
                        }
                    }
                } else {
                    showToast("数据异常");
                }
            }
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            JumpToActivityNoFinish(LoginActivity.class);
        }

        @Override
        public void onDone() {

        }
    }, this);

    private void getListByName(String filterString) {
        // Uses the same clinic-list endpoint as getCityDesty, with the search text as the name
        // filter and the same filter and location fields. Unlike getCityDesty, it shows no loading
        // indicator.
        ApiClient.getCityDentalList(new ObservableCom<>(new ObservableCallback<List<CityDentalRP>, Object>() {

            @Override
            public void tokenDeadline() {
                dismissLoading();
                JumpToActivity(LoginActivity.class);
            }

            @Override
            public void onDone() {

            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSucess(BaseRP<List<CityDentalRP>, Object> rp) {
                // Each CityDentalRP is copied field by field into the DentalRP type the search
                // adapter displays.
                List<CityDentalRP> cityDentalRP = rp.getContent();
                // The adapter holds listDataSelect, so the results replace its contents in place.
                listDataSelect.clear();
                for (CityDentalRP cdr : cityDentalRP) {

                    DentalBean.DentalRP dental = new DentalBean.DentalRP();
                    dental.setDental_name(cdr.getDental_name());
                    dental.setAddr(cdr.getAddr());
                    dental.setCity_name(cdr.getCity_name());
                    dental.setId(cdr.getId());
                    dental.setTel(cdr.getTel());
                    dental.setLongitude(cdr.getLongitude());
                    dental.setLat(cdr.getLat());
                    dental.setBind(cdr.getBind());
                    dental.setParent_name(cdr.getParent_name());
                    dental.setBusi_status(cdr.getBusi_status());
                    dental.setCreate_time(cdr.getCreate_time());
                    dental.setNickName(cdr.getNickName());
                    dental.setOrther_bind(cdr.getOrther_bind());
                    dental.setMobile(cdr.getMobile());
                    dental.setColorSign(cdr.getColor_sign());
                    dental.setIsSubscribe(cdr.getIs_subscribe());
                    dental.setLock(cdr.getIs_lock());
                    dental.setIsBind(cdr.getIs_bind());
                    listDataSelect.add(dental);

                }
                // The adapter receives the search text together with the refreshed list.
                selectDentalAdapter.setFilter(editString);
                selectDentalAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Throwable e) {
                showToast(e.getMessage());
                dismissLoading();
            }

        }, this), mCityName, filterString, bind_status, distance, longitude, lat, colorSign, isSubscribe);
    }

    //处理点击是否跳转到监听事件
    public boolean isSendMsg = false;


    //验证码倒计时
    private final CountDownTimer countDownTimerV = new CountDownTimer(60 * 1000, 1000) {

        // Each tick disables the code button and shows the seconds left.
        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long l) {
            // The cast applies to l before the division, so for example 59,400 ms becomes 59 and
            // the label reads "59S".
            String time = String.valueOf((int) l / 1000);
            if (tv_get_verify_code != null) {
                tv_get_verify_code.setEnabled(false);
                tv_get_verify_code.setText(time + "S");
            }
        }

        // Besides ending naturally after 60 s, onFinish is also called directly by the add form's
        // dismiss listener and by onDestroy to re-enable the button.
        @Override
        public void onFinish() {
            if (tv_get_verify_code != null) {
                tv_get_verify_code.setEnabled(true);
                tv_get_verify_code.setText("获取验证码");
            }

        }
    };

    //延时跳转到选点页面
    private final CountDownTimer countDownTimer = new CountDownTimer(500, 500) {

        // The 500 ms timer has a single interval, so only onFinish does any work.
        @Override
        public void onTick(long l) {
        }

        // Dismisses the loading shown by the address-field click and opens the picker for the
        // current city.
        @Override
        public void onFinish() {
            dismissLoading();
            jumpToInput(mCityName);
        }
    };


    //发送验证码
    private void sendVerifyCode(String phone, String pic_vcode){
        // Sends the phone and the image-captcha answer to request an SMS code. The 60-second
        // countdown starts only on success, and errors are shown as a toast.
        ApiClient.requestVerifyCode(new ObservableCom<>(new ObservableCallback() {
            @Override
            public void tokenDeadline() {

            }

            @Override
            public void onDone() {

            }

            @Override
            public void onSucess(BaseRP rp) {
                // The countdown keeps the button disabled so the user cannot request another code
                // within a minute.
                countDownTimerV.start();
                showToast("验证码发送成功");

            }

            @Override
            public void onError(Throwable e) {
                showToast(e.getMessage());
            }
        }, MapActivity.this),phone,pic_vcode);
    }

}
