/*
 * Shows a line chart of money values over a run of points, plus fifteen clickable text views that
 * hold amount, order-count and member totals for five periods. setUpView looks up the views and
 * styles the chart, legend and axes once. getListPoint then refills the shared pointBeans list and
 * calls setData to build or refresh the single data set, and upInfo writes the totals into the
 * text views. The x-axis formatter, setData and the zoom limits all read pointBeans. Each click
 * forwards a category code and a period code to the host activity, which must be a
 * MapActivity_New.
 */
package com.dalrolix.yaqishi.activity.homefragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.activity.MapActivity_New;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.YJBean;
import com.dalrolix.yaqishi.pojo.pointBean;
import com.dalrolix.yaqishi.utlis.ShenUtils;
import com.dalrolix.yaqishi.view.MyMarkerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.github.mikephil.charting.data.LineData;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class SYFragment extends BaseFragment implements OnChartValueSelectedListener, View.OnClickListener {
    /**
     * Created only in setUpView, so setData, getListPoint and onValueSelected must not run before
     * setUpView has.
     */
    private LineChart chart;

    //顶部按钮
    public Button mBtnBack;//返回

    /**
     * Loaded from the app's assets in setUpView; the legend and both axes are drawn with tfLight.
     */
    public Typeface tfRegular;
    public Typeface tfLight;

    public LinearLayout yejibiaogeLayout;

    /**
     * The layout inflated for this fragment; every findViewById below looks inside it.
     */
    @Override
    public int setLayoutResourceID() {
        return R.layout.fragment_home_sy;
    }

    @Override
    public void setUpView() {
        // Runs first so the fifteen total views exist and have their click listener before upInfo
        // or a click can reach them.
        findView();

        tfRegular = Typeface.createFromAsset(getMContext().getAssets(), "OpenSans-Regular.ttf");
        tfLight = Typeface.createFromAsset(getMContext().getAssets(), "OpenSans-Light.ttf");
        mBtnBack = getContentView().findViewById(R.id.back);
        // The back button in the inflated layout is hidden on this screen.
        mBtnBack.setVisibility(View.GONE);

        yejibiaogeLayout = getContentView().findViewById(R.id.layout_yejibiage);



        chart = getContentView().findViewById(R.id.chart01);
        chart.setOnChartValueSelectedListener(this);

        chart.getDescription().setEnabled(false);

        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        MarkerView mv = new MyMarkerView(getMContext(), R.layout.custom_marker_view);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart

        // enable touch gestures
        chart.setTouchEnabled(true);

        // A coefficient close to 1 lets a fling keep scrolling a while after the finger lifts,
        // instead of stopping almost at once.
        chart.setDragDecelerationFrictionCoef(0.9f);

        // enable scaling and dragging
        chart.setScaleXEnabled(true);
        // Only horizontal zoom is allowed, so the y range from zero stays fixed while the user
        // zooms through the points.
        chart.setScaleYEnabled(false);
        chart.setDragEnabled(true);
        chart.setDrawGridBackground(false);

        chart.setHighlightPerDragEnabled(true);

        chart.setPinchZoom(true);

        // pointBeans is read here at setup; getListPoint redoes this choice once points are
        // loaded.
        if (pointBeans.size() > 5) {
            // The x minimum scale sets how much of the range can show at once. At 2.0, about half
            // the points are visible and the rest are reached by dragging; at 1.5, about two
            // thirds are visible.
            chart.setScaleMinima(2.0f, 1.0f);
        } else {
            chart.setScaleMinima(1.5f, 1.0f);
        }
        chart.setBackground(getResources().getDrawable(R.drawable.chart_bg));


        // Places a horizontal, centred legend below the plot area, 15 units from the bottom edge.
        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTypeface(tfLight);
        l.setTextSize(12f);
        //设置字体颜色
        l.setTextColor(getResources().getColor(R.color.textwhite));
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setFormSize(7.5f);
        l.setXEntrySpace(12f);
        l.setDrawInside(false);
        l.setYOffset(15f);
        l.setYEntrySpace(32f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTypeface(tfLight);
        xAxis.setTextSize(12f);
        // With granularity 1, labels fall only on whole x values, and each whole x is an index
        // into pointBeans.
        xAxis.setGranularity(1f);
        xAxis.setTextColor(getResources().getColor(R.color.textwhite1));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Turns an x position back into the dateIndex of the point at that index and passes it to
        // ShenUtils.formatDate for the label text.
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Positions outside the range 0 to size get no label, so the axis shows nothing
                // beyond the loaded points.
                if (!(value < pointBeans.size() && value >= 0)) {
                    return null;
                }
                // Rounds to the nearest index. For example, 3.4 gives index 3 and 3.6 gives index
                // 4.
                int index = (int) (value + 0.5f);
                String date = pointBeans.get(index).getDateIndex();
                return ShenUtils.formatDate(date);
            }
        });


        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTypeface(tfLight);
        leftAxis.setTextColor(getResources().getColor(R.color.textwhite1));
        // The y axis starts at zero, so the heights of the money values are read from zero.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        // Only the left axis is shown, which matches the LEFT axis dependency given to the data
        // set in setData.
        chart.getAxisRight().setEnabled(false);

    }

    /**
     * Shared by the x-axis formatter, setData and the zoom limits. A point's position in this list
     * is its x value on the chart, so the order here is the order drawn left to right.
     */
    public List<pointBean> pointBeans = new ArrayList<>();

    /**
     * Binds the fifteen total views (three rows of five periods) and makes this fragment their
     * single click listener; onClick tells them apart by view id.
     */
    private void findView() {
        zuoriJine = getContentView().findViewById(R.id.by_btn_zr_je);
        jinriJine = getContentView().findViewById(R.id.by_btn_jr_je);
        syJine = getContentView().findViewById(R.id.by_btn_sy_je);
        benyueJine = getContentView().findViewById(R.id.by_btn_by_je);
        leijinJine = getContentView().findViewById(R.id.by_btn_all_je);
        zuoriShuliang = getContentView().findViewById(R.id.by_btn_zr_sl);
        jinriShuliang = getContentView().findViewById(R.id.by_btn_jr_sl);
        syShuliang = getContentView().findViewById(R.id.by_btn_sy_sl);
        benyueShuliang = getContentView().findViewById(R.id.by_btn_by_sl);
        leijinShuliang = getContentView().findViewById(R.id.by_btn_all_sl);
        zuoriHuiyuan = getContentView().findViewById(R.id.by_btn_zr_hy);
        jinriHuiyuan = getContentView().findViewById(R.id.by_btn_jr_hy);
        syHuiyuan = getContentView().findViewById(R.id.by_btn_sy_hy);
        benyueHuiyuan = getContentView().findViewById(R.id.by_btn_by_hy);
        leijinHuiyuan = getContentView().findViewById(R.id.by_btn_all_hy);

        zuoriJine.setOnClickListener(this);
        jinriJine.setOnClickListener(this);
        syJine.setOnClickListener(this);
        benyueJine.setOnClickListener(this);
        leijinJine.setOnClickListener(this);
        zuoriShuliang.setOnClickListener(this);
        jinriShuliang.setOnClickListener(this);
        syShuliang.setOnClickListener(this);
        benyueShuliang.setOnClickListener(this);
        leijinShuliang.setOnClickListener(this);
        zuoriHuiyuan.setOnClickListener(this);
        jinriHuiyuan.setOnClickListener(this);
        syHuiyuan.setOnClickListener(this);
        benyueHuiyuan.setOnClickListener(this);
        leijinHuiyuan.setOnClickListener(this);
        
    }

    /**
     * Assigned in findView and written by upInfo; the amount row goes through
     * ShenUtils.formatBigNum.
     */
    public TextView zuoriJine;//昨日金额
    public TextView jinriJine;//今日金额
    public TextView syJine;//上月金额
    public TextView benyueJine;//本月金额
    public TextView leijinJine;//累计金额

    public TextView zuoriShuliang;//昨日订单数量
    public TextView jinriShuliang;//今日订单数量
    public TextView syShuliang;//上月订单数量
    public TextView benyueShuliang;//本月订单数量
    public TextView leijinShuliang;//累计订单数量

    public TextView zuoriHuiyuan;//昨日会员
    public TextView jinriHuiyuan;//今日会员
    public TextView syHuiyuan;//上月会员
    public TextView benyueHuiyuan;//本月会员
    public TextView leijinHuiyuan;//累计会员

    /**
     * Returns a new fragment with no arguments; all its data arrives later through getListPoint
     * and upInfo.
     */
    public static SYFragment getInstance() {
        return new SYFragment();
    }


    @Override
    public void setUpData() {

    }

    /**
     * Animates the viewport over 500 ms to centre on the selected entry. It uses the axis of the
     * data set that the highlight belongs to, so the y position is read on that axis's scale.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        String ii = e.toString();//当前点
        chart.centerViewToAnimated(
                e.getX(), e.getY(),
                chart.getData().getDataSetByIndex(h.getDataSetIndex()).getAxisDependency(),
                500);
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Builds one Entry per point, with x as the list index, y as the parsed money string and the
     * pointBean as the entry's data. A null or non-numeric money value makes Float.parseFloat
     * throw before the chart is touched.
     */
    private void setData() {
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < pointBeans.size(); i++) {

            float val = Float.parseFloat(pointBeans.get(i).getMoney());
            values.add(new Entry(i, val, pointBeans.get(i)));
        }
        LineDataSet set1;

        // When the chart already holds a data set, only its entries and label are swapped; the
        // styling from the first build stays as it was.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            // The label spans the first and last dateIndex. For a list from A to B it reads
            // "近15日(A~B)". An empty list leaves the bare "近15日".
            set1.setLabel(pointBeans.size() > 0 ? "近15日("
                    + pointBeans.get(0).getDateIndex() + "~" +
                    pointBeans.get(pointBeans.size() - 1).getDateIndex() +
                    ")" : "近15日");
            // First the LineData recalculates its min and max from the new entries, then the chart
            // recomputes its axes. Without both calls the old ranges stay on screen.
            chart.getData().setDrawValues(true);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            if (pointBeans.size() > 0) {
                set1 = new LineDataSet(values, "近15日("
                        + pointBeans.get(0).getDateIndex() + "~" +
                        pointBeans.get(pointBeans.size() - 1).getDateIndex() +
                        ")");

            } else {
                set1 = new LineDataSet(values, "近15日");
            }

            // This styling runs only when the first data set is created; later refreshes take the
            // other branch and keep it.
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.rgb(126, 81, 251));
            set1.setLineWidth(4f);
            set1.setCircleRadius(6f);
            set1.setCircleColor(Color.rgb(126, 81, 251));
            set1.setFillAlpha(65);
            set1.setValueTextSize(20f);
            set1.setFillColor(Color.rgb(126, 81, 251));
            set1.setHighLightColor(Color.rgb(126, 81, 251));
            set1.setDrawCircleHole(false);
            // Draws a smoothed curve through the points instead of straight segments.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            LineData data = new LineData(set1);
            data.setValueTextSize(20f);
            data.setDrawValues(true);
            data.setHighlightEnabled(false);
            chart.setData(data);

        }
    }

    /**
     * Does nothing unless the inherited isShow flag is true, so a response that arrives while it
     * is false is dropped and the chart keeps its previous points.
     */
    public void getListPoint(BaseRP<List<pointBean>, Objects> baseRP) {
        if (!isShow) return;

        // The list is emptied before the response is read, so points from an earlier call never
        // mix with new ones.
        if (pointBeans != null && pointBeans.size() > 0) {
            pointBeans.clear();
        }

        // On a null or empty response the list stays empty and the chart is redrawn without
        // points.
        if (baseRP != null
                && baseRP.getContent() != null
                && baseRP.getContent().size() > 0) {
            pointBeans.addAll(baseRP.getContent());
            setData();
            // Redoes the zoom floor from setUpView for the new count. For example, 15 points give
            // 2.0 and 4 points give 1.5.
            chart.setScaleMinima(pointBeans.size() > 5 ? 2.0f : 1.5f, 1.0f);
            chart.invalidate();
            // The left-to-right draw animation plays only when points were loaded.
            chart.animateX(1500);
        } else {
            setData();
            // The chart is still refreshed so the emptied data set replaces any old line.
            chart.invalidate();
        }

    }

    /**
     * Copies the fifteen totals from the response's attrs into the views. The money values go
     * through ShenUtils.formatBigNum; the count and member values are set as returned. A null
     * response or null attrs leaves every view as it was, and the isShow guard works as in
     * getListPoint.
     */
    public void upInfo(BaseRP<Objects, YJBean.YJRP> baseRP) {
        if (!isShow) return;

        if (baseRP != null
                && baseRP.getAttrs() != null) {
            YJBean.YJRP yjrp = baseRP.getAttrs();
            zuoriJine.setText(ShenUtils.formatBigNum(yjrp.getmYestoday()));
            jinriJine.setText(ShenUtils.formatBigNum(yjrp.getmToday()));
            syJine.setText(ShenUtils.formatBigNum(yjrp.getmLastMon()));
            benyueJine.setText(ShenUtils.formatBigNum(yjrp.getmThisMon()));
            leijinJine.setText(ShenUtils.formatBigNum(yjrp.getmTotal()));
            zuoriShuliang.setText(yjrp.getiYestoday());
            jinriShuliang.setText(yjrp.getiToday());
            syShuliang.setText(yjrp.getiLastMon());
            benyueShuliang.setText(yjrp.getiThisMon());
            leijinShuliang.setText(yjrp.getiTotal());
            zuoriHuiyuan.setText(yjrp.getcYestoday());
            jinriHuiyuan.setText(yjrp.getcToday());
            syHuiyuan.setText(yjrp.getcLastMon());
            benyueHuiyuan.setText(yjrp.getcThisMon());
            leijinHuiyuan.setText(yjrp.getcTotal());
        }


    }

    /**
     * Sends the host two codes. The first names the row: "DD" for amount and "SL" for order count,
     * both to jumtoDDListActivity, and "HY" for members, to jumtoAddHuiYuanActivity. The second
     * names the period: ZR, JR, SY, BY or ALL. requireActivity throws if the fragment is detached,
     * and the cast fails unless the host is a MapActivity_New.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.by_btn_zr_je://昨日金额
                ((MapActivity_New)requireActivity()).jumtoDDListActivity("DD", "ZR");
                break;
            case R.id.by_btn_jr_je://今日金额
                ((MapActivity_New)requireActivity()).jumtoDDListActivity("DD", "JR");
                break;
            case R.id.by_btn_sy_je://上月金额
                ((MapActivity_New)requireActivity()).jumtoDDListActivity("DD", "SY");
                break;
            case R.id.by_btn_by_je://本月金额
                ((MapActivity_New)requireActivity()).jumtoDDListActivity("DD", "BY");
                break;
            case R.id.by_btn_all_je://累计金额
                ((MapActivity_New)requireActivity()).jumtoDDListActivity("DD", "ALL");
                break;
            case R.id.by_btn_zr_sl://昨日订单数量
                ((MapActivity_New)requireActivity()).jumtoDDListActivity("SL", "ZR");
                break;
            case R.id.by_btn_jr_sl://今日订单数量
                ((MapActivity_New)requireActivity()).jumtoDDListActivity("SL", "JR");
                break;
            case R.id.by_btn_sy_sl://上月订单数量
                ((MapActivity_New)requireActivity()).jumtoDDListActivity("SL", "SY");
                break;
            case R.id.by_btn_by_sl://本月订单数量
                ((MapActivity_New)requireActivity()).jumtoDDListActivity("SL", "BY");
                break;
            case R.id.by_btn_all_sl://累计订单数量
                ((MapActivity_New)requireActivity()).jumtoDDListActivity("SL", "ALL");
                break;
            case R.id.by_btn_zr_hy://昨日会员
                ((MapActivity_New)requireActivity()).jumtoAddHuiYuanActivity("HY", "ZR");
                break;
            case R.id.by_btn_jr_hy://今日会员
                ((MapActivity_New)requireActivity()).jumtoAddHuiYuanActivity("HY", "JR");
                break;
            case R.id.by_btn_sy_hy://上月会员
                ((MapActivity_New)requireActivity()).jumtoAddHuiYuanActivity("HY", "SY");
                break;
            case R.id.by_btn_by_hy://本月会员
                ((MapActivity_New)requireActivity()).jumtoAddHuiYuanActivity("HY", "BY");
                break;
            case R.id.by_btn_all_hy://累计会员
                ((MapActivity_New)requireActivity()).jumtoAddHuiYuanActivity("HY", "ALL");
                break;
        }
    }
}
