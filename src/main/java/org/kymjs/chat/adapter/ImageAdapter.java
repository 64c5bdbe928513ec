/*
 * Shows a list or grid of emoji entries, each cell holding an image loaded with Glide from the
 * entry's URL and the entry's meaning text below it. The constructor copies the given collection
 * and takes its Context from the view. getView inflates a cell only when no recycled one is
 * offered, and caches the cell's two child views in a ViewHolder stored as the view's tag.
 */
package org.kymjs.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.dalrolix.yaqishi.R;
import org.kymjs.chat.bean.EmojisBean;

import com.bumptech.glide.Glide;

public class ImageAdapter extends BaseAdapter {
    private List<EmojisBean.EmoInfoListDTO> mDatas;
    private Context context;

    public ImageAdapter(AbsListView view, Collection<EmojisBean.EmoInfoListDTO> data) {
        // Copying into a new list means later changes to the caller's collection do not change
        // what the adapter shows; a null collection throws here.
        mDatas = new ArrayList<>(data);
        context = view.getContext();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so the same entry gets a different id if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageAdapter.ViewHolder holder;
        // A null convertView means no recycled cell exists, so the layout is inflated and both
        // children are looked up once; recycled cells reuse the cached holder and skip
        // findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.chat_item_emoji_img, null);
            holder = new ImageAdapter.ViewHolder();
            holder.itemTvEmoji = (ImageView) convertView.findViewById(R.id.itemEmoji);
            holder.item_TvEmoji = (TextView) convertView.findViewById(R.id.item_emoji_text);
            convertView.setTag(holder);
        } else {
            holder = (ImageAdapter.ViewHolder) convertView.getTag();
        }
        // thumbnail(0.5f) shows a half-size copy while the full image loads, and loading into a
        // recycled ImageView replaces Glide's earlier request for that view.
        Glide.with(context).load(mDatas.get(position).getImgUrl())
                .placeholder(R.drawable.face_btn_normal)//在数据获取完成之前显示的占位图像
                .error(R.drawable.icon_tupian_erro)//返回失败时显示的占位图像
                .thumbnail(0.5f)
                .into(holder.itemTvEmoji);
        holder.item_TvEmoji.setText(mDatas.get(position).getMean());
        return convertView;
    }

    public static class ViewHolder {
        public ImageView itemTvEmoji;
        public TextView item_TvEmoji;

        private ViewHolder() {
        }
    }


}
