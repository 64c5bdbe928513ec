package com.dalrolix.yaqishi.adapter;

import android.content.Context;
import android.view.View;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.pojo.YiJiaProductListBean;

import java.util.List;

/**
 * YiJiaActivity's list of a customer's negotiated prices: each row has a delete button, whose
 * click goes to the OnItemActionListener.
 */
public class YiJiaProductAdapter extends BaseRecyclerAdapter<YiJiaProductListBean.RowsBean> {

    /** The delete button of the row at {@code position} was clicked. */
    public interface OnItemActionListener {
        void deletItem(int position, View view, YiJiaProductListBean.RowsBean data);
    }

    private OnItemActionListener actionListener;

    public YiJiaProductAdapter(int layoutId, List<YiJiaProductListBean.RowsBean> data, Context context) {
        super(layoutId, data, context);
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public void bindView(ItemViewHolder holder, int position, YiJiaProductListBean.RowsBean item) {
        View delete = holder.getView(R.id.item_yijia_delete);
        if (delete != null) {
            delete.setOnClickListener(v -> {
                if (actionListener != null) actionListener.deletItem(holder.getAdapterPosition(), v, item);
            });
        }
    }
}
