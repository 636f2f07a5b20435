/*
 * Root of the options tree that Gson turns into the JSON AAChartView keeps, with the field names
 * as keys. Only chart, the axes and series have chained setters; the other parts are assigned as
 * fields, as AAOptionsConstructor does. series and colors are Object arrays, so mixed element
 * types fit.
 */
package com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAOptionsModel;

import java.util.Map;

/**
 * All options of a chart, in the shape the chart script takes as JSON.
 */
public class AAOptions {
    public AAChart chart;
    public Map<String, Object> title;
    public Map<String, Object> subtitle;
    public AAXAxis xAxis;
    public AAYAxis yAxis;
    public Map<String, Object> tooltip;
    public AAPlotOptions plotOptions;
    public Map<String, Object> legend;
    public Object[] series;
    public Object[] colors;

    public AAOptions chart(AAChart chart) {
        this.chart = chart;
        return this;
    }

    public AAOptions xAxis(AAXAxis xAxis) {
        this.xAxis = xAxis;
        return this;
    }

    public AAOptions yAxis(AAYAxis yAxis) {
        this.yAxis = yAxis;
        return this;
    }

    public AAOptions series(Object[] series) {
        this.series = series;
        return this;
    }
}
