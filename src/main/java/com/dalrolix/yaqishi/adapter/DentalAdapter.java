package com.dalrolix.yaqishi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.pojo.yqs_city_dest.CityDentalRP;

import java.util.List;

/**
 * The old home tab's list of dental clinics (activity/homefragment/HomeFragment*): each row shows
 * the clinic's name, the current search keyword marked in it, and its address (ids
 * dental_select_name, dental_select_addr of the row layout the screen passes). A click on a row
 * goes to the DentalItemListener's onClickItem.
 */
public class DentalAdapter extends BaseRecyclerAdapter<CityDentalRP> {

    /** Row callbacks of the home tab's clinic list. */
    public interface DentalItemListener {
        void noChangeClick(int position, View view, CityDentalRP data);

        void onClickItem(int position, View view, CityDentalRP data);

        void select(int position, int viewId, View view, CityDentalRP data);
    }

    private DentalItemListener itemListener;
    private String keyword = "";

    public DentalAdapter(int layoutId, List<CityDentalRP> data, Context context) {
        super(layoutId, data, context);
    }

    public void setItemListener(DentalItemListener listener) {
        this.itemListener = listener;
    }

    /** The search text marked in the clinics' names from the next redraw on. */
    public void setKeyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
    }

    @Override
    public void bindView(final ItemViewHolder holder, final int position, final CityDentalRP item) {
        String name = item.getDental_name() == null ? "" : item.getDental_name();
        SpannableString text = new SpannableString(name);
        int at = TextUtils.isEmpty(keyword) ? -1 : name.indexOf(keyword);
        if (at >= 0) {
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#0085FE")), at, at + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.setText(R.id.dental_select_name, text).setText(R.id.dental_select_addr, item.getAddr());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) itemListener.onClickItem(holder.getAdapterPosition(), v, item);
            }
        });
    }
}
