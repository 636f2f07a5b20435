/*
 * Labels the y axis of the sleep chart with stage names, using the value truncated to an index
 * into stageNames.
 */
package com.company.lepayTeacher.ui.activity.movement.custom;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class SleepStageAxisFormatter implements IAxisValueFormatter {

    private BarLineChartBase<?> chart;
    private String[] stageNames = {"", "","梦/醒","浅睡","深睡"};

    public SleepStageAxisFormatter(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index=(int)value;
        // Indexes 0 and 1, and anything outside 0 to 4, give an empty label. Indexes 2, 3 and 4
        // give "梦/醒", "浅睡" and "深睡", the same stages SleepMarkerView shows for those y values.
        if (index>=0&&index<stageNames.length){
            return stageNames[(int)value];
        }else {
            return "";
        }

    }
}
