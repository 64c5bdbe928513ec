/*
 * Lists repair orders page by page and opens one order's details on tap. getInfo sends the current
 * keyword, repair status, pay status, sort order and page number to ApiClient.getRepairList. It
 * appends the returned rows to the list date that the adapter was built with, and labels the three
 * status tabs with counts from the response attributes. The tabs, the drawer's confirm button and
 * pull-to-refresh clear date and restart at page 1, while load-more appends the next page. Tapping
 * a row fetches its full record and starts WeiXiuInfoActivity with it. initView relies on date
 * from initDate, and initEvent relies on the adapter built in initView.
 */
package com.dalrolix.yaqishi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.WeiXiuBean;
import com.dalrolix.yaqishi.pojo.WxInfoBean;
import com.dalrolix.yaqishi.pojo.khlist.KHlistBean;
import com.dalrolix.yaqishi.utlis.MyLog;
import com.dalrolix.yaqishi.utlis.SpacesItemDecoration;
import com.dalrolix.yaqishi.view.MyRecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.dalrolix.yaqishi.adapter.BaseRecyclerAdapter;
import com.dalrolix.yaqishi.adapter.ItemViewHolder;
import com.dalrolix.yaqishi.adapter.RepairListAdapter;
import com.dalrolix.yaqishi.adapter.SelectListAdapter;

/**
 * 维修列表界面
 */
public class WeiXiuListActivity extends BaseActivity implements View.OnClickListener {

    public Button btnBack;
    //筛选
    public Button btnSaixuan;
    public Button btnChongZ;
    public Button btnQueding;


    /**
     * Right-side drawer holding the keyword, pay-status and sort filters; the filter button opens
     * it and confirm closes it.
     */
    public DrawerLayout drawerLayout;
    public MyRecyclerView myRecyclerView;

    //选择类型的容器
    public PopupWindow selectDentallistPop;
    //内容
    public View popDentalView;
    //选择列表
    public RecyclerView dialogRv;

    public SelectListAdapter dialogYWYListAdapter;
    //选择的数据
    public List<KHlistBean> listDataSelectAll = new ArrayList<>();


    //全部
    public TextView yiJieDianClick;
    //未完成
    public TextView weiWanChengClick;
    //已完成
    public TextView yiWanChengClick;

    //关键字
    public EditText edit_weixiu_guanjianzi;
    //状态
    public RelativeLayout click_weixiu_status;
    public TextView show_weixiu_status;

    //维修时间排序
    public RelativeLayout click_weixiu_ddpaixu;
    public TextView show_weixiu_ddpaixu;


    public RepairListAdapter weiXiuListAdapter;

    /**
     * Rows for weiXiuListAdapter; getInfo only appends to it, so every path that wants a fresh
     * list clears it first.
     */
    public List<WeiXiuBean.ContentBean> date;

    public RefreshLayout refreshLayout;
    //分页请求
    private int mListPage = 1;
    /**
     * Set to 1, 2 or 3 by the status tabs to record which tab is selected.
     */
    private int mClickType = 1;
    /**
     * Filter values sent with every request. KeyWord is copied from the edit box only on confirm,
     * and repaStatus is set by the tabs ("" all, "-2153" unfinished, "2153" finished). payStatus
     * and odTime are set by the popup, with odTime "d" for newest first and "a" for oldest first,
     * as listed in odtimeList.
     */
    public String KeyWord = "";
    public String repaStatus = "";
    public String payStatus = "";
    public String odTime = "d";

    /**
     * Option lists for the popup, filled by initListData; each KHlistBean carries the value sent
     * to the server as its id and the label shown as its name.
     */
    public List<KHlistBean> youxiaoStatus, odtimeList;
    /**
     * Chooses what a popup tap updates: 0 for pay status, 1 for sort order; it stays -1 until one
     * of the two filter rows is tapped.
     */
    public int clickType = -1;
    /**
     * While false, load-more always requests the next page; the tabs and confirm set it back to
     * false.
     */
    public boolean isAll = false;


    /**
     * Requests one page and appends the result instead of replacing it. showLoading is matched by
     * dismissLoading in onError, onSucess and tokenDeadline.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void getInfo(int page) {
        showLoading();

        ApiClient.getRepairList(
                new ObservableCom<List<WeiXiuBean.ContentBean>, WeiXiuBean.AttrsBean>(new ObservableCallback<List<WeiXiuBean.ContentBean>, WeiXiuBean.AttrsBean>() {
                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        // Rolls back only the page this request raised. Example: load-more moves
                        // mListPage from 2 to 3 and page 3 fails, so mListPage returns to 2. If a
                        // refresh has reset it to 1 in the meantime, 3 no longer equals mListPage
                        // and nothing changes. A failing page 1 is never stepped back.
                        if (page > 1 && page == mListPage) {
                            mListPage--;
                        }
                    }

                    @Override
                    public void onSucess(BaseRP<List<WeiXiuBean.ContentBean>, WeiXiuBean.AttrsBean> rp) {
                        dismissLoading();
                        if (rp != null && rp.getAttrs() != null) {
                            // The tab counts read statusGroup entries 0, 1 and 2 by index, taking
                            // all, unfinish and finish in turn, so the response must list the
                            // groups in that order with at least three entries.
                            MyLog.d("okhttp", rp.getAttrs().getStatusGroup().toString());
                            yiJieDianClick.setText("全部（" + rp.getAttrs().getStatusGroup().get(0).getAll() + ")");
                            weiWanChengClick.setText("未完成（" + rp.getAttrs().getStatusGroup().get(1).getUnfinish() + ")");
                            yiWanChengClick.setText("已完成（" + rp.getAttrs().getStatusGroup().get(2).getFinish() + ")");
                        }

                        if (rp.getContent() != null) {
                            if (rp.getContent().size() > 0) {
                                // An empty page adds nothing, but the adapter is still notified
                                // below.
                                date.addAll(rp.getContent());
                            }
                        }
                        weiXiuListAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void tokenDeadline() {

                        dismissLoading();
                    }

                    @Override
                    public void onDone() {

                    }
                }, this)
                , KeyWord, repaStatus, payStatus, odTime, page + "");

    }

    /**
     * Loads one order's full record by id and, on success, opens WeiXiuInfoActivity with it as the
     * "wxInfo" extra under request code 100; activityForResult here does nothing with the result.
     * An empty id stops with a toast before any request is sent.
     */
    private void getWeiXiuInfo(String orderId) {
        if (TextUtils.isEmpty(orderId)){
            showToast("数据异常，请刷新后重试");
            return;
        }
        showLoading();
        ApiClient.getRepairInfo(
                new ObservableCom<WxInfoBean, Object>(new ObservableCallback<WxInfoBean, Object>() {
                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();

                    }

                    @Override
                    public void onSucess(BaseRP<WxInfoBean, Object> rp) {
                        dismissLoading();
                        WxInfoBean wxInfoBean = rp.getContent();
                        if (wxInfoBean !=null){
                            //自动转页面
                            Intent intent = new Intent(WeiXiuListActivity.this, WeiXiuInfoActivity.class);
                            intent.putExtra("wxInfo", wxInfoBean);
                            startActivityForResult(intent,100);
                        }else {
                            showToast("维修订单信息获取失败");
                        }
                    }

                    @Override
                    public void tokenDeadline() {

                        dismissLoading();
                    }

                    @Override
                    public void onDone() {

                    }
                }, this)
                , orderId);

    }

    private void initListData() {
        youxiaoStatus = new ArrayList<>();
        odtimeList = new ArrayList<>();

        // Pay-status options: "" means no filter and is the value reset restores; "0" and "1" are
        // the two other values the popup can send.
        youxiaoStatus.add(new KHlistBean("", "全部"));
        youxiaoStatus.add(new KHlistBean("0", "已支付"));
        youxiaoStatus.add(new KHlistBean("1", "待支付"));
        // Sort options; "d" matches odTime's starting value and the label that reset writes back.
        odtimeList.add(new KHlistBean("d", "从新到旧排"));
        odtimeList.add(new KHlistBean("a", "从旧到新排"));
    }


    /**
     * Pull-to-refresh clears date and restarts at page 1, and load-more moves to the next page.
     * Both close their indicator after a fixed 2000 ms delay, not when the request ends, and
     * load-more reports success with more data still possible.
     */
    private void initRef() {
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mListPage = 1;
                date.clear();
                getInfo(mListPage);
                WeiXiuListActivity.this.refreshLayout.finishRefresh(2000);
            }


        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number advances before the request and is stepped back if it fails, so
                // a later load-more asks for the same page again.
                if (!isAll) {
                    mListPage++;
                    getInfo(mListPage);
                    WeiXiuListActivity.this.refreshLayout.finishLoadMore(2000, true, false);
                } else {
                    WeiXiuListActivity.this.refreshLayout.finishLoadMore(2000, true, false);
                }

            }
        });

    }

    @Override
    public void initDate() {
        date = new ArrayList<>();

    }

    @Override
    public void initEvent() {
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // A row tap looks up the order id in date by its position and fetches that order's
        // details.
        weiXiuListAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ItemViewHolder itemViewHolder, boolean isDoubleClick) {
                getWeiXiuInfo(date.get(position).getId());
            }
        });
    }

    /**
     * Builds the popup only once, since the null checks turn later calls into no-ops. The popup is
     * focusable and closes on an outside touch. Its dismiss listener calls bgAlpha(1f) however it
     * closes, undoing the bgAlpha(0.6f) applied before it is shown.
     */
    public void initPop() {
        if (popDentalView == null || selectDentallistPop == null) {
            popDentalView = getLayoutInflater().inflate(R.layout.common_list_dailog, null);
            selectDentallistPop = new PopupWindow(popDentalView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            selectDentallistPop.setBackgroundDrawable(new ColorDrawable(0));
            selectDentallistPop.setOutsideTouchable(true);
            selectDentallistPop.setTouchable(true);
            dialogRv = (RecyclerView) popDentalView.findViewById(R.id.dialog_rv);
            dialogYWYListAdapter = new SelectListAdapter(R.layout.common_list_item, listDataSelectAll, WeiXiuListActivity.this);
            //线性管理器
            LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
            //设置布局管理器
            dialogRv.setLayoutManager(layoutmanager);
            //设置adapter
            dialogRv.setAdapter(dialogYWYListAdapter);

            dialogYWYListAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, ItemViewHolder itemViewHolder, boolean isDoubleClick) {
                    // A tap sets both the shown label and the matching filter value, which only
                    // takes effect on the next request, e.g. the one confirm starts; a clickType
                    // other than 0 or 1 changes nothing.
                    switch (clickType) {
                        case 0:
                            show_weixiu_status.setText(listDataSelectAll.get(position).getReal_name());
                            payStatus = listDataSelectAll.get(position).getId();
                            break;
                        case 1:
                            show_weixiu_ddpaixu.setText(listDataSelectAll.get(position).getReal_name());
                            odTime =  listDataSelectAll.get(position).getId();
                            break;
                    }
                    bgAlpha(1f);
                    selectDentallistPop.dismiss();
                }
            });
            //关闭事件
            selectDentallistPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    bgAlpha(1f);


                }
            });
        }
    }

    @Override
    public void initView() {
        drawerLayout = findViewById(R.id.draw_layout);
        btnBack = findViewById(R.id.btn_back);
        btnSaixuan = findViewById(R.id.btn_saixuan);
        btnChongZ = findViewById(R.id.btn_chongzhi);
        btnQueding = findViewById(R.id.btn_queding);

        myRecyclerView = findViewById(R.id.myRecyclerView);

        //全部
        yiJieDianClick = findViewById(R.id.yiJieDianClick);
        //未完成
        weiWanChengClick = findViewById(R.id.weiWanChengClick);
        //已完成
        yiWanChengClick = findViewById(R.id.yiWanChengClick);


        //关键字
        edit_weixiu_guanjianzi = findViewById(R.id.edit_weixiu_guanjianzi);
        //状态
        click_weixiu_status = findViewById(R.id.click_weixiu_status);
        show_weixiu_status = findViewById(R.id.show_weixiu_status);

        //维修时间排序
        click_weixiu_ddpaixu = findViewById(R.id.click_weixiu_ddpaixu);
        show_weixiu_ddpaixu = findViewById(R.id.show_weixiu_ddpaixu);

        btnBack.setOnClickListener(this);
        btnSaixuan.setOnClickListener(this);
        btnChongZ.setOnClickListener(this);
        btnQueding.setOnClickListener(this);

        //全部
        yiJieDianClick.setOnClickListener(this);
        weiWanChengClick.setOnClickListener(this);
        yiWanChengClick.setOnClickListener(this);

        //状态
        click_weixiu_status.setOnClickListener(this);
        click_weixiu_ddpaixu.setOnClickListener(this);


        // The adapter is given date, which must already exist, so initDate has to run before
        // initView.
        weiXiuListAdapter = new RepairListAdapter(R.layout.item_weixiu_list, date, this);
        int mViewSpan = dp2px(this, 10);
        myRecyclerView.addItemDecoration(new SpacesItemDecoration(mViewSpan));
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        myRecyclerView.setAdapter(weiXiuListAdapter);

        // The first page is requested here, and initListData and initPop still run within
        // initView, so the popup and its option lists exist before any filter row can be tapped.
        initRef();
        getInfo(mListPage);
        initListData();
        initPop();

    }

    @Override
    public int layout() {
        return R.layout.activity_weixiu_list;
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            //点击筛选
            case R.id.btn_saixuan:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;

            //状态
            case R.id.click_weixiu_status:
                // Refills the shared option list with the pay-status choices, notifies the adapter
                // and shows the popup at the bottom; clickType tells the popup's listener which
                // filter to update.
                clickType = 0;
                listDataSelectAll.clear();
                listDataSelectAll.addAll(youxiaoStatus);
                dialogYWYListAdapter.notifyDataSetChanged();
                bgAlpha(0.6f);
                selectDentallistPop.showAtLocation(popDentalView, Gravity.BOTTOM, 0, 0);
                break;
            //维修时间排序
            case R.id.click_weixiu_ddpaixu:
                clickType = 1;
                listDataSelectAll.clear();
                listDataSelectAll.addAll(odtimeList);
                bgAlpha(0.6f);
                dialogYWYListAdapter.notifyDataSetChanged();
                selectDentallistPop.showAtLocation(popDentalView, Gravity.BOTTOM, 0, 0);
                break;


            //重置
            case R.id.btn_chongzhi:
                // Reset restores keyword, sort and pay status to their starting values but sends
                // no request, so the list only reloads on confirm; repaStatus is left alone
                // because the tabs set it.
                edit_weixiu_guanjianzi.setText("");
                KeyWord = "";
                show_weixiu_ddpaixu.setText("从新到旧排");
                odTime = "d";
                show_weixiu_status.setText("全部");
                payStatus = "";
                break;
            //确定
            case R.id.btn_queding:
                // Confirm takes the keyword from the box, clears the list, loads page 1 with all
                // current filters and then closes the drawer.
                KeyWord = edit_weixiu_guanjianzi.getText().toString();
                date.clear();
                isAll = false;
                mListPage = 1;
                getInfo(1);
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;

            //全部
            case R.id.yiJieDianClick:
                repaStatus = "";
                mClickType = 1;
                // The selected tab gets text colour 0xFF000000 and the bg_send background, and the
                // other two get 0xFF35364F with no background; the other two tab cases follow the
                // same pattern.
                yiJieDianClick.setTextColor(0xFF000000);
                weiWanChengClick.setTextColor(0xFF35364F);
                yiWanChengClick.setTextColor(0xFF35364F);

                yiJieDianClick.setBackgroundResource(R.drawable.bg_send);
                weiWanChengClick.setBackground(null);
                yiWanChengClick.setBackground(null);

                break;
            //未完成
            case R.id.weiWanChengClick:
                // "-2153" is sent for unfinished orders and "2153" for finished ones, the code
                // that WeiXiuInfoActivity labels 已完成.
                repaStatus = "-2153";
                mClickType = 2;
                yiJieDianClick.setTextColor(0xFF35364F);
                weiWanChengClick.setTextColor(0xFF000000);
                yiWanChengClick.setTextColor(0xFF35364F);

                yiJieDianClick.setBackground(null);
                weiWanChengClick.setBackgroundResource(R.drawable.bg_send);
                yiWanChengClick.setBackground(null);

                break;
            //已完成
            case R.id.yiWanChengClick:
                mClickType = 3;
                repaStatus = "2153";
                yiJieDianClick.setTextColor(0xFF35364F);
                weiWanChengClick.setTextColor(0xFF35364F);
                yiWanChengClick.setTextColor(0xFF000000);


                yiJieDianClick.setBackground(null);
                weiWanChengClick.setBackground(null);
                yiWanChengClick.setBackgroundResource(R.drawable.bg_send);

                break;
        }
        // Tab taps reload from page 1 after the switch above has set repaStatus; the other buttons
        // and filter rows do not match this test, so they trigger no reload here.
        if (v.getId() == R.id.yiJieDianClick
                || v.getId() == R.id.weiWanChengClick
                || v.getId() == R.id.yiWanChengClick
        ) {
            mListPage = 1;
            date.clear();
            isAll = false;
            getInfo(mListPage);
        }

    }
}
