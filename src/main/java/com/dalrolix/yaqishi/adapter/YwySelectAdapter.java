package com.dalrolix.yaqishi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolix.yaqishi.pojo.khlist.KHlistBean;

import java.util.List;

/**
 * The old screens' pick-one salesman list (YWYSelectList, AddKHActivity, BingActivity): a row shows
 * the salesman's real_name in the first TextView of the row layout the screen passes. A click
 * selects the row (select) or, on the selected row, clears the selection (noChangeClick); the
 * OnItemClickListener is told after. The selected row is marked selected.
 */
public class YwySelectAdapter extends BaseRecyclerAdapter<KHlistBean> {

    public interface OnSelectListener {
        void select(int subPosition, int position, View view, KHlistBean item);

        void noChangeClick(int subPosition, View view, KHlistBean item);
    }

    private OnSelectListener onSelectListener;
    private int selectPosition = -1;

    public YwySelectAdapter(int layoutId, List<KHlistBean> data, Context context) {
        super(layoutId, data, context);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /** The selected row, -1 when none. */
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
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                if (pos == selectPosition) {
                    selectPosition = -1;
                    if (onSelectListener != null) onSelectListener.noChangeClick(pos, v, mData.get(pos));
                } else {
                    selectPosition = pos;
                    if (onSelectListener != null) onSelectListener.select(pos, pos, v, mData.get(pos));
                }
                notifyDataSetChanged();
                if (itemClickListener != null) itemClickListener.onItemClick(pos, holder, false);
            }
        });
    }
}
