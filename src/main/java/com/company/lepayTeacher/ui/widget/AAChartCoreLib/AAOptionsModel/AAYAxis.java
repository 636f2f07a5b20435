/*
 * Builds the y axis part of the options. title and labelsEnabled wrap their value in a new map on
 * each call, as {"text": ...} and {"enabled": ...}, so a second call replaces the first map
 * instead of adding to it. The other setters store their value and return the axis.
 */
package com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAOptionsModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The y axis: its title, line widths, whether labels show, and fixed tick positions.
 */
public class AAYAxis {
    public Map<String, Object> title;
    public Float lineWidth;
    public Float gridLineWidth;
    public Map<String, Object> labels;
    public Object[] tickPositions;

    public AAYAxis title(String text) {
        title = new HashMap<>();
        title.put("text", text);
        return this;
    }

    public AAYAxis lineWidth(Float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public AAYAxis gridLineWidth(Float gridLineWidth) {
        this.gridLineWidth = gridLineWidth;
        return this;
    }

    public AAYAxis labelsEnabled(Boolean enabled) {
        labels = new HashMap<>();
        labels.put("enabled", enabled);
        return this;
    }

    public AAYAxis tickPositions(Object[] tickPositions) {
        this.tickPositions = tickPositions;
        return this;
    }
}
