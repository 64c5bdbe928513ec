// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.MarkerView (not served): the
// view a chart shows over a selected point, inflated from a layout; refreshContent lays it out again
// for the new contents and getOffset places it relative to the point.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    private com.github.mikephil.charting.charts.LineChart chartView;

    /** The chart the marker belongs to. */
    public void setChartView(com.github.mikephil.charting.charts.LineChart chart) {
        this.chartView = chart;
    }

    public com.github.mikephil.charting.charts.LineChart getChartView() {
        return chartView;
    }

    /** Called with the selected entry: subclasses set their texts first, then call this. */
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    /** Where the marker's top-left corner goes, relative to the point: no offset by default. */
    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }

    private void measureAndLayout() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
