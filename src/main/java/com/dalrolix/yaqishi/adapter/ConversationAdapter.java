package com.dalrolix.yaqishi.adapter;

import android.content.Context;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.pojo.ConverSationBean;

import java.util.List;

/**
 * The old message tab's conversation list: each row shows the other side's nick name, the last
 * message and its time (ids conversation_name, conversation_last_msg, conversation_time of the
 * row layout the screen passes). A click goes to the OnItemClickListener.
 */
public class ConversationAdapter extends BaseRecyclerAdapter<ConverSationBean.ConverSationRP.RowsBean> {

    public ConversationAdapter(int layoutId, List<ConverSationBean.ConverSationRP.RowsBean> data, Context context) {
        super(layoutId, data, context);
    }

    @Override
    public void bindView(ItemViewHolder holder, int position, ConverSationBean.ConverSationRP.RowsBean item) {
        holder.setText(R.id.conversation_name, item.getNick_name())
                .setText(R.id.conversation_last_msg, item.getLast_msg())
                .setText(R.id.conversation_time, item.getLast_time());
    }
}
