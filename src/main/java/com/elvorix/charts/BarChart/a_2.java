package com.elvorix.charts.BarChart;

/**
 * Told when a drag of the bar chart reaches its first bar (a) or its last bar (b).
 */
public interface a_2 {
    void a();

    void b();
}
