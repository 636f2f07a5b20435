/*
 * Shows a student's step history for one week or one month as summary figures and a line chart,
 * with arrow buttons that move between periods. The period type comes from the fragment arguments,
 * and loading starts in lazyLoad from the current time. requestByDate sends a yyyy-MM-dd date, the
 * current card id and the period type to the presenter, which calls back showSportsMonth.
 * showSportsMonth fills the text views, saves the peak step count that setupChart uses for the
 * Y-axis top, and then either builds the chart or clears it. The arrow buttons shift currentTime
 * and request again.
 */
package com.company.lepayTeacher.ui.activity.movement.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.SportsMonthContract;
import com.company.lepayTeacher.presenter.SportMonthWeekPresenter;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.SpoMonAndWeekItem;
import com.company.lepayTeacher.ui.activity.movement.base.BaseMovementFragment;
import com.company.lepayTeacher.ui.activity.movement.custom.DateAxisFormatter;
import com.company.lepayTeacher.ui.activity.movement.custom.LineMarkerView;
import com.company.lepayTeacher.ui.activity.movement.custom.StepAxisFormatter;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DateUtils2;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 月,周运动报表
 */
public class SpoHistoryMonAndWeekFragment extends BaseMovementFragment implements SportsMonthContract.SportsMonthView,OnChartValueSelectedListener {

    @BindView(R.id.tv_total_steps)
    TextView tvTotalSteps;
    @BindView(R.id.tv_total_distance)
    TextView tvTotalDistance;
    @BindView(R.id.tv_daily_steps)
    TextView tvDailySteps;
    @BindView(R.id.tv_daily_distance)
    TextView tvDailyDistance;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.line_chart)
    LineChart lineChart;

    /**
     * Gets requests from requestByDate and replies through the SportsMonthView callbacks on this
     * fragment.
     */
    private SportsMonthContract.SportsMonthPresenter presenter;
    /**
     * Stays -1 when the "type" argument is missing; initArguments then closes the activity. Each
     * branch that differs by period tests for 1 or 2.
     */
    private int dateType = -1;//1: 周, 2: 月
    /**
     * Anchor date for every request. It starts at the time of the first lazy load and is moved
     * only by the arrow buttons.
     */
    private long currentTime;//当前时间
    /**
     * Set in showSportsMonth before setupChart runs, so the Y-axis maximum always matches the
     * period that was just loaded.
     */
    private float highStep;//最大的步数


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_spo_history_month;
    }

    @Override
    protected void initFields() {
        presenter = new SportMonthWeekPresenter(getActivity(),this);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        // Reads the base class's arguments field rather than the bundle parameter, and uses -1
        // when the key is absent.
        dateType = arguments.getInt("type", -1);
        if (dateType == -1){
            ToastHelper.getInstance(getContext()).showBottomToast("获取运动数据失败");
            // The base initialisation below still runs after the activity is asked to finish.
            finishActivity(getActivity());
        }
        super.initArguments(bundle);
    }

    @Override
    protected void setupViewAfterBind(View rootView) {
        super.setupViewAfterBind(rootView);
        lineChart.setNoDataText("暂无历史数据");
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Loading starts from the current moment, so the first period shown is the one that
        // contains today.
        currentTime = System.currentTimeMillis();
        requestByDate(currentTime);
    }

    private void requestByDate(long currentTime){
        // Only the calendar day is sent, so a time of day carried in currentTime has no effect on
        // which period is returned.
        String time = DateUtils2.formatDateWithPattern(currentTime,"yyyy-MM-dd");
        presenter.loadSportsMonth(UserStore.getInstance(getContext()).getCurrentCardId(),time,dateType);
    }

    @Override
    public void showSportsMonth(SpoMonAndWeekItem spoMonAndWeekItem) {
        if (spoMonAndWeekItem == null) return;
        // A zero total displays "-" instead of "0步". The same rule applies to each of the four
        // summary fields.
        tvTotalSteps.setText(spoMonAndWeekItem.getTotalStep() == 0 ? "-" : String.format("%s步",spoMonAndWeekItem.getTotalStep()));
        tvTotalDistance.setText(spoMonAndWeekItem.getTotalDistance() ==0 ? "-" : String.format("%s公里",spoMonAndWeekItem.getTotalDistance()));
        tvDailySteps.setText(spoMonAndWeekItem.getDailyStep() == 0 ? "-" : String.format("%s步",spoMonAndWeekItem.getDailyStep()));
        tvDailyDistance.setText(spoMonAndWeekItem.getDailyDistance() == 0 ? "-" : String.format("%s公里",spoMonAndWeekItem.getDailyDistance()));
        tvDate.setText(spoMonAndWeekItem.getDuringDate());
        // Must be saved before setupChart below, because setupChart reads it to size the Y axis.
        highStep = spoMonAndWeekItem.getHighStep();
        // An empty or missing list clears the chart, so the "no data" text shows for that period.
        if (spoMonAndWeekItem.getList() != null && spoMonAndWeekItem.getList().size() > 0){
            setupChart(lineChart,spoMonAndWeekItem.getList());
        } else {
            // Removing the data also makes the next non-empty response take the new-dataset branch
            // in updateChartData.
            lineChart.setData(null);
            lineChart.invalidate();
        }
    }

    @Override
    public void resetState() {

    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // 周: 前移一周; 月: 前移一个月
                if (dateType == 1){
                    // One week is 604,800,000 ms. This fits in int arithmetic, so the product does
                    // not overflow before it is subtracted.
                    currentTime = currentTime - 1000*60*60*24*7;
                }else if (dateType == 2){
                    // Months differ in length, so a fixed offset cannot be used. DateUtils2 does
                    // the calendar step.
                    currentTime = DateUtils2.minusOneMonth(currentTime);
                }
                // A dateType other than 1 or 2 leaves currentTime unchanged, so the same period is
                // requested again.
                requestByDate(currentTime);
                break;
            case R.id.iv_right:
                // 周: 后移一周; 月: 后移一个月
                if (dateType == 1){
                    currentTime = currentTime + 1000*60*60*24*7;
                }else if (dateType == 2){
                    currentTime = DateUtils2.plusOneMonth(currentTime);
                }
                requestByDate(currentTime);
                break;
        }
    }

    /**
     * Configures the whole chart on every non-empty response. Only the dataset values are reused
     * from the previous render.
     */
    private void setupChart(LineChart chart, List<SpoMonAndWeekItem.DetailData> list) {
        chart.setOnChartValueSelectedListener(this);
        chart.setDrawGridBackground(false);
        chart.setDescription(null);
        chart.setTouchEnabled(true);
        // A week has few points and fits the screen, so dragging and zooming stay off. A month
        // turns them back on just below.
        chart.setDragEnabled(false);//是否可以移动 【不能左右移动】
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        if (dateType == 2){
            chart.setDragEnabled(true);//是否可以移动 【能左右移动】
            chart.setScaleEnabled(true);
            chart.setPinchZoom(true);
        }

        LineMarkerView mv = new LineMarkerView(getContext(), R.layout.custom_marker_view,list);
        mv.setChartView(chart);
        chart.setMarker(mv);

        XAxis x = chart.getXAxis();
        x.setEnabled(true);
        x.setDrawGridLines(true);
        x.setDrawLabels(true);
        x.setDrawAxisLine(false);
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Week view forces exactly one label per day. Month view lets the chart thin the labels,
        // since labels for up to about 31 days would overlap.
        x.setLabelCount(list.size(),true);
        if (dateType == 2){
            x.setLabelCount(list.size(),false);
        }
        int xAxisColor = getResources().getColor(R.color.gray_e0e0e0);
        x.setGridColor(xAxisColor);
        x.setTextColor(getResources().getColor(R.color.gray_7b7b7b));
        x.setTextSize(12f);
        x.setLabelRotationAngle(45f);
        // Axis labels are at least 4 x-units (days) apart.
        x.setGranularity(4f);
        x.setValueFormatter(new DateAxisFormatter(chart, list));

        YAxis leftAxis = chart.getAxisLeft();
        if (highStep != 0){
            // Leaves 3000 steps of headroom above the peak. For example, highStep 12000 gives an
            // axis top of 15000. A peak of 0 uses the fixed 50000 instead.
            leftAxis.setAxisMaximum(highStep+3000);
        }else {
            leftAxis.setAxisMaximum(50000f);
        }
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawZeroLine(false);
        int leftAxisColor = getResources().getColor(R.color.gray_e0e0e0);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.gray_efefef));
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(leftAxisColor);
        leftAxis.setValueFormatter(new StepAxisFormatter(chart));
        chart.getAxisRight().setEnabled(false);

        // Runs after the axes are configured and before the animation, so the animation plays on
        // the new entries.
        updateChartData(chart,list);
        chart.animateX(1500);
        chart.setExtraBottomOffset(10);//距离底部距离
        chart.setExtraTopOffset(10); // 距离顶部距离

        Legend l = chart.getLegend();
        l.setEnabled(false);
        l.setForm(Legend.LegendForm.LINE);
        chart.invalidate();
    }

    /**
     * Each day becomes one point: x is its index in the list, and y is its total steps. The date
     * labels come from DateAxisFormatter, which is given the same list.
     */
    private void updateChartData(LineChart chart, List<SpoMonAndWeekItem.DetailData> list) {
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SpoMonAndWeekItem.DetailData detailData = list.get(i);
            Entry e = new Entry(i,detailData.getTotalStep());
            values.add(e);
        }

        List<ILineDataSet> dataSets = new ArrayList<>();
        // When a dataset is already present, only its values are replaced and the chart is
        // notified. The styling set in the else branch is kept.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {

            LineDataSet set1 = (LineDataSet)chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // Used on the first render and after showSportsMonth has cleared the data. It builds
            // the styled filled cubic line.
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            int color1 = getResources().getColor(R.color.blue_b6ddf9);
            set1.setColor(color1);
            int color2 = getResources().getColor(R.color.blue_70b6f1);
            set1.setCircleColor(color2);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCircleRadius(3f);
            set1.setCircleHoleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);
            set1.setFormSize(15f);
            int color3 = getResources().getColor(R.color.blue_dfeef8);
            set1.setFillColor(color3);
            dataSets.add(set1);

            chart.setData(new LineData(dataSets));
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

}
