/*
 * Draws a donut chart comparing clocked and unclocked counts, with the class name and total in the
 * centre. A placeholder full ring is drawn when the view is built. The real data is read from the
 * "pieChart" argument about 200 ms after the view is ready or the page becomes visible, through a
 * handler message. It loads only when both the initialized and visible flags are set, and it stops
 * retrying once data has loaded.
 */
package com.company.lepayTeacher.ui.activity.temperatureMeasurement.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseFragment;
import com.company.lepayTeacher.model.entity.EntryIndexEntity;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 自定义饼状图
 */

public class PieChartFragment extends BaseFragment {
    /**
     * Tracks the last value given to setUserVisibleHint; loadChartData does nothing while this is
     * false.
     */
    private boolean visible;
    private PieChart pieChart;
    private Typeface typeface;
    /**
     * Set in afterViewInit. It keeps loadChartData from touching the chart before initView has
     * created it.
     */
    private boolean initialized;
    /**
     * Stays false if the arguments or entity are missing, so every later visibility change
     * schedules another attempt.
     */
    private boolean dataLoaded = false;
    private String className = "";
    private EntryIndexEntity entity;

    /**
     * Delaying the load through this handler lets repeated visibility or init events collapse into
     * one load, because each one removes pending messages before posting a new one.
     */
    private final RefreshHandler handler = new RefreshHandler(this);
    private static class RefreshHandler extends Handler {
        private final static int MESSAGE_LOAD_DATA = 200;

        /**
         * Held weakly so a pending delayed message does not keep a destroyed fragment alive; the
         * message is ignored if the fragment is gone.
         */
        private final WeakReference<PieChartFragment> activityRef;

        public RefreshHandler(PieChartFragment activity) {
            this.activityRef = new WeakReference<PieChartFragment>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PieChartFragment home = activityRef.get();
            if (home != null) {
                switch (msg.what) {
                    case MESSAGE_LOAD_DATA:
                        home.loadChartData();
                        break;
                }

            }
        }
    }

    /**
     * The labels are empty because both the legend and the entry labels are turned off in
     * initView.
     */
    protected String[] legendLabels = new String[]{"", ""};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pie_chart;
    }

    @Override
    protected void setListeners(View rootView) {

    }
    @Override
    protected void initView(View view) {
        super.initView(view);
        // The font file is loaded from assets and used for both the centre text and the slice
        // values.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Light.ttf");
        pieChart = (PieChart) view.findViewById(R.id.pie_chart);
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(0f, 5f, 0f, 0f);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setCenterTextTypeface(typeface);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        // The hole and the transparent circle share one radius, so no translucent ring shows
        // between the slices and the white centre.
        pieChart.setHoleRadius(70f);
        pieChart.setTransparentCircleRadius(70f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        // disable rotation of the chart by touch
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setDrawEntryLabels(false);
        dataLoaded = false;
        // Draws the empty placeholder ring straight away, so the chart never appears blank while
        // the delayed load is pending.
        setChartData(null, 100);
    }

    @Override
    protected void initData() {
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visible = true;
            // Any load already queued is dropped and rescheduled. If this arrives before
            // afterViewInit, loadChartData returns early, and afterViewInit posts its own load.
            handler.removeCallbacksAndMessages(null);
            if (!dataLoaded) {
                handler.sendEmptyMessageDelayed(RefreshHandler.MESSAGE_LOAD_DATA, 200);
            }
        } else {
            visible = false;
        }
    }
    private void loadChartData() {
        // Both guards are needed: initialized because the handler may fire before the view exists,
        // and visible so that hidden pages do not load and animate.
        if (!initialized)
            return;

        if (!visible)
            return;

        Bundle args = getArguments();
        if (args != null) {
            entity = args.getParcelable("pieChart");
            if (entity != null) {
                className = entity.getClassName();
                // The total is turned into text with string concatenation, so a count of 40 shows
                // as "40" on the second line.
                pieChart.setCenterText(buildCenterText(entity.getClassName(), entity.getTotalCount()+""));
                setChartData(entity, 100);
                dataLoaded = true;
            }
        }
    }
    @Override
    protected void afterViewInit() {
        super.afterViewInit();

        initialized = true;
        handler.removeCallbacksAndMessages(null);
        // The initial load is posted here too, because the page may already be visible before its
        // view was ready.
        handler.sendEmptyMessageDelayed(RefreshHandler.MESSAGE_LOAD_DATA, 200);
    }
    /**
     * 设置饼图数据
     */
    private void setChartData(EntryIndexEntity entity, float range) {

        ArrayList<PieEntry> entries = new ArrayList<>();

        // A missing entity or a zero total would mean dividing by zero, so a single 100%
        // placeholder slice is drawn instead.
        if (entity == null || entity.getTotalCount() == 0) {
            entries.add(new PieEntry(100, legendLabels[0]));
        } else {
            if (entity.getClockPersonCount() != 0) {
                // Example: 30 clocked and 10 unclocked out of 40 give slices of 75 and 25. A zero
                // count adds no slice, so a class where everyone clocked in shows a single 100%
                // slice.
                entries.add(new PieEntry(entity.getClockPersonCount()*100f / entity.getTotalCount(), legendLabels[0]));
            }

            if (entity.getNoClockPersonCount() != 0) {
                entries.add(new PieEntry(entity.getNoClockPersonCount()*100f / entity.getTotalCount(), legendLabels[1]));
            }
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(2f);

        ArrayList<Integer> colors = new ArrayList<>();

        // Colours must follow the same conditions as the entries above, so each colour lines up
        // with its slice by index.
        if (entity == null || entity.getTotalCount() == 0) {
            colors.add(Color.rgb(186, 222, 255));
        } else {
            if (entity.getClockPersonCount() != 0) {
                colors.add(Color.rgb(52, 146, 233));
            }

            if (entity.getNoClockPersonCount() != 0) {
                colors.add(Color.rgb(186, 222, 255));
            }
        }
        dataSet.setColors(colors);


        PieData data = new PieData(dataSet);
        // Because of setUsePercentValues, the drawn values are the percentages the chart computes,
        // formatted by PercentFormatter.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(typeface);
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.invalidate();

        // Only a real two-slice split is animated, so the placeholder and single-slice rings
        // appear without motion.
        if (entries.size() > 1) {
            pieChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
        }
    }
    //设置中心文字
    private SpannableString buildCenterText(String check, String identify) {
        String center = "";
        if (TextUtils.isEmpty(check)) {
            center += "";
        } else {
            center += check;
        }
        if (TextUtils.isEmpty(identify)) {
            center += "";
        } else {
            center += "\n" + identify;
        }
        SpannableString coreText = new SpannableString(center);
        if (TextUtils.isEmpty(check)) return coreText;
        int checkStart = 0;
        int checkEnd = check.length();
        coreText.setSpan(new RelativeSizeSpan(1.1f), checkStart, checkEnd, 0);
        coreText.setSpan(new ForegroundColorSpan(0xff626262), checkStart, checkEnd, 0);
        if (TextUtils.isEmpty(identify)) return coreText;
        // The second span starts at the newline. Example: check "Class 1" (7) and identify "40"
        // give "Class 1\n40" (10 chars), styled from 7 to 2+7+1=10.
        int identifyStart = checkEnd;
        int identifyEnd = identify.length() + check.length() + 1;
        coreText.setSpan(new RelativeSizeSpan(1.1f), identifyStart, identifyEnd, 0);
        coreText.setSpan(new ForegroundColorSpan(0xff626262), identifyStart, identifyEnd, 0);
        return coreText;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
