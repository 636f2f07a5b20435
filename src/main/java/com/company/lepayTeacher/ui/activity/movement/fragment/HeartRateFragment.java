/*
 * Shows heart-rate records in a donut pie chart, a measurement-time label and a paged list. The
 * presenter created in initFields loads pages of 20 records and hands each page to showHeartRates,
 * which fills the adapter and then redraws the chart, label and list sections from the adapter's
 * first record. The page and loadMode fields are shared by the scroll listener, the EventBus
 * handler and showHeartRates: each caller sets both before calling lazyLoad, and showHeartRates
 * reads loadMode to decide whether to replace or append. The EventBus subscription lasts from
 * onCreateView to onDestroyView.
 */
package com.company.lepayTeacher.ui.activity.movement.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.BluetoothSummaryContract;
import com.company.lepayTeacher.model.entity.BluetoothHeartRateData;
import com.company.lepayTeacher.model.entity.BluetoothLastSleepData;
import com.company.lepayTeacher.model.entity.BluetoothLastSportsData;
import com.company.lepayTeacher.model.entity.WristbandMainData;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.presenter.BluetoothDataPresenter;
import com.company.lepayTeacher.ui.activity.movement.adapter.HeartRateAdapter;
import com.company.lepayTeacher.ui.activity.movement.base.BaseMovementFragment;
import com.company.lepayTeacher.ui.util.ActivityAliveUtil;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DateUtils2;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * @描述   心率界面
 */
public class HeartRateFragment extends BaseMovementFragment implements BluetoothSummaryContract.BluetoothSummaryView,
        OnChartValueSelectedListener {

    @BindView(R.id.tv_measure_time)
    TextView tvMeasureTime;
    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    /**
     * Page number that the next lazyLoad requests; the reload event sets it back to 1, and the
     * scroll listener recomputes it from the adapter size before appending.
     */
    private int page = 1;
    // 2 表示上拉加载更多，追加数据
    private int loadMode;

    private LinearLayoutManager layoutManager;
    private BluetoothSummaryContract.BluetoothSummaryPresenter presenter;
    private HeartRateAdapter adapter;

    @Override
    protected void initFields() {
        // The presenter is tied to the card id current at creation and reports results back
        // through this fragment's view callbacks.
        presenter = new BluetoothDataPresenter(getActivity(), UserStore.getInstance(getContext()).getCurrentCardId(),
                this);
    }

    @Override
    protected void setupViewAfterBind(View view) {
        super.setupViewAfterBind(view);

        pieChart.setNoDataText("暂无心率数据");

        adapter = new HeartRateAdapter(getContext());
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure, together with nested scrolling turned off below, lets the list take its
        // full height inside the NestedScrollView, so the outer view does the scrolling and
        // bindScrollListener watches that view rather than the RecyclerView.
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        bindScrollListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_heart_rate;
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
    }

    /**
     * 设置饼图
     */
    private void setupChart(PieChart chart, int HeartRate, int MaxHeartRate) {
        chart.setUsePercentValues(true);
        chart.setDescription(null);

        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setCenterText(buildCenterText(HeartRate));
        chart.setCenterTextSize(12f);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.TRANSPARENT);
        chart.setTransparentCircleColor(Color.WHITE);

        chart.setHoleRadius(80f);

        chart.setDrawCenterText(true);
        chart.setRotationAngle(0);

        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(false);

        chart.setOnChartValueSelectedListener(this);

        // Percent mode makes each slice a share of the sum of all three entries, so the total sets
        // the scale of the ring.
        ArrayList<PieEntry> yValues = new ArrayList<>();
        // Up to 120 goes in the first slice and any excess in the second; a third, unlabeled slice
        // fills up to MaxHeartRate. With 150 and 200 this gives 120, 30, 50; with 80 it gives 80,
        // 0, 120; with 210 it gives 120, 90, 0.
        int beyond = HeartRate - 120;
        if (beyond > 0) {
            yValues.add(new PieEntry(120, "心率正常"));
            yValues.add(new PieEntry(beyond, "心率过快"));
        } else {
            yValues.add(new PieEntry(HeartRate, "心率正常"));
            yValues.add(new PieEntry(0, "心率过快"));
        }
        // When the reading reaches the maximum, the remainder is clamped to 0 instead of going
        // negative.
        if (HeartRate >= MaxHeartRate) {
            yValues.add(new PieEntry(0));
        } else {
            yValues.add(new PieEntry(MaxHeartRate - HeartRate));
        }


        setupChartData(yValues, chart);

        chart.animateY(1500, Easing.EasingOption.EaseInOutQuad);

        Legend l = chart.getLegend();
        l.setEnabled(true);
        l.setDrawInside(false);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setTextColor(getResources().getColor(R.color.gray_a3a3a3));
        l.setForm(Legend.LegendForm.CIRCLE);

        // The custom legend has just two entries, coloured like the first two slices, so the
        // remainder slice has no legend item.
        List<LegendEntry> entries = new ArrayList<>();
        LegendEntry e1 = new LegendEntry("心率正常", Legend.LegendForm.CIRCLE, 7F, 0F,
                null, getResources().getColor(R.color.blue_6cb3ef));
        LegendEntry e2 = new LegendEntry("心率过快", Legend.LegendForm.CIRCLE, 7F, 0F,
                null, getResources().getColor(R.color.yellow_ffb17cc));

        entries.add(e1);
        entries.add(e2);
        l.setCustom(entries);

        l.setTextSize(12F);
        l.setYOffset(10F);
        l.setXOffset(0F);
        l.setFormToTextSpace(12F);

        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(12f);
        chart.setExtraBottomOffset(5f);
        chart.setExtraTopOffset(5f);

        chart.invalidate();
    }

    private void setupChartData(ArrayList<PieEntry> yValues, PieChart chart) {

        PieDataSet dataSet = new PieDataSet(yValues, "");
        dataSet.setDrawValues(false);
        chart.setDrawEntryLabels(false);

        // colors for the slices
        ArrayList<Integer> colors = new ArrayList<>();

        // Colours go to the entries in order: the first to the normal slice, the second to the
        // excess slice and the third to the remainder.
        colors.add(getResources().getColor(R.color.blue_6cb3ef));
        colors.add(getResources().getColor(R.color.yellow_ffb17cc));
        colors.add(getResources().getColor(R.color.blue_d6ebff));
        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(10f);
        pieData.setValueTextColor(Color.WHITE);

        chart.setData(pieData);

        // Clears any highlight left over from the data being replaced.
        chart.highlightValues(null);
    }

    private SpannableString buildCenterText(int heartRate) {
        String month = "心率" + "\n" + heartRate + "BPM" + "\n最近一次测量记录";

        SpannableString sMonth = new SpannableString(month);
        sMonth.setSpan(new ForegroundColorSpan(Color.parseColor("#7b7b7b")), 0, month.length(), 0);
        // For 80 the text is "心率\n80BPM\n最近一次测量记录"; the span from 2 to the index of 最 (9) covers
        // the middle line, including both newlines, and gives it a darker colour and 1.5× size
        // over the base style set on the whole string.
        sMonth.setSpan(new ForegroundColorSpan(Color.parseColor("#626262")), 2, month.indexOf("最"), 0);


        sMonth.setSpan(new RelativeSizeSpan(1f), 0, month.length(), 0);
        sMonth.setSpan(new RelativeSizeSpan(1.5f), 2, month.indexOf("最"), 0);

        return sMonth;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Guarded because onCreateView can run again for the same fragment instance, and EventBus
        // throws if the same subscriber is registered twice.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) // 订阅
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        // Requests the current page with a page size of 20; the records arrive later through
        // showHeartRates.
        presenter.loadHeartRateRange(page, 20);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WristbandMainData<Boolean> data) {
        // Reacts only to type 3 events with a true payload while the activity is alive, and resets
        // page and mode so that the response replaces the list.
        if (data.getType() == 3) {
            if (data.getT()) {
                if (ActivityAliveUtil.isAlive(getActivity())) {
                    page = 1;
                    loadMode = 1;
                    lazyLoad();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters here to match the registration in onCreateView.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) // 取消订阅
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * 滚动到底部时加载下一页
     */
    private void bindScrollListener() {
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                // True only when the outer view is scrolled exactly to its end, that is, when
                // scrollY equals the content height minus the viewport height.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // Loads only while the load state is 1, which showHeartRates sets for each
                    // non-empty page and replaces when a short page arrives, so scrolling stops
                    // loading after the last page.
                    if (adapter.getLoadState() == 1) {
                        if (lastPosition == adapter.getItemCount() - 1) {
                            // Derives the page from the number of loaded items; for example, 40
                            // items give 40 / 20 + 1 = page 3.
                            page = adapter.getData().size() / 20 + 1;
                            // Load mode 2 makes showHeartRates append instead of replacing, until
                            // a reload from the first page sets it back to replacing.
                            loadMode = 2;
                            lazyLoad();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showHeartRates(List<BluetoothHeartRateData> datas) {
        // A null or empty result leaves the adapter as it was, and the chart and label below are
        // still redrawn from the existing data.
        if (datas != null && datas.size() > 0) {

            adapter.setLoadState(1);

            // Mode 0 (initial) and mode 1 (reload) replace the list; mode 2, set by the scroll
            // listener, appends.
            if (loadMode == 0 || loadMode == 1) {
                adapter.setData(datas);
            } else {
                adapter.addData(datas);
            }

            // A page with fewer than 20 items ends paging with state 2, or with state 3 when that
            // short page is the first one.
            if (datas.size() < 20) {
                adapter.setLoadState(2);

                if (page == 1) {
                    adapter.setLoadState(3);
                }
            }
        }

        // Chart, label and sections are recomputed from the whole adapter list; the first record
        // supplies the reading and 200 is the chart maximum.
        if (!adapter.getData().isEmpty()) {
            setupChart(pieChart, adapter.getData().get(0).getHeartRate(), 200);

            tvMeasureTime.setVisibility(View.VISIBLE);
            // The 1000L literal makes the multiplication use long arithmetic, so a large time
            // value cannot overflow int.
            tvMeasureTime.setText(String.format("测量时间：%s",
                    DateUtils2.formatDateWithPattern(adapter.getData().get(0).getTime() * 1000L, "yyyy.MM" +
                            ".dd HH:mm")));

            // Sections are renumbered over the whole list because an appended page can continue
            // the date of the previous page's last record.
            assignSections(adapter.getData());
        } else {
            tvMeasureTime.setVisibility(View.GONE);
        }
    }

    private void assignSections(List<BluetoothHeartRateData> sleepData) {
        // Numbers runs of consecutive records that share a formatted day; days A, A, B, A give
        // sections 1, 1, 2, 3, and a record whose date cannot be formatted is grouped under 未知.
        int section = 0;
        String date = "";
        String tempDate;
        for (int i = 0; i < sleepData.size(); i++) {
            BluetoothHeartRateData data = sleepData.get(i);
            try {
                // 按日期分组
                tempDate = DateUtils2.formatDateWithPattern(data.getTime() * 1000L, "yyyy.MM.dd");
            } catch (Exception e) {
                e.printStackTrace();
                tempDate = "未知";
            }
            if (!date.equals(tempDate)) {
                section++;
                date = tempDate;
            }
            data.setSection(section);
        }
    }

    @Override
    public void showSummaryEmpty() {
        // Only shows a toast; the list and chart keep whatever they already display.
        ToastHelper.getInstance(getContext()).showBottomToast("获取心率数据失败");
    }

    @Override
    public void showLastSleep(BluetoothLastSleepData data) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void showLastSports(BluetoothLastSportsData data) {

    }

    @Override
    public void resetState() {

    }

    @Override
    public void hideSummaryLoading() {

    }

    @Override
    protected void onVisibilityChanged(boolean visible) {

    }
}
