/*
 * Product subscription screen: a three-column grid of products loaded page by page through
 * getProductList, with pull-to-refresh, load-more and a subscription count above it. One callback,
 * observable, handles both full page loads and single-row reloads. isCheck and checkPostion, set
 * when a row's subscribe or cancel action fires, select the single-row branch. After observableDy
 * or observableQx succeeds, the page holding that row is fetched again and only that row is
 * replaced, assuming 20 products per page. page and isAll track load-more progress and are reset
 * or rolled back on refresh and failure.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalrolix.yaqishi.adapter.CpdyListAdapter;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.CPDYBeanAtter;
import com.dalrolix.yaqishi.pojo.ProductListCanDyBean;
import com.dalrolix.yaqishi.view.MyRecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dalrolix.yaqishi.ui.account.LoginActivity;

/**
 *  产品订阅
 */
public class CPDYAcitivity extends BaseActivity implements View.OnClickListener {
    public TextView showAllDY;
    public MyRecyclerView cpdyRv;
    public CpdyListAdapter cpdyListAdapter;
    public RefreshLayout refreshLayout;
    /**
     * True once the last loaded page reached the server's total page count; load-more then
     * requests nothing.
     */
    private boolean isAll = false;
    /**
     * Index of the row whose subscription is being changed; -1 means no row is pending.
     */
    public int checkPostion = -1;
    /**
     * 1-based number of the last requested page.
     */
    public int page = 1;
    /**
     * Shared with the adapter, so it is changed in place and followed by a notify call.
     */
    public List<ProductListCanDyBean.ProductListBean> listdata;
    public ObservableCom observable =  new ObservableCom<List<ProductListCanDyBean.ProductListBean>,CPDYBeanAtter>(new ObservableCallback<List<ProductListCanDyBean.ProductListBean>, CPDYBeanAtter>() {
        @Override
        public void onDone() { 

        }

        @Override
        public void onSucess(BaseRP<List<ProductListCanDyBean.ProductListBean>, CPDYBeanAtter> result) {
            dismissLoading();
            if (isCheck) {  //点击了某一个的操作刷新
               if (result.getAttrs()!=null && result.getAttrs().getSub_Count()!=null)   showAllDY.setText("订阅数量: " + result.getAttrs().getSub_Count()+"");
               else showAllDY.setText("订阅数量: 0");
                // The row is taken from its slot in the reloaded page: checkPostion 45 lies on
                // page 3, item 45 % 20 = 5, which replaces row 45. The flags are then cleared, so
                // the next response is treated as a list load again.
                listdata.set(checkPostion,result.getContent().get(checkPostion%20));
                cpdyListAdapter.notifyItemChanged(checkPostion);
                isCheck =  !isCheck;
                checkPostion=-1;

            } else {//列表的刷新
                // Page 1 clears first, so both refresh and the first load replace the list instead
                // of appending.
                if (page == 1) {
                    listdata.clear();
                }
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(true);
                }

                if (refreshLayout != null && refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(true);
                }
                // Requesting page 3 of a total of 3 sets isAll, so the next load-more only closes
                // the footer.
                if (page >= result.getTotalPage()) {
                    isAll = true;
                } else {
                    isAll = false;
                }
                // With null content the count text is left alone but the adapter is still
                // notified.
                if (result.getContent() != null) {
                    if (result.getAttrs()!=null && result.getAttrs().getSub_Count()!=null)   showAllDY.setText("订阅数量: " + result.getAttrs().getSub_Count()+"");
                    else showAllDY.setText("订阅数量: 0");
                    listdata.addAll(result.getContent());
                }
                cpdyListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(Throwable e) { 
             dismissLoading();
            // Undoes the increment made by load more, so the same page is requested again next
            // time. A single-row reload made no increment, so the page is kept then.
            if (!isCheck && page>1)   page--;
            // Clears the pending row so the next response goes to the list branch.
            isCheck = false;
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false);
            }

            if (refreshLayout != null && refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(false);
            }
            checkPostion = -1;
            showToast(e.getMessage());
        }

        @Override
        public void tokenDeadline() { 
             dismissLoading();
            // Rolls back a load-more page, clears the pending row, stops the refresh animations
            // and opens login without finishing this screen.
            if (page>1)   page--;
            isCheck = false;
            checkPostion = -1;
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false);
            }

            if (refreshLayout != null && refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(false);
            }

            JumpToActivityNoFinish(LoginActivity.class);
        }
    }, this);

    /**
     * True from a row's subscribe or cancel action until its reload finishes or fails.
     */
    public boolean isCheck = false;
    /**
     * Result of subscribing a single product.
     */
    public ObservableCom observableDy = new ObservableCom<Object,Object>(new ObservableCallback<Object, Object>() {
        @Override
        public void onDone() { 

        }

        @Override
        public void onSucess(BaseRP<Object, Object> result) {
            dismissLoading();
            // Finds the page that holds the changed row. checkPostion 45 gives 45/20 = 2, so page
            // 3 is requested.
            int i1 = checkPostion;
                int v = i1 / 20;
                int page_position = (int) Math.ceil(v);

                page_position = page_position + 1;  //获得当前上啦第几页了
                // Loading is shown again because the reload's callback dismisses it.
                showLoading();
                ApiClient.getProductList(observable, "" + page_position);

        }

        @Override
        public void onError(Throwable e) { 
            dismissLoading();
            // Failure clears the pending row so later list responses are not treated as a
            // single-row reload.
            checkPostion = -1;
            isCheck = false;
            showToast(e.getMessage());
        }

        @Override
        public void tokenDeadline() { 
            dismissLoading();
            checkPostion = -1;
            isCheck = false;
            showToast("登录失效");
            JumpToActivityNoFinish(LoginActivity.class);
        }
    }, this);
    /**
     * Result of cancelling a subscription; on success it leaves the loading started in
     * canCleDyProduct showing until the reload dismisses it.
     */
    public ObservableCom observableQx = new ObservableCom<Object,Object>(new ObservableCallback<Object, Object>() {
        @Override
        public void onDone() { 

        }

        @Override
        public void onSucess(BaseRP<Object, Object> result) {

            // Same page computation as after subscribing: row 19 gives 19 / 20 = 0, so page 1 is
            // requested.
            int i = checkPostion;
            int v = i / 20;
            int page_position = (int) Math.ceil(v);
            page_position =page_position +1;  //获得当前上啦第几页了
            ApiClient.getProductList(observable, "" + page_position);


        }

        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
            checkPostion =-1;
            isCheck = false;
        }

        @Override
        public void tokenDeadline() {
            checkPostion =-1;
            isCheck = false;
            dismissLoading();
            showToast("登录失效");
            JumpToActivityNoFinish(LoginActivity.class);
        }
    }, this);



    private void initRef() {
        refreshLayout = (RefreshLayout) findViewById(R.id.cpdy_activity_refreshlayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Refresh resets isAll and page and empties the list before asking for page 1
                // again.
                isAll = false;
                listdata.clear();
                page = 1;
                ApiClient.getProductList(observable, "" + page);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                if (isAll) {
                    // With every page loaded, only the footer is closed after 2000 ms and no
                    // request is made.
                    refreshLayout.finishLoadMore(2000, true, false);
                } else {
                    // page moves forward before the request; onError moves it back if the request
                    // fails.
                    page++;
                    ApiClient.getProductList(observable, "" + page);
                    refreshLayout.finishLoadMore(2000, true, false);
                }
            }
        });

    }




    @Override
    public int layout() {
        return R.layout.activity_cpdy;
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }



    @Override
    public void initDate() { 
        // listdata must exist before initView hands it to the adapter.
        listdata = new ArrayList<>();
        page = 1;
        ApiClient.getProductList(observable,""+page);
    }

    @Override
    public void initEvent() { 
        // Both actions record the row and set isCheck before calling the server, so the list
        // callback replaces only that row.
        cpdyListAdapter.setOnProductSubscribeListener(new CpdyListAdapter.OnProductSubscribeListener() {
             @Override
             public void DyProduct(int checkpostion, View view, ProductListCanDyBean.ProductListBean data) {
                 checkPostion = checkpostion;
                 isCheck =  true;
                 ApiClient.subscribeProduct(observableDy,data.getSale_id());
             }

             @Override
             public void canCleDyProduct(int checkpostion, View view, ProductListCanDyBean.ProductListBean data) {
                 checkPostion = checkpostion;
                 isCheck =  true;
                 showLoading();
                 ApiClient.cancelSubscribe(observableQx,data.getSub_id());
             }
         });

    }

    @Override
    public void initView() { 
        initRef();
        findViewById(R.id.base_title_bt_left).setOnClickListener(this);
        showAllDY = (TextView)findViewById(R.id.tv_alldy);
        cpdyRv = (MyRecyclerView) findViewById(R.id.cpdy_rvlist);
        // The adapter reads listdata directly, so the list created in initDate must already be
        // there.
        cpdyListAdapter = new CpdyListAdapter(R.layout.cpdy_item_layout,listdata,this);
        cpdyRv.setLayoutManager(new GridLayoutManager(this, 3));
        cpdyRv.setAdapter(cpdyListAdapter);



    }

    @Override
    public void onClick(View v) { 
        switch (v.getId()){
            case R.id.base_title_bt_left:
                finish();
                break;
        }
    }
}
