package com.dalrolix.yaqishi.adapter;

import android.content.Context;
import android.view.View;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.pojo.DDInfoBean;

import java.util.List;

/**
 * DDInfoAcitivity's list of an order's items: name, code, count and price of each; a click on a
 * row goes to the OnItemClickListener.
 */
public class DDInfoAdapter extends BaseRecyclerAdapter<DDInfoBean.DDInfoContent> {

    /** The row at {@code position} was clicked. */
    public interface OnItemClickListener {
        void select(int position, View view, DDInfoBean.DDInfoContent data);
    }

    private OnItemClickListener listener;

    public DDInfoAdapter(int layoutId, List<DDInfoBean.DDInfoContent> data, Context context) {
        super(layoutId, data, context);
        setItemClickListener((position, holder, longClick) -> {
            if (!longClick && listener != null) listener.select(position, holder.itemView, getItem(position));
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(ItemViewHolder holder, int position, DDInfoBean.DDInfoContent item) {
        holder.setText(R.id.item_dds_name, item.getProduct_name());
        holder.setText(R.id.item_dds_code, item.getProduct_code());
        holder.setText(R.id.item_dds_num, "x" + item.getProduct_num());
        holder.setText(R.id.item_dds_price, "￥" + item.getSettle_price());
    }
}
