package com.dalrolix.yaqishi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.pojo.SYListBean;

import java.util.List;

/**
 * The old earnings lists (one row a day): the row's sy_date shows the day, sy_items gets one line
 * per earning of that day (name and amount); a tap on a line goes to the ItemSelectListener.
 */
public class SyListAdapter extends BaseRecyclerAdapter<SYListBean.SYListRPYWY> {

    /** A tap on one earning of the row at {@code position}. */
    public interface ItemSelectListener {
        void select(int position, View view, SYListBean.SYListRPYWY.ItemBean item);
    }

    private ItemSelectListener itemSelectListener;

    public SyListAdapter(int layoutId, List<SYListBean.SYListRPYWY> data, Context context) {
        super(layoutId, data, context);
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        this.itemSelectListener = listener;
    }

    public void setOnItemSelectListener(ItemSelectListener listener) {
        this.itemSelectListener = listener;
    }

    @Override
    public void bindView(ItemViewHolder holder, final int position, SYListBean.SYListRPYWY item) {
        ((TextView) holder.itemView.findViewById(R.id.sy_date)).setText(item.getDate());
        LinearLayout lines = holder.itemView.findViewById(R.id.sy_items);
        lines.removeAllViews();
        if (item.getItem() == null) return;
        for (final SYListBean.SYListRPYWY.ItemBean one : item.getItem()) {
            TextView line = new TextView(holder.itemView.getContext());
            line.setText(one.getBuss_name() + "  " + one.getBill_money());
            line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemSelectListener != null) itemSelectListener.select(position, v, one);
                }
            });
            lines.addView(line);
        }
    }
}
