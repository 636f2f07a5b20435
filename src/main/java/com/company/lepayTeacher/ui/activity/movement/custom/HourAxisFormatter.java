/*
 * Labels the x axis with hours. The value is truncated to a whole number and suffixed with "时", so
 * 13.7 becomes "13时".
 */
package com.company.lepayTeacher.ui.activity.movement.custom;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class HourAxisFormatter implements IAxisValueFormatter {

    private BarLineChartBase<?> chart;

    public HourAxisFormatter(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return (int)value+"时";
    }
}
