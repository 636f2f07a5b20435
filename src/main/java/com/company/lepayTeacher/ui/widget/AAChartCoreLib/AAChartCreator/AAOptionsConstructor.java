/*
 * Maps an AAChartModel onto the options tree in one pass, creating a fresh AAOptions, chart, axes
 * and maps on every call. Title, subtitle, tooltip, legend and data labels become small
 * string-keyed maps. The series entry of the plot options collects the data labels and, when a
 * radius is set, the marker. Series and colours are handed over as the same arrays, not copies.
 */
package com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAChartCreator;

import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAOptionsModel.AAChart;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAOptionsModel.AAPlotOptions;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAOptionsModel.AAXAxis;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAOptionsModel.AAYAxis;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns a chart model into full chart options.
 */
public class AAOptionsConstructor {

    /**
     * Wraps a string in the {"text": value} shape that title and subtitle take; a null string
     * gives a null text entry.
     */
    private static Map<String, Object> text(String text) {
        Map<String, Object> map = new HashMap<>();
        map.put("text", text);
        return map;
    }

    public static AAOptions configureChartOptions(AAChartModel model) {
        AAOptions options = new AAOptions();
        options.chart = new AAChart()
                .type(model.chartType)
                .backgroundColor(model.backgroundColor)
                .scrollablePlotArea(model.scrollablePlotArea);
        options.title = text(model.title);
        options.subtitle = text(model.subtitle);
        options.xAxis = new AAXAxis()
                .categories(model.categories)
                .gridLineWidth(model.xAxisGridLineWidth);
        options.yAxis = new AAYAxis()
                .title(model.yAxisTitle)
                .lineWidth(model.yAxisLineWidth)
                .gridLineWidth(model.yAxisGridLineWidth)
                .labelsEnabled(model.yAxisLabelsEnabled);
        options.tooltip = new HashMap<>();
        options.tooltip.put("valueSuffix", model.tooltipValueSuffix);
        options.plotOptions = new AAPlotOptions();
        Map<String, Object> dataLabels = new HashMap<>();
        dataLabels.put("enabled", model.dataLabelsEnabled);
        // The series map of the new AAPlotOptions starts empty, so it always holds dataLabels and
        // gains a marker only for a set radius. For example, markerRadius 4 adds marker {radius:
        // 4.0}.
        options.plotOptions.series.put("dataLabels", dataLabels);
        if (model.markerRadius != null) {
            Map<String, Object> marker = new HashMap<>();
            marker.put("radius", model.markerRadius);
            options.plotOptions.series.put("marker", marker);
        }
        options.legend = new HashMap<>();
        options.legend.put("enabled", model.legendEnabled);
        options.series = model.series;
        // The model's colorsTheme becomes the top-level colors list of the options.
        options.colors = model.colorsTheme;
        return options;
    }
}
