/*
 * Shows a read-only, paged list of KHlistBean rows from ApiClient.getSalesmanList with the fixed
 * arguments "1", "", "", plus per-row buttons that open other screens carrying the tapped bean.
 * Paging works through the shared mListPage field: the refresh listeners set it, getInfo's
 * callbacks read it to choose between replacing and appending, and failures step it back. isAll,
 * set when the reply's page equals its total page count, stops pull-up requests. Child screens are
 * opened with startActivity, and activityForResult ignores every result, so the list reloads only
 * through pull-down. No loading dialog is shown.
 */
package com.dalrolix.yaqishi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.ui.account.LoginActivity;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.khlist.KHlistBean;
import com.dalrolix.yaqishi.utlis.SpacesItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.dalrolix.yaqishi.adapter.BaseRecyclerAdapter;
import com.dalrolix.yaqishi.adapter.ItemViewHolder;
import com.dalrolix.yaqishi.adapter.KhListAdapter;

public class YWYMangerActivity extends BaseActivity implements View.OnClickListener {

    public Button mBtnBack;

    public RecyclerView KhListRv;

    public KhListAdapter mKhListAdapter;

    public List<KHlistBean> listdata;
    private String mSalesmanId = "";
    private int mListPage = 1;
    public TextView totalSizeText;
    public RefreshLayout refreshLayout;
    //当前列表是否是所有的数据
    public boolean isAll = false;


    @Override
    public void activityForResult(int requestCode, Intent data) {

    }

    private void getInfo(int page) {
        // Only the page varies. The three fixed strings fill the same status, keyword and order
        // slots that the filterable list fills from its fields.
        ApiClient.getSalesmanList(new ObservableCom<>(new ObservableCallback<List<KHlistBean>, Object>() {
            @Override
            public void onError(Throwable e) {
                showToast(e.getMessage());
                // Roll back so the next pull-up retries the same page. For example, a failed page
                // 2 sets mListPage to 1, and the next pull-up raises it to 2 again.
                mListPage--;
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(false);
                }
                if (refreshLayout != null && refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSucess(BaseRP<List<KHlistBean>, Object> rp) {
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(true);
                }
                if (refreshLayout != null && refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(true);
                }
                totalSizeText.setText("总业务员数量：" + rp.getTotalSize());
                if (rp.getTotalPage() == rp.getPage()) {
                    isAll = true;
                } else {
                    isAll = false;
                }
                // Both branches sit inside the non-empty test, so a null or empty content changes
                // nothing, even on page 1. A pull-down whose reply is empty therefore keeps the
                // rows already shown.
                if (rp.getContent() != null && rp.getContent().size() > 0) {
                    if (mListPage > 1) {
                        listdata.addAll(rp.getContent());
                    }
                    if (mListPage == 1) {
                        listdata.clear();
                        listdata.addAll(rp.getContent());
                    }
                }
                mKhListAdapter.notifyDataSetChanged();
            }

            @Override
            public void tokenDeadline() {
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(false);
                }
                if (refreshLayout != null && refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(false);
                }
                mListPage--;
                JumpToActivityNoFinish(LoginActivity.class);
            }

            @Override
            public void onDone() {
            }
        }, this),  "1","", "",  page + "");
    }

    private void initRef() {
        refreshLayout = findViewById(R.id.refreshLayout);
        // 设置刷新头部
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // 设置底部加载
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // listdata is not cleared here, so the old rows stay visible until a non-empty
                // page-1 reply replaces them.
                mListPage = 1;
                getInfo(mListPage);
            }
        });


        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Same as the filterable list: the footer closes after 2000 ms regardless, and the
                // page is incremented before the request, because onSucess reads mListPage.
                if (isAll) {
                    refreshLayout.finishLoadMore(2000, true, false);
                } else {
                    ++mListPage;
                    getInfo(mListPage);
                    refreshLayout.finishLoadMore(2000, true, false);
                }
            }
        });
    }

    @Override
    public void initDate() {
        mListPage = 1;
        getInfo(mListPage);
    }

    @Override
    public void initEvent() {
        mBtnBack.setOnClickListener(this);

        mKhListAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ItemViewHolder itemViewHolder, boolean isHead) {
                // Opens the info screen without extras; the tapped position is not passed on.
                JumpToActivityNoFinish(KHInfoActivity.class);
            }
        });

        mKhListAdapter.setBtnClickListener(new KhListAdapter.OnBtnClickListener() {

            public void select(int viewtType, int clickType, View view, KHlistBean data) {

            }

            public void noChangeClick(int viewtType, View view, KHlistBean data) {

            }

            @Override
            public void OnClickBtn(View view, int viewType, KHlistBean data, int viewClickType) {
                Intent intent;
                // Each case passes the whole bean under "data", which Intent.putExtra accepts only
                // because KHlistBean is Serializable or Parcelable. Codes other than 1, 2 and 3
                // are ignored.
                switch (viewClickType) {
                    case 1:
                        intent = new Intent(YWYMangerActivity.this, SongQuanActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(YWYMangerActivity.this, YiJiaActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                        break;
                    case 3:
                        //修改密码
                        intent = new Intent(YWYMangerActivity.this, CPasswordActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                        break;
                }
            }

        });
    }

    @Override
    public int layout() {
        return R.layout.activity_yywlist;
    }

    @Override
    public void initView() {
        // MyApp.userInfo must be non-null here, since its id is read directly. An empty id leaves
        // mSalesmanId at "".
        if (!TextUtils.isEmpty(MyApp.userInfo.getId())) {
            mSalesmanId = MyApp.userInfo.getId();
        }
        listdata = new ArrayList<>();
        totalSizeText = findViewById(R.id.total);
        mBtnBack = findViewById(R.id.btn_back);
        KhListRv = findViewById(R.id.ywy_list);
        // Uses the same screen layout as the filterable list, but a different row layout, whose
        // buttons report codes 1 to 3.
        mKhListAdapter = new KhListAdapter(R.layout.kh_item_ywy_manger_view, listdata, this);
        KhListRv.addItemDecoration(new SpacesItemDecoration(dp2px(this, 10.0F)));
        KhListRv.setLayoutManager(new LinearLayoutManager(this));
        KhListRv.setAdapter(mKhListAdapter);
        //下拉刷新初始化
        initRef();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                //返回上一级
                finish();
                break;
        }
    }


}
