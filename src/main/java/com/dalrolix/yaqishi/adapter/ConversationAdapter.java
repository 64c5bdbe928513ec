package com.dalrolix.yaqishi.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalrolix.yaqishi.pojo.ConverSationBean;

import java.util.List;

/**
 * The old conversation list (MsgListActivity): each row shows the contact's nick_name in the
 * first TextView of the row layout. A click goes to the OnItemClickListener.
 */
public class ConversationAdapter extends BaseRecyclerAdapter<ConverSationBean.ConverSationRP.RowsBean> {

    public ConversationAdapter(int layoutId, List<ConverSationBean.ConverSationRP.RowsBean> data, Context context) {
        super(layoutId, data, context);
    }

    @Override
    public void bindView(ItemViewHolder holder, int position, ConverSationBean.ConverSationRP.RowsBean item) {
        TextView text = TextRows.firstText(holder.itemView);
        if (text != null) text.setText(item.getNick_name());
    }
}
