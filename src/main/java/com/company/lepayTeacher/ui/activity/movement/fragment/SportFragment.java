/*
 * Shows a wristband's step activity and relays its sports, sleep and heart-rate records to the
 * server. Band SDK callbacks set in registerBandListeners turn device records into entity lists
 * held in fields, then post a message to messageHandler, which calls the upload presenter on the
 * handler's thread. Real-time samples travel through EventBus: the band listener posts
 * SportsActualData, and this fragment, subscribed from onCreateView to onDestroyView, updates its
 * text views on the main thread. Summary data arrives in showLastSports, which fills a pie chart
 * of steps against the goal and an hourly bar chart, the two ViewPager pages built in
 * setupViewAfterBind. Two sync flags set by view callbacks must both be true before loading is
 * hidden.
 */
package com.company.lepayTeacher.ui.activity.movement.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltevan.bsbandlib.listeners.CmdStatusDeviceInfoListener;
import com.caltevan.bsbandlib.listeners.CmdStatusDoneListener;
import com.caltevan.bsbandlib.listeners.CmdStatusIntsListener;
import com.caltevan.bsbandlib.listeners.CmdStatusListener;
import com.caltevan.bsbandlib.listeners.CmdStatusSportsSleepListener;
import com.caltevan.bsbandlib.sdk.BSSportsData;
import com.caltevan.bsbandlib.sdk.EnumCmdStatus;
import com.caltevan.bsbandlib.sdk.HeartRateData;
import com.caltevan.bsbandlib.sdk.HealthDataGroup;
import com.caltevan.bsbandlib.sleepalgo.BSSleepAlgoOriData;
import com.caltevan.bsbandlib.sleepalgo.SleepRecordBase;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.BluetoothHeartRateData;
import com.company.lepayTeacher.model.entity.BluetoothLastSleepData;
import com.company.lepayTeacher.model.entity.BluetoothLastSportsData;
import com.company.lepayTeacher.model.entity.BluetoothSleepData;
import com.company.lepayTeacher.model.entity.BluetoothSportsData;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.SportsActualData;
import com.company.lepayTeacher.model.entity.WristbandMainData;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.contract.BluetoothDataContract;
import com.company.lepayTeacher.contract.BluetoothSummaryContract;
import com.company.lepayTeacher.presenter.BluetoothDataPresenter;
import com.company.lepayTeacher.presenter.BluetoothUploadPresenter;
import com.company.lepayTeacher.ui.activity.movement.base.BaseMovementFragment;
import com.company.lepayTeacher.ui.activity.movement.custom.HourAxisFormatter;
import com.company.lepayTeacher.ui.activity.movement.custom.XYMarkerView;
import com.company.lepayTeacher.ui.activity.movement.home.SportsHistoryActivity;
import com.company.lepayTeacher.ui.activity.movement.setting.SportsAimsSettingActivity;
import com.company.lepayTeacher.ui.adapter.ViewPagerAdapter;
import com.company.lepayTeacher.ui.util.ActivityAliveUtil;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.NavigationUtil;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 运动fragment
 */
public class SportFragment extends BaseMovementFragment implements BluetoothDataContract.BluetoothDataView,
        BluetoothSummaryContract.BluetoothSummaryView, OnChartValueSelectedListener {
    @BindView(R.id.tv_deadline_time)
    TextView tvDeadlineTime;
    /**
     * Receives the distance in kilometres from the SportsActualData subscriber, not a step count.
     */
    @BindView(R.id.tv_steps)
    TextView tvSteps;
    /**
     * Shows the real-time calorie value, or a dash when the band reports -1.
     */
    @BindView(R.id.tv_energy)
    TextView tvEnergy;
    /**
     * Pages through the two chart views built in initChartPages: the pie chart first, then the bar
     * chart.
     */
    @BindView(R.id.vp_sport_body_desc)
    ViewPager vp_icon_nav;
    /**
     * Holds one dot view per page; the dot at the current page index carries the dot_selected
     * background.
     */
    @BindView(R.id.ll_icon_nav_dot)
    LinearLayout ll_icon_nav_dot;
    /**
     * Must match the number of pages added in initChartPages, because onPageSelected looks up dots
     * by page position.
     */
    private int dotCount = 2; //小圆点的数量
    /**
     * Index of the dot currently marked selected, so onPageSelected can reset it before marking
     * the new one.
     */
    private int currentPage = 0; //记录当前位置
    /**
     * Starts at 8000 and is replaced by NavigationUtil.delayMillis in onResume and showLastSports;
     * it is the target in the pie chart and its centre text.
     */
    private int goalSteps = 8000;//用户目标步数
    /**
     * Latest real-time step count from the band; showLastSports treats -1 as 0 when drawing the
     * pie chart.
     */
    private int step;  //总步数
    private int calories; //总大卡数
    private int distance; //总距离
    /**
     * Sleep summary values from the last band batch that had raw samples; messageHandler case 1
     * sends them with the sleep and sports lists.
     */
    private long sleepStart;//入睡时间
    private long deepSleepDuration;//深睡时长
    private long awakeDuration;//清醒时长
    private long remDuration;//浅睡时长
    private long wakeTime;//起床时间
    /**
     * These three lists are written by band SDK callbacks and read later by messageHandler, so
     * each callback clears its list before adding the new batch.
     */
    private List<BluetoothSportsData> sportsList = new ArrayList<>();
    private List<BluetoothSleepData> sleepList = new ArrayList<>();
    private List<BluetoothHeartRateData> heartRateList = new ArrayList<>();
    /**
     * Set by showSyncDone and showDeviceConnected; messageHandler case 0 hides loading only when
     * both are true.
     */
    private boolean sportsSynced;
    private boolean sleepSynced;
    /**
     * Used only for uploads, of sleep and sports data and of heart rates, both started from
     * messageHandler.
     */
    private BluetoothDataContract.BluetoothDataPresenter sportsPresenter;
    /**
     * Built with the current card id and this fragment as its view; loadSportsSummary is called on
     * it from lazyLoad and showSyncProgress.
     */
    private BluetoothSummaryContract.BluetoothSummaryPresenter syncPresenter;
    private PieChart pieChart;
    private BarChart barChart;
    /**
     * Last real-time sample; the same object is posted on EventBus and consumed by
     * onEventMainThread(SportsActualData).
     */
    private SportsActualData actualData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sport;
    }

    @Override
    protected void lazyLoad() {
        // Band listeners are set before the summary request, so records the band sends from here
        // on are converted and uploaded.
        registerBandListeners();
        //获取实时运动数据
        bandSdkManager.setRealTimeSportsListener(new CmdStatusIntsListener() {
            @Override
            public void onCmdStatusInts(EnumCmdStatus enumCmdStatus, int step, int distance, int calorie) {
                Log.e("band_ActualSports:", "step:" + step + "  calorie:" + calorie + "   distance:" + distance);
                actualData = new SportsActualData(step, calorie, distance);
                EventBus.getDefault().post(actualData);
                tvDeadlineTime.setText(String.format("截止：%s", DateUtils2.formatDateWithPattern(System.currentTimeMillis(), "yyyy.MM.dd HH:mm")));
            }
        });
        syncPresenter.loadSportsSummary();
    }

    /*监听实时运动数据*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SportsActualData bean) {
        // Example: step 5234, calorie 180, distance 2350 gives divide2(2350, 1000, 1) = 2.4, shown
        // as "2.4公里" and "180卡路里".
        step = bean.getStep();
        calories = bean.getCalorie();
        distance = bean.getDistance();
        double aims = divide2(distance, 1000, 1);
        // A distance that rounds to zero (below 50) shows a dash instead of "0.0公里".
        tvSteps.setText(aims != 0 ? String.format("%s公里", aims) : "-");
        tvEnergy.setText(calories != -1 ? String.format("%s卡路里", calories) : "-");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView; EventBus refuses to register the same
        // subscriber twice, so the two must stay balanced over the view's lifetime.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Re-reads the goal on every resume and redraws only the pie centre text; any
            // exception from this refresh is caught and ignored.
            goalSteps = NavigationUtil.delayMillis;
            if (pieChart != null) pieChart.setCenterText(buildCenterText(step, goalSteps));
        } catch (Exception e) {
        }
    }

    /*监听已连接手环*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg) {
        // Only a "BluetoothConnected" message whose change flag is set re-registers the band
        // listeners, and only while the hosting activity is still alive.
        if (msg.getMsg().equals("BluetoothConnected")) {
            if (msg.isChange()) {
                if (ActivityAliveUtil.isActivityAlive(getActivity())) {
                    registerBandListeners();
                    //获取实时运动数据
                    bandSdkManager.setRealTimeSportsListener(new CmdStatusIntsListener() {
                        @Override
                        public void onCmdStatusInts(EnumCmdStatus enumCmdStatus, int step, int distance, int calorie) {
                            Log.e("band_ActualSports:", "step:" + step + "  calorie:" + calorie + "   distance:" + distance);
                            try {
                                actualData = new SportsActualData(step, calorie, distance);
                                EventBus.getDefault().post(actualData);
                                tvDeadlineTime.setText(String.format("截止：%s", DateUtils2.formatDateWithPattern(System.currentTimeMillis(), "yyyy.MM.dd HH:mm")));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void initFields() {
        // Both presenters receive the activity and this fragment; the data presenter also takes
        // the card id read at this moment.
        sportsPresenter = new BluetoothUploadPresenter(getActivity(), this);
        syncPresenter = new BluetoothDataPresenter(getActivity(), UserStore.getInstance(getContext()).getCurrentCardId(), this);
    }

    @Override
    protected void setupViewAfterBind(View view) {
        super.setupViewAfterBind(view);
        initChartPages();
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
    }

    private void registerBandListeners() {
        // With no band manager, no listener is set, so no band record is uploaded and lazyLoad's
        // real-time listener call is the next use.
        if (bandSdkManager == null) return;
        // The done listener is set with an empty body, so done statuses from the band are received
        // and discarded.
        bandSdkManager.setDoneListener(new CmdStatusDoneListener() {
            @Override
            public void onDone(EnumCmdStatus enumCmdStatus) {
            }
        });
        //睡眠，运动数据
        bandSdkManager.setSportsSleepListener(new CmdStatusSportsSleepListener() {
            @Override
            public void onSportsSleep(EnumCmdStatus paramEnumCmdStatus, List<BSSportsData> paramList, SleepRecordBase paramSleepRecordBase) {
                // The builder only collects text for the log line written after both sports and
                // sleep are processed.
                StringBuffer builder = new StringBuffer("get health algo: " + paramEnumCmdStatus.name() + "\n");
                // Clearing both lists first means each upload carries only this batch; a batch
                // with no sports records leaves sportsList empty.
                if (sleepList != null) sleepList.clear();
                if (sportsList != null) sportsList.clear();
                List<BluetoothSportsData> datas = new ArrayList<>();
                List<BluetoothSleepData> sleepData = new ArrayList<>();
                if (paramList == null) {
                    builder.append("sport data: null\r\n");
                } else if (paramList.isEmpty()) {
                    builder.append("sport data: Empty\r\n");
                } else {
                    for (BSSportsData bsSportsData : paramList) {
                        // 走路为1，跑步为2，其他类型按走路处理
                        int type = bsSportsData.getSportsType().ordinal() == BSSportsData.BSSportsType.SPORTS_TYPE_WALK.ordinal() ? 1 :
                                bsSportsData.getSportsType().ordinal() == BSSportsData.BSSportsType.SPORTS_TYPE_RUN.ordinal() ? 2 : 1;
                        builder.append(bsSportsData.toString() + "\r\n");
                        long startTime = bsSportsData.getStartTime();
                        // End time is start plus duration in the SDK's units, e.g. start 1000 with
                        // duration 600 gives 1600.
                        long endTime = bsSportsData.getStartTime();
                        endTime += bsSportsData.getDuration();
                        int step = bsSportsData.getStep();
                        float calorie = bsSportsData.getCalorie();
                        int distance = bsSportsData.getDistance();
                        BluetoothSportsData sportsData = new BluetoothSportsData(startTime, endTime, step, type, calorie, distance);
                        datas.add(sportsData);
                    }
                }
                // The sports list is filled before sleep is read, so it is ready even when the
                // sleep record is null or empty.
                sportsList.addAll(datas);
                //睡眠
                if (paramSleepRecordBase == null) {
                    builder.append("sleep data: null\r\n");
                } else if (paramSleepRecordBase.getOriDataList() == null || paramSleepRecordBase.getOriDataList().isEmpty()) {
                    builder.append("sleep data: Empty\r\n");
                } else {
                    builder.append(paramSleepRecordBase.toString() + "\r\n");
                    // The summary times and durations are only overwritten when the record has raw
                    // samples. Otherwise the values from the previous batch are uploaded again
                    // with the empty list.
                    awakeDuration = paramSleepRecordBase.getNightMoveTime();//清醒时长
                    deepSleepDuration = paramSleepRecordBase.getDeepSleepTime();//深睡时长
                    sleepStart = paramSleepRecordBase.getSleepStart();//入睡时间
                    remDuration = paramSleepRecordBase.getLightSleepTime();//浅睡时长
                    wakeTime = paramSleepRecordBase.getWakeTime();//起床时间
                    // Each raw sample becomes a point of start time and status: deep sleep maps to
                    // 2, light sleep to 1, and any other state to 0.
                    List<BSSleepAlgoOriData> list = paramSleepRecordBase.getOriDataList();
                    for (BSSleepAlgoOriData oriInfo : list) {
                        int status = 1;//浅睡
                        if (oriInfo.getSleepStatus().ordinal() == BSSleepAlgoOriData.SleepStatus.BSSleepStateDeepSleep.ordinal()) {
                            status = 2;//深睡
                        } else if (oriInfo.getSleepStatus().ordinal() == BSSleepAlgoOriData.SleepStatus.BSSleepStateLightSleep.ordinal()) {
                            status = 1;//浅睡
                        } else {
                            status = 0;
                        }
                        long startTime = oriInfo.getTime();
                        BluetoothSleepData sleepData1 = new BluetoothSleepData(startTime, status);
                        sleepData.add(sleepData1);
                    }
                }
                Log.e("band_sleep_and_sport", builder.toString());
                sleepList.addAll(sleepData);
                // A batch with neither sports nor sleep entries sends nothing; otherwise both
                // lists go up together, even when one of them is empty.
                if (sleepList.isEmpty() && sportsList.isEmpty()) return;
                // The upload is handed to messageHandler so it runs on the handler's looper rather
                // than inside the SDK callback.
                messageHandler.sendEmptyMessage(1);
            }
        });
        bandSdkManager.setDeviceInfoListener(new CmdStatusDeviceInfoListener() {

            @Override
            public void onHealthData(EnumCmdStatus paramEnumCmdStatus, HealthDataGroup paramHealthDataGroup) {
                List<BluetoothHeartRateData> heartRateData = new ArrayList<>();
                // The list is cleared before the new batch so an upload never repeats earlier
                // heart rates.
                if (heartRateList != null) heartRateList.clear();
                StringBuffer buffer = new StringBuffer("get sleep new: " + paramEnumCmdStatus.name() + "\n");
                if (paramHealthDataGroup == null) {
                    buffer.append("Health data : null\r\n");
                } else {
                    List<HeartRateData> heartRateBase = paramHealthDataGroup.getHeartRateList();
                    if (heartRateBase == null || heartRateBase.isEmpty()) {
                        buffer.append("heart rate = empty\r\n");
                    } else {
                        for (HeartRateData rateData : heartRateBase) {
                            buffer.append(rateData.toString() + "\r\n");
                            BluetoothHeartRateData mData = new BluetoothHeartRateData(rateData.getTime(), rateData.getHeartRate());
                            heartRateData.add(mData);
                        }
                    }
                    // The log line is written only when a health data group was delivered.
                    Log.e("band_heartRate", buffer.toString());
                }
                heartRateList.addAll(heartRateData);
                // Heart rates are uploaded only when this batch held at least one reading, via
                // message 2.
                if (heartRateList.isEmpty()) return;
                messageHandler.sendEmptyMessage(2);
            }
        });
    }

    // 0：同步状态检查，1：上传睡眠和运动数据，2：上传心率数据
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Loading stays visible until both showSyncDone and showDeviceConnected have
                    // set their flags, whichever arrives first.
                    if (sleepSynced && sportsSynced) {
                        hideLoading();
                    }
                    break;
                case 1://睡眠和运动数据
                    // Reads the sleep summary fields and both lists at handling time, so a newer
                    // batch arriving before this message runs replaces what is sent.
                    sportsPresenter.uploadBluetoothData(UserStore.getInstance(getContext()).getCurrentCardId(), sleepStart,
                            wakeTime, deepSleepDuration, remDuration, awakeDuration, sleepList, sportsList);
                    break;
                case 2://心率数据
                    // The card id is read from UserStore at send time, not when the batch arrived.
                    sportsPresenter.uploadHeartRate(UserStore.getInstance(getContext()).getCurrentCardId(), heartRateList);
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    /**
     * The charts only receive their no-data text here; their data and styling are applied later by
     * showLastSports.
     */
    private void initChartPages() {
        List<View> viewPagerList = new ArrayList<>();
        View chart1 = LayoutInflater.from(getActivity()).inflate(R.layout.sports_pie_chart, vp_icon_nav, false);
        pieChart = chart1.findViewById(R.id.pie_chart);
        pieChart.setNoDataText("暂无实时运动数据");//没有数据时显示的文字
        viewPagerList.add(chart1);
        View chart2 = LayoutInflater.from(getActivity()).inflate(R.layout.sports_bar_chart, vp_icon_nav, false);
        barChart = chart2.findViewById(R.id.bar_chart);
        barChart.setNoDataText("暂无运动数据");//没有数据时显示的文字
        viewPagerList.add(chart2);
        ViewPagerAdapter commonPagerAdapter = new ViewPagerAdapter(viewPagerList);
        vp_icon_nav.setAdapter(commonPagerAdapter);
        // The dots are built after the adapter is set, so their count matches the two pages
        // already added.
        initNavDots();
    }

    /*初始化柱状图*/
    private void setupBarChart(BarChart barChart, BluetoothLastSportsData data) {
        // Every call restyles the whole chart and replays the animation; updateBarChart in the
        // middle either creates or refreshes the data set.
        barChart.setOnChartValueSelectedListener(this);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);//使数值绘制到柱状图上方
        barChart.setDescription(null);
        // 如果没有数据的时候，会显示这个，类似listview的EmptyView
        barChart.setNoDataText("暂无运动数据");
        barChart.setPinchZoom(false);
        barChart.setScaleEnabled(false);//是否可以缩放
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setDrawGridBackground(false);
        HourAxisFormatter axisFormatter = new HourAxisFormatter(barChart);
        XAxis xAxis = barChart.getXAxis();//底部标尺
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);//不绘制轴线
        xAxis.setDrawGridLines(true);//绘制间距线
        // The x axis spans hours 0 to 24; forcing exactly three labels places them at 0, 12 and
        // 24, formatted by HourAxisFormatter.
        xAxis.setGranularity(2f);
        xAxis.setLabelCount(3, true);//间距3
        xAxis.setAxisMinimum(0f);//起始值0
        xAxis.setAxisMaximum(24f);
        xAxis.setGridColor(getResources().getColor(R.color.gray_e0e0e0));//间距颜色
        xAxis.setValueFormatter(axisFormatter);//处理x轴label
        xAxis.setTextColor(getResources().getColor(R.color.gray_7b7b7b));//标尺label颜色
        xAxis.setTextSize(12f);
        YAxis axisLeft = barChart.getAxisLeft();//左侧标尺
        axisLeft.setEnabled(true);
        // The left axis keeps only its grid lines, with no labels or axis line, and always starts
        // at zero steps.
        axisLeft.setLabelCount(0, true);
        axisLeft.setDrawLabels(false);
        axisLeft.setDrawAxisLine(false);//不绘制轴线
        axisLeft.setDrawGridLines(true);//绘制间距线
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//标尺位置外
        axisLeft.setSpaceTop(15f);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setGridColor(getResources().getColor(R.color.gray_e0e0e0));//间距颜色
        YAxis axisRight = barChart.getAxisRight();
        axisRight.setEnabled(false);
        barChart.getLegend().setEnabled(false);
        // The marker shows a selected bar's values and must be bound to this chart before it is
        // attached.
        XYMarkerView mv = new XYMarkerView(getActivity());
        mv.setChartView(barChart); // 用于绑定标记
        barChart.setMarker(mv);
        // Data is set before the fit, offsets and animation, so those act on the new bars.
        updateBarChart(barChart, data);
        barChart.setExtraBottomOffset(10);
        barChart.setExtraTopOffset(10);
        barChart.setFitBars(true);
        barChart.animateY(1500);
        barChart.invalidate();
    }

    /*更新柱状图数据*/
    private void updateBarChart(BarChart chart, BluetoothLastSportsData data) {
        ArrayList<BarEntry> values = new ArrayList<BarEntry>();
        if (data.getList() != null) {//每小时对应的步数
            List<BluetoothLastSportsData.LastSportList> lastSportLists = data.getList();
            for (int i = 0; i < lastSportLists.size(); i++) {
                BluetoothLastSportsData.LastSportList model = lastSportLists.get(i);
                if (model != null) {
                    // Each hour becomes one bar, e.g. hour 9 with 1200 steps is a bar at x = 9
                    // with height 1200; null hour entries are skipped.
                    values.add(new BarEntry(model.getHour(), model.getStep()));
                }
            }
        } else {
            // A summary without an hourly list leaves the chart's existing data untouched.
            return;
        }
        // When a data set already exists it is refilled and both the data and the chart are
        // notified so bounds are recomputed; otherwise a new styled set is created.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(values, "sports aims");
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.setColors(new int[]{getResources().getColor(R.color.blue_6cb3ef)});//设置柱子颜色
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            BarData data1 = new BarData(dataSets);
            // Bars take 0.4 of one hour's width on the x axis.
            data1.setBarWidth(0.4f);
            chart.setData(data1);
        }
    }

    /*初始化饼状图*/
    private void setupPieChart(PieChart pieChart, int step, int aims) {
        pieChart.setUsePercentValues(true);//使用百分比
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(0.f, -0, 0.f, 0.f);//饼状图偏移量
        pieChart.setDragDecelerationFrictionCoef(0.95f);//拖动减速摩擦系数
        // The centre text shows the step count above the goal; buildCenterText sets its colours
        // and sizes.
        pieChart.setCenterText(buildCenterText(step, aims));
        pieChart.setCenterTextSize(12);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.TRANSPARENT);//饼图内部透明，可直接显示布局背景颜色
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setHoleRadius(80);//饼状图内部圆半径
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(false);//可否旋转
        pieChart.setHighlightPerTapEnabled(false);
        // add a selection listener
        pieChart.setOnChartValueSelectedListener(this);
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(step, "步数"));
        // Remaining steps are clamped at zero: step 9000 with goal 8000 gives entries 9000 and 0,
        // a full ring, while 5000 with 8000 gives 5000 and 3000.
        if (aims - step < 0) {
            entries.add(new PieEntry(0, "未完成"));
        } else {
            entries.add(new PieEntry(aims - step, "未完成"));
        }
        setPieData(entries, pieChart);
        pieChart.animateY(1500, Easing.EasingOption.EaseOutQuad);
        pieChart.getLegend().setEnabled(false);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(12);
        pieChart.setExtraBottomOffset(5);
        pieChart.setExtraTopOffset(5);
        pieChart.invalidate();
    }

    /*饼状图数据*/
    private void setPieData(ArrayList<PieEntry> entries, PieChart pieChart) {
        // Colours apply in entry order: the steps slice gets blue_6cb3ef and the remaining slice
        // blue_d6ebff.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawValues(false);//不显示百分比值
        pieChart.setDrawEntryLabels(false);//不显示标签值
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(getResources().getColor(R.color.blue_6cb3ef));
        colors.add(getResources().getColor(R.color.blue_d6ebff));
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);
        // undo all highlights
        pieChart.highlightValues(null);
    }

    /**
     * Example: step 5234 and goal 8000 give "步数\n5234\n目标8000"; index 2 to the index of "目" (8)
     * covers "\n5234\n", so only the count is darker and 1.5 times larger.
     */
    private SpannableString buildCenterText(int step, int aims) {
        String pieCenterText = "步数\n" + step + "\n" + "目标" + aims;
        SpannableString spannableString = new SpannableString(pieCenterText);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#7b7b7b")), 0, pieCenterText.length(), 0);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#626262")), 2, pieCenterText.indexOf("目"), 0);
        spannableString.setSpan(new RelativeSizeSpan(1f), 0, pieCenterText.length(), 0);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 2, pieCenterText.indexOf("目"), 0);
        return spannableString;
    }

    @OnClick({R.id.tv_sports_aims_setting, R.id.layout_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sports_aims_setting://设置运动目标
                // Setting goals needs a connected band; history opens without one.
                if (bandSdkManager == null || bandSdkManager.getConnectedDevice() == null) {
                    ToastHelper.getInstance(getContext()).showBottomToast("请连接手环！");
                } else {
                    startActivityByClassName(SportsAimsSettingActivity.class.getName(), new Intent());
                }
                break;
            case R.id.layout_history://历史数据
                startActivityByClassName(SportsHistoryActivity.class.getName(), new Intent());
                break;
        }
    }

    @Override
    public void showLastSports(BluetoothLastSportsData data) {
        // Needs the bar chart built in initChartPages; without it, or without data, nothing is
        // drawn.
        if (barChart == null || data == null) return;
        goalSteps = NavigationUtil.delayMillis;
        // The pie chart uses the latest real-time step count, not the summary data, with -1 shown
        // as 0.
        if (pieChart != null) setupPieChart(pieChart, step == -1 ? 0 : step, goalSteps);
        setupBarChart(barChart, data);
    }

    @Override
    public void showLastSleep(BluetoothLastSleepData data) {

    }

    @Override
    public void showHeartRates(List<BluetoothHeartRateData> mList) {

    }

    @Override
    public void resetState() {
        // Any failed summary load is reported only with this toast; the charts keep what they
        // showed.
        ToastHelper.getInstance(getContext()).showBottomToast("获取运动数据失败");
    }

    @Override
    public void showSummaryEmpty() {
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void showNoDevice() {
    }

    @Override
    public void hideSummaryLoading() {

    }

    @Override
    public void showSyncProgress() {
        // The sync request's status callback is empty; the summary reload and the event below run
        // right after the request is sent.
        bandSdkManager.requestSync(new CmdStatusListener() {
            @Override
            public void onCmdStatus(EnumCmdStatus enumCmdStatus) {
            }
        });
        /*获取运动和睡眠数据*/
        if (ActivityAliveUtil.isActivityAlive(getActivity())) {
            syncPresenter.loadSportsSummary();
            // The summary reload and the event both run only while the hosting activity is alive.
            EventBus.getDefault().post(new WristbandMainData<>(true, 1));
        }
    }

    @Override
    public void showSyncing() {
        // Despite the name, this shows a failure toast for sports and sleep syncing.
        ToastHelper.getInstance(getContext()).showBottomToast("同步运动和睡眠失败");
    }

    @Override
    public void showSyncDone() {
        // Message 0 checks both flags, so loading hides only if showDeviceConnected has also run.
        sportsSynced = true;
        messageHandler.sendEmptyMessage(0);
    }

    @Override
    public void showSyncFailed() {
        // Cancels the band sync with an empty status callback and then posts a WristbandMainData
        // event with code 3.
        bandSdkManager.cancelSync(new CmdStatusListener() {
            @Override
            public void onCmdStatus(EnumCmdStatus enumCmdStatus) {
            }
        });
        EventBus.getDefault().post(new WristbandMainData<>(true, 3));
    }

    @Override
    public void showDeviceConnected() {
        // Sets the second flag checked by messageHandler case 0.
        sleepSynced = true;
        messageHandler.sendEmptyMessage(0);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down keeps EventBus events from reaching text
        // views that are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    private void initNavDots() {
        // Rebuilding resets selection to the first page and removes old dots, so repeated calls do
        // not add extra dots.
        currentPage = 0;
        if (ll_icon_nav_dot != null) {
            ll_icon_nav_dot.removeAllViews();
        }
        for (int i = 0; i < dotCount; i++) {
            ll_icon_nav_dot.addView(LayoutInflater.from(getActivity()).inflate(R.layout.view_main_title_dot, null));
        }
        try {
            // Marks the first dot selected to match the ViewPager's starting page.
            ll_icon_nav_dot.getChildAt(0).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
        } catch (Exception e) {
            e.printStackTrace();
        }
        vp_icon_nav.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Deselects the previously recorded dot before selecting the new one, then records
                // the new position.
                ll_icon_nav_dot.getChildAt(currentPage).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_normal);
                ll_icon_nav_dot.getChildAt(position).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Divides with decimal rounding; a negative scale is rejected with IllegalArgumentException.
     */
    public static double divide2(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Going through Double.toString uses the shortest decimal form of each value, so 0.1
        // becomes exactly 0.1 rather than its binary expansion.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Rounds half up at the given scale, e.g. 2350 / 1000 at scale 1 is 2.35, which becomes
        // 2.4; a zero divisor makes BigDecimal throw ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
