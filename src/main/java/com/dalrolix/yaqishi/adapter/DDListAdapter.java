package com.dalrolix.yaqishi.adapter;

import android.content.Context;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.pojo.KHListBeanRp;

import java.util.List;

/**
 * HuIYuanListActivity's list of new members (query/searchmember): nickname, mobile and creation
 * time of each; a click goes to the OnItemClickListener.
 */
public class DDListAdapter extends BaseRecyclerAdapter<KHListBeanRp> {

    public DDListAdapter(int layoutId, List<KHListBeanRp> data, Context context) {
        super(layoutId, data, context);
    }

    @Override
    public void bindView(ItemViewHolder holder, int position, KHListBeanRp item) {
        holder.setText(R.id.khlist_item_name, item.getNick_name());
        holder.setText(R.id.khlist_item_mobile, item.getMobile());
        holder.setText(R.id.khlist_item_time, item.getCreate_time());
    }
}
