package com.dalrolix.yaqishi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalrolix.yaqishi.pojo.HDDYBean;

import java.util.List;

/**
 * The old activity-subscription list (HDDYAcitivity): each row shows the activity_name in the
 * first TextView of the row layout; a click subscribes (off not "1") or cancels (off "1", the
 * backend's subscribed mark) through the DyItemListener.
 */
public class DyListAdapter extends BaseRecyclerAdapter<HDDYBean> {

    public interface DyItemListener {
        void DyProduct(int postion, View v, HDDYBean itemBean);

        void canCleDyProduct(int postion, View v, HDDYBean itemBean);
    }

    private DyItemListener dyItemListener;

    public DyListAdapter(int layoutId, List<HDDYBean> data, Context context) {
        super(layoutId, data, context);
        setItemClickListener((pos, h, flag) -> {
            if (dyItemListener == null || flag) return;
            HDDYBean row = getItem(pos);
            if ("1".equals(row.getOff())) dyItemListener.canCleDyProduct(pos, h.itemView, row);
            else dyItemListener.DyProduct(pos, h.itemView, row);
        });
    }

    public void setDyItemListener(DyItemListener listener) {
        this.dyItemListener = listener;
    }

    @Override
    public void bindView(ItemViewHolder holder, int position, HDDYBean item) {
        TextView text = TextRows.firstText(holder.itemView);
        if (text != null) text.setText(item.getActivity_name());
    }
}
