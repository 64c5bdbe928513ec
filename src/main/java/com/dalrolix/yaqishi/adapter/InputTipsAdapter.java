/*
 * Adapts a list of AMap Tip results to a ListView. getCount sizes the list (0 for null), and
 * getView inflates a row only when none is recycled, then writes the tip's name and address into
 * it. The list is kept by reference, so the caller changes it and then notifies.
 */
package com.dalrolix.yaqishi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.dalrolix.yaqishi.R;

import java.util.List;

/**
 * The place search's tip list (a ListView adapter): each row shows the tip's name and address;
 * getItem is the Tip itself.
 */
public class InputTipsAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Tip> mListTips;

    public InputTipsAdapter(Context context, List<Tip> tipList) {
        this.mContext = context;
        this.mListTips = tipList;
    }

    @Override
    public int getCount() {
        return mListTips == null ? 0 : mListTips.size();
    }

    @Override
    public Object getItem(int position) {
        return mListTips.get(position);
    }

    /**
     * The position doubles as the id, so ids do not stay with a tip when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused as given; with no holder, both findViewById calls run on every
        // bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_inputtips, parent, false);
        }
        Tip tip = mListTips.get(position);
        ((TextView) convertView.findViewById(R.id.poi_field_id)).setText(tip.getName());
        ((TextView) convertView.findViewById(R.id.poi_value_id)).setText(tip.getAddress());
        return convertView;
    }
}
