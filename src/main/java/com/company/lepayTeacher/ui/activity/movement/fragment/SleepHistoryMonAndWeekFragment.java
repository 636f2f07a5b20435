/*
 * Shows one week or one month of sleep history for the current card: summary text for the period,
 * plus a stacked bar chart of deep, light and wake time per day. lazyLoad starts from the current
 * time. The arrows shift currentTime by seven days or one calendar month and request again. The
 * presenter calls back showSleepSummary, which fills the text fields and rebuilds the chart from
 * the item's per-day list. dataType, read from the "type" argument, decides the request, whether
 * zoom is enabled and how the arrows step. A missing argument closes the activity.
 */
package com.company.lepayTeacher.ui.activity.movement.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.SleepDataContract;
import com.company.lepayTeacher.presenter.SleepDataPresenter;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.SleepDayItem;
import com.company.lepayTeacher.model.entity.SleepMonAndWeekItem;
import com.company.lepayTeacher.ui.activity.movement.base.BaseMovementFragment;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DateUtils2;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class SleepHistoryMonAndWeekFragment extends BaseMovementFragment implements SleepDataContract.SleepDataView, OnChartValueSelectedListener {

    @BindView(R.id.bar_chart) BarChart barChart;
    @BindView(R.id.tv_goto_sleep) TextView tvGotoSleep;
    @BindView(R.id.tv_get_up) TextView tvGetUp;
    @BindView(R.id.tv_deep_sleep) TextView tvDeepSleep;
    @BindView(R.id.tv_light_sleep) TextView tvLightSleep;
    @BindView(R.id.tv_wake_up) TextView tvWakeUp;
    @BindView(R.id.tv_sleep_time) TextView tvSleepTime;
    @BindView(R.id.tv_date) TextView tvDate;


    /**
     * Read from the "type" argument: 1 means week and 2 means month. It stays -1 only when the
     * argument is missing. Any other value leaves the arrows re-requesting the same time.
     */
    private int dataType = -1;//数据类型 1:周数据,2:月数据

    private SleepDataContract.SleepDataPresenter presenter;
    /**
     * Millisecond anchor of the shown period. lazyLoad sets it to now and the arrows move it; only
     * its calendar day is sent with each request.
     */
    private long currentTime;

    public SleepHistoryMonAndWeekFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep_history_mon_and_week;
    }

    @Override
    protected void initFields() {
        // The card id is read once here, so later requests keep the card that was current when the
        // fields were set up.
        presenter = new SleepDataPresenter(getActivity(), UserStore.getInstance(getContext()).getCurrentCardId(), this);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        dataType = arguments.getInt("type", -1);
        // On a missing type the toast is shown and the activity finished, yet the method still
        // goes on to the super call.
        if(dataType == -1){
            ToastHelper.getInstance(getContext()).showBottomToast("获取睡眠数据失败");
            finishActivity(getActivity());
        }
        super.initArguments(bundle);
    }

    @Override
    protected void setupViewAfterBind(View rootView) {
        super.setupViewAfterBind(rootView);
        barChart.setNoDataText("暂无历史数据");
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Each lazy load resets to the present, dropping any period the arrows had moved to.
        currentTime = System.currentTimeMillis();
        requestSleepData(currentTime);
    }

    private void requestSleepData(long timeStamp){
        // The presenter gets the day as text plus dataType; the time of day is dropped.
        String dateStr = DateUtils2.formatDateWithPattern(timeStamp, "yyyy-MM-dd");
        presenter.loadSleepWeek(dateStr, dataType);
    }

    @Override
    public void showSleepSummary(SleepMonAndWeekItem data) {
        // A null summary leaves the previous text and chart in place.
        if(data != null){
            bindSleepDetail(data);
            setupChart(barChart, data);
        }
    }

    /**
     * Durations arrive in seconds and are cut to whole minutes by integer division. Under 60
     * minutes the text shows minutes, and 0 (any value under 60 s) shows "-". 5400 s gives 90
     * minutes, so it takes the hours-and-minutes branch.
     */
    private void bindSleepDetail(SleepMonAndWeekItem item){
        long deepSleep = item.getDeepSleep() / 60;//深睡时长
        long lightSleep = item.getLightSleep() / 60;//浅睡时长
        long wakeupTime = item.getWakeupSleep() / 60;//苏醒时长
        long sleepTime = item.getSleepTime() / 60;//睡眠时长

        // The period text is set as given, with no "-" fallback, unlike the bedtime and get-up
        // fields.
        tvDate.setText(item.getDuringDate());

        tvGotoSleep.setText(TextUtils.isEmpty(item.getGotoSleep()) ? "-" : item.getGotoSleep());
        tvGetUp.setText(TextUtils.isEmpty(item.getGetupSleep()) ? "-" : item.getGetupSleep());

        if(deepSleep < 60){
            tvDeepSleep.setText(deepSleep == 0 ? "-" : String.format("%s分钟", deepSleep));
        }else{
            // %02d pads both parts, so 90 minutes prints 01小时30分钟 and 605 minutes prints 10小时05分钟.
            tvDeepSleep.setText(String.format("%02d小时%02d分钟", deepSleep / 60, deepSleep % 60));
        }
        if(lightSleep < 60){
            tvLightSleep.setText(lightSleep == 0 ? "-" : String.format("%s分钟", lightSleep));
        }else{
            tvLightSleep.setText(String.format("%02d小时%02d分钟", lightSleep / 60, lightSleep % 60));
        }
        if(wakeupTime < 60){
            tvWakeUp.setText(wakeupTime == 0 ? "-" : String.format("%s分钟", wakeupTime));
        }else{
            tvWakeUp.setText(String.format("%02d小时%02d分钟", wakeupTime / 60, wakeupTime % 60));
        }
        if(sleepTime < 60){
            tvSleepTime.setText(sleepTime == 0 ? "-" : String.format("%s分钟", sleepTime));
        }else{
            tvSleepTime.setText(String.format("%02d小时%02d分钟", sleepTime / 60, sleepTime % 60));
        }
    }

    /**
     * A null or empty list clears the chart, so the "no data" text shows for that period. All
     * axis and legend settings are reapplied on every summary.
     */
    private void setupChart(final BarChart barChart, SleepMonAndWeekItem item) {
        if(item.getList() == null || item.getList().isEmpty()){
            barChart.setData(null);
            barChart.invalidate();
            return;
        }
        // Held final so the x-axis formatter can map positions back to this list's dates.
        final List<SleepMonAndWeekItem.SleepHistoryDetailData> list = item.getList();

        // This fragment's two listener callbacks are empty, so a tap only changes the chart's own
        // highlight.
        barChart.setOnChartValueSelectedListener(this);
        barChart.setDescription(null);
        barChart.setPinchZoom(true);
        barChart.setScaleEnabled(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setScaleEnabled(false);
        // 月统计图支持缩放
        if (dataType == 2) {
            // Monthly charts turn back on the scaling disabled above and also allow dragging;
            // weekly charts stay fixed.
            barChart.setDragEnabled(true);
            barChart.setScaleEnabled(true);
            barChart.setPinchZoom(true);
        }
        barChart.setDrawValueAboveBar(false);
        barChart.setHighlightFullBarEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(2f);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);
        // Seven evenly spaced labels are forced from 0 to the list size. For 30 days they fall at
        // 0, 5, 10 ... 30, and the label at 30 prints empty through the formatter.
        xAxis.setLabelCount(7, true);
        xAxis.setAxisMinimum(0f);
        xAxis.setLabelRotationAngle(45);
        float max_lable = list.size();
        // The maximum equals the entry count, one past the last bar's index.
        xAxis.setAxisMaximum(max_lable);

        xAxis.setGridColor(getResources().getColor(R.color.gray_e0e0e0));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Positions are truncated, so 4.8 reads list index 4; positions at or past the end
                // print nothing.
                int index = (int) value;
                if (index < list.size()) {
                    return list.get(index).getDate();
                } else {
                    return "";
                }
            }
        });
        xAxis.setTextColor(getResources().getColor(R.color.gray_7b7b7b));
        xAxis.setTextSize(12);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setLabelCount(6, false);

        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        // The range is pinned to 0..12 whatever the data holds, and the label formatter drops
        // fractions, so 2.5 shows as 2.
        leftAxis.setAxisMaximum(12f);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "" + (int) (value);
            }
        });
        leftAxis.setGridColor(getResources().getColor(R.color.gray_e0e0e0));

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        // Data is set before the legend and offsets are configured; the invalidate at the end
        // redraws with all of them.
        setChartData(barChart, list);

        Legend legend = barChart.getLegend();
        legend.setEnabled(true);
        // 图例位于右上方
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        // 水平排列
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setFormSize(10f);
        legend.setXEntrySpace(4f);
        legend.setYOffset(15f);
        // 底部留白
        float extraBottomOffset = 10;
        barChart.setExtraBottomOffset(extraBottomOffset);
        float extraTopOffset = 10;
        barChart.setExtraTopOffset(extraTopOffset);
        // Animation and fitBars run on every summary, so each period change replays the 1.5 s
        // rise.
        barChart.animateY(1500);
        barChart.setFitBars(true);
        barChart.invalidate();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields and the two arrow click handlers to the view returned by the base
        // class; they are released in onDestroyView.
        unbinder3 = ButterKnife.bind(this, view);
        return view;
    }

    Unbinder unbinder3;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references and arrow listeners held by the binding; a second unbind
        // would throw.
        unbinder3.unbind();
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:// 上一时段
                if (dataType == 1) {// 周数据
                    // Seven days is 604,800,000 ms, which fits in int, so the product is exact
                    // before it is added to the long. Months go through the calendar helper
                    // instead.
                    currentTime = currentTime - 24 * 60 * 60 * 1000 * 7;
                } else if (dataType == 2) {// 月数据
                    currentTime = DateUtils2.minusOneMonth(currentTime);
                }
                // Requested even if dataType matched neither branch, which reloads the same
                // period.
                requestSleepData(currentTime);

                break;
            case R.id.iv_right:// 下一时段
                if (dataType == 1) {// 周数据
                    currentTime = currentTime + 24 * 60 * 60 * 1000 * 7;
                } else if (dataType == 2) {// 月数据
                    currentTime = DateUtils2.plusOneMonth(currentTime);
                }
                requestSleepData(currentTime);
                break;
            default:
                break;
        }
    }

    /**
     * Turns each day into one stacked BarEntry at x equal to its index, with values deep, light
     * and wake in that order. That order matches the colors and stack labels. Values go in as
     * given, with no unit conversion. When the chart already holds a data set, only its values are
     * replaced and the chart is notified, which keeps the colors and bar width. Otherwise a new
     * data set is built and attached.
     */
    private void setChartData(BarChart barChart, List<SleepMonAndWeekItem.SleepHistoryDetailData> list) {
        ArrayList<BarEntry> yVals = new ArrayList<>();
        float[] f;
        for (int i = 0; i < list.size(); i++) {
            f = new float[3];
            SleepMonAndWeekItem.SleepHistoryDetailData entity = list.get(i);

            float deep = entity.getDeepSleep();
            f[0] = deep;
            float light = entity.getLightSleep();
            f[1] = light;
            float wakeup = entity.getWakeupTime();
            f[2] = wakeup;
            BarEntry be = new BarEntry(i, f);
            yVals.add(be);
        }

        // setupChart sets the data to null for an empty period, so the next non-empty period
        // rebuilds the data set here rather than reusing it.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(yVals, "");
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.setColors(getBarColors());
            set1.setStackLabels(new String[]{"深睡","浅睡","梦醒"});

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            // Each bar takes 0.4 of its one-unit x slot.
            data.setBarWidth(0.4f);

            barChart.setData(data);
        }

    }

    /**
     * 初始化柱状图颜色和对比颜色
     */
    private int[] getBarColors() {
        int[] colors = new int[3];
        // 深度睡眠颜色
        int boder = getResources().getColor(R.color.blue_6cb3ef);
        colors[0] = boder;
        // 浅度睡眠颜色
        int light = getResources().getColor(R.color.blue_b36cb3ef);
        colors[1] = light;
        // 梦醒颜色
        int dreaming = getResources().getColor(R.color.blue_4d6cb3ef);
        colors[2] = dreaming;


        // The copy holds the same three colors in the same order: index 0 deep, 1 light, 2 wake,
        // matching the stack values and labels.
        int[] bar_colors;
        bar_colors = new int[3];
        for (int i = 0; i < bar_colors.length; i++) {
            bar_colors[i] = colors[i];
        }
        return bar_colors;
    }

    @Override
    public void showSleepDays(List<SleepDayItem> list) {

    }

    @Override
    public void showRefreshing() {

    }

    @Override
    public void hideRefreshing() {

    }

    public void hideRefresh() {

    }
}
