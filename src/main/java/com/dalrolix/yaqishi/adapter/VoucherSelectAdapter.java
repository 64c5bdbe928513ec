/*
 * Keeps track of which coupons are checked in one of two modes and rebinds every row after each
 * change. In single mode, selectPosition holds the one checked row, or -1 for none. In select-all
 * mode, every row counts as checked except those in cancelledPositions. bindView derives each
 * check box from that state, while onBindViewHolder attaches the click that toggles it and
 * notifies the OnSelectListener, passing the row's position as both the group and the child index.
 */
package com.dalrolix.yaqishi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.pojo.VouchersRP;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * SongQuanActivity's coupon list (attrs.vouchers of cust/voucher/list): name, amount and threshold
 * of each coupon and a check box. A click checks one coupon (select) or unchecks it
 * (selectCancel); setSelectAll checks every row.
 */
public class VoucherSelectAdapter extends BaseRecyclerAdapter<VouchersRP.VouchersBean> {

    public interface OnSelectListener {
        void select(int groupPositon, int childPosition, View view, VouchersRP.VouchersBean groupItem);

        void selectCancel(int groupPositon, int childPosition, View view, VouchersRP.VouchersBean groupItem);
    }

    private OnSelectListener onSelectListener;
    private int selectPosition = -1;
    private boolean selectAll;
    /**
     * These are the positions unchecked while select-all is on; they are only consulted in that
     * mode and are cleared whenever the mode is set.
     */
    private final Set<Integer> cancelledPositions = new HashSet<>();

    public VoucherSelectAdapter(int layoutId, List<VouchersRP.VouchersBean> data, Context context) {
        super(layoutId, data, context);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
        // This method does not notify the adapter, so the check boxes change only when the rows
        // are next rebound.
        cancelledPositions.clear();
    }

    @Override
    public void bindView(ItemViewHolder holder, int position, VouchersRP.VouchersBean item) {
        holder.setText(R.id.quan_name, item.getVoucher_name());
        holder.setText(R.id.quan_money, item.getMoney());
        holder.setText(R.id.quan_full_money, item.getFull_money());
        CheckBox box = holder.getView(R.id.quan_check);
        // For example, with select-all on and {2} cancelled, row 2 shows unchecked and rows 0, 1
        // and 3 show checked. With it off and selectPosition 1, only row 1 is checked.
        box.setChecked(selectAll ? !cancelledPositions.contains(position) : position == selectPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because rows may have moved since binding;
                // NO_POSITION means the holder is not tied to a row at the moment, so the click is
                // dropped.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                if (selectAll ? !cancelledPositions.contains(pos) : pos == selectPosition) {
                    if (selectAll) cancelledPositions.add(pos);
                    selectPosition = -1;
                    if (onSelectListener != null) onSelectListener.selectCancel(pos, pos, v, mData.get(pos));
                } else {
                    if (selectAll) cancelledPositions.remove(pos);
                    selectPosition = pos;
                    if (onSelectListener != null) onSelectListener.select(pos, pos, v, mData.get(pos));
                }
                // Every row is rebound because in single mode the previously checked row has to
                // lose its tick as well.
                notifyDataSetChanged();
            }
        });
    }
}
