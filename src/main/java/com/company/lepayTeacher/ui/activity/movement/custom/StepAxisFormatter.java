/*
 * Labels the step axis in compact units. Values below ten thousand are shown in thousands with
 * "千", and larger ones in ten-thousands with "万", each with one decimal.
 */
package com.company.lepayTeacher.ui.activity.movement.custom;

import android.util.Log;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class StepAxisFormatter implements IAxisValueFormatter {

    private BarLineChartBase<?> chart;

    public StepAxisFormatter(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        Log.e("morgan_spo_history_y", value + "");
        // Any value that truncates to 0 gets no label.
        if ((int) value == 0) {
            return "";
        } else if ((int) value < 10000) {
            // The decimal is truncated, not rounded. For example, 2580 gives 25.8, then 25, shown
            // as "2.5千". Likewise 23999 gives 23.999, then 23, shown as "2.3万".
            int i = (int) (value / 1000 * 10);
            return i / 10f + "千";
        }
        int i = (int) (value / 10000 * 10);
        return i / 10f + "万";
    }
}
