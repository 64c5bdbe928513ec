/*
 * Shows a summary screen: a grid of fifteen figures and a line chart of daily money values.
 * initView binds the views and styles the chart, and initDate calls getYJInfo. getYJInfo sends two
 * requests at once: one fills the grid through observableCom, the other loads pointBeans and draws
 * them through setData. pointBeans is shared by the load callback, setData and the x-axis
 * formatter, which maps each x index back to a point's date. Tapping a grid cell opens a list
 * screen, chosen in onClick from the cell's type code and time code.
 */
package com.dalrolix.yaqishi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.github.mikephil.charting.data.LineData;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.ui.account.LoginActivity;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.YJBean;
import com.dalrolix.yaqishi.pojo.pointBean;
import com.dalrolix.yaqishi.utlis.ShenUtils;
import com.dalrolix.yaqishi.view.MyMarkerView;


import com.github.mikephil.charting.formatter.ValueFormatter;

import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class YJActivity extends BaseActivity implements OnChartValueSelectedListener,
        View.OnClickListener {

    public Typeface tfRegular;
    public Typeface tfLight;
    private LineChart chart;
    public Button mBtnBack;
    /**
     * Fifteen value cells in three rows of five. Each row shares a suffix (Jine, Shuliang,
     * Huiyuan), and onClick maps each row to one type code.
     */
    public TextView zuoriJine;
    public TextView jinriJine;
    public TextView syJine;
    public TextView benyueJine;
    public TextView leijinJine;
    public TextView zuoriShuliang;
    public TextView jinriShuliang;
    public TextView syShuliang;
    public TextView benyueShuliang;
    public TextView leijinShuliang;
    public TextView zuoriHuiyuan;
    public TextView jinriHuiyuan;
    public TextView syHuiyuan;
    public TextView benyueHuiyuan;
    public TextView leijinHuiyuan;
    public LinearLayout yejibiaogeLayout;


    /**
     * Must run before initEvent or observableCom's success callback touch these fields, since both
     * dereference them without null checks.
     */
    private void findView() {
        zuoriJine = findViewById(R.id.zuoriJine);
        jinriJine = findViewById(R.id.jinriJine);
        syJine = findViewById(R.id.syJine);
        benyueJine = findViewById(R.id.benyueJine);
        leijinJine = findViewById(R.id.leijinJine);

        zuoriShuliang = findViewById(R.id.zuoriShuliang);
        jinriShuliang = findViewById(R.id.jinriShuliang);
        syShuliang = findViewById(R.id.syShuliang);
        benyueShuliang = findViewById(R.id.benyueShuliang);
        leijinShuliang = findViewById(R.id.leijinShuliang);

        zuoriHuiyuan = findViewById(R.id.zuoriHuiyuan);
        jinriHuiyuan = findViewById(R.id.jinriHuiyuan);
        syHuiyuan = findViewById(R.id.syHuiyuan);
        benyueHuiyuan = findViewById(R.id.benyueHuiyuan);
        leijinHuiyuan = findViewById(R.id.leijinHuiyuan);


    }

    /**
     * Handles the summary response for getYJInfo. Success writes the attrs getters into the grid.
     * Token expiry opens LoginActivity without finishing this screen.
     */
    public ObservableCom observableCom = new ObservableCom<Objects, YJBean.YJRP>(new ObservableCallback<Objects, YJBean.YJRP>() {
        @Override
        public void onSucess(BaseRP<Objects, YJBean.YJRP> baseRP) {
            dismissLoading();
            // A null response or null attrs leaves the grid as it was, although the loading
            // indicator has already been dismissed.
            if (baseRP != null && baseRP.getAttrs() != null) {
                YJBean.YJRP attrs = baseRP.getAttrs();
                // Amount cells go through ShenUtils.formatBigNum, while the count and member rows
                // below take the getter values directly.
                zuoriJine.setText(ShenUtils.formatBigNum(attrs.getmYestoday()));
                jinriJine.setText(ShenUtils.formatBigNum(attrs.getmToday()));
                syJine.setText(ShenUtils.formatBigNum(attrs.getmLastMon()));
                benyueJine.setText(ShenUtils.formatBigNum(attrs.getmThisMon()));
                leijinJine.setText(ShenUtils.formatBigNum(attrs.getmTotal()));

                zuoriShuliang.setText(attrs.getiYestoday());
                jinriShuliang.setText(attrs.getiToday());
                syShuliang.setText(attrs.getiLastMon());
                benyueShuliang.setText(attrs.getiThisMon());
                leijinShuliang.setText(attrs.getiTotal());

                zuoriHuiyuan.setText(attrs.getcYestoday());
                jinriHuiyuan.setText(attrs.getcToday());
                syHuiyuan.setText(attrs.getcLastMon());
                benyueHuiyuan.setText(attrs.getcThisMon());
                leijinHuiyuan.setText(attrs.getcTotal());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            dismissLoading();
            // The toast shows the throwable's message, which Throwable allows to be null.
            showToast(throwable.getMessage());
        }

        @Override
        public void onDone() {

        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            JumpToActivityNoFinish(LoginActivity.class);
        }
    }, this);

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initView() {
        findView();
        tfRegular = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        tfLight = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");
        mBtnBack = findViewById(R.id.btnback);
        yejibiaogeLayout = findViewById(R.id.yejibiaogeLayout);
        // create a new chart object

        chart = findViewById(R.id.mychart_sales);
        // Registers this activity for taps, so onValueSelected can recenter the view on the picked
        // entry.
        chart.setOnChartValueSelectedListener(this);
        // no description text
        chart.getDescription().setEnabled(false);

        // enable touch gestures
        chart.setTouchEnabled(true);

        // A coefficient close to 1 keeps a fling coasting longer after release, and lower values
        // stop it sooner.
        chart.setDragDecelerationFrictionCoef(0.9f);

        // enable scaling and dragging
        chart.setScaleXEnabled(true);
        // Only horizontal zoom is allowed, so the y range stays governed by the left axis, which
        // starts at 0.
        chart.setScaleYEnabled(false);
        chart.setDragEnabled(true);

        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);

        // The marker drawn over a highlighted point uses the custom_marker_view layout.
        MarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(chart);
        chart.setMarker(mv);

        chart.setPinchZoom(true);

        // pointBeans is read here at setup; getYJInfo redoes this choice once points are loaded.
        if (pointBeans.size() > 5) {
            // A minimum x scale of 2 keeps the chart zoomed to at most half its x range. With 15
            // points, roughly 7 to 8 are in view. With 5 or fewer, 1.5 shows about two thirds.
            chart.setScaleMinima(2f, 1f);
        } else {
            chart.setScaleMinima(1.5f, 1f);
        }

        chart.setBackground(getResources().getDrawable(2131165311));
        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTypeface(tfLight);
        l.setTextSize(12f);
        l.setTextColor(getResources().getColor(R.color.text_dd));

        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setFormSize(7.5f);
        l.setXEntrySpace(12f);
        l.setDrawInside(false);
        l.setYOffset(15);
        l.setYEntrySpace(32);
        XAxis xAxis = chart.getXAxis();
        xAxis.setTypeface(tfLight);
        xAxis.setTextSize(12f);
        // Granularity 1 keeps labels on whole-number x positions, matching the integer indices
        // that setData assigns.
        xAxis.setGranularity(1f);
        xAxis.setTextColor(getResources().getColor(R.color.text_j));

        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Maps an x value back to its point. For example, 2.6 gives (int)(3.1) = 3, so the
                // label is the formatted dateIndex of pointBeans[3]. Values below 0, or not below
                // the list size, get no label.
                if (value < pointBeans.size() && value >= 0) {
                    return ShenUtils.formatDate(pointBeans.get((int) (value + 0.5f)).getDateIndex());
                } else {
                    return null;
                }

            }
        });
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTypeface(tfLight);
        leftAxis.setTextColor(getResources().getColor(R.color.text_j));

        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Opens HuIYuanListActivity with the row type under "TYPE" and the period code under
     * "timeType". jumtoDDListActivity below does the same for DDListActivity, with the same two
     * keys.
     */
    private void jumtoAddHuiYuanActivity(String type, String timetype) {
        Intent intent = new Intent(YJActivity.this, HuIYuanListActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("timeType", timetype);
        startActivity(intent);
    }

    private void jumtoDDListActivity(String type, String timetype) {
        Intent intent = new Intent(YJActivity.this, DDListActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("timeType", timetype);
        startActivity(intent);
    }

    /**
     * One loading indicator covers two concurrent requests. Each callback dismisses it, so it
     * closes as soon as the first of the two answers.
     */
    private void getYJInfo() {
        showLoading();
        ApiClient.requestYJ(observableCom);
        ApiClient.requestPointList(new ObservableCom<>(new ObservableCallback<List<pointBean>, Objects>() {
            @Override
            public void onError(Throwable throwable) {
                dismissLoading();
                showToast(throwable.getMessage());
            }

            @Override
            public void onSucess(BaseRP<List<pointBean>, Objects> baseRP) {
                dismissLoading();
                // Any success drops the old points. The chart is redrawn below only when the reply
                // carries new content.
                if (pointBeans != null && pointBeans.size() > 0) {
                    pointBeans.clear();
                }
                if (baseRP != null && baseRP.getContent() != null && baseRP.getContent().size() > 0) {
                    pointBeans.addAll(baseRP.getContent());
                    // setData must run after the refill because it builds entries from pointBeans.
                    // Afterwards, invalidate redraws and animateX sweeps the line in over 1500 ms.
                    setData();
                    chart.setScaleMinima(pointBeans.size() > 5 ? 2f : 1.5f, 1f);
                    chart.invalidate();
                    chart.animateX(1500);
                }
            }

            @Override
            public void onDone() {

            }

            @Override
            public void tokenDeadline() {
                dismissLoading();
                showToast("登录失效,请重新登录");
            }
        }, this));

    }

    /**
     * Shared by the point-list callback, setData and the x-axis formatter. Only the second request
     * in getYJInfo fills it.
     */
    public List<pointBean> pointBeans = new ArrayList<>();

    /**
     * Builds one entry per point: x is the list index, y is getMoney parsed as a float, and the
     * bean is attached as entry data. For example, money values "120.5" and "80" give entries (0,
     * 120.5) and (1, 80). A money string that parseFloat cannot read throws NumberFormatException
     * here.
     */
    private void setData() {
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < pointBeans.size(); i++) {
            values.add(new Entry(i, Float.parseFloat(pointBeans.get(i).getMoney()), pointBeans.get(i)));
        }
        LineDataSet set1;
        // On a reload, the existing first data set is reused and only its values are swapped. Its
        // label therefore keeps the dates from the first load.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart.getData().setDrawValues(true);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            if (pointBeans != null && pointBeans.size() > 0) {
                // The label carries the first and last points' dateIndex, in list order, inside
                // parentheses.
                set1 = new LineDataSet(values, "近15日(" + pointBeans.get(0).getDateIndex() +
                        "~" + pointBeans.get(pointBeans.size() - 1).getDateIndex() + ")");
            } else {
                set1 = new LineDataSet(values, "近15日");
            }
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(-8498693);
            set1.setLineWidth(4f);
            set1.setCircleRadius(6f);
            set1.setCircleColor(-8498693);
            set1.setFillAlpha(65);
            set1.setValueTextSize(20f);
            set1.setFillColor(-8498693);
            set1.setHighLightColor(-8498693);
            set1.setDrawCircleHole(false);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            // create a data object with the data sets
            LineData data = new LineData(set1);
            data.setValueTextSize(20f);
            data.setDrawValues(true);

            data.setHighlightEnabled(false);
            // set data
            chart.setData(data);
        }
    }

    @Override
    public int layout() {
        return R.layout.activity_yeji;
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }

    @Override
    public void initDate() {
        // Starting the two requests here means they go out once per setup, after the views exist.
        getYJInfo();
    }

    @Override
    public void initEvent() {
        // Every grid cell and the back button route to onClick. initView must already have bound
        // these fields, or these calls hit null.
        mBtnBack.setOnClickListener(this);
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

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        int index = h.getDataSetIndex();
        e.toString();
        // Animates the viewport over 500 ms so the tapped entry's x and y sit at the centre. It
        // uses the axis that the entry's data set depends on, which setData sets to the left axis.
        chart.centerViewToAnimated(e.getX(), e.getY(), chart.getData().getDataSetByIndex(index).getAxisDependency(), 500);
    }

    @Override
    public void onNothingSelected() {

    }


    @Override
    public void onClick(View view) {
        // The row picks the type code: amount cells send "DD" and count cells send "SL", both to
        // DDListActivity, and member cells send "HY" to HuIYuanListActivity. The column picks the
        // period code: ZR, JR, SY, BY or ALL.
        switch (view.getId()) {
            case R.id.btnback:
                finish();
                break;
            case R.id.zuoriJine:
                jumtoDDListActivity("DD", "ZR");
                break;

            case R.id.jinriJine:
                jumtoDDListActivity("DD", "JR");
                break;

            case R.id.syJine:
                jumtoDDListActivity("DD", "SY");
                break;

            case R.id.benyueJine:
                jumtoDDListActivity("DD", "BY");
                break;

            case R.id.leijinJine:
                jumtoDDListActivity("DD", "ALL");
                break;


            case R.id.zuoriShuliang:
                jumtoDDListActivity("SL", "ZR");

                break;

            case R.id.jinriShuliang:
                jumtoDDListActivity("SL", "JR");
                break;

            case R.id.syShuliang:
                jumtoDDListActivity("SL", "SY");
                break;

            case R.id.benyueShuliang:
                jumtoDDListActivity("SL", "BY");
                break;

            case R.id.leijinShuliang:
                jumtoDDListActivity("SL", "ALL");
                break;


            case R.id.zuoriHuiyuan:
                jumtoAddHuiYuanActivity("HY", "ZR");
                break;

            case R.id.jinriHuiyuan:
                jumtoAddHuiYuanActivity("HY", "JR");
                break;

            case R.id.syHuiyuan:
                jumtoAddHuiYuanActivity("HY", "SY");
                break;

            case R.id.benyueHuiyuan:
                jumtoAddHuiYuanActivity("HY", "BY");
                break;

            case R.id.leijinHuiyuan:
                jumtoAddHuiYuanActivity("HY", "ALL");
                break;


        }
    }
}
