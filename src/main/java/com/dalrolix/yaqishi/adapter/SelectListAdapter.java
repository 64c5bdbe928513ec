package com.dalrolix.yaqishi.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalrolix.yaqishi.pojo.khlist.KHlistBean;

import java.util.List;

/**
 * The old screens' pick-one dialog list (salesmen, statuses, sort orders …, all as KHlistBean):
 * each row shows the item's real_name in the first TextView of the row layout the screen passes
 * (the screens use different row layouts). A click goes to the OnItemClickListener.
 */
public class SelectListAdapter extends BaseRecyclerAdapter<KHlistBean> {

    public SelectListAdapter(int layoutId, List<KHlistBean> data, Context context) {
        super(layoutId, data, context);
    }

    @Override
    public void bindView(ItemViewHolder holder, int position, KHlistBean item) {
        TextView text = TextRows.firstText(holder.itemView);
        if (text != null) text.setText(item.getReal_name());
    }
}
