/*
 * Shows the paged verification detail rows for one record passed in the intent extra "data", with
 * a placeholder image when the server reports no rows. getInfo is the only request path, and it
 * asks for page mListPage + 1. Its success handler advances mListPage, replaces the rows on the
 * first page and appends them on later pages. Pull-to-refresh resets mListPage to 0 and calls
 * getInfo again, while load-more calls it only until isAll is set. After each response initRefs
 * closes whichever refresh or load-more animation is running.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.EarnBean;
import com.dalrolix.yaqishi.pojo.VerficatDetailInfoBean;
import com.dalrolix.yaqishi.utlis.SpacesItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.dalrolix.yaqishi.adapter.HexiaoAdapter;

public class HexiaoInfoAcitivity extends BaseActivity implements View.OnClickListener {
    public TextView title;
    public ImageView mysysyy_nodate;
    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    public List<VerficatDetailInfoBean> listData;
    public Button btnBack;
    public HexiaoAdapter hexiaoSYYMxAdapter;
    /**
     * Record read from the intent; its id becomes saleId and its real name the title.
     */
    public EarnBean.EarnContentBean data;
    public String saleId = "";
    /**
     * Count of pages loaded successfully; 0 means nothing is loaded yet, and the next request is
     * for page mListPage + 1.
     */
    public int mListPage = 0;
    /**
     * Set when the response's page equals its total page count; load-more then stops sending
     * requests.
     */
    public boolean isAll = false;


    /**
     * Requests page mListPage + 1 for saleId, read when getInfo is called; only a successful
     * response moves mListPage forward.
     */
    private void getInfo() {
        ApiClient.getVerificationDetail(new ObservableCom<>(new ObservableCallback<List<VerficatDetailInfoBean>, Object>() {
            @Override
            public void onSucess(BaseRP<List<VerficatDetailInfoBean>, Object> object) {
                dismissLoading();
                // A request made while the counter is 0 (the first load or a refresh) starts from an empty
                // list.
                if (mListPage == 0) {
                    listData.clear();
                }
                // The empty-state image follows the server's total size, not the size of this
                // page.
                if (object.getTotalSize() == 0) {
                    mysysyy_nodate.setVisibility(View.VISIBLE);
                } else {
                    mysysyy_nodate.setVisibility(View.GONE);
                }
                // The counter moves forward before the checks below. On the first load 0 becomes
                // 1, so the rows replace the list; the next load asks for page 2, makes the
                // counter 2 and appends.
                mListPage +=1;
                initRefs();
                // Exact equality is used, so page 3 of 3 sets isAll while a page number past the
                // total would not.
                if (object.getTotalPage() == object.getPage()) {
                    isAll = true;
                } else {
                    isAll = false;
                }
                // A null or empty page adds nothing, leaving only the clear done when the counter
                // was 0.
                if (object.getContent() != null && object.getContent().size() > 0) {
                    if (  mListPage > 1) {
                        listData.addAll(object.getContent());
                    }
                    if (mListPage == 1) {
                        listData.clear();
                        listData.addAll(object.getContent());
                    }
                }
                hexiaoSYYMxAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                // A failed request leaves the counter as it is, so the same page is asked for again.
                initRefs();
                showToast(e.getMessage());
            }

            @Override
            public void tokenDeadline() {
                dismissLoading();
                initRefs();
            }

            @Override
            public void onDone() {

            }
        }, this), saleId, (mListPage + 1) + "");
    }


    @Override
    public void activityForResult(int requestCode, Intent data) {

    }

    @Override
    public int layout() {
        return R.layout.activity_hexiao_info;
    }

    @Override
    public void initDate() {
        // Reads the Parcelable extra "data" and takes saleId from its id, so the extra must be
        // present.
        data = getIntent().getParcelableExtra("data");
        saleId = data.getId();
    }

    @Override
    public void initEvent() {
        btnBack.setOnClickListener(this);
        hexiaoSYYMxAdapter.setHexiaoItemListener(new HexiaoAdapter.HexiaoItemListener() {
            @Override
            public void select(int postion, View v, VerficatDetailInfoBean.ItemDTO itemdto) {

            }

            public void noChangeClick(int postion, View v, Object other) {

            }
        });
    }

    @Override
    public void initView() {

        btnBack = findViewById(R.id.btnBack);
        title = findViewById(butterknife.R.id.title);
        // Uses data filled in by initDate.
        title.setText(data.getReal_name());
        listData = new ArrayList<>();
        recyclerView = findViewById(R.id.rv_hexiao_sy_mx);
        mysysyy_nodate = findViewById(R.id.mysysyy_nodate);

        hexiaoSYYMxAdapter = new HexiaoAdapter(R.layout.item_hexiao_mx, listData, this);
        // isDefault is false when the customer's flag equals "0" and true for any other value; a
        // null flag makes the call throw.
        hexiaoSYYMxAdapter.setIsDefault(MyApp.custInfoBean.getIsDefault().equals("0")?false:true);
        int spacing = dp2px(this, 10f);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacing));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(hexiaoSYYMxAdapter);
        // Refresh listeners are set before the first request; the loading indicator shown next is
        // dismissed by getInfo's handlers.
        initRef();
        showLoading();
        getInfo();
    }

    private void initRefs() {
        // Each indicator is closed with a success result, even after an error, and only while it
        // is running.
        if (HexiaoInfoAcitivity.this.refreshLayout != null && HexiaoInfoAcitivity.this.refreshLayout.isRefreshing()) {
            HexiaoInfoAcitivity.this.refreshLayout.finishRefresh(true);
        }
        if (HexiaoInfoAcitivity.this.refreshLayout != null && HexiaoInfoAcitivity.this.refreshLayout.isLoading()) {
            HexiaoInfoAcitivity.this.refreshLayout.finishLoadMore(true);
        }
    }

    /**
     * 初始化下拉刷新
     */
    private void initRef() {
        refreshLayout = findViewById(R.id.refresh_layout);
        ClassicsHeader mClassicsHeader = new ClassicsHeader(HexiaoInfoAcitivity.this);
        refreshLayout.setRefreshHeader(mClassicsHeader);

        ClassicsFooter mClassicsFooter = new ClassicsFooter(HexiaoInfoAcitivity.this);
        refreshLayout.setRefreshFooter(mClassicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A counter of 0 makes getInfo request page 1 and makes the success handler clear
                // the rows.
                mListPage = 0;
                listData.clear();
                hexiaoSYYMxAdapter.notifyDataSetChanged();
                getInfo();
                // The header closes after 2000 ms whatever the response does; initRefs may close
                // it sooner.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refresh) {
                // Once isAll is set, the footer is just closed after 2000 ms and no request is
                // sent.
                if (!isAll) {
                    getInfo();
                    refreshLayout.finishLoadMore(2000, true,false);
                } else {
                    refreshLayout.finishLoadMore(2000, true,false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            finish();
        }
    }
}
