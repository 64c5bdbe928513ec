package com.dalrolix.yaqishi.adapter;

import android.content.Context;
import android.view.View;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.pojo.DDWuliuInfoBean;

import java.util.List;

/**
 * WuLiuInfoActivity's list of an order's delivery packs: each row shows the waybill number and a
 * copy button, whose click goes to the PackClickListener.
 */
public class WuliuPackAdapter extends BaseRecyclerAdapter<DDWuliuInfoBean.PacksDTO> {

    /** The copy button of the pack at {@code pos} was clicked. */
    public interface PackClickListener {
        void selectCopy(int pos, View view, DDWuliuInfoBean.PacksDTO packsDTO);
    }

    private PackClickListener packClickListener;

    public WuliuPackAdapter(int layoutId, List<DDWuliuInfoBean.PacksDTO> data, Context context) {
        super(layoutId, data, context);
    }

    public void setPackClickListener(PackClickListener listener) {
        this.packClickListener = listener;
    }

    @Override
    public void bindView(ItemViewHolder holder, int position, DDWuliuInfoBean.PacksDTO item) {
        holder.setText(R.id.item_pack_no, item.getDelivery_no());
        View copy = holder.getView(R.id.item_pack_copy);
        if (copy != null) {
            copy.setOnClickListener(v -> {
                if (packClickListener != null) packClickListener.selectCopy(holder.getAdapterPosition(), v, item);
            });
        }
    }
}
