/*
 * Two nullable spacing values; AAPlotOptions creates one for column and one for bar.
 */
package com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAOptionsModel;

/**
 * Spacing of column (and bar) series: padding between groups and between points.
 */
public class AAColumn {
    public Float groupPadding;
    public Float pointPadding;
}
