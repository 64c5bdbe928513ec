/*
 * Shows either customers or salesmen and decides for each row by the item's runtime type. Checked
 * customers are kept apart from the items as a list of cust_ids, so a check follows the customer
 * rather than the position. bindView reads that list to set the check box, and the row click set
 * in onBindViewHolder toggles the list, redraws that row and reports the new set. On salesman
 * rows, each button found sends a fixed click type to OnBtnClickListener.
 */
package com.dalrolix.yaqishi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.pojo.KHListBeanRp;
import com.dalrolix.yaqishi.pojo.khlist.KHlistBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The old screens' customer / salesman rows, two uses of one list:
 * DiaoPeiKHActivity passes customers (KHListBeanRp): name, mobile and a check box, a click checks
 * or unchecks the row (OnSelectListener), getSelectedIds gives the checked cust_ids;
 * YWYMangerActivity passes salesmen (KHlistBean): name, mobile and three buttons (coupon 1,
 * negotiated prices 2, password 3) that go to the OnBtnClickListener;
 * YWYListActivity passes salesmen in its own row: name, mobile, number of customers and two buttons
 * (remove 25, his customers 26).
 */
public class KhListAdapter extends BaseRecyclerAdapter<Object> {

    public interface OnSelectListener {
        void select(int postion, View view, KHListBeanRp item, boolean select, List<String> indexSelected);
    }

    public interface OnBtnClickListener {
        void OnClickBtn(View view, int viewType, KHlistBean data, int viewClickType);
    }

    private OnSelectListener onSelectListener;
    private OnBtnClickListener btnClickListener;
    /**
     * Holds each cust_id at most once; two rows with the same cust_id check and uncheck together.
     */
    private final List<String> selectedIds = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public KhListAdapter(int layoutId, List<?> data, Context context) {
        super(layoutId, (List<Object>) data, context);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setBtnClickListener(OnBtnClickListener listener) {
        this.btnClickListener = listener;
    }

    /** The cust_ids of the checked customers. */
    public List<String> getSelectedIds() {
        // Returns a copy, so neither callers nor the listener can change the selection through it.
        return new ArrayList<>(selectedIds);
    }

    /** Checks every customer of the list, or none. */
    public void setAllSelected(boolean all) {
        // No notify here: visible boxes keep their old state until the caller redraws the list.
        selectedIds.clear();
        if (all && mData != null) {
            for (Object item : mData) {
                if (item instanceof KHListBeanRp) selectedIds.add(((KHListBeanRp) item).getCust_id());
            }
        }
    }

    @Override
    public void bindView(final ItemViewHolder holder, int position, final Object item) {
        if (item instanceof KHListBeanRp) {
            KHListBeanRp cust = (KHListBeanRp) item;
            holder.setText(R.id.khlist_item_name, cust.getNick_name());
            holder.setText(R.id.khlist_item_mobile, cust.getMobile());
            CheckBox box = holder.getView(R.id.khlist_item_check);
            // Set on every bind, checked or not, so a recycled row never keeps another customer's
            // mark.
            box.setChecked(selectedIds.contains(cust.getCust_id()));
        } else if (item instanceof KHlistBean) {
            KHlistBean ywy = (KHlistBean) item;
            holder.setText(R.id.khlist_item_name, ywy.getReal_name());
            holder.setText(R.id.khlist_item_mobile, ywy.getMobile());
            holder.setText(R.id.kh_ywy_name, ywy.getReal_name());
            holder.setText(R.id.kh_ywy_mobile, ywy.getMobile());
            holder.setText(R.id.kh_ywy_cust_num, ywy.getCustNum());
            int[] buttons = {R.id.khlist_item_btn_quan, R.id.khlist_item_btn_yijia, R.id.khlist_item_btn_password,
                    R.id.kh_ywy_delete, R.id.kh_ywy_customers};
            // Click types pair with the buttons by index, e.g. kh_ywy_delete at index 3 sends 25.
            int[] clickTypes = {1, 2, 3, 25, 26};
            for (int i = 0; i < buttons.length; i++) {
                final int clickType = clickTypes[i];
                View button = holder.getView(buttons[i]);
                // Buttons absent from this row's layout are skipped, which lets both salesman
                // layouts share the loop.
                if (button == null) continue;
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // viewType is always passed as 0.
                        if (btnClickListener != null) btnClickListener.OnClickBtn(v, 0, (KHlistBean) item, clickType);
                    }
                });
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position) {
        // The base binds first and installs its click and long-click listeners; for customer rows
        // the listener below replaces the click one, so long clicks still go through the base.
        super.onBindViewHolder(holder, position);
        // Salesman rows keep the base click, which goes straight to itemClickListener.
        if (!(mData.get(position) instanceof KHListBeanRp)) return;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                KHListBeanRp cust = (KHListBeanRp) mData.get(pos);
                // An unchecked cust_id is added and a checked one removed, so select is the row's
                // new state.
                boolean select = !selectedIds.contains(cust.getCust_id());
                if (select) selectedIds.add(cust.getCust_id());
                else selectedIds.remove(cust.getCust_id());
                notifyItemChanged(pos);
                if (onSelectListener != null) onSelectListener.select(pos, v, cust, select, getSelectedIds());
                // The plain item-click listener still hears the click, after the selection has
                // changed.
                if (itemClickListener != null) itemClickListener.onItemClick(pos, holder, false);
            }
        });
    }
}
