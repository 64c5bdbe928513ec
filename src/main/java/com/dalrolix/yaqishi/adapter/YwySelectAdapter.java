package com.dalrolix.yaqishi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolix.yaqishi.pojo.khlist.KHlistBean;

import java.util.List;

/**
 * The old screens' pick-one salesman list: each row shows the salesman's real_name in the first
 * TextView of the row layout the screen passes. A click selects the row (it shows selected) and
 * goes to the OnSelectListener (noChangeClick when it was already selected), then to the
 * OnItemClickListener.
 */
public class YwySelectAdapter extends BaseRecyclerAdapter<KHlistBean> {

    /** The row at {@code position} was selected, or clicked again while selected (noChangeClick). */
    public interface OnSelectListener {
        void noChangeClick(int subPosition, View view, KHlistBean earnContentBean);

        void select(int subPosition, int position, View view, KHlistBean earnContentBean);
    }

    private OnSelectListener selectListener;
    private int selectPosition = -1;

    public YwySelectAdapter(int layoutId, List<KHlistBean> data, Context context) {
        super(layoutId, data, context);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    /** The selected row, -1 before any. */
    public int getSelectPosition() {
        return selectPosition;
    }

    @Override
    public void bindView(ItemViewHolder holder, int position, KHlistBean item) {
        TextView text = TextRows.firstText(holder.itemView);
        if (text != null) text.setText(item.getReal_name());
        holder.itemView.setSelected(position == selectPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            if (selectListener != null) {
                if (pos == selectPosition) selectListener.noChangeClick(pos, v, getItem(pos));
                else selectListener.select(pos, pos, v, getItem(pos));
            }
            selectPosition = pos;
            notifyDataSetChanged();
            if (itemClickListener != null) itemClickListener.onItemClick(pos, holder, false);
        });
    }
}
