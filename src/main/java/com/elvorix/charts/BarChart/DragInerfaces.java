/*
 * LBarChartView calls this when a drag moves the chart onto its first or last scroll position.
 */
package com.elvorix.charts.BarChart;

/**
 * Told when a drag of the bar chart reaches its first bar or its last bar.
 */
public interface DragInerfaces {
    void onDragToFirst();

    void onDragToLast();
}
