package com.dalrolix.yaqishi.adapter;

import android.content.Context;
import android.view.View;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.pojo.yijia.YiJiaProSavaBean;

import java.util.List;

/**
 * ProductListActivity's pick-one product list: each row shows the product's name and code; a
 * click selects the row (its check mark shows) and goes to the OnSelectListener.
 */
public class ProductAdapter extends BaseRecyclerAdapter<YiJiaProSavaBean.YiJiaProductListRp.ProductBean> {

    /** The row at {@code settingPostion} was selected ({@code groupPostion} is the same row). */
    public interface OnSelectListener {
        void select(int groupPostion, int settingPostion, View view, YiJiaProSavaBean.YiJiaProductListRp.ProductBean selectData);

        void noChangeClick(int settingPostion, View view, YiJiaProSavaBean.YiJiaProductListRp.ProductBean selectData);
    }

    private OnSelectListener selectListener;
    private int selectedPosition = -1;

    public ProductAdapter(int layoutId, List<YiJiaProSavaBean.YiJiaProductListRp.ProductBean> data, Context context) {
        super(layoutId, data, context);
        setItemClickListener((position, holder, longClick) -> {
            if (longClick) return;
            YiJiaProSavaBean.YiJiaProductListRp.ProductBean item = getItem(position);
            if (position == selectedPosition) {
                if (selectListener != null) selectListener.noChangeClick(position, holder.itemView, item);
                return;
            }
            selectedPosition = position;
            notifyDataSetChanged();
            if (selectListener != null) selectListener.select(position, position, holder.itemView, item);
        });
    }

    public void setOnItemSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    /** The selected row, -1 before any. */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void bindView(ItemViewHolder holder, int position, YiJiaProSavaBean.YiJiaProductListRp.ProductBean item) {
        holder.setText(R.id.item_product_name, item.getSale_name());
        holder.setText(R.id.item_product_code, item.getProduct_code());
        holder.setVisible(R.id.item_product_check, position == selectedPosition);
    }
}
