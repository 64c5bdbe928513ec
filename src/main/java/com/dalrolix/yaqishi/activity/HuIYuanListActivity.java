/*
 * Lists newly added members for a date range and an optional salesman, with paging,
 * pull-to-refresh and a tap-through to member details. initDate picks the range from the
 * "timeType" extra, and initEvent then loads page one plus the salesman list. getDDinfo sends each
 * query, and observableCom appends every returned page to listData. listData is the same list the
 * adapter shows. Refresh, the search button and a RESULT_CANCELED return all reset page to 1 and
 * clear listData before loading again. Load-more increments page, and an error or expired token
 * rolls it back.
 */
package com.dalrolix.yaqishi.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.ui.account.LoginActivity;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.KHListBeanRp;
import com.dalrolix.yaqishi.pojo.MemberInfoBean;
import com.dalrolix.yaqishi.pojo.khlist.KHlistBean;
import com.dalrolix.yaqishi.utlis.MyLog;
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
import com.dalrolix.yaqishi.adapter.DDListAdapter;
import com.dalrolix.yaqishi.adapter.ItemViewHolder;
import com.dalrolix.yaqishi.adapter.SelectListAdapter;

import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 新增会员列表，可按时间段和业务员筛选
 */
public class HuIYuanListActivity extends BaseActivity implements View.OnClickListener {
    public Button btnBack, btnSelect;
    public RecyclerView DDListRv;
    public LinearLayout beginClick, endClick;
    public Calendar beginTime, endTime;
    public TextView beginShow, endShow;
    /**
     * Built once in initView and handed to DDListAdapter, so it is only cleared or appended to,
     * never reassigned; the adapter sees each change after notifyDataSetChanged.
     */
    public List<KHListBeanRp> listData;
    /**
     * One-based page number sent to the server; callbacks decrement it on failure so the failed
     * page is requested again next time.
     */
    public int page = 1;
    public DDListAdapter dDlistAdapter;
    public DrawerLayout drawerLayout;
    public RefreshLayout refreshLayout;
    public TimePickerView timePickerView;
    public String type;

    public TextView allCount, allMoney;

    public RelativeLayout click_dd_ywyselect;
    public TextView ywy_name, ywy, title;

    /**
     * An empty string means no salesman filter; it is sent to findMemberList as is.
     */
    public String salesmanId = ""; //业务员Id

    public RelativeLayout tow;

    @Override
    public void activityForResult(int requestCode, @Nullable Intent data) {
        // The result code arrives here as requestCode; with RESULT_OK the chosen KHlistBean under
        // "RESULT" sets the shown name and salesmanId without reloading.
        if (null != data && requestCode == Activity.RESULT_OK) {
            KHlistBean item = data.getParcelableExtra("RESULT");
            if (null != item) {
                ywy_name.setText(item.getReal_name());
                salesmanId = item.getId();
            }
        }
        // A cancelled return with data reloads from page 1 using the current filters.
        if (null != data && requestCode == Activity.RESULT_CANCELED) {
            page = 1;
            listData.clear();
            getDDinfo();
        }
    }


    /**
     * Set from each successful page; when true, load-more skips the request.
     */
    public boolean isAll = false;  //判断是否还有更多数据


    //接口

    public ObservableCom observableCom = new ObservableCom<List<KHListBeanRp>, Object>(new ObservableCallback<List<KHListBeanRp>, Object>() {
        @Override
        public void onDone() {
        }

        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
            // Only pages above 1 are rolled back, so page never drops below 1.
            if (page <= 1) {
            } else {
                page--;
            }

            // Both finish calls are checked separately because the same callback serves
            // pull-to-refresh and load-more.
            if (null != refreshLayout && refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false);
            }
            if (null != refreshLayout && refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(false);
            }
        }

        @Override
        public void onSucess(BaseRP<List<KHListBeanRp>, Object> bean) {
            dismissLoading();
            allCount.setText(MessageFormat.format("新增会员数：{0}", bean.getTotalSize()));


            if (null != refreshLayout && refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(true);
            }
            if (null != refreshLayout && refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(true);
            }

            // The last page is reached when the server's page equals its total page count; for
            // example page 3 of 3 sets isAll, so load-more stops asking.
            if (bean.getTotalPage() == bean.getPage()) {
                isAll = true;
            } else {
                isAll = false;
            }

            // A null or empty page leaves listData as it is, but the adapter is still notified.
            if (null != bean.getContent() && bean.getContent().size() > 0) {
                listData.addAll(bean.getContent());
            }
            dDlistAdapter.notifyDataSetChanged();
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            if (null != refreshLayout && refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false);
            }
            if (null != refreshLayout && refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(false);
            }
            if (page <= 1) {
            } else page--;
            // JumpToActivity is used here, while the other callbacks use JumpToActivityNoFinish.
            JumpToActivity(LoginActivity.class);

        }

    }, this);


    /**
     * Requires beginTime and endTime to be non-null. Only the date part of each Calendar is sent,
     * so the query covers whole days: the begin date gets " 00:00:00" and the end date "
     * 23:59:59". Picking the same day for both therefore covers that full day.
     */
    private void getDDinfo() {
        showLoading();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        ApiClient.findMemberList(observableCom,
                page + "", sdf.format(beginTime.getTime()) + " 00:00:00",
                sdf.format(endTime.getTime()) + " 23:59:59", salesmanId);
    }


    // 业务员选择统一管理
    public List<KHlistBean> listDataSelectAll = new ArrayList<>();

    /**
     * Fills listDataSelectAll, the list that backs the popup's SelectListAdapter.
     */
    public ObservableCom<List<KHlistBean>, Objects> observableComywy = new ObservableCom<List<KHlistBean>, Objects>(new ObservableCallback<List<KHlistBean>, Objects>() {
        @Override
        public void onDone() {
        }

        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onSucess(BaseRP<List<KHlistBean>, Objects> bean) {
            dismissLoading();
            if (bean != null && bean.getContent() != null) {
                // The list is rebuilt rather than appended to, so a repeated call leaves no
                // duplicates; a null response keeps the old entries.
                listDataSelectAll.clear();
                // The first entry has an empty id, so choosing it resets salesmanId to the
                // no-filter value.
                listDataSelectAll.add(new KHlistBean("", "全部业务员"));
                listDataSelectAll.addAll(bean.getContent());
            }
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            JumpToActivityNoFinish(LoginActivity.class);

        }

    }, this);


    //业务员选择数据
    public PopupWindow selectDentallistPop;
    public View popDentalView;
    public RecyclerView dialogRv;
    public SelectListAdapter dialogYWYListAdapter;


    @Override
    public int layout() {
        return R.layout.activity_dd_list;
    }

    @Override
    public void initView() {
        listData = new ArrayList<>();
        btnBack = findViewById(R.id.btnBack);
        tow = findViewById(R.id.tow);
        beginClick = findViewById(R.id.beginClick);
        endClick = findViewById(R.id.endClick);
        btnSelect = findViewById(R.id.btnSelect);
        allCount = findViewById(R.id.allCount);
        allMoney = findViewById(R.id.allMoney);
        //业务员
        click_dd_ywyselect = findViewById(R.id.click_dd_ywyselect);
        ywy_name = findViewById(R.id.ywy_name);
        DDListRv = findViewById(R.id.DDListRv);
        dDlistAdapter = new DDListAdapter(R.layout.kh_list_item, listData, this);
        drawerLayout = findViewById(R.id.drawerLayout);
        // 10 dp of spacing between list items, converted to pixels for the decoration.
        int Height = dp2px(this, 10);
        DDListRv.addItemDecoration(new SpacesItemDecoration(Height));
        DDListRv.setLayoutManager(new LinearLayoutManager(this));           //设置布局管理器
        DDListRv.setAdapter(dDlistAdapter);     //设置adater


        initRef();
        initPop();
        ywy = findViewById(R.id.ywy);
        // isDefault must not be null, because a switch on a null String throws; values other than
        // "0" and "1" leave the layout as inflated.
        String isDefault = MyApp.custInfoBean.getIsDefault();
        switch (isDefault) {
            case "0":   //隐藏业务员选择
                click_dd_ywyselect.setVisibility(View.GONE);
                ywy.setVisibility(View.GONE);

                // The header block is shortened to 213 dp because the salesman row is hidden; the
                // "1" case sets it to 283 dp to fit that row.
                ViewGroup.LayoutParams layoutParams = tow.getLayoutParams();
                layoutParams.height = dp2px(this, 213);
                tow.setLayoutParams(layoutParams);

                break;
            case "1":
                click_dd_ywyselect.setVisibility(View.VISIBLE);
                ywy.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams params = tow.getLayoutParams();
                params.height = dp2px(this, 283);
                tow.setLayoutParams(params);
                break;
        }

    }


    @Override
    public void initDate() {
        beginTime = Calendar.getInstance();
        endTime = Calendar.getInstance();
        // title is looked up here, not in initView, because each timeType case sets its text.
        title = findViewById(R.id.title);
        //获取头部标题类型


        if (getIntent() != null) {
            // With no timeType, the method returns early. Both times stay at now, and beginShow
            // and endShow are looked up but not filled.
            if (TextUtils.isEmpty(getIntent().getStringExtra("timeType"))) {
                showToast("数据异常");
                beginShow = findViewById(R.id.beginShow);
                endShow = findViewById(R.id.endShow);
                return;
            } else {
                // Each case sets both Calendars and the title; an unknown type leaves both at the
                // current moment with the title unchanged.
                type = getIntent().getStringExtra("timeType");
                switch (type) {
                    case "SY":
                        // In January (month index 0) last month is December of the previous year,
                        // so the range is set directly to days 1 to 31 of month 11.
                        if (beginTime.get(Calendar.MONTH) == 0) {
                            beginTime.set(Calendar.getInstance().get(Calendar.YEAR) - 1, 11, 1);
                            endTime.set(Calendar.getInstance().get(Calendar.YEAR) - 1, 11, 31);
                        } else {
                            // Otherwise the range runs from day 1 of the previous month to the
                            // last day that ShenUtils.getMonthLastDay returns. For example, with
                            // the current month index 5 both Calendars move to month 4.
                            // Calendar.set(year, month, date) keeps the time-of-day fields, but
                            // getDDinfo ignores them anyway.
                            beginTime.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) - 1, 1);
                            endTime.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) - 1, ShenUtils.getMonthLastDay(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) - 1));
                        }
                        title.setText("上月新增会员");
                        break;
                    case "ZR":
                        beginTime.setTime(getOldCalendar(-1).getTime());
                        endTime.setTime(getOldCalendar(-1).getTime());
                        title.setText("昨日新增会员");
                        break;
                    case "JR":
                        beginTime = Calendar.getInstance();
                        endTime = Calendar.getInstance();
                        title.setText("今日新增会员");
                        break;
                    case "BY":
                        // The range runs from the first of the current month to now.
                        beginTime.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), 1);
                        endTime = Calendar.getInstance();
                        title.setText("本月新增会员");
                        break;
                    case "ALL":
                        // The start is parsed from the customer's create_time, so the range covers
                        // everything from that point until now.
                        beginTime.setTime(getDataByStr(MyApp.custInfoBean.getCreate_time()));
                        endTime = Calendar.getInstance();
                        title.setText("累计新增会员");
                        break;
                }
            }
        }

        // The range is formatted as yyyy-MM-dd for display, matching the format used in getDDinfo
        // and in the date pickers.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String begin = beginTime == null ? "" : sdf.format(beginTime.getTime());
        String end = sdf.format(endTime.getTime());
        beginShow = findViewById(R.id.beginShow);
        endShow = findViewById(R.id.endShow);
        beginShow.setText(begin);
        endShow.setText(end);

    }

    private void initRef() {
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh starts over with the current dates and salesman, dropping all
                // loaded pages.
                page = 1;
                isAll = false;
                listData.clear();
                getDDinfo();

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                MyLog.d("我进来了~" + isAll);
                // Both branches end the footer animation after a 2000 ms delay; only the else
                // branch sends a request, and the page it adds is undone in onError if that
                // request fails.
                if (isAll) {
                    HuIYuanListActivity.this.refreshLayout.finishLoadMore(2000, true, false);
                } else {
                    page++;
                    getDDinfo();
                    HuIYuanListActivity.this.refreshLayout.finishLoadMore(2000, true, false);
                }

            }
        });


    }

    //初始化PopupWindow
    public void initPop() {
        // Guarded so that repeated calls reuse the same popup, view and adapter.
        if (null == popDentalView || null == selectDentallistPop) {   //未创建时才初始化
            popDentalView = getLayoutInflater().inflate(R.layout.select_dental_list, null, false);
            selectDentallistPop = new PopupWindow(popDentalView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // The transparent background drawable, together with setOutsideTouchable, lets a tap
            // outside the popup close it.
            selectDentallistPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
            selectDentallistPop.setOutsideTouchable(true);
            selectDentallistPop.setTouchable(true);


            dialogRv = popDentalView.findViewById(R.id.dialogRv);
            // The adapter holds listDataSelectAll itself, so entries loaded by observableComywy
            // become the popup's rows.
            dialogYWYListAdapter = new SelectListAdapter(R.layout.item_select, listDataSelectAll, this);
            dialogRv.setLayoutManager(new LinearLayoutManager(this));
            dialogRv.setAdapter(dialogYWYListAdapter);
            dialogYWYListAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, ItemViewHolder itemViewHolder, boolean idLongClick) {
                    // Choosing a salesman only sets the filter; the list reloads after btnSelect
                    // is pressed.
                    ywy_name.setText(listDataSelectAll.get(position).getReal_name());
                    salesmanId = listDataSelectAll.get(position).getId();
                    bgAlpha(1f);
                    selectDentallistPop.dismiss();
                }
            });

            selectDentallistPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full window opacity whenever the popup closes, including by an
                    // outside tap.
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

        dDlistAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ItemViewHolder itemViewHolder, boolean idLongClick) {

                // A separate callback is built for each tap, so every detail request reports back
                // on its own.
                ObservableCom<MemberInfoBean.MemberInfoBeanContent, MemberInfoBean.MemberInfoBeanAttrs> callBack = new ObservableCom<MemberInfoBean.MemberInfoBeanContent, MemberInfoBean.MemberInfoBeanAttrs>(new ObservableCallback<MemberInfoBean.MemberInfoBeanContent, MemberInfoBean.MemberInfoBeanAttrs>() {
                    @Override
                    public void onDone() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onSucess(BaseRP<MemberInfoBean.MemberInfoBeanContent, MemberInfoBean.MemberInfoBeanAttrs> bean) {
                        dismissLoading();
                        if (null != bean && null != bean.getContent()) {
                            Intent intent = new Intent(HuIYuanListActivity.this, KHInfoActivity.class);
                            intent.putExtra("custBean", bean.getContent());
                            intent.putExtra("custAttrs", bean.getAttrs());
                            // Passes both the member content and its attrs to KHInfoActivity.
                            startActivityForResult(intent);
                        } else {
                            showToast("数据异常，请刷新后再试");
                        }
                    }

                    @Override
                    public void tokenDeadline() {
                        dismissLoading();
                        JumpToActivityNoFinish(LoginActivity.class);
                    }
                }, HuIYuanListActivity.this);
                // The tapped row's cust_id is looked up in listData, so the position must still be
                // valid in that list.
                String cust_id = listData.get(position).getCust_id();
                ApiClient.getMemberInfo(callBack, cust_id);


            }
        });

        //初始化数据
        getDDinfo();
        // The member list and the salesman list are requested one after the other, and each
        // callback dismisses the loading indicator.
        ApiClient.getSalesmanList(observableComywy);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.click_dd_ywyselect:  //业务员选择
                Intent intent = new Intent(this, YWYSelectList.class);
                intentActivityResultLauncher.launch(intent);
                break;
            case R.id.beginClick:
                // With no begin date the picker opens at today; both listeners write the chosen
                // date back into beginTime and beginShow.
                if (null == beginTime) {
                    timePickerView = getTimeView(Calendar.getInstance(), new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {  //选中事件回调
                            // Picking a date only updates beginTime and the label; nothing reloads
                            // until btnSelect is pressed.
                            beginTime.setTime(date);
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            String begin = sdf.format(date);
                            beginShow.setText(begin);
                        }
                    });
                } else {
                    timePickerView = getTimeView(beginTime, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {  //选中事件回调
                            beginTime.setTime(date);
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            String begin = sdf.format(date);
                            beginShow.setText(begin);
                        }
                    });
                }

                timePickerView.show();
                break;
            case R.id.endClick:
                timePickerView = getTimeView(endTime, new OnTimeSelectListener() {
                    @SuppressLint("SimpleDateFormat")
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Assumes endTime is non-null, which initDate ensures.
                        endTime.setTime(date);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String end = sdf.format(date);
                        endShow.setText(end);
                    }
                });
                timePickerView.show();
                break;
            case R.id.btnSelect:
                // A new search discards loaded pages and queries page 1 with the current dates and
                // salesman.
                page = 1;
                isAll = false;
                listData.clear();
                getDDinfo();
                break;
        }

    }


}
