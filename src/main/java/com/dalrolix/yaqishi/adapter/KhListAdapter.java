package com.dalrolix.yaqishi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.pojo.khlist.KHlistBean;

import java.util.List;

/**
 * The old salesmen list: name, mobile and number of customers; the row's buttons go to the
 * OnBtnClickListener with click code 25 (remove the salesman) or 26 (his customers).
 */
public class KhListAdapter extends BaseRecyclerAdapter<KHlistBean> {

    /** A row button: {@code viewClickType} 25 removes, 26 opens the salesman's customers. */
    public interface OnBtnClickListener {
        void OnClickBtn(View view, int viewType, KHlistBean data, int viewClickType);
    }

    private OnBtnClickListener btnClickListener;

    public KhListAdapter(int layoutId, List<KHlistBean> data, Context context) {
        super(layoutId, data, context);
    }

    public void setBtnClickListener(OnBtnClickListener listener) {
        this.btnClickListener = listener;
    }

    @Override
    public void bindView(final ItemViewHolder holder, int position, final KHlistBean item) {
        ((TextView) holder.itemView.findViewById(R.id.kh_ywy_name)).setText(item.getReal_name());
        ((TextView) holder.itemView.findViewById(R.id.kh_ywy_mobile)).setText(item.getMobile());
        ((TextView) holder.itemView.findViewById(R.id.kh_ywy_cust_num)).setText(item.getCustNum());
        holder.itemView.findViewById(R.id.kh_ywy_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnClickListener != null) btnClickListener.OnClickBtn(v, holder.getItemViewType(), item, 25);
            }
        });
        holder.itemView.findViewById(R.id.kh_ywy_customers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnClickListener != null) btnClickListener.OnClickBtn(v, holder.getItemViewType(), item, 26);
            }
        });
    }
}
