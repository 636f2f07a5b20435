/*
 * Collects the few settings a caller picks for a chart through chained setters, each of which
 * stores one field and returns the same model. AAOptionsConstructor reads the fields it uses in
 * one pass, so reassigning a field after configureChartOptions has run does not change options
 * already built. Arrays such as categories and series are handed over by reference, though, so
 * editing their contents does change those options.
 */
package com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAChartCreator;

import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAOptionsModel.AAScrollablePlotArea;

/**
 * The short description of a chart (type, titles, axes, legend, series) that
 * AAOptionsConstructor turns into full options.
 */
public class AAChartModel {
    /**
     * Sent unchanged as chart.type, so a model whose type is never set draws columns.
     */
    public String chartType = "column";
    /**
     * Title and subtitle start empty rather than null. The title map then holds an empty text, and
     * AAChartView skips the heading for it.
     */
    public String title = "";
    public String subtitle = "";
    public String backgroundColor;
    public Object[] colorsTheme;
    public String[] categories;
    /**
     * Declared as Object so that AASeriesElement, AAPie or a plain map can go in. AAChartView
     * reads every element by its name and data keys.
     */
    public Object[] series;
    public String yAxisTitle;
    public Float yAxisLineWidth;
    public Float yAxisGridLineWidth;
    /**
     * These flags are Boolean objects. A setter may store null, which is then put into the
     * matching options map as a null entry.
     */
    public Boolean yAxisLabelsEnabled = true;
    public Float xAxisGridLineWidth;
    public Boolean dataLabelsEnabled = false;
    public Boolean legendEnabled = true;
    public Boolean touchEventEnabled = true;
    /**
     * When left null, AAOptionsConstructor adds no marker entry at all.
     */
    public Float markerRadius;
    public String tooltipValueSuffix;
    /**
     * Passed unchanged into the chart part of the options.
     */
    public AAScrollablePlotArea scrollablePlotArea;

    public AAChartModel chartType(String chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel title(String title) {
        this.title = title;
        return this;
    }

    public AAChartModel subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public AAChartModel backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public AAChartModel colorsTheme(Object[] colorsTheme) {
        this.colorsTheme = colorsTheme;
        return this;
    }

    public AAChartModel categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAChartModel series(Object[] series) {
        this.series = series;
        return this;
    }

    public AAChartModel yAxisTitle(String yAxisTitle) {
        this.yAxisTitle = yAxisTitle;
        return this;
    }

    public AAChartModel yAxisLineWidth(Float yAxisLineWidth) {
        this.yAxisLineWidth = yAxisLineWidth;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Float yAxisGridLineWidth) {
        this.yAxisGridLineWidth = yAxisGridLineWidth;
        return this;
    }

    public AAChartModel yAxisLabelsEnabled(Boolean yAxisLabelsEnabled) {
        this.yAxisLabelsEnabled = yAxisLabelsEnabled;
        return this;
    }

    public AAChartModel xAxisGridLineWidth(Float xAxisGridLineWidth) {
        this.xAxisGridLineWidth = xAxisGridLineWidth;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean dataLabelsEnabled) {
        this.dataLabelsEnabled = dataLabelsEnabled;
        return this;
    }

    public AAChartModel legendEnabled(Boolean legendEnabled) {
        this.legendEnabled = legendEnabled;
        return this;
    }

    public AAChartModel touchEventEnabled(Boolean touchEventEnabled) {
        this.touchEventEnabled = touchEventEnabled;
        return this;
    }

    public AAChartModel markerRadius(Float markerRadius) {
        this.markerRadius = markerRadius;
        return this;
    }

    public AAChartModel tooltipValueSuffix(String tooltipValueSuffix) {
        this.tooltipValueSuffix = tooltipValueSuffix;
        return this;
    }

    public AAChartModel scrollablePlotArea(AAScrollablePlotArea scrollablePlotArea) {
        this.scrollablePlotArea = scrollablePlotArea;
        return this;
    }
}
