/*
 * Sets a salesman row's name, mobile and write-off amount from the bean and hooks the row's two
 * buttons to the OnYjButtonClickListener: write-off goes to btnHexiao and details go to
 * btnHxiaomingxi. Views are looked up by id on the row at every bind, and three of them are cast
 * to TextView. The row layout must therefore contain all five ids with those types, or the bind
 * throws a null pointer or cast exception.
 */
package com.dalrolix.yaqishi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.pojo.EarnBean;

import java.util.List;

/**
 * The old salesmen's earnings list: name, mobile and the amount still to write off; the row's two
 * buttons (write off, write-off details) go to the OnYjButtonClickListener.
 */
public class YwyYjAdapter extends BaseRecyclerAdapter<EarnBean.EarnContentBean> {

    /** The row buttons: write off ({@link #btnHexiao}) and its details ({@link #btnHxiaomingxi}). */
    public interface OnYjButtonClickListener {
        void btnHexiao(int position, View view, EarnBean.EarnContentBean object);

        void btnHxiaomingxi(int position, View view, EarnBean.EarnContentBean object);
    }

    private OnYjButtonClickListener buttonClickListener;

    public YwyYjAdapter(int layoutId, List<EarnBean.EarnContentBean> data, Context context) {
        super(layoutId, data, context);
    }

    public void setOnYjButtonClickListener(OnYjButtonClickListener listener) {
        this.buttonClickListener = listener;
    }

    @Override
    public void bindView(ItemViewHolder holder, final int position, final EarnBean.EarnContentBean item) {
        ((TextView) holder.itemView.findViewById(R.id.ywyyj_name)).setText(item.getReal_name());
        ((TextView) holder.itemView.findViewById(R.id.ywyyj_mobile)).setText(item.getMobile());
        ((TextView) holder.itemView.findViewById(R.id.ywyyj_cancel_money)).setText(item.getCancelMoney());
        // New listeners replace the ones from the previous bind, so a recycled row never reports
        // an earlier row's item.
        holder.itemView.findViewById(R.id.ywyyj_hexiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so one set after binding still
                // applies, and a null listener makes the click do nothing. The position, by
                // contrast, is the one captured at bind.
                if (buttonClickListener != null) buttonClickListener.btnHexiao(position, v, item);
            }
        });
        holder.itemView.findViewById(R.id.ywyyj_hexiao_mingxi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) buttonClickListener.btnHxiaomingxi(position, v, item);
            }
        });
    }
}
