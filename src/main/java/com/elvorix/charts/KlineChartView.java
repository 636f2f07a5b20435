/*
 * Chart view that inherits all behavior from FramBase, adding no members.
 */
package com.elvorix.charts;

import com.elvorix.charts.Base.FramBase;

public class KlineChartView extends FramBase {
}
