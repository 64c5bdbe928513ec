package com.dalrolix.yaqishi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.pojo.VerficatDetailInfoBean;

import java.util.List;

/**
 * The old write-off details (one row a day): hexiao_date shows the day and its amount, hexiao_items
 * one line per write-off (name, time, amount); a tap on a line goes to the HexiaoItemListener.
 */
public class HexiaoAdapter extends BaseRecyclerAdapter<VerficatDetailInfoBean> {

    /** A tap on one write-off of the row at {@code postion}. */
    public interface HexiaoItemListener {
        void select(int postion, View v, VerficatDetailInfoBean.ItemDTO itemdto);
    }

    private HexiaoItemListener hexiaoItemListener;
    private boolean isDefault;

    public HexiaoAdapter(int layoutId, List<VerficatDetailInfoBean> data, Context context) {
        super(layoutId, data, context);
    }

    public void setHexiaoItemListener(HexiaoItemListener listener) {
        this.hexiaoItemListener = listener;
    }

    /** Whether the logged-in account is the main account (MyApp.custInfoBean's isDefault). */
    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public void bindView(ItemViewHolder holder, final int position, VerficatDetailInfoBean item) {
        ((TextView) holder.itemView.findViewById(R.id.hexiao_date)).setText(item.getDate() + "  " + item.getMoney());
        LinearLayout lines = holder.itemView.findViewById(R.id.hexiao_items);
        lines.removeAllViews();
        if (item.getItem() == null) return;
        for (final VerficatDetailInfoBean.ItemDTO one : item.getItem()) {
            TextView line = new TextView(holder.itemView.getContext());
            line.setText(one.getVerficat_name() + "  " + one.getCreate_time() + "  " + one.getBdeleteMoney());
            line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hexiaoItemListener != null) hexiaoItemListener.select(position, v, one);
                }
            });
            lines.addView(line);
        }
    }
}
