/*
 * Turns the base adapter's row clicks into subscribe or cancel calls. The constructor installs a
 * click listener on the base that reads the clicked row's isSubscribe and picks one of the two
 * callbacks. Long clicks, and clicks while no listener is set, are dropped. Rows only get their
 * name text.
 */
package com.dalrolix.yaqishi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalrolix.yaqishi.pojo.ProductListCanDyBean;

import java.util.List;

/**
 * The old product-subscription grid (CPDYAcitivity): each row shows the product's sale_name in the
 * first TextView of the row layout; a click subscribes (isSubscribe 0) or cancels (otherwise)
 * through the OnProductSubscribeListener.
 */
public class CpdyListAdapter extends BaseRecyclerAdapter<ProductListCanDyBean.ProductListBean> {

    public interface OnProductSubscribeListener {
        void DyProduct(int checkpostion, View view, ProductListCanDyBean.ProductListBean data);

        void canCleDyProduct(int checkpostion, View view, ProductListCanDyBean.ProductListBean data);
    }

    private OnProductSubscribeListener subscribeListener;

    public CpdyListAdapter(int layoutId, List<ProductListCanDyBean.ProductListBean> data, Context context) {
        super(layoutId, data, context);
        // Registered on the base, so its NO_POSITION check runs first; a later
        // setItemClickListener call would replace this listener and stop subscribing.
        setItemClickListener((pos, h, flag) -> {
            if (subscribeListener == null || flag) return;
            ProductListCanDyBean.ProductListBean row = getItem(pos);
            // Only 0 counts as unsubscribed; any other value, such as 1, leads to canCleDyProduct.
            if (row.getIsSubscribe() == 0) subscribeListener.DyProduct(pos, h.itemView, row);
            else subscribeListener.canCleDyProduct(pos, h.itemView, row);
        });
    }

    public void setOnProductSubscribeListener(OnProductSubscribeListener listener) {
        this.subscribeListener = listener;
    }

    @Override
    public void bindView(ItemViewHolder holder, int position, ProductListCanDyBean.ProductListBean item) {
        // When firstText gives null, the row keeps whatever text the layout or a recycled row
        // left.
        TextView text = TextRows.firstText(holder.itemView);
        if (text != null) text.setText(item.getSale_name());
    }
}
