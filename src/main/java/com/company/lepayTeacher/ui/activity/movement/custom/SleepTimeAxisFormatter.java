/*
 * Labels the sleep time axis with just two labels: "入睡" for a value that truncates to 0, and "起床"
 * for every other value.
 */
package com.company.lepayTeacher.ui.activity.movement.custom;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class SleepTimeAxisFormatter implements IAxisValueFormatter {

    private BarLineChartBase<?> chart;
    private String[] stageLabels = {"入睡","起床"};
    private int variant;

    public SleepTimeAxisFormatter(BarLineChartBase<?> chart,int variant) {
        this.chart = chart;
        this.variant=variant;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Truncation goes toward zero, so 0.9 and -0.5 both give "入睡", while 1 or 23 give "起床".
        if ((int)value==0){
            return stageLabels[0];
        }else {
            return stageLabels[1];
        }

    }
}
