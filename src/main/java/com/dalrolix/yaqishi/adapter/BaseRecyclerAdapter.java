package com.dalrolix.yaqishi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The old screens' list adapter: one row layout for every item of a list the caller owns (the
 * caller changes the list, then calls notifyDataSetChanged). Subclasses fill a row in
 * {@link #bindView}; a click on a row reaches the {@link OnItemClickListener}.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    /** A click (flag false) or long click (flag true) on the row at {@code position}. */
    public interface OnItemClickListener {
        void onItemClick(int position, ItemViewHolder holder, boolean flag);
    }

    protected final int layoutId;
    protected List<T> mData;
    protected final Context mContext;
    protected OnItemClickListener itemClickListener;

    public BaseRecyclerAdapter(int layoutId, List<T> data, Context context) {
        this.layoutId = layoutId;
        this.mData = data;
        this.mContext = context;
    }

    /** Fills the row {@code holder} with {@code item}, the list's element at {@code position}. */
    /** Without a context: rows are inflated with the RecyclerView's own. */
    public BaseRecyclerAdapter(int layoutId, List<T> data) {
        this(layoutId, data, null);
    }

    public abstract void bindView(ItemViewHolder holder, int position, T item);

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public List<T> getData() {
        return mData;
    }

    /** Replaces the list and redraws. */
    public void setData(List<T> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext != null ? mContext : parent.getContext())
                .inflate(layoutId, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position) {
        bindView(holder, position, mData.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(pos, holder, false);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(pos, holder, true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
