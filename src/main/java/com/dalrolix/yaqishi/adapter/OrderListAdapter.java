package com.dalrolix.yaqishi.adapter;

import android.content.Context;
import android.view.View;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.pojo.OrderListPagerBean;

import java.util.List;

/**
 * DDListActivity's order list: code, amount, customer and time of each order; a click on the
 * row or on its delivery button goes to the OnOrderClickListener.
 */
public class OrderListAdapter extends BaseRecyclerAdapter<OrderListPagerBean.OrderListPagerRPContent> {

    /** The row (onItemClick) or its delivery button (selectWUliu) at {@code position} was clicked. */
    public interface OnOrderClickListener {
        void onItemClick(int position, View holder, OrderListPagerBean.OrderListPagerRPContent isCheck);

        void selectWUliu(int position, View holder, OrderListPagerBean.OrderListPagerRPContent isCheck);
    }

    private OnOrderClickListener orderClickListener;

    public OrderListAdapter(int layoutId, List<OrderListPagerBean.OrderListPagerRPContent> data, Context context) {
        super(layoutId, data, context);
        setItemClickListener((position, holder, longClick) -> {
            if (!longClick && orderClickListener != null) orderClickListener.onItemClick(position, holder.itemView, getItem(position));
        });
    }

    public void setOnOrderClickListener(OnOrderClickListener listener) {
        this.orderClickListener = listener;
    }

    @Override
    public void bindView(ItemViewHolder holder, int position, OrderListPagerBean.OrderListPagerRPContent item) {
        holder.setText(R.id.item_order_code, item.getOrder_code());
        holder.setText(R.id.item_order_money, "￥" + item.getSettle_amount());
        holder.setText(R.id.item_order_creater, item.getCreater());
        holder.setText(R.id.item_order_time, item.getSubmit_time());
        View wuliu = holder.getView(R.id.item_order_wuliu);
        if (wuliu != null) {
            wuliu.setOnClickListener(v -> {
                if (orderClickListener != null) orderClickListener.selectWUliu(holder.getAdapterPosition(), v, item);
            });
        }
    }
}
