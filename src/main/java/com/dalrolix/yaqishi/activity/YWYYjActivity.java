/*
 * Shows a paged list of salesperson earnings with pull-to-refresh and load-more, and opens
 * write-off, write-off detail and per-salesperson screens from its rows. getInfo builds a fresh
 * callback for each request and sends the current mListPage. Each reply settles the refresh or
 * load-more state and sets isAll. A page-1 reply replaces listdata; later pages append to it.
 * Returning RESULT_OK from the write-off screen restarts paging at page 1. The observableCom
 * field's success opens XXMingxiActivity with the response content.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.ui.account.LoginActivity;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.AmountViewBean;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.EarnBean;
import com.dalrolix.yaqishi.utlis.SpacesItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.dalrolix.yaqishi.adapter.BaseRecyclerAdapter;
import com.dalrolix.yaqishi.adapter.ItemViewHolder;
import com.dalrolix.yaqishi.adapter.YwyYjAdapter;

import com.dalrolix.yaqishi.httpapi.ApiClient;

/**
 * 属于业务员
 */
public class YWYYjActivity extends BaseActivity implements View.OnClickListener {

    public Button btnBack;
    public TextView canhexiao;
    public RecyclerView rvYwyYj;
    public YwyYjAdapter ywyyjAdapter;
    public ImageView mysysyy_nodate;
    public RefreshLayout refreshLayout;

    /**
     * Rows shown by ywyyjAdapter; the adapter holds this list object, so it is only cleared and
     * refilled.
     */
    public List<EarnBean.EarnContentBean> listdata = new ArrayList<>();


    /**
     * Page number of the latest request. Load-more raises it, and a failed load-more lowers it
     * again.
     */
    public int mListPage = 1;
    /**
     * Set when the last reply was the final page; load-more then stops asking for pages.
     */
    public boolean isAll = false;

    public ObservableCom observableCom = new ObservableCom<>(new ObservableCallback<AmountViewBean.AmountViewRP, Object>() {
        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onSucess(BaseRP<AmountViewBean.AmountViewRP, Object> obj) {
            dismissLoading();
            Intent intent = new Intent(YWYYjActivity.this, XXMingxiActivity.class);
            intent.putExtra("data", obj.getContent());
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

    @Override
    public void activityForResult(int resultCode, Intent data) {
        showToast(resultCode + "");
        // A RESULT_OK from the write-off screen reloads from page 1. The page-1 success clears the
        // old rows before adding the new ones.
        if (resultCode == RESULT_OK) {
            mListPage = 1;
            isAll = false;
            getInfo(mListPage);
        }
    }


    /**
     * Each call builds its own callback that remembers the requested page, so a late failure can
     * be checked against the current mListPage.
     */
    private void getInfo(int page) {
        ObservableCom<List<EarnBean.EarnContentBean>, EarnBean.EarnAttrsBean> observable = new ObservableCom<>(new ObservableCallback<List<EarnBean.EarnContentBean>, EarnBean.EarnAttrsBean>() {
            @Override
            public void onError(Throwable e) {
                dismissLoading();
                showToast(e.getMessage());
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(false);
                }
                if (refreshLayout != null && refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(false);
                }
                // Rolls the counter back only while this failed request is still the newest. For
                // example, a load-more from 2 to 3 that fails sets mListPage back to 2, so the
                // next pull asks for page 3 again; a page-1 failure needs no rollback.
                if (page > 1 && mListPage == page) {
                    mListPage--;
                }
            }

            @Override
            public void onSucess(BaseRP<List<EarnBean.EarnContentBean>, EarnBean.EarnAttrsBean> obj) {
                dismissLoading();
                if (obj != null) {
                    // Attrs carry the write-off total shown in the header label; without them the
                    // label shows 0.00.
                    if (obj.getAttrs() != null)
                        canhexiao.setText(obj.getAttrs().getCancelTotal());
                    else
                        canhexiao.setText("0.00");
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh(true);
                    }
                    if (refreshLayout != null && refreshLayout.isLoading()) {
                        refreshLayout.finishLoadMore(true);
                    }
                    // For example, page 3 of totalPage 3 marks the list complete; any other pair
                    // keeps load-more active.
                    if (obj.getTotalPage() == obj.getPage()) {
                        isAll = true;
                    } else {
                        isAll = false;
                    }
                    if (obj.getTotalSize() == 0) {
                        mysysyy_nodate.setVisibility(View.VISIBLE);
                    } else {
                        mysysyy_nodate.setVisibility(View.GONE);
                    }

                    // This test runs last, so the empty image's final visibility depends on
                    // totalPage, not on totalSize.
                    if (obj.getTotalPage()<=0) {
                        mysysyy_nodate.setVisibility(View.VISIBLE);
                    }else {
                        mysysyy_nodate.setVisibility(View.GONE);
                    }

                    // Only a page-1 reply replaces the rows; later pages are appended after the
                    // earlier ones.
                    if (mListPage == 1)
                        listdata.clear();
                    if (obj.getContent() != null) {
                        if (obj.getContent() != null && obj.getContent().size() > 0) {
                            listdata.addAll(obj.getContent());
                        }
                    }
                }
                // Runs even for a null response, so the list redraws after every success.
                ywyyjAdapter.notifyDataSetChanged();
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
        // The request sends mListPage, not the page parameter; every caller passes mListPage, so
        // both match at call time.
        ApiClient.getEarnInfo(observable, mListPage + "");
    }

    @Override
    public void initDate() {
        mListPage = 1;
        listdata.clear();
        getInfo(mListPage);
    }

    @Override
    public void initEvent() {
        btnBack.setOnClickListener(this);

        ywyyjAdapter.setOnYjButtonClickListener(new YwyYjAdapter.OnYjButtonClickListener() {
            @Override
            public void btnHexiao(int position, View view, EarnBean.EarnContentBean object) {
                Intent intent = new Intent(YWYYjActivity.this, YWYHeXiaoActivity.class);
                intent.putExtra("data", object);
                // Opened for a result so that a completed write-off can trigger the page-1 reload
                // in activityForResult.
                startActivityForResult(intent);
            }

            @Override
            public void btnHxiaomingxi(int position, View view, EarnBean.EarnContentBean object) {
                Intent intent = new Intent(YWYYjActivity.this, HexiaoInfoAcitivity.class);
                intent.putExtra("data", object);
                startActivity(intent);
            }
        });

        ywyyjAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int subPosition, ItemViewHolder holder, boolean isLongClick) {
                // Positions past the end of listdata show a toast instead of opening the detail
                // screen.
                if (listdata != null && listdata.size() > subPosition) {
                    showLoading();
                    Intent intent=new Intent(YWYYjActivity.this, YWYByMainYJActivity.class);
                    // The next screen gets the row's id and real name under saleid and saleName.
                    intent.putExtra("saleid",listdata.get(subPosition).getId());
                    intent.putExtra("saleName",listdata.get(subPosition).getReal_name());
                    startActivity(intent);
                    dismissLoading();
                } else {
                    showToast("数据异常请刷新后重试");
                }
            }
        });
    }
    private void initRef() {
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets paging and empties the rows at once, so stale rows are not shown
                // while page 1 loads.
                mListPage = 1;
                listdata.clear();
                ywyyjAdapter.notifyDataSetChanged();
                getInfo(mListPage);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before fetching, so getInfo sends the next page number.
                if (!isAll) {
                    mListPage++;
                    getInfo(mListPage);
                    // Either way the footer closes as successful after a 2000 ms delay, without
                    // marking that there is no more data. A faster reply closes it earlier through
                    // getInfo.
                    YWYYjActivity.this.refreshLayout.finishLoadMore(2000, true, false);
                } else {
                    YWYYjActivity.this.refreshLayout.finishLoadMore(2000, true, false);
                }
            }
        });

    }


    @Override
    public void initView() {
        btnBack = (Button) findViewById(R.id.btn_back);
        canhexiao = (TextView) findViewById(R.id.tv_ywyyj_canhexiao);
        rvYwyYj = (RecyclerView) findViewById(R.id.rv_ywyyj);
        int paddingPx = dp2px(this, 10);
        rvYwyYj.addItemDecoration(new SpacesItemDecoration(paddingPx));
        mysysyy_nodate = (ImageView) findViewById(R.id.mysysyy_nodate);
        ywyyjAdapter = new YwyYjAdapter(R.layout.item_ywyyj, listdata, YWYYjActivity.this);
        rvYwyYj.setLayoutManager(new LinearLayoutManager(this));
        rvYwyYj.setAdapter(ywyyjAdapter);
        // The refresh layout is set up after the adapter exists, because its listeners use
        // ywyyjAdapter.
        initRef();
    }

    @Override
    public int layout() {
        return R.layout.activity_ywyyj;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
