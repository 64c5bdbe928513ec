/*
 * Shows a paged list of product-browsing records for the id passed in by start, loaded through
 * ApiClient.getProductBrowsingHistory. Pull-to-refresh resets page to 1 and load-more adds 1.
 * getData then sends the current page, and its callback either replaces or extends historyList,
 * which the adapter shares by reference. A failed request ends both refresh indicators and, for a
 * later page, steps page back through onRequestFailed. Each row shows picture, seller name, phone,
 * time and view duration, and tapping the phone opens a chat with the browsing customer.
 */
package com.dalrolix.yaqishi.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolix.yaqishi.adapter.BaseRecyclerAdapter;
import com.dalrolix.yaqishi.adapter.ItemViewHolder;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.Nomul;
import com.dalrolix.yaqishi.pojo.ProductBrowsingHistory;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;

import com.bumptech.glide.Glide;
import com.dalrolix.yaqishi.ui.message.ChatActivity;

/**
 * 商品浏览历史
 */
public class SubscribeProductBrowsingHistoryActivity extends BaseActivity {
    private Button btn_back;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rv_products;
    private LinearLayoutCompat ll_empty;

    /**
     * Read from the "id" extra in initView and sent with every request.
     */
    private String id;
    /**
     * The same instance is handed to historyAdapter, so it is changed in place and never
     * reassigned.
     */
    private final List<ProductBrowsingHistory> historyList = new ArrayList<>();
    private final HistoryAdapter historyAdapter = new HistoryAdapter(historyList);
    /**
     * 1-based page for the next request. The refresh and load-more listeners change it before
     * calling getData.
     */
    private int page = 1;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, SubscribeProductBrowsingHistoryActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        btn_back = findViewById(R.id.btn_back);
        refreshLayout = findViewById(R.id.refreshLayout);
        rv_products = findViewById(R.id.rv_products);
        ll_empty = findViewById(R.id.ll_empty);

        btn_back.setOnClickListener(v -> finish());

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refresh) {
                page += 1;
                getData();
            }
        });

        // Spaces items for two spans, 5dp apart, including the outer edges.
        rv_products.addItemDecoration(new GridSpacingItemDecoration(2, SizeUtils.dp2px(5), true));
        rv_products.setAdapter(historyAdapter);

        getData();
    }

    private void getData() {
        // Records the page this request asks for, so a failure can tell whether page has moved on
        // since.
        final int requestedPage = page;
        ApiClient.getProductBrowsingHistory(new ObservableCom<>(new ObservableCallback<List<ProductBrowsingHistory>, Nomul>() {
            @Override
            public void onSucess(BaseRP<List<ProductBrowsingHistory>, Nomul> list) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                // Page 1 replaces the list, as after a pull-to-refresh. A later page appends, so
                // page 3 adds its items after those of pages 1 and 2.
                if (page == 1) {
                    historyList.clear();
                    historyList.addAll(list.getContent());
                }else {
                    historyList.addAll(list.getContent());
                }

                // Judged on the whole list, not the latest response, so an empty later page keeps
                // the existing rows visible.
                if (CollectionUtils.isEmpty(historyList)) {
                    ll_empty.setVisibility(View.VISIBLE);
                    rv_products.setVisibility(View.GONE);
                }else {
                    ll_empty.setVisibility(View.GONE);
                    rv_products.setVisibility(View.VISIBLE);
                    historyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void tokenDeadline() {
                onRequestFailed(requestedPage);
                ToastUtils.showLong("登录失效，请重新登录");
            }

            @Override
            public void onDone() {

            }

            @Override
            public void onError(Throwable e) {
                onRequestFailed(requestedPage);
                ToastUtils.showLong("出错了");
            }

        }, this), id, page);
    }

    /**
     * The page check skips the step-back if page changed after the request was sent. For example,
     * page 3 failing while page is still 3 sets page to 2, but if a refresh has already set page
     * to 1 it stays 1.
     */
    private void onRequestFailed(int requestedPage) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed later page steps back so the next load-more asks for it again.
        if (requestedPage > 1 && page == requestedPage) {
            page = requestedPage - 1;
        }
    }

    @Override
    public int layout() {
        return R.layout.activity_subscribe_product_browsing_history;
    }

    @Override
    public void initDate() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }

    /**
     * An inner class, so the phone click can start ChatActivity from the enclosing activity.
     */
    public class HistoryAdapter extends BaseRecyclerAdapter<ProductBrowsingHistory> {
        public HistoryAdapter(List<ProductBrowsingHistory> datas) {
            super(R.layout.item_scan_qr_code_record, datas);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bindView(ItemViewHolder itemViewHolder, int position, ProductBrowsingHistory history) {
            ShapeImageView siv_product_img = (ShapeImageView) itemViewHolder.getView(R.id.siv_product_img);
            ShapeTextView tv_nick = (ShapeTextView) itemViewHolder.getView(R.id.tv_nick);
            TextView tv_phone = (TextView) itemViewHolder.getView(R.id.tv_phone);
            TextView tv_data = (TextView) itemViewHolder.getView(R.id.tv_data);
            ConstraintLayout cl_browse_time = (ConstraintLayout) itemViewHolder.getView(R.id.cl_browse_time);
            TextView tv_surfing_time = (TextView) itemViewHolder.getView(R.id.tv_surfing_time);

            Glide.with(siv_product_img).load(history.getList_pic_url()).into(siv_product_img);

            tv_nick.setText(history.getSale_name());

            tv_phone.setText(history.getMobile());

            tv_data.setText(TimeUtils.millis2String(history.getCreate_time(), "yyyy.MM.dd HH:mm:ss"));

            // Duration is divided by 1000 as a float, so 1500 shows as "1.5s". Zero or less hides
            // the block.
            if (history.getDuration() > 0) {
                cl_browse_time.setVisibility(View.VISIBLE);
                tv_surfing_time.setText(history.getDuration() / 1000f + "s");
            }else {
                // INVISIBLE rather than GONE keeps the block's space in the row layout.
                cl_browse_time.setVisibility(View.INVISIBLE);
            }

            // The chat uses the customer's nick name, cust_id and avatar, not the seller name
            // shown in tv_nick.
            tv_phone.setOnClickListener(v -> {
                Intent intent = new Intent(SubscribeProductBrowsingHistoryActivity.this, ChatActivity.class);
                intent.putExtra("title", history.getNick_name());
                intent.putExtra("targetId", history.getCust_id());
                intent.putExtra("headImage", history.getAvatar());
                SubscribeProductBrowsingHistoryActivity.this.startActivity(intent);
            });
        }
    }
}
