package com.dalrolix.yaqishi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.ui.account.LoginActivity;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.AmountViewBean;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.EarnBean;
import com.dalrolix.yaqishi.pojo.SYListBean;
import com.dalrolix.yaqishi.utlis.SpacesItemDecoration;
import com.dalrolix.yaqishi.view.MyRecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.dalrolix.yaqishi.adapter.SyListAdapter;

/**
 * Earnings list for a date range, with paging, pull-to-refresh and a withdrawable amount shown at
 * the top.
 */
public class MySYActivityYWY extends BaseActivity implements View.OnClickListener {
    public Button btn, sendEmail, btnSelect;
    public MyRecyclerView recyclerView;
    public SyListAdapter syListAdapter;
    public com.bigkoo.pickerview.view.TimePickerView timePickerView;
    public Calendar beginTime, endTime;
    public LinearLayout beginClick, endClick;
    public TextView beginShow, endShow,canTixian;
    public List<SYListBean.SYListRPYWY> listdata;
    public ImageView mysysyy_nodate;
    public RefreshLayout refreshLayout;
    private int mListPage = 0;
    public boolean isAll = false;
    public ImageView btn_gantan;

    @Override
    public void initDate() {
        // These values must be set before initView reads listdata and the two Calendars.
        listdata = new ArrayList<>();
        beginTime = Calendar.getInstance();
        endTime = Calendar.getInstance();
        // The default range runs from day 1 of the current month to today.
        beginTime.set(Calendar.DATE, 1);
    }

    @Override
    public void initEvent() {
        btn.setOnClickListener(this);
        sendEmail.setOnClickListener(this);
        beginClick.setOnClickListener(this);
        endClick.setOnClickListener(this);
        btnSelect.setOnClickListener(this);
        findViewById(R.id.btn_gantan).setOnClickListener(this);
        syListAdapter.setItemSelectListener(new SyListAdapter.ItemSelectListener() {
            @Override
            public void select(int p, View v, SYListBean.SYListRPYWY.ItemBean data) {
                if (data != null) {
                    showLoading();
                    // Taps on items with null data are ignored. The detail response is handled by
                    // observableCom, which opens XXMingxiActivity.
                    ApiClient.getDetail(observableCom,data.getId(),"1");
                }
            }

            public void noChangeClick(int p, View v, Object data) {

            }
        });
    }

    @Override
    public void initView() {
        btn = findViewById(R.id.btn);
        recyclerView = findViewById(R.id.mysy_recy);
        sendEmail = findViewById(R.id.send_email);
        beginClick = findViewById(R.id.begin_time_click);
        endClick = findViewById(R.id.end_time_click);
        beginShow = findViewById(R.id.begin_time);
        endShow = findViewById(R.id.end_time);
        btnSelect = findViewById(R.id.btn_select);
        mysysyy_nodate = findViewById(R.id.mysysyy_nodate);
        canTixian = findViewById(R.id.can_tixian);
        syListAdapter = new SyListAdapter(R.layout.sy_list_item, listdata,this);
        int m10 = dp2px(this,10);
        recyclerView.addItemDecoration(new SpacesItemDecoration(m10));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(syListAdapter);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String begTime = sdf.format(beginTime.getTime());
        String enTime = sdf.format(endTime.getTime());
        beginShow.setText(begTime);
        endShow.setText(enTime);
        initRef();
        getInfo(mListPage);
    }
    @Override
    public int layout() {
        return R.layout.my_sy_layout_ywy;
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                this.finish();
                break;
            case R.id.btn_gantan:
                Intent intent1 = new Intent(MySYActivityYWY.this,com.dalrolix.yaqishi.ui.common.WebViewActivity.class);
                intent1.putExtra("url","https://m.example-app.example/app/help.html");
                intent1.putExtra("title","帮助");
                this.startActivity(intent1);
                break;
            case R.id.send_email:
                Intent intent = new Intent(MySYActivityYWY.this,SendEmailActivity.class);
                // The dates are widened to the whole day on both ends, the same as in the list
                // query.
                intent.putExtra("beginDate",beginShow.getText() + " 00:00:00");
                intent.putExtra("endDate",endShow.getText() + " 23:59:59");
                startActivity(intent);
                break;
            case R.id.begin_time_click:
                timePickerView = getTimeView(beginTime, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
                    @SuppressLint("SimpleDateFormat")
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The Calendar is kept in step with the label, because the Calendar is
                        // what getTimeView receives the next time the picker opens.
                        beginTime.setTime(date);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String begTime = sdf.format(date);
                        beginShow.setText(begTime);
                    }
                });
                timePickerView.show();
                break;
            case R.id.end_time_click:
                timePickerView = getTimeView(endTime, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
                    @SuppressLint("SimpleDateFormat")
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        endTime.setTime(date);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String endTime = sdf.format(date);
                        endShow.setText(endTime);
                    }
                });
                timePickerView.show();
                break;
            case R.id.btn_select:
                // A new query resets paging, so the next successful response counts as page 1 and
                // replaces the list.
                listdata.clear();
                syListAdapter.notifyDataSetChanged();
                isAll = false;
                mListPage = 0;
                showLoading();
                getInfo(mListPage);
                break;
        }
    }

    @Override
    public void onDestroy() {
        if(timePickerView != null) {
            if(timePickerView.isShowing()) {
                timePickerView.dismiss();
            }
        }
        super.onDestroy();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void getInfo(int m) {
        ApiClient.getEarnInfo(new ObservableCom(new ObservableCallback<List<EarnBean.EarnContentBean>, EarnBean.EarnAttrsBean>() {

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                showToast(e.getMessage());
            }

            @Override
            public void onSucess(BaseRP<List<EarnBean.EarnContentBean>, EarnBean.EarnAttrsBean> rp) {
                dismissLoading();
                if(rp != null) {
                    if(rp.getAttrs() != null) {
                        // A null attrs shows "0.00". A null rp leaves the previous text unchanged.
                        canTixian.setText("" + rp.getAttrs().getCancelMoney());
                    }else {
                        canTixian.setText("0.00");
                    }
                }
            }

            @Override
            public void tokenDeadline() {
                dismissLoading();
            }

            @Override
            public void onDone() {
            }
        },MySYActivityYWY.this),"0");

        ApiClient.getSyList(new ObservableCom(new ObservableCallback<List<SYListBean.SYListRPYWY>, Object>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onError(Throwable e) {
                // The page counter is rolled back on failure, undoing the increment made before a
                // load-more request.
                mListPage--;
                // initRefs is called on every outcome of the list request.
                initRefs();
                showToast(e.getMessage());
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSucess(BaseRP<List<SYListBean.SYListRPYWY>, Object> rp) {
                mysysyy_nodate.setVisibility(View.GONE);
                // The request asked for the page after the current value. 0 means the first page
                // and its contents replace the list, while values above 0 append.
                initRefs();
                // isAll blocks further load-more requests once the reported page equals the total
                // page count.
                if(rp.getTotalPage() == rp.getPage()) {
                    isAll = true;
                }else {
                    isAll = false;
                }

                if(rp.getTotalSize() == 0) {
                    mysysyy_nodate.setVisibility(View.VISIBLE);
                }else {
                    mysysyy_nodate.setVisibility(View.GONE);
                }
                if(rp.getContent() != null) {
                    if(rp.getContent().size() > 0) {
                        if(mListPage>0) {
                            listdata.addAll(rp.getContent());
                        }
                        if(mListPage == 0) {
                            listdata.clear();
                            listdata.addAll(rp.getContent());
                        }
                    }
                }
                syListAdapter.notifyDataSetChanged();
            }

            @Override
            public void tokenDeadline() {
                mListPage--;
                initRefs();
            }

            @Override
            public void onDone() {
            }

        }, this), (mListPage + 1) + "", beginShow.getText() + " 00:00:00", endShow.getText() + " 23:59:59",MyApp.defaultCity.getCust_id());
    }

    private void initRef() {
        refreshLayout = findViewById(R.id.my_recharge_record_smartrefsh);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                // A refresh restarts from page 0 with an empty list.
                mListPage = 0;
                listdata.clear();
                syListAdapter.notifyDataSetChanged();
                getInfo(mListPage);
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refresh) {
                if (!isAll) {
                    mListPage++;
                    getInfo(mListPage);
                    refreshLayout.finishLoadMore(2000, true, false);
                } else {
                    refreshLayout.finishLoadMore(2000, true, false);
                }
            }
        });
    }

    private void initRefs() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true);
        }
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore(true);
        }
    }

    public ObservableCom observableCom = new ObservableCom(new ObservableCallback<AmountViewBean.AmountViewRP, Object>() {
        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onSucess(BaseRP<AmountViewBean.AmountViewRP, Object> rp) {
            dismissLoading();
            Intent intent = new Intent(MySYActivityYWY.this,XXMingxiActivity.class);
            // rp is used without a null check, unlike the other callbacks here.
            intent.putExtra("data",rp.getContent());
            startActivity(intent);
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

}
