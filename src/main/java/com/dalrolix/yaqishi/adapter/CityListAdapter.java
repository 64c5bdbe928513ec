package com.dalrolix.yaqishi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalrolix.yaqishi.pojo.yqs_city_list.YQSCityListRP;

import java.util.List;

/**
 * The old map screens' city list (side drawer): each row shows the city's name in the first
 * TextView of the row layout, the chosen row is selected. A tap on another city reaches
 * {@link OnCityClickListener#select}, a tap on the chosen one {@link OnCityClickListener#noChangeClick}.
 */
public class CityListAdapter extends BaseRecyclerAdapter<YQSCityListRP> {

    /** Taps on a city row. */
    public interface OnCityClickListener {
        void select(int position, int oldPosition, View view, YQSCityListRP rp);

        void noChangeClick(int position, View view, YQSCityListRP rp);
    }

    /** The same listener under the name MapActivity uses. */
    public interface OnItemClickListener extends OnCityClickListener {
    }

    private OnCityClickListener cityClickListener;
    private int selectedPosition = 0;

    public CityListAdapter(int layoutId, List<YQSCityListRP> data, Context context) {
        super(layoutId, data, context);
        setItemClickListener((position, holder, longClick) -> {
            if (longClick) {
                return;
            }
            int old = selectedPosition;
            if (position == old) {
                if (cityClickListener != null) cityClickListener.noChangeClick(position, holder.itemView, getItem(position));
            } else {
                selectedPosition = position;
                notifyItemChanged(old);
                notifyItemChanged(position);
                if (cityClickListener != null) cityClickListener.select(position, old, holder.itemView, getItem(position));
            }
        });
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.cityClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.cityClickListener = listener;
    }

    @Override
    public void bindView(ItemViewHolder holder, int position, YQSCityListRP item) {
        TextView text = TextRows.firstText(holder.itemView);
        if (text != null) text.setText(item.getName());
        holder.itemView.setSelected(position == selectedPosition);
    }
}
