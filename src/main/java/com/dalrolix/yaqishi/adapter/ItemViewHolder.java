package com.dalrolix.yaqishi.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a {@link BaseRecyclerAdapter}: finds its views by id once and keeps them. */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's view with {@code id} (null if the row has none). */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            if (v != null) views.put(id, v);
        }
        return (V) v;
    }

    public ItemViewHolder setText(int id, CharSequence text) {
        TextView tv = getView(id);
        if (tv != null) tv.setText(text);
        return this;
    }

    public ItemViewHolder setImageResource(int id, int resId) {
        ImageView iv = getView(id);
        if (iv != null) iv.setImageResource(resId);
        return this;
    }

    public ItemViewHolder setVisible(int id, boolean visible) {
        View v = getView(id);
        if (v != null) v.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
