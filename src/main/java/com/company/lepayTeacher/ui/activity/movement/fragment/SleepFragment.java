/*
 * Shows the most recent night's sleep for the current card as a stacked bar chart of sleep stages,
 * with text values and warning icons. lazyLoad asks the presenter for the summary. It runs again
 * when a type-1 WristbandMainData event carrying true arrives while the activity is alive. When
 * showLastSleep receives non-null data, setupChart configures the chart and feeds it through
 * setChartData, then updateSleepDetails fills the texts and picks each icon. EventBus registration
 * is made in onCreateView and removed in onDestroyView; the other view and chart callbacks here do
 * nothing.
 */
package com.company.lepayTeacher.ui.activity.movement.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.BluetoothHeartRateData;
import com.company.lepayTeacher.model.entity.BluetoothLastSleepData;
import com.company.lepayTeacher.model.entity.BluetoothLastSportsData;
import com.company.lepayTeacher.model.entity.BluetoothSleepData;
import com.company.lepayTeacher.model.entity.WristbandMainData;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.contract.BluetoothSummaryContract;
import com.company.lepayTeacher.presenter.BluetoothDataPresenter;
import com.company.lepayTeacher.ui.activity.movement.base.BaseMovementFragment;
import com.company.lepayTeacher.ui.activity.movement.custom.SleepMarkerView;
import com.company.lepayTeacher.ui.activity.movement.custom.SleepStageAxisFormatter;
import com.company.lepayTeacher.ui.activity.movement.custom.SleepTimeAxisFormatter;
import com.company.lepayTeacher.ui.activity.movement.home.SleepHistoryActivity;
import com.company.lepayTeacher.ui.util.ActivityAliveUtil;
import com.company.lepayTeacher.util.DateUtils2;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>类似描述：睡眠</p>
 */

public class SleepFragment extends BaseMovementFragment implements BluetoothSummaryContract.BluetoothSummaryView, OnChartValueSelectedListener {

    /**
     * Each value text below is paired with a status icon that updateSleepDetails shows or hides;
     * SleepFragment_ViewBinding assigns these fields and sets them back to null in unbind.
     */
    @BindView(R.id.tv_goto_sleep)
    TextView tvGotoSleep;
    @BindView(R.id.iv_goto_status)
    ImageView ivGotoStatus;
    @BindView(R.id.tv_get_up)
    TextView tvGetUp;
    @BindView(R.id.iv_get_up_status)
    ImageView ivGetUpStatus;
    @BindView(R.id.tv_deep_sleep)
    TextView tvDeepSleep;
    @BindView(R.id.iv_deep_status)
    ImageView ivDeepStatus;
    @BindView(R.id.tv_light_sleep)
    TextView tvLightSleep;
    @BindView(R.id.iv_light_sleep_status)
    ImageView ivLightSleepStatus;
    @BindView(R.id.tv_wake_up)
    TextView tvWakeUp;
    @BindView(R.id.iv_wake_up_status)
    ImageView ivWakeUpStatus;
    @BindView(R.id.tv_sleep_time)
    TextView tvSleepTime;
    @BindView(R.id.iv_sleep_time_status)
    ImageView ivSleepTimeStatus;
    /**
     * Stacked bar chart with one bar per BluetoothSleepData sample of the last sleep.
     */
    @BindView(R.id.bar_chart)
    BarChart mChart;
    private BluetoothSummaryContract.BluetoothSummaryPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep;
    }

    @Override
    protected void initFields() {
        // The current card id is read once here, when fields are initialized, and the fragment
        // itself is passed as the view that receives results.
        presenter = new BluetoothDataPresenter(getActivity(), UserStore.getInstance(getContext()).getCurrentCardId(), this);
    }

    @Override
    protected void setupViewAfterBind(View view) {
        super.setupViewAfterBind(view);
        // Stays visible when no data set is ever attached, for example when the sleep list is null
        // or empty and setupChart returns early.
        mChart.setNoDataText("暂无睡眠数据");
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The guard matters because onCreateView can run again for the same instance when its view
        // is recreated, and EventBus refuses to register a subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        // Only starts the request; results come back through the view callbacks such as
        // showLastSleep.
        presenter.loadSleepSummary();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WristbandMainData<Boolean> event) {
        // getT() is unboxed for the test, so a type-1 event must carry a non-null Boolean; the
        // activity check keeps a finishing screen from reloading.
        if (event.getType() == 1) {
            if (event.getT() && ActivityAliveUtil.isActivityAlive(getActivity())) {
                lazyLoad();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onCreateView so events stop reaching a fragment whose
        // views are being unbound.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.layout_history)
    public void onViewClicked() {
        startActivityByClassName(SleepHistoryActivity.class.getName(), new Intent());
    }

    /**
     * The empty callbacks from here down leave the screen unchanged; among the view callbacks,
     * only showLastSleep updates it.
     */
    @Override
    public void showSummaryEmpty() {

    }

    @Override
    public void resetState() {

    }

    @Override
    public void hideSummaryLoading() {

    }

    @Override
    public void showLastSports(BluetoothLastSportsData summary) {
    }

    /**
     * Sleep times arrive in seconds: they are divided by 60 for minutes and multiplied by 1000 for
     * millisecond formatting. The reference clocks are parsed from "HH:mm" the same way as the
     * measured clocks below, so comparisons use time of day only.
     */
    private void updateSleepDetails(BluetoothLastSleepData sleep) {
        // Bedtime window bounds (22:00 and 07:00), plus the 00:00 and 07:00 bounds used for the
        // get-up check.
        long sleepTime = DateUtils2.parseDateWithPattern("22:00", "HH:mm");
        long sleepTime2 = DateUtils2.parseDateWithPattern("07:00", "HH:mm");
        long getUpStartTime = DateUtils2.parseDateWithPattern("00:00", "HH:mm");
        long leastTotal = DateUtils2.parseDateWithPattern("07:00", "HH:mm");
        // Integer division truncates to whole minutes: 5430 seconds becomes 90 minutes.
        long deepSleepTime = sleep.getDeepSleepTime() / 60;
        long lightSleepTime = sleep.getLightSleepTime() / 60;
        long wakeupTime = sleep.getWakeupTime() / 60;
        // Total is get-up minus go-to-sleep: 23:00 to 06:30 is 27000 seconds, giving 450 minutes.
        long totalSleepTime = (sleep.getGetupSleepTime() - sleep.getGotoSleepTime()) / 60;
        // A zero timestamp means nothing was recorded, shown as "-".
        tvGotoSleep.setText(sleep.getGotoSleepTime() == 0L ? "-" : DateUtils2.formatDateWithPattern(sleep.getGotoSleepTime() * 1000L, "HH:mm"));
        tvGetUp.setText(sleep.getGetupSleepTime() == 0L ? "-" : DateUtils2.formatDateWithPattern(sleep.getGetupSleepTime() * 1000L, "HH:mm"));
        // Under an hour is shown as plain minutes (zero as "-"); an hour or more is formatted from
        // the raw milliseconds with the hours-and-minutes pattern.
        if (deepSleepTime < 60) {
            tvDeepSleep.setText(deepSleepTime == 0L ? "-" : String.format("%s分钟", deepSleepTime));
        } else {
            tvDeepSleep.setText(DateUtils2.formatUtc(sleep.getDeepSleepTime() * 1000L, "HH小时mm分钟"));
        }
        if (lightSleepTime < 60) {
            tvLightSleep.setText(lightSleepTime == 0L ? "-" : String.format("%s分钟", lightSleepTime));
        } else {
            tvLightSleep.setText(DateUtils2.formatUtc(sleep.getLightSleepTime() * 1000L, "HH小时mm分钟"));
        }
        if (wakeupTime < 60) {
            tvWakeUp.setText(wakeupTime == 0L ? "-" : String.format("%s分钟", wakeupTime));
        } else {
            tvWakeUp.setText(DateUtils2.formatUtc(sleep.getWakeupTime() * 1000L, "HH小时mm分钟"));
        }
        if (totalSleepTime < 60) {
            tvSleepTime.setText(totalSleepTime == 0L ? "-" : String.format("%s分钟", totalSleepTime));
        } else {
            // Uses the raw span in milliseconds, e.g. the 27000-second night above becomes
            // 27,000,000 ms.
            tvSleepTime.setText(DateUtils2.formatUtc(sleep.getGetupSleepTime() * 1000L - sleep.getGotoSleepTime() * 1000L, "HH小时mm分钟"));
        }
        // Formatting to "HH:mm" and parsing back drops the date, so a 23:40 bedtime on any day can
        // be compared with the 22:00 reference.
        long gotoSleepClock = DateUtils2.parseDateWithPattern(DateUtils2.formatDateWithPattern(sleep.getGotoSleepTime() * 1000L, "HH:mm"), "HH:mm");
        long getupClock = DateUtils2.parseDateWithPattern(DateUtils2.formatDateWithPattern(sleep.getGetupSleepTime() * 1000L, "HH:mm"), "HH:mm");
        // The late icon is hidden only for bedtimes strictly between 07:00 and 22:00: 21:00 hides
        // it, while 23:30 and 01:00 both show it.
        if (gotoSleepClock < sleepTime && gotoSleepClock > sleepTime2) {
            ivGotoStatus.setVisibility(View.GONE);
        } else {
            ivGotoStatus.setVisibility(View.VISIBLE);
            ivGotoStatus.setImageResource(R.drawable.ring_icon_late);
        }
        // 00:00 is the earliest clock value, so the 07:00 test decides: 06:30 shows the early
        // icon, while 07:00 or later hides it.
        if (getupClock >= getUpStartTime && getupClock >= leastTotal) {
            ivGetUpStatus.setVisibility(View.GONE);
        } else {
            ivGetUpStatus.setVisibility(View.VISIBLE);
            ivGetUpStatus.setImageResource(R.drawable.ring_icon_early);
        }
        //深睡眠<=90分钟
        if (deepSleepTime <= 90) {
            // A missing deep-sleep value (0 minutes) also falls under the 90-minute limit, so this
            // icon appears next to a "-" text.
            ivDeepStatus.setVisibility(View.VISIBLE);
            ivDeepStatus.setImageResource(R.drawable.ring_icon_lose);
        } else {
            ivDeepStatus.setVisibility(View.GONE);
        }
        //清醒时间>20分钟
        if (wakeupTime > 20) {
            ivWakeUpStatus.setVisibility(View.VISIBLE);
            ivWakeUpStatus.setImageResource(R.drawable.ring_icon_much);
        } else {
            ivWakeUpStatus.setVisibility(View.GONE);
        }
        //总睡眠<8小时
        if (totalSleepTime / 60 < 8) {
            // totalSleepTime / 60 truncates to whole hours: 470 minutes gives 7, so anything under
            // 480 minutes, including 0 for a missing night, shows the icon.
            ivSleepTimeStatus.setVisibility(View.VISIBLE);
            ivSleepTimeStatus.setImageResource(R.drawable.ring_icon_lose);
        } else {
            ivSleepTimeStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLastSleep(BluetoothLastSleepData sleep) {
        // A null result leaves the chart and texts from the previous load in place.
        if (sleep != null) {
            setupChart(mChart, sleep);
            updateSleepDetails(sleep);
        }
    }

    @Override
    public void showHeartRates(List<BluetoothHeartRateData> hr) {
    }

    private void setupChart(BarChart vChart, BluetoothLastSleepData sleep) {
        // An empty sample list leaves the chart unconfigured with its no-data text, while
        // showLastSleep still fills the detail texts.
        if (sleep.getList() == null || sleep.getList().isEmpty()) {
            return;
        }
        List<BluetoothSleepData> list = sleep.getList();
        // One x unit per sample: 480 samples give an x axis from 0 to 480.
        float rangeMax = list.size();
        // The listener methods do nothing; tapped bars are described by the SleepMarkerView set
        // below.
        vChart.setOnChartValueSelectedListener(this);
        vChart.setDescription(null);
        vChart.setPinchZoom(true);
        vChart.setScaleEnabled(false);
        vChart.setDoubleTapToZoomEnabled(false);
        vChart.setDrawGridBackground(false);
        vChart.setDrawBarShadow(false);
        vChart.setScaleEnabled(false);
        vChart.setDrawValueAboveBar(false);
        vChart.setHighlightFullBarEnabled(false);

        XAxis xAxis = vChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);
        // With force set, exactly two labels are drawn, at the axis minimum and maximum.
        xAxis.setLabelCount(2, true);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(rangeMax);
        xAxis.setGridColor(getResources().getColor(R.color.gray_e0e0e0));
        xAxis.setValueFormatter(new SleepTimeAxisFormatter(vChart, list.size()));
        xAxis.setTextColor(getResources().getColor(R.color.gray_7b7b7b));
        xAxis.setTextSize(12f);
        YAxis leftAxis = vChart.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setLabelCount(4, false);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // The fixed 0-4 range gives the stage values from setChartData (2 awake, 3 light, 4 deep)
        // constant heights across loads.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(4f);
        leftAxis.setValueFormatter(new SleepStageAxisFormatter(vChart));
        leftAxis.setGridColor(getResources().getColor(R.color.gray_e0e0e0));
        vChart.getAxisRight().setEnabled(false);
        // The marker gets the same list, so a highlighted bar at x = i corresponds to list.get(i).
        SleepMarkerView mv = new SleepMarkerView(getActivity(), list);
        mv.setChartView(vChart);
        vChart.setMarker(mv);
        // Data is attached before the legend is styled; the legend entries come from the data
        // set's stack labels.
        setChartData(vChart, list);

        Legend l = vChart.getLegend();
        l.setEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(10f);
        l.setXEntrySpace(4f);
        l.setYOffset(15f);
        vChart.setExtraBottomOffset(10f);
        vChart.setExtraTopOffset(5f);
        vChart.animateY(1500);
        vChart.setFitBars(true);
        vChart.invalidate();
    }

    /**
     * Each sample becomes a three-slot stacked entry at x = i, with one non-zero slot: state 1
     * puts 3 in the light slot, state 2 puts 4 in the deep slot, and any other state puts 2 in the
     * awake slot. States 0, 1, 2 therefore give bars of height 2, 3 and 4 in the matching colors.
     */
    private void setChartData(BarChart mChart, List<BluetoothSleepData> list) {
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BluetoothSleepData data = list.get(i);
            float v0 = 0;
            float v1 = 0;
            float v2 = 0;
            if (data.getState() == 1) {
                v1 = (float) 3;
            } else if (data.getState() == 2) {
                v2 = (float) 4;
            } else {
                v0 = (float) 2;
            }
            values.add(new BarEntry(i, new float[]{v0, v1, v2}));
        }
        // On a later load, the existing data set keeps its styling and only its values are
        // replaced, followed by both change notifications so the chart recalculates.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            ((BarDataSet) mChart.getData().getDataSetByIndex(0)).setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            BarDataSet mShowSet = new BarDataSet(values, "");
            mShowSet.setDrawIcons(false);
            mShowSet.setDrawValues(false);
            mShowSet.setColors(createChartColors());
            // Labels follow the slot order of the entries: awake, light, deep.
            mShowSet.setStackLabels(new String[]{"梦醒", "浅睡", "深睡"});
            ArrayList<IBarDataSet> barDataSets = new ArrayList<>();
            barDataSets.add(mShowSet);
            BarData barData = new BarData(barDataSets);
            // A width of 1 equals the x spacing, so neighbouring bars touch and form continuous
            // stage blocks.
            barData.setBarWidth(1f);
            mChart.setData(barData);
        }
    }

    private int[] createChartColors() {
        // Colors are indexed by stack slot, the first for awake, the second for light and the
        // third for deep.
        int[] colors = {getResources().getColor(R.color.blue_4d6cb3ef), getResources().getColor(R.color.blue_b36cb3ef), getResources().getColor(R.color.blue_6cb3ef)};
        int[] content = new int[colors.length];
        System.arraycopy(colors, 0, content, 0, content.length);
        return content;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    protected void onVisibilityChanged(boolean isVisibility) {

    }
}
