/*
 * Holds the chart part of the options, filled through chained setters that return the same object.
 * backgroundColor is an Object so it accepts a colour string or a map; AAOptionsConstructor passes
 * the model's string.
 */
package com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAOptionsModel;

/**
 * The chart part of the options: its type, background and scrollable plot area.
 */
public class AAChart {
    public String type;
    public Object backgroundColor;
    public AAScrollablePlotArea scrollablePlotArea;

    public AAChart type(String type) {
        this.type = type;
        return this;
    }

    public AAChart backgroundColor(Object backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public AAChart scrollablePlotArea(AAScrollablePlotArea scrollablePlotArea) {
        this.scrollablePlotArea = scrollablePlotArea;
        return this;
    }
}
