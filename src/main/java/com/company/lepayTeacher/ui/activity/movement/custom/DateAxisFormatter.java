/*
 * Labels the x axis with dates. The x value is truncated to an index into details, and the date at
 * that index is shown.
 */
package com.company.lepayTeacher.ui.activity.movement.custom;

import com.company.lepayTeacher.model.entity.SpoMonAndWeekItem;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class DateAxisFormatter implements IAxisValueFormatter {

    private BarLineChartBase<?> chart;
    private List<SpoMonAndWeekItem.DetailData> details;

    public DateAxisFormatter(BarLineChartBase<?> chart, List<SpoMonAndWeekItem.DetailData> details) {
        this.chart = chart;
        this.details = details;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Null or empty details, or an index outside the list, give an empty label. For example,
        // with 7 entries, 6.8 shows entry 6 and 7.0 shows nothing.
        if(details!=null&&details.size()>0){
            if((int)value<details.size()&&(int)value>=0){
                return details.get((int)value).getDate();
            }
        }
        return "";
    }
}
