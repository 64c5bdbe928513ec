/*
 * Lists items for one person, identified by the "saleid" extra, paging through ApiClient.getSyList
 * into a RecyclerView with pull-to-refresh and load-more. initDate reads the extras and creates
 * listdata, and initView builds the adapter over that list and fetches the first page. mListPage,
 * isAll and listdata are shared state: getInfo's success callback advances the page, sets isAll,
 * and replaces or appends the list. Tapping an item fetches its detail through observableCom,
 * which opens XXMingxiActivity with the result.
 */
package com.dalrolix.yaqishi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrolix.yaqishi.adapter.SyListAdapter;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.ui.account.LoginActivity;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.AmountViewBean;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.SYListBean;
import com.dalrolix.yaqishi.utlis.SpacesItemDecoration;
import com.dalrolix.yaqishi.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class YWYByMainYJActivity extends BaseActivity implements View.OnClickListener {

    public Button btn;
    public MyRecyclerView recyclerView;
    public List<SYListBean.SYListRPYWY> listdata;
    public SyListAdapter syListAdapter;
    /**
     * Counts the pages loaded so far. getInfo always requests mListPage + 1, and 0 means nothing
     * has been loaded.
     */
    private int mListPage = 0;
    public RefreshLayout refreshLayout;
    public TextView topTitle;
    /**
     * Set from each page response. When it is true, load-more only closes the footer.
     */
    public boolean isAll = false;
    public ImageView mysysyy_nodate;
    public String id;
    public String saleName;

    public Calendar beginTime;
    public Calendar endTime;

    /**
     * Refresh resets to page 0 and empties the list before fetching, so the reply is treated as
     * the first page and replaces the list. finishRefresh(2000) closes the header after two
     * seconds even if the reply is slower, and initRefs closes it sooner when the reply arrives.
     */
    private void initRef() {
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout1);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mListPage = 0;
                listdata.clear();
                syListAdapter.notifyDataSetChanged();
                getInfo(mListPage);
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (!isAll) {
                    getInfo(mListPage);
                    // The arguments are the delay in ms, success, and noMoreData. Passing false
                    // here means the footer is not switched to its no-more-data state in either
                    // branch.
                    refreshLayout.finishLoadMore(2000, true, false);
                } else {
                    refreshLayout.finishLoadMore(2000, true, false);
                }


            }
        });
    }

    /**
     * Called from onError, onSucess and tokenDeadline, so a pending header or footer closes as
     * soon as the request ends instead of waiting for the 2000 ms fallback.
     */
    private void initRefs() {
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(true);
            }
        }
        if (refreshLayout != null) {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(true);

            }
        }
    }

    @Override
    public int layout() {
        return R.layout.activity_mini_main;
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }

    @SuppressLint("NotifyDataSetChanged")
    private void getInfo(int page) {
        // Sends the next page number as a string, then two empty strings, then the person id from
        // the intent.
        ApiClient.getSyList(new ObservableCom<>(new ObservableCallback<List<SYListBean.SYListRPYWY>, Object>() {
            @Override
            public void onError(Throwable throwable) {
                dismissLoading();
                initRefs();
                showToast(throwable.getMessage());
            }

            @Override
            public void onSucess(BaseRP<List<SYListBean.SYListRPYWY>, Object> baseRP) {
                // Success counts the page up, while error and token expiry leave it. After a
                // refresh, "1" is sent and success makes it 1, which replaces the list. Any higher
                // value appends.
                dismissLoading();
                mListPage++;
                initRefs();
                // A total page count of 0 or less shows the empty-state image.
                if (baseRP.getTotalPage() <= 0) {
                    mysysyy_nodate.setVisibility(View.VISIBLE);
                } else {
                    mysysyy_nodate.setVisibility(View.GONE);
                }


                // The last page is reached when the server's page equals its total. For example,
                // totalPage 3 with page 3 sets isAll, and page 2 clears it.
                if (baseRP.getTotalPage() == baseRP.getPage()) {
                    isAll = true;
                } else {
                    isAll = false;
                }
                // An empty or null content list leaves listdata unchanged, but the adapter is
                // still notified.
                if (baseRP.getContent() != null && baseRP.getContent().size() > 0) {

                    if (mListPage > 1) {
                        listdata.addAll(baseRP.getContent());
                    }
                    if (mListPage == 1) {
                        listdata.clear();
                        listdata.addAll(baseRP.getContent());
                    }
                }
                syListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDone() {

            }

            @Override
            public void tokenDeadline() {
                dismissLoading();
                initRefs();
                JumpToActivityNoFinish(LoginActivity.class);
            }
        }, this), (mListPage + 1) + "", "", "", id);
    }

    @Override
    public void initDate() {
        // Without a non-empty "saleid", the screen shows a toast and finishes. finish only
        // schedules the close, so the rest of initDate still runs and listdata is still created.
        if (getIntent() != null) {
            id = getIntent().getStringExtra("saleid");
            saleName = getIntent().getStringExtra("saleName");
            if (TextUtils.isEmpty(id)) {
                showToast("获取业务员信息异常");
                this.finish();
            }
        } else {
            showToast("数据异常：intent==null!");
            finish();
        }
        listdata = new ArrayList<>();
        beginTime = Calendar.getInstance();
        endTime = Calendar.getInstance();
        // beginTime is moved by getOldCalendar(-180), while endTime stays at the current time.
        beginTime.setTime(getOldCalendar(-180).getTime());
    }

    @Override
    public void initEvent() {
        btn.setOnClickListener(this);
        // Selecting a non-null item fetches its detail by id, with "1" as the second argument. The
        // answer arrives in observableCom.
        syListAdapter.setOnItemSelectListener(new SyListAdapter.ItemSelectListener() {
            @Override
            public void select(int groupPisition, View view, SYListBean.SYListRPYWY.ItemBean itemBean) {
                if (itemBean != null) {
                    showLoading();
                    ApiClient.getDetail(observableCom, itemBean.getId(), "1");
                }
            }

            public void noChangeClick(int groupPisition, View view, Object item) {
            }
        });
    }

    /**
     * Reads saleName and listdata, so initDate must already have run for the title to show and for
     * the adapter to have a list. It ends by fetching page "1" without showing the loading
     * indicator.
     */
    @Override
    public void initView() {
        btn = findViewById(R.id.btnback);
        recyclerView = findViewById(R.id.sy_simple_list);
        topTitle = findViewById(butterknife.R.id.title);
        topTitle.setText(saleName);
        mysysyy_nodate = findViewById(R.id.mysysyy_nodate);
        syListAdapter = new SyListAdapter(R.layout.item_ywy_list, listdata, this);
        // Converts 10 dp to pixels for the spacing between rows.
        int spacingInPixels = dp2px(this, 10);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(syListAdapter);
        initRef();
        getInfo(mListPage);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnback:
                finish();
                break;

            case R.id.nodataemail:
                // Opens SendEmailActivity with empty begin and end dates.
                Intent intent = new Intent(this, SendEmailActivity.class);
                intent.putExtra("beginDate", "");
                intent.putExtra("endDate", "");
                startActivity(intent);
                break;

            // Resets paging and isAll so the next reply is treated as page 1 and replaces the
            // list, this time with the loading indicator shown.
            case R.id.selectDD:
                mListPage = 0;
                isAll = false;
                listdata.clear();
                syListAdapter.notifyDataSetChanged();
                showLoading();
                getInfo(mListPage);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    /**
     * Detail callback. Success opens XXMingxiActivity with the response content under "data".
     * Token expiry opens LoginActivity and keeps this screen.
     */
    public ObservableCom observableCom = new ObservableCom<>(new ObservableCallback<AmountViewBean.AmountViewRP, Object>() {
        @Override
        public void onSucess(BaseRP<AmountViewBean.AmountViewRP, Object> baseRP) {
            dismissLoading();
            Intent intent = new Intent(YWYByMainYJActivity.this, XXMingxiActivity.class);
            intent.putExtra("data", baseRP.getContent());
            YWYByMainYJActivity.this.startActivity(intent);
        }

        @Override
        public void onError(Throwable throwable) {
            dismissLoading();
            showToast(throwable.getMessage());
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
