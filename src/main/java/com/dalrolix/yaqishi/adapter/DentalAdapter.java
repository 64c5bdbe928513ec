package com.dalrolix.yaqishi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.pojo.dental.DentalBean;
import com.dalrolix.yaqishi.pojo.yqs_city_dest.CityDentalRP;

import java.util.List;

/**
 * The old home tab's list of dental clinics (activity/homefragment/HomeFragment*): each row shows
 * the clinic's name, the current search keyword marked in it, and its address (ids
 * dental_select_name, dental_select_addr of the row layout the screen passes). A click on a row
 * goes to the DentalItemListener's onClickItem. The old map screen (activity/MapActivity) lists
 * DentalBean.DentalRP items in it instead: their clicks go to the OnItemClickListener.
 */
public class DentalAdapter extends BaseRecyclerAdapter<Object> {

    /** Row callbacks of the home tab's clinic list. */
    public interface DentalItemListener {
        void noChangeClick(int position, View view, CityDentalRP data);

        void onClickItem(int position, View view, CityDentalRP data);

        void select(int position, int viewId, View view, CityDentalRP data);
    }

    /** A click on a row of the old map screen's search list. */
    public interface OnItemClickListener {
        void onClickItem(int position, View view, DentalBean.DentalRP data);
    }

    private DentalItemListener itemListener;
    private OnItemClickListener onItemClickListener;
    private String keyword = "";

    /** data: CityDentalRP items (home tabs) or DentalBean.DentalRP items (the old map screen). */
    @SuppressWarnings("unchecked")
    public DentalAdapter(int layoutId, List<?> data, Context context) {
        super(layoutId, (List<Object>) data, context);
    }

    public void setItemListener(DentalItemListener listener) {
        this.itemListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** The search text marked in the clinics' names from the next redraw on. */
    public void setKeyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
    }

    /** The old map screen's name for setKeyword. */
    public void setFilter(String keyword) {
        setKeyword(keyword);
    }

    @Override
    public void bindView(final ItemViewHolder holder, final int position, final Object row) {
        final boolean city = row instanceof CityDentalRP;
        String dentalName = city ? ((CityDentalRP) row).getDental_name() : ((DentalBean.DentalRP) row).getDental_name();
        String addr = city ? ((CityDentalRP) row).getAddr() : ((DentalBean.DentalRP) row).getAddr();
        String name = dentalName == null ? "" : dentalName;
        SpannableString text = new SpannableString(name);
        int at = TextUtils.isEmpty(keyword) ? -1 : name.indexOf(keyword);
        if (at >= 0) {
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#0085FE")), at, at + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.setText(R.id.dental_select_name, text).setText(R.id.dental_select_addr, addr);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (city && itemListener != null) itemListener.onClickItem(holder.getAdapterPosition(), v, (CityDentalRP) row);
                if (!city && onItemClickListener != null) onItemClickListener.onClickItem(holder.getAdapterPosition(), v, (DentalBean.DentalRP) row);
            }
        });
    }
}
