/*
 * Shows a paged list of HDDYBean rows with a subscription count, and lets the user subscribe to or
 * cancel a single row. The observable callback works in two modes chosen by isCheck. In normal
 * mode a page load fills or extends listdata; in the other mode a single-row reload replaces one
 * entry in place. Subscribe and cancel requests go through observableDy and observableQx, and on
 * success each fetches the page holding checkPostion back through observable. The page arithmetic
 * assumes 20 rows per page, and page, isCheck, checkPostion and isAll are shared by all callbacks
 * and refresh listeners.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.CPDYBeanAtter;
import com.dalrolix.yaqishi.pojo.HDDYBean;
import com.dalrolix.yaqishi.utlis.SpacesItemDecoration;
import com.dalrolix.yaqishi.view.MyRecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.dalrolix.yaqishi.adapter.DyListAdapter;
import com.dalrolix.yaqishi.ui.account.LoginActivity;

public class HDDYAcitivity  extends BaseActivity implements View.OnClickListener {
    public TextView showAllDY;
    public MyRecyclerView cpdyRv;
    /**
     * Rows shown by cpdyListAdapter; every change the callbacks and listeners make to it is
     * followed by a notify call on the adapter.
     */
    public List<HDDYBean> listdata;
    public DyListAdapter cpdyListAdapter;
    public RefreshLayout refreshLayout;
    /**
     * True once the last loaded page reached the server's total page count; load-more then sends
     * no request.
     */
    private boolean isAll = false;
    /**
     * Adapter position of the row being subscribed or cancelled; -1 means no row is pending, and
     * each failure path and each finished single-row reload sets it back to -1.
     */
    public int checkPostion = -1;
    /**
     * 1-based number of the last page asked for by a normal load; it is sent to the server as a
     * string.
     */
    public int page=1;
    /**
     * Receives every getHddyList response, both normal page loads and the single-row reloads
     * started after a subscribe or cancel.
     */
    public ObservableCom observable = new ObservableCom<>(new ObservableCallback<List<HDDYBean>, CPDYBeanAtter>() {
        @Override
        public void onSucess(BaseRP<List<HDDYBean>, CPDYBeanAtter> object) {
            dismissLoading();
            // Single-row reload: the response is the page that holds checkPostion, so only that
            // row and the count label change.
            if (isCheck){
                if (object.getAttrs() != null && object.getAttrs().getSub_Count() != null) {
                    showAllDY.setText("订阅数量: " + object.getAttrs().getSub_Count());
                } else {
                    showAllDY.setText("订阅数量: 0");
                }
                // With 20 rows per page the row's index inside its page is checkPostion % 20; for
                // example position 45 was fetched from page 3 (rows 40 to 59) and is element 5 of
                // that page's content.
                listdata.set(checkPostion, object.getContent().get(checkPostion % 20));
                cpdyListAdapter.notifyItemChanged(checkPostion);
                // isCheck is true here, so this sets it back to false and returns the callback to
                // normal page mode.
                isCheck = !isCheck;
                checkPostion = -1;
            }else{
                // Page 1 comes from the first load or a pull-to-refresh, so old rows are dropped
                // before the new ones are added.
                if (page == 1) {
                    listdata.clear();
                }
                if (HDDYAcitivity.this.refreshLayout != null && HDDYAcitivity.this.refreshLayout.isRefreshing()) {
                    HDDYAcitivity.this.refreshLayout.finishRefresh(true);
                }
                if (HDDYAcitivity.this.refreshLayout != null && HDDYAcitivity.this.refreshLayout.isLoading()) {
                    HDDYAcitivity.this.refreshLayout.finishLoadMore(true);
                }

                // Once the page just loaded is at or past the server's total, load-more stops
                // asking; for example page 3 of 3 sets isAll.
                if (page >= object.getTotalPage()) {
                    isAll = true;
                } else {
                    isAll = false;
                }
                if (null != object.getContent()) {
                    if (object.getAttrs() != null && object.getAttrs().getSub_Count() != null) {
                        showAllDY.setText("订阅数量: " + object.getAttrs().getSub_Count());
                    } else {
                        showAllDY.setText("订阅数量: 0");
                    }
                    listdata.addAll(object.getContent());
                }
                // Runs even when content is null, so a cleared page-1 list is redrawn as empty.
                cpdyListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(Throwable e) {
            dismissLoading();
            // This undoes the load-more increment so the same page is asked for again, and never
            // goes below 1. A single-item reload made no increment, so the page is kept then.
            page = !isCheck && page > 1 ? page - 1 : page;
            isCheck = false;
            // Both indicators are closed with a failure result; the null checks cover a response
            // that arrives while refreshLayout is still unset.
            if (HDDYAcitivity.this.refreshLayout != null && HDDYAcitivity.this.refreshLayout.isRefreshing()) {
                HDDYAcitivity.this.refreshLayout.finishRefresh(false);
            }
            if (HDDYAcitivity.this.refreshLayout != null && HDDYAcitivity.this.refreshLayout.isLoading()) {
                HDDYAcitivity.this.refreshLayout.finishLoadMore(false);
            }
            checkPostion = -1;
            showToast(e.getMessage());
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            isCheck = false;
            checkPostion = -1;
            // Steps the page back by one whenever it is above 1, closes any running indicator,
            // then opens LoginActivity.
            page = page > 1 ? page - 1 : page;
            if (HDDYAcitivity.this.refreshLayout != null && HDDYAcitivity.this.refreshLayout.isRefreshing()) {
                HDDYAcitivity.this.refreshLayout.finishRefresh(false);
            }
            if (HDDYAcitivity.this.refreshLayout != null && HDDYAcitivity.this.refreshLayout.isLoading()) {
                HDDYAcitivity.this.refreshLayout.finishLoadMore(false);
            }
            JumpToActivityNoFinish(LoginActivity.class);
        }
        @Override
        public void onDone() {

        }
    }, this);
    public boolean isCheck = false;

    /**
     * Receives the subscribe result; on success it fetches the page that contains checkPostion
     * again so that row shows its new state.
     */
    public ObservableCom observableDy = new ObservableCom<>(new ObservableCallback<Object, Object>() {
        @Override
        public void onSucess(BaseRP<Object, Object> object) {
            dismissLoading();
            // Positions are 0-based and pages hold 20, so position 19 gives ceil(20 / 20) = 1 and
            // position 20 gives ceil(21 / 20) = 2.
            int goPage = (int) Math.ceil((checkPostion + 1) / 20.0);
            // Loading is shown again because the follow-up list request runs until observable's
            // success or error handler dismisses it.
            showLoading();
            ApiClient.getHddyList(observable, goPage + "");
        }

        @Override
        public void onError(Throwable e) {
            dismissLoading();
            checkPostion = -1;
            isCheck = false;
            showToast(e.getMessage());
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            showToast("登录失效");
            checkPostion = -1;
            isCheck = false;
            JumpToActivityNoFinish(LoginActivity.class);
        }

        @Override
        public void onDone() {
        }
    }, this);

    /**
     * Receives the cancel result and, on success, fetches the page holding checkPostion again in
     * the same way as observableDy.
     */
    public ObservableCom observableQx = new ObservableCom<>(new ObservableCallback<Object, Object>() {
        @Override
        public void onSucess(BaseRP<Object, Object> object) {
            // The loading indicator shown by canCleDyProduct stays up through this follow-up
            // request; observable's handlers dismiss it.
            int goPage = (int) Math.ceil((checkPostion + 1) / 20.0);
            ApiClient.getHddyList(observable, goPage + "");
        }

        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
            checkPostion = -1;
        }

        @Override
        public void tokenDeadline() {
            checkPostion = -1;
            dismissLoading();
            showToast("登录失效");
            JumpToActivityNoFinish(LoginActivity.class);
        }

        @Override
        public void onDone() {

        }
    }, this);



    @Override
    public int layout() {
        return R.layout.activity_hddy;
    }

    @Override
    public void initDate() {
        // Starts from page 1 with an empty list; the first response is handled in normal mode
        // because isCheck is still false.
        listdata = new ArrayList<>();
        page = 1;
        ApiClient.getHddyList(observable,page+"");
    }

    @Override
    public void initEvent() {
        // Both handlers store the row's position and set isCheck before the request, so the later
        // list response is treated as a single-row reload.
        cpdyListAdapter.setDyItemListener(new DyListAdapter.DyItemListener() {
            @Override
            public void DyProduct(int postion, View v, HDDYBean itemBean) {
                checkPostion = postion;
                isCheck = true;
                // "1" is sent here and "0" by canCleDyProduct, each for the item's id.
                ApiClient.setHddySubscribe(observableDy, itemBean.getId(), "1");
            }

            @Override
            public void canCleDyProduct(int postion, View v, HDDYBean itemBean) {
                checkPostion = postion;
                isCheck = true;
                showLoading();
                ApiClient.setHddySubscribe(observableQx, itemBean.getId(), "0");
            }
        });
    }

    /**
     * 初始化下拉刷新
     */
    private void initRef() {
        refreshLayout = findViewById(R.id.refresh_layout);
        ClassicsHeader mClassicsHeader = new ClassicsHeader(this);
        refreshLayout.setRefreshHeader(mClassicsHeader);

        ClassicsFooter mClassicsFooter = new ClassicsFooter(this);
        refreshLayout.setRefreshFooter(mClassicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to page 1 and clears the rows at once, so the list stays empty until the
                // response refills it.
                isAll = false;
                listdata.clear();
                cpdyListAdapter.notifyDataSetChanged();
                page = 1;
                ApiClient.getHddyList(observable,page+"");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refresh) {
                if (!isAll) {
                    // The page is raised before the request; observable's error handler lowers it
                    // again if the request fails.
                    page+=1;
                    ApiClient.getHddyList(observable,page+"");
                    // Closes the footer after 2000 ms as a success, without marking the end of
                    // data, whatever the response does.
                    refreshLayout.finishLoadMore(2000, true,false);
                } else {
                    refreshLayout.finishLoadMore(2000, true,false);
                }
            }
        });
    }

    @Override
    public void initView() {
        initRef();
        findViewById(R.id.btnBack).setOnClickListener(this);
        showAllDY = findViewById(R.id.ShowAllDY);
        cpdyRv = findViewById(R.id.cpdy_rv);
        cpdyListAdapter = new DyListAdapter(R.layout.item_dy, listdata, this);
        // Rows get a 10 dp spacing, converted to pixels for the decoration.
        int spacing = dp2px(this, 10f);
        cpdyRv.addItemDecoration(new SpacesItemDecoration(spacing));
        cpdyRv.setLayoutManager(new LinearLayoutManager(this));
        cpdyRv.setAdapter(cpdyListAdapter);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            finish();
        }
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }
}
