/*
 * Shows a paged list of orders for a date range and an optional salesman, with the order count and
 * total amount above the list. initDate picks the range and title from the "timeType" extra, and
 * initView builds the list, the refresh layout and the salesman popup. initEvent wires the
 * listeners and starts the first load and the salesman list request. The page, isAll and listData
 * fields are shared by the refresh listeners, the search button and the observableCom callback.
 * Each request sends the current page, and the callback clears the list on page 1 and appends on
 * later pages. getDDinfo reads beginTime and endTime, so initDate must run before the first load
 * in initEvent.
 */
package com.dalrolix.yaqishi.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.DDInfoBean;
import com.dalrolix.yaqishi.pojo.DDWuliuInfoBean;
import com.dalrolix.yaqishi.pojo.OrderListPagerBean;
import com.dalrolix.yaqishi.pojo.WuLiuInfoAttrs;
import com.dalrolix.yaqishi.pojo.khlist.KHlistBean;
import com.dalrolix.yaqishi.utlis.ShenUtils;
import com.dalrolix.yaqishi.utlis.SpacesItemDecoration;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.dalrolix.yaqishi.adapter.BaseRecyclerAdapter;
import com.dalrolix.yaqishi.adapter.ItemViewHolder;
import com.dalrolix.yaqishi.adapter.OrderListAdapter;
import com.dalrolix.yaqishi.adapter.SelectListAdapter;

import com.bigkoo.pickerview.view.TimePickerView;
import com.dalrolix.yaqishi.ui.account.LoginActivity;

public class DDListActivity extends BaseActivity implements View.OnClickListener {
    public Button btnBack, btnSelect;
    public LinearLayout beginClick, endClick;// 时间点击
    public TextView beginShow, endShow;
    public TimePickerView timePickerView;
    public Calendar beginTime, endTime;

    public OrderListAdapter dDlistAdapter;
    public RecyclerView DDListRv;
    public DrawerLayout drawerLayout;
    public TextView title;

    public List<OrderListPagerBean.OrderListPagerRPContent> listData;
    public int page = 1;// 第几页
    public RefreshLayout refreshLayout;
    /**
     * Holds the "timeType" extra; an unmatched value leaves both dates at today and the title
     * unchanged.
     */
    public String type;
    /**
     * Panel whose height initView sets from the user's isDefault flag.
     */
    public RelativeLayout two;

    public TextView ywy, ywy_name, allCount, allMoney;
    public RelativeLayout click_dd_ywyselect;

    /**
     * Sent with every list request; it starts empty, and the "全部业务员" entry of the popup list sets
     * it back to empty.
     */
    public String salesmanId = "";
    public boolean isAll = false;// 是否加载完了

    /**
     * One callback object serves every list load: first load, pull-to-refresh, load-more, search
     * and salesman change.
     */
    public ObservableCom observableCom = new ObservableCom<>(new ObservableCallback<List<OrderListPagerBean.OrderListPagerRPContent>, OrderListPagerBean.OrderListPagerRPAttrs>() {
        @Override
        public void onDone() {
        }

        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());

            // A failed load-more is undone here, so the next load-more asks for the same page
            // again; page 1 is never lowered.
            if (page > 1) {
                page--;
            }

            // Both indicators are checked because the failed request may have come from either
            // gesture.
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false);
            }
            if (refreshLayout != null && refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(false);
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onSucess(BaseRP<List<OrderListPagerBean.OrderListPagerRPContent>, OrderListPagerBean.OrderListPagerRPAttrs> rp) {
            // Page 1 means a fresh query, so old rows are dropped before the new ones are
            // appended.
            if (page == 1) {
                listData.clear();
            }
            dismissLoading();

            // The totals come from the attrs part of the response and are replaced on every page,
            // not summed.
            allCount.setText(MessageFormat.format("订单数：{0}", rp.getAttrs().getCountMum()));
            allMoney.setText(MessageFormat.format("订单金额数：￥{0}", rp.getAttrs().getCountMoney()));
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(true);
            }
            if (refreshLayout != null && refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(true);
            }

            // Equality of page and total page ends paging; for example, page 3 of 3 sets isAll,
            // and load-more then only closes its indicator.
            if (rp.getTotalPage() == rp.getPage()) {
                // 全部加载完了
                isAll = true;
            } else {
                isAll = false;
            }

            // An empty or null page adds nothing, but the adapter is still notified so a cleared
            // list is redrawn.
            if (rp.getContent() != null && rp.getContent().size() > 0) {
                listData.addAll(rp.getContent());
            }
            dDlistAdapter.notifyDataSetChanged();
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false);
            }
            if (refreshLayout != null && refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(false);
            }
            // Same rollback as in onError, so paging resumes at the last loaded page after logging
            // in again.
            if (page > 1) {
                page--;
            }
            JumpToActivity(LoginActivity.class);
        }

    }, this);



    @Override
    public void activityForResult(int resultCode, Intent data) {
        // Only a confirmed result reloads, and it always restarts at page 1 with a cleared list.
        if (data != null && resultCode == Activity.RESULT_OK) {
            KHlistBean u = data.getParcelableExtra("RESULT");
            // If no "RESULT" item came back, the list still reloads with the salesman id it had
            // before.
            if (u != null) {
                ywy_name.setText(u.getReal_name());
                salesmanId = u.getId();
            }
            page = 1;
            listData.clear();
            getDDinfo();
        }
    }

    private void getDDinfo() {
        showLoading();
        // Only the day part of each Calendar is used; the time of day is dropped.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The begin day gets " 00:00:00" and the end day gets " 23:59:59", so both whole days are
        // included; a single-day range such as "JR" covers that full day.
        ApiClient.getOrderList(observableCom,
                page + "",
                sdf.format(beginTime.getTime()) + " 00:00:00",
                sdf.format(endTime.getTime()) + " 23:59:59", salesmanId);
    }

    @Override
    public void initDate() {
        beginTime = Calendar.getInstance();
        endTime = Calendar.getInstance();

        // Looked up before the switch because each case sets the title.
        title = findViewById(butterknife.R.id.title);
        if (getIntent() != null) {
            // Without a "timeType" extra the method returns early. Both ends stay at today, and
            // the date labels below are looked up but not filled.
            if (TextUtils.isEmpty(getIntent().getStringExtra("timeType"))) {
                showToast("数据异常");
                beginShow = findViewById(R.id.begin_time);
                endShow = findViewById(R.id.end_time);
                return;
            } else {
                type = getIntent().getStringExtra("timeType");
                switch (type) {
                    case "BY":
                        // Only year, month and day are changed, so the range runs from day 1 of
                        // this month to now.
                        beginTime.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), 1);
                        endTime = Calendar.getInstance();
                        title.setText("本月订单");
                        break;
                    case "SY":
                        // Calendar months count from 0, so 0 is January and the month before it is
                        // month 11 of the previous year.
                        if (beginTime.get(Calendar.MONTH) == 0) {
                            // 上个月 是12月
                            beginTime.set(Calendar.getInstance().get(Calendar.YEAR) - 1, 11, 1);
                            endTime.set(Calendar.getInstance().get(Calendar.YEAR) - 1, 11, 31);
                        } else {
                            // For example, with the current month index 5, both ends move to month
                            // 4, from day 1 to the day ShenUtils.getMonthLastDay gives for that
                            // year and month.
                            beginTime.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) - 1, 1);
                            endTime.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) - 1, ShenUtils.getMonthLastDay(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) - 1));
                        }
                        title.setText("上月订单");
                        break;
                    case "JR":
                        beginTime = Calendar.getInstance();
                        endTime = Calendar.getInstance();
                        title.setText("今日订单");
                        break;
                    case "ZR":
                        // 昨日
                        beginTime.setTime(getOldCalendar(-1).getTime());
                        endTime.setTime(getOldCalendar(-1).getTime());
                        title.setText("昨日订单");
                        break;
                    case "ALL":
                        // The range starts from the create time of MyApp.custInfoBean, parsed by
                        // getDataByStr, and ends now.
                        beginTime.setTime(getDataByStr(MyApp.custInfoBean.getCreate_time()));
                        endTime = Calendar.getInstance();
                        title.setText("累计订单");
                        break;
                }
            }
        }

        // The labels show the same yyyy-MM-dd form that getDDinfo sends.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String beginTimestr = "";
        if (beginTime != null) {
            beginTimestr = sdf.format(beginTime.getTime());
        }
        String endTimestr = sdf.format(endTime.getTime());

        beginShow = findViewById(R.id.begin_time);
        endShow = findViewById(R.id.end_time);
        beginShow.setText(beginTimestr);
        endShow.setText(endTimestr);
    }

    public RecyclerView recyclerViewPop;
    public View popviewP;
    public PopupWindow zsinfoP;

    /**
     * Builds the order detail popup only once and keeps its view and window in fields for later
     * calls. The dismiss listener is set again on every call and restores the background alpha
     * through bgAlpha(1f).
     */
    private void initPopoWindowP() {
        if (popviewP == null || zsinfoP == null) {
            popviewP = getLayoutInflater().inflate(R.layout.order_detail, null);
            // The last argument makes the window focusable, so it takes key and touch focus while
            // shown.
            zsinfoP = new PopupWindow(popviewP, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // The argument 0x0000 is a fully transparent color.
            zsinfoP.setBackgroundDrawable(new ColorDrawable(0x0000));
            zsinfoP.setOutsideTouchable(true);
            zsinfoP.setTouchable(true);
            recyclerViewPop = popviewP.findViewById(R.id.item_ddmx);
            recyclerViewPop.setLayoutManager(new LinearLayoutManager(this));
        }

        zsinfoP.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    /**
     * Pull-to-refresh restarts at page 1, and load-more moves on one page unless the last response
     * was the final page.
     */
    private void initRef() {
        refreshLayout = findViewById(R.id.ref);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // isAll is cleared as well, so load-more works again after a refresh even if the
                // list had reached its end.
                page = 1;
                isAll = false;
                getDDinfo();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                if (!isAll) {
                    page++;
                    getDDinfo();
                    // finishLoadMore(2000, true, false) closes the footer after a 2000 ms delay as
                    // a success and does not mark the list as having no more data. The list
                    // callback may also finish it sooner.
                    refreshLayout.finishLoadMore(2000, true, false);
                } else {
                    refreshLayout.finishLoadMore(2000, true, false);
                }
            }
        });
    }

    @Override
    public void initView() {
        // listData is handed to the adapter below, so it must be created before the adapter.
        listData = new ArrayList<>();
        btnBack = findViewById(R.id.back);
        beginClick = findViewById(R.id.begin_time_click);
        endClick = findViewById(R.id.end_time_click);
        btnSelect = findViewById(R.id.select_btn);
        allCount = findViewById(R.id.all_count);
        allMoney = findViewById(R.id.all_money);
        click_dd_ywyselect = findViewById(R.id.click_dd_ywyselect);
        ywy_name = findViewById(R.id.ywy_name);
        DDListRv = findViewById(R.id.dd_list_rv);
        two = findViewById(R.id.two);
        dDlistAdapter = new OrderListAdapter(R.layout.item_dd_list, listData, this);
        drawerLayout = findViewById(R.id.drawerPro);


        // Adds a 10 dp gap, converted to pixels for this screen, between order rows.
        int spaceInDp = dp2px(this, 10f);// 10dp 间距
        DDListRv.addItemDecoration(new SpacesItemDecoration(spaceInDp));
        DDListRv.setLayoutManager(new LinearLayoutManager(this));
        DDListRv.setAdapter(dDlistAdapter);
        // initRef sets refreshLayout, which the list callbacks check for null before using it.
        initRef();
        initPop();


        ywy = findViewById(R.id.ywy);
        // "0" hides the salesman row and makes the panel 213 dp tall, and "1" shows it and uses
        // 283 dp. Any other value leaves the layout as inflated.
        switch (MyApp.custInfoBean.getIsDefault()) {
            case "0":
                // 0就是不是业务员 隐藏掉
                click_dd_ywyselect.setVisibility(View.GONE);
                ywy.setVisibility(View.GONE);
                ViewGroup.LayoutParams lp = two.getLayoutParams();
                lp.height = dp2px(this, 213f);
                two.setLayoutParams(lp);
                break;
            case "1":
                // 1就是业务员
                click_dd_ywyselect.setVisibility(View.VISIBLE);
                ywy.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams lpParam = two.getLayoutParams();
                lpParam.height = dp2px(this, 283f);
                two.setLayoutParams(lpParam);
                break;
        }
    }

    public PopupWindow selectDentallistPop;
    public View popDentalView;
    public RecyclerView dialogRv;

    public SelectListAdapter dialogYWYListAdapter;
    public List<KHlistBean> listDataSelectAll = new ArrayList<>();
    /**
     * Loads the salesman list used by the selection popup.
     */
    public ObservableCom<List<KHlistBean>, Objects> observableComywy = new ObservableCom<>(new ObservableCallback<List<KHlistBean>, Objects>() {
        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onSucess(BaseRP<List<KHlistBean>, Objects> rp) {
            dismissLoading();
            // The list is rebuilt only on a non-null response, so a failed call keeps the previous
            // entries.
            if (rp != null && rp.getContent() != null) {
                listDataSelectAll.clear();
                // A first entry with an empty id lets the user clear the salesman filter.
                listDataSelectAll.add(new KHlistBean("", "全部业务员"));
                listDataSelectAll.addAll(rp.getContent());
            }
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
     * Builds the salesman popup once. Its adapter is bound to listDataSelectAll, which
     * observableComywy refills in place.
     */
    public void initPop() {
        if (popDentalView == null || selectDentallistPop == null) {
            popDentalView = getLayoutInflater().inflate(R.layout.popuw_dental_select, null);
            selectDentallistPop = new PopupWindow(popDentalView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            selectDentallistPop.setBackgroundDrawable(new ColorDrawable(0x0000));
            selectDentallistPop.setOutsideTouchable(true);
            selectDentallistPop.setTouchable(true);
            dialogRv = popDentalView.findViewById(R.id.select_all_dialog_rv);
            dialogYWYListAdapter = new SelectListAdapter(R.layout.item_popuw_dental_select, listDataSelectAll, this);
            dialogRv.setLayoutManager(new LinearLayoutManager(this));
            dialogRv.setAdapter(dialogYWYListAdapter);
            dialogYWYListAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, ItemViewHolder holder, boolean isCheck) {
                    ywy_name.setText(listDataSelectAll.get(position).getReal_name());
                    salesmanId = listDataSelectAll.get(position).getId();

                    bgAlpha(1f);
                    selectDentallistPop.dismiss();
                }
            });

            selectDentallistPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    bgAlpha(1f);
                }
            });
        }
    }


    @Override
    public void initEvent() {
        btnBack.setOnClickListener(this);
        beginClick.setOnClickListener(this);
        endClick.setOnClickListener(this);
        btnSelect.setOnClickListener(this);
        click_dd_ywyselect.setOnClickListener(this);
        // Both row actions make their own request with a new ObservableCom and open the next
        // screen only when that request succeeds.
        dDlistAdapter.setOnOrderClickListener(new OrderListAdapter.OnOrderClickListener() {
            @Override
            public void onItemClick(int position, View holder, OrderListPagerBean.OrderListPagerRPContent isCheck) {
                showLoading();
                // 跳转页面
                ApiClient.getOrderInfo(new ObservableCom<List<DDInfoBean.DDInfoContent>, DDInfoBean.DDInfoAtter>(new ObservableCallback<List<DDInfoBean.DDInfoContent>, DDInfoBean.DDInfoAtter>() {
                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onSucess(BaseRP<List<DDInfoBean.DDInfoContent>, DDInfoBean.DDInfoAtter> rp) {
                        dismissLoading();
                        Intent intent = new Intent(DDListActivity.this, DDInfoAcitivity.class);
                        List<DDInfoBean.DDInfoContent> list = new ArrayList<>();
                        // An empty detail list does not open the screen and shows an error toast.
                        if (rp.getContent() != null && rp.getContent().size() > 0) {
                            list = rp.getContent();
                            intent.putParcelableArrayListExtra("content", new ArrayList<Parcelable>(list));
                            intent.putExtra("attrs", rp.getAttrs());
                            startActivity(intent);
                        } else {
                            showToast("获取订单异常");
                        }
                    }

                    @Override
                    public void onDone() {

                    }

                    @Override
                    public void tokenDeadline() {
                        dismissLoading();
                        showToast("登录失效");
                        JumpToActivityNoFinish(LoginActivity.class);
                    }

                }, DDListActivity.this), isCheck.getId());
            }

            @Override
            public void selectWUliu(int position, View holder, OrderListPagerBean.OrderListPagerRPContent isCheck) {
                // 跳转到物流详情
                showLoading();
                // The logistics request sends the order id and the customer id.
                ApiClient.getOrderLogistics(new ObservableCom<DDWuliuInfoBean, WuLiuInfoAttrs>(new ObservableCallback<DDWuliuInfoBean, WuLiuInfoAttrs>() {
                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onSucess(BaseRP<DDWuliuInfoBean, WuLiuInfoAttrs> rp) {
                        dismissLoading();
                        Intent intent = new Intent(DDListActivity.this, WuLiuInfoActivity.class);
                        if (rp != null) {
                            if (rp.getContent() != null) {
                                // 点击物流的订单号
                                intent.putExtra("orderCode", rp.getContent().getOrder_code());
                                intent.putExtra("status", rp.getAttrs().getOrderStatusName());
                                // "pack" is added only when there is at least one package, so the
                                // next screen may get no "pack" extra.
                                if (rp.getContent() != null && rp.getContent().getPacks() != null && rp.getContent().getPacks().size() > 0) {
                                    intent.putParcelableArrayListExtra("pack", new ArrayList<Parcelable>(rp.getContent().getPacks()));
                                }
                                startActivity(intent);
                            } else {
                                showToast("获取信息异常");
                            }
                        }
                    }

                    @Override
                    public void onDone() {

                    }

                    @Override
                    public void tokenDeadline() {
                        dismissLoading();
                        JumpToActivityNoFinish(LoginActivity.class);
                    }

                }, DDListActivity.this), isCheck.getId(), isCheck.getCust_id());
            }
        });


        // The first load runs after the listeners are set, and the salesman list loads at the same
        // time through its own callback.
        getDDinfo();
        ApiClient.getSalesmanList(observableComywy);// 选择业务员接口
    }

    @Override
    public int layout() {
        return R.layout.activity_ddlist;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.begin_time_click:
                // The picker opens at the current begin date, or at now if beginTime is null.
                if (beginTime == null) {
                    timePickerView = getTimeView(Calendar.getInstance(), new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // Choosing a date updates only the field and its label; the list is
                            // not reloaded until search is pressed.
                            beginTime.setTime(date);

                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            String format = sdf.format(date);
                            beginShow.setText(format);
                        }
                    });
                } else {
                    timePickerView = getTimeView(beginTime, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            beginTime.setTime(date);

                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            String format = sdf.format(date);
                            beginShow.setText(format);
                        }
                    });
                }
                timePickerView.show();
                break;
            case R.id.end_time_click:
                // The end picker always opens at the current endTime.
                timePickerView = getTimeView(endTime, new OnTimeSelectListener() {
                    @SuppressLint("SimpleDateFormat")
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        endTime.setTime(date);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String format = sdf.format(date);
                        endShow.setText(format);
                    }
                });
                timePickerView.show();
                break;
            case R.id.select_btn:
                // 点击 搜索
                page = 1;
                isAll = false;
                listData.clear();
                getDDinfo();
                break;
            case R.id.click_dd_ywyselect:
                // The chosen salesman comes back through activityForResult, which reloads from
                // page 1.
                Intent intent = new Intent(DDListActivity.this, YWYSelectList.class);
                intentActivityResultLauncher.launch(intent);
                break;
        }
    }

}
