/*
 * Three nullable values filled through chained setters that return the same object. A chart model
 * carries it unchanged into the chart part of the options, and a value left null stays null.
 */
package com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAOptionsModel;

/**
 * A plot area wider or taller than the view, scrolled to a start position (0 left, 1 right).
 */
public class AAScrollablePlotArea {
    public Integer minWidth;
    public Integer minHeight;
    public Float scrollPositionX;

    public AAScrollablePlotArea minWidth(Integer minWidth) {
        this.minWidth = minWidth;
        return this;
    }

    public AAScrollablePlotArea minHeight(Integer minHeight) {
        this.minHeight = minHeight;
        return this;
    }

    public AAScrollablePlotArea scrollPositionX(Float scrollPositionX) {
        this.scrollPositionX = scrollPositionX;
        return this;
    }
}
