/*
 * Chart marker that shows the money and date held in the highlighted entry's data object, which
 * must be a pointBean. refreshContent fills the two text views and then calls super. getOffset
 * places the marker centred horizontally above the touched point.
 */
package com.dalrolix.yaqishi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.pojo.pointBean;
import com.dalrolix.yaqishi.utlis.ShenUtils;

@SuppressLint("ViewConstructor")
public class MyMarkerView extends MarkerView {
    public final TextView moneyView;
    public final TextView dateView;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        moneyView = findViewById(R.id.tv_moneys);
        dateView = findViewById(R.id.tv_datetime);

    }

    /**
     * 每次回调来更新内容
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // For candle entries the date index is shown as stored; for all other entries it is first
        // passed through ShenUtils.formatDate.
        if(e instanceof CandleEntry){
            CandleEntry ce = (CandleEntry) e;
            pointBean p = (pointBean) e.getData();
            moneyView.setText(p.getMoney());
            dateView.setText(p.getDateIndex());
        }else{
            pointBean p = (pointBean) e.getData();
            moneyView.setText(p.getMoney());
            dateView.setText(ShenUtils.formatDate(p.getDateIndex()));
        }

        // Super runs after the text is set, so the marker's measured size matches the new
        // contents.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {

        // For a marker 200 wide and 80 high the offset is (-100, -80), so its bottom centre sits
        // on the point; integer division drops half a pixel for odd widths.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
