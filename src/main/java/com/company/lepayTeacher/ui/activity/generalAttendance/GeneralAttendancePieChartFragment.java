/*
 * Draws a donut chart of attended versus not-attended counts for one class, and opens the
 * statistics list when the user taps it. initView sets up the chart and draws a placeholder slice.
 * afterViewInit and setUserVisibleHint each post message 200, with a 200 ms delay, to
 * PieChartHandler, which calls applyArguments. applyArguments reads the arguments only once the
 * view is prepared and the fragment is visible, then sets the centre text and the real slices and
 * marks hasLoaded. The handler holds the fragment weakly, so a message that is still pending does
 * nothing once the fragment is gone.
 */
package com.company.lepayTeacher.ui.activity.generalAttendance;

import android.content.Intent;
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
import com.company.lepayTeacher.model.entity.GeneralAttendanceEntity;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class GeneralAttendancePieChartFragment extends BaseFragment {

    /**
     * isPrepared becomes true in afterViewInit, and isVisibleToUser keeps the last visibility
     * hint; applyArguments needs both to be true.
     */
    private boolean isPrepared, isVisibleToUser;

    protected Typeface typeface;
    PieChart pieChart;

    /**
     * -1 means no attendance type was given; the value is passed on to the list activity under
     * "attendType".
     */
    private int attendType = -1;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Becomes true only after real entity data is drawn, and from then on visibility changes no
     * longer schedule a reload.
     */
    private boolean hasLoaded = false;
    /**
     * Defaults to the current time and is replaced by the "selectTime" argument; it is sent to the
     * list as yyyy-MM-dd.
     */
    private long selectTime = System.currentTimeMillis();
    /**
     * Stays null until applyArguments reads the "pieChart" argument, and it is put into the tap
     * intent even while null.
     */
    private GeneralAttendanceEntity entity;
    String className = "";

    /**
     * Every delayed load goes through this handler as message 200.
     */
    private final PieChartHandler handler = new PieChartHandler(this);

    /**
     * Index 0 labels the attended slice and index 1 the not-attended slice; entry labels and the
     * legend are turned off, so they are not drawn.
     */
    protected String[] legendLabels = new String[]{"", ""};


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pie_chart;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void parseArguments(Bundle state) {
        super.parseArguments(state);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Light.ttf");

        pieChart = (PieChart) view.findViewById(R.id.pie_chart);
        // use percent values
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(0f, 5f, 0, 0);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setCenterTextTypeface(typeface);
        pieChart.setDrawHoleEnabled(true); //绘制中间透明圆
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE); //透明圆
        pieChart.setHoleRadius(70f);  //圆心半径
        pieChart.setTransparentCircleRadius(70f);  // 半透明圈
        pieChart.setDrawCenterText(true);  //显示中间圆文字
        pieChart.setRotationAngle(0); //设置旋转角度
        pieChart.setRotationEnabled(false); //禁止手动旋转
        pieChart.setHighlightPerTapEnabled(false); //选中扇区是否突出
        pieChart.getLegend().setEnabled(false); //隐藏图例
        pieChart.setDrawEntryLabels(false); //隐藏扇区文字
        // Only taps flagged fromUser open the list; type -1 asks for the unfiltered view, the same
        // value the list's "all" filter uses.
        pieChart.setOnClickListener(new PieChart.OnPieClickListener() {
            @Override
            public void onPieClick(float v, float v1, boolean fromUser) {
                if (fromUser) {
                    Intent intent = new Intent(getActivity(), gAttendanceStatisticRecyclerActivity.class);
                    intent.putExtra("entity", entity);
                    intent.putExtra("date", dateFormat.format(new Date(selectTime)));
                    intent.putExtra("type", -1);
                    intent.putExtra("attendType", attendType);
                    intent.putExtra("title", attendType == 1 ? "" : "");
                    launchIntent(intent);
                }
            }
        });
        // Reset here so the first load with real data can still run, and a null entity draws a
        // single full placeholder slice.
        hasLoaded = false;
        setPieData(null, 100);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 切换显示
        if (this.isVisibleToUser = isVisibleToUser) {
            // Dropping pending messages means quick visibility toggles end in one delayed load,
            // not several.
            handler.removeCallbacksAndMessages(null);
            if (hasLoaded == false) { //如果已经有过一次绘制，那么无论切换其它fragment直至再返回时就不再继续绘制
                // If the view is not prepared yet, applyArguments returns early, and the load
                // waits for afterViewInit's own post.
                handler.sendEmptyMessageDelayed(200, 200); //延迟加载
            }
        }
    }

    /**
     * With no entity in the arguments, the placeholder stays and hasLoaded stays false, so the
     * next time the fragment becomes visible it tries again.
     */
    private void applyArguments() {
        if (isPrepared && isVisibleToUser) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                selectTime = bundle.getLong("selectTime", selectTime);
                entity = bundle.getParcelable("pieChart");
                attendType = bundle.getInt("attendType", -1);
                if (entity != null) {
                    className = entity.getClassName();
                    // The centre shows the class name over the total, for example "Class 3\n45".
                    pieChart.setCenterText(buildCenterText(entity.getClassName(), "" + entity.getTotalCount()));
                    setPieData(entity, 100);
                    hasLoaded = true;
                }
            }
        }
    }

    public void launchIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    protected void afterViewInit() {
        super.afterViewInit();
        isPrepared = true;
        // Same cancel-and-repost as the visibility path; if the fragment is not visible yet, the
        // message does nothing and the later visible hint triggers the load.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(200, 200);
    }

    /**
     * Each slice is a share of the total, for example hasAttend 30, notHasAttend 10 and total 40
     * give 75 and 25. Zero counts are skipped so no empty slice appears, and a null entity or a
     * zero total gives one slice of 100.
     */
    private void setPieData(GeneralAttendanceEntity entity, float range) {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        if (entity != null && entity.getTotalCount() != 0) {
            if (entity.getHasAttend() != 0)
                entries.add(new PieEntry(entity.getHasAttend() * 100f / (entity.getTotalCount()), legendLabels[0]));
            if (entity.getNotHasAttend() != 0)
                entries.add(new PieEntry(entity.getNotHasAttend() * 100f / (entity.getTotalCount()), legendLabels[1]));
        } else {
            entries.add(new PieEntry(100, legendLabels[0]));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(2f);
        ArrayList<Integer> colors = new ArrayList<>();

        // Colours are added under the same conditions as the entries, so colour i always matches
        // slice i: dark blue for attended and light blue for not attended or the placeholder.
        if (entity != null && entity.getTotalCount() != 0) {
            if (entity.getHasAttend() != 0)
                colors.add(Color.rgb(52, 146, 233));
            if (entity.getNotHasAttend() != 0)
                colors.add(Color.rgb(0xba, 0xde, 0xff));
        } else {
            // 未签到
            colors.add(Color.rgb(0xba, 0xde, 0xff));
        }

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Because the chart uses percent values, each label shows the slice's share followed by a
        // percent sign.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(typeface);
        pieChart.setData(data);

        // Clears any highlight left over from the previous data set.
        pieChart.highlightValues(null);
        pieChart.invalidate();
        // Only the two-slice case animates; a single slice, whether placeholder or a full 100,
        // appears at once.
        if (entries.size() > 1)
            pieChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Joins the parts as "text1\ntext2", skipping an empty part, and styles the text at 1.1 times
     * size in grey.
     */
    private SpannableString buildCenterText(String text1, String text2) {
        String spanned = "";
        if (!TextUtils.isEmpty(text1)) {
            spanned += text1;
        }
        if (!TextUtils.isEmpty(text2)) {
            spanned += "\n" + text2;
        }
        SpannableString s = new SpannableString(spanned);
        // When text1 is empty, text2 is returned unstyled with its leading newline.
        if (TextUtils.isEmpty(text1)) {
            return s;
        }
        int start1 = 0;
        int end1 = text1.length();
        s.setSpan(new RelativeSizeSpan(1.1f), start1, end1, 0);
        s.setSpan(new ForegroundColorSpan(0xFF626262), start1, end1, 0);
        if (TextUtils.isEmpty(text2)) {
            return s;
        }
        int start2 = text1.length();
        // The second span starts at the newline and covers it plus text2; for "A1" and "45" the
        // string is "A1\n45" and the span is [2,5).
        int end2 = start2 + text2.length() + 1;
        s.setSpan(new RelativeSizeSpan(1.1f), start2, end2, 0);
        s.setSpan(new ForegroundColorSpan(0xFF626262), start2, end2, 0);
        return s;
    }

    // 饼状图处理消息-PieChartHandler
    private static class PieChartHandler extends Handler {
        /**
         * The weak reference lets the fragment be collected while messages are still queued.
         */
        private final WeakReference<GeneralAttendancePieChartFragment> activityRef;

        public PieChartHandler(GeneralAttendancePieChartFragment activityRef) {
            this.activityRef = new WeakReference<>(activityRef);
        }

        @Override
        public void handleMessage(Message msg) {
            GeneralAttendancePieChartFragment fragment = activityRef.get();
            if (fragment == null) {
                return;
            }
            // Only code 200 does anything; any other message is ignored.
            switch (msg.what) {
                case 200:
                    fragment.applyArguments();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
