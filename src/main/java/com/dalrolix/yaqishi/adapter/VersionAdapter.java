package com.dalrolix.yaqishi.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalrolix.yaqishi.pojo.VersionBean;

import java.util.List;

/**
 * The lines of the update dialog: each row shows one entry of the new version's notes
 * (version_content) in the first TextView of the row layout.
 */
public class VersionAdapter extends BaseRecyclerAdapter<VersionBean.ContentsDTO> {

    public VersionAdapter(int layoutId, List<VersionBean.ContentsDTO> data, Context context) {
        super(layoutId, data, context);
    }

    @Override
    public void bindView(ItemViewHolder holder, int position, VersionBean.ContentsDTO item) {
        TextView text = TextRows.firstText(holder.itemView);
        if (text != null) text.setText(item.getVersion_content());
    }
}
