/*
 * Fills each repair row's three text views directly from the bean's code, creation time and fee
 * strings, without formatting. It adds no click handling of its own.
 */
package com.dalrolix.yaqishi.adapter;

import android.content.Context;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.pojo.WeiXiuBean;

import java.util.List;

/** WeiXiuListActivity's repair orders: code, time and fee of each; a click goes to the OnItemClickListener. */
public class RepairListAdapter extends BaseRecyclerAdapter<WeiXiuBean.ContentBean> {

    public RepairListAdapter(int layoutId, List<WeiXiuBean.ContentBean> data, Context context) {
        super(layoutId, data, context);
    }

    @Override
    public void bindView(ItemViewHolder holder, int position, WeiXiuBean.ContentBean item) {
        // Every field is set on every bind, so a recycled row never keeps another order's values.
        holder.setText(R.id.item_weixiu_code, item.getRepair_code());
        holder.setText(R.id.item_weixiu_time, item.getCreate_time());
        holder.setText(R.id.item_weixiu_fee, item.getRepair_fee());
    }
}
