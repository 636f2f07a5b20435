/*
 * Describes one series through chained setters, each of which stores a field and returns the
 * element. color and fillColor are Object, so they can hold a colour string or a gradient map from
 * AAGradientColor.
 */
package com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAChartCreator;

/**
 * One data series of a chart: its name, line width, colours and values.
 */
public class AASeriesElement {
    public String name;
    public Float lineWidth;
    public Object color;
    public Object fillColor;
    public Object[] data;

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement lineWidth(Float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public AASeriesElement color(Object color) {
        this.color = color;
        return this;
    }

    public AASeriesElement fillColor(Object fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }
}
