/*
 * The x axis part of the options, filled through chained setters that each store a value and
 * return the axis. AAOptionsConstructor sets only categories and grid line width; type and line
 * width stay null unless set on the options directly.
 */
package com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAOptionsModel;

/**
 * The x axis: its type, category labels and line widths.
 */
public class AAXAxis {
    public String type;
    public String[] categories;
    public Float lineWidth;
    public Float gridLineWidth;

    public AAXAxis type(String type) {
        this.type = type;
        return this;
    }

    public AAXAxis categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAXAxis lineWidth(Float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public AAXAxis gridLineWidth(Float gridLineWidth) {
        this.gridLineWidth = gridLineWidth;
        return this;
    }
}
