/*
 * Fills each customer row's four text fields from the bean and wires the row's three buttons to
 * the registered OnButtonClickListener. Each button reports a number from 1 to 3, taken from its
 * place in a fixed array. The listener field is read when a click happens, so a listener set after
 * binding still gets clicks, and with no listener the buttons do nothing.
 */
package com.dalrolix.yaqishi.adapter;

import android.content.Context;
import android.view.View;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.pojo.KHListBeanRp;

import java.util.List;

/**
 * The old customer list (KHListActivity, KHListYWYActivity; rows of cust/list_pager): nickname,
 * mobile, creation time and order count of each customer, and three buttons (coupon 1, negotiated
 * prices 2, password 3) that go to the OnButtonClickListener with the row's customer.
 */
public class KhListAdapter2 extends BaseRecyclerAdapter<KHListBeanRp> {

    public interface OnButtonClickListener {
        void select(int position, int type, View view, KHListBeanRp item);

        void OnClickBtn(View view, int position, KHListBeanRp item, int itemViewID);

        void noChangeClick(int position, View view, KHListBeanRp item);
    }

    private OnButtonClickListener onButtonClickListener;

    public KhListAdapter2(int layoutId, List<KHListBeanRp> data, Context context) {
        super(layoutId, data, context);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    @Override
    public void bindView(ItemViewHolder holder, final int position, final KHListBeanRp item) {
        holder.setText(R.id.khlist_item_name, item.getNick_name());
        holder.setText(R.id.khlist_item_mobile, item.getMobile());
        holder.setText(R.id.khlist_item_time, item.getCreate_time());
        holder.setText(R.id.khlist_item_orders, item.getOrder_number());
        // The array order sets the number each button reports: index 0 (coupon) gives 1 and index
        // 2 (password) gives 3, so reordering it changes what the listener receives.
        int[] buttons = {R.id.khlist_item_btn_quan, R.id.khlist_item_btn_yijia, R.id.khlist_item_btn_password};
        for (int i = 0; i < buttons.length; i++) {
            // This is copied into a final local on each pass so that each anonymous listener
            // captures its own number rather than the changing loop counter.
            final int itemViewID = i + 1;
            holder.getView(buttons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The call passes the position and item captured when the row was bound, not
                    // values read again at click time.
                    if (onButtonClickListener != null) onButtonClickListener.OnClickBtn(v, position, item, itemViewID);
                }
            });
        }
    }
}
