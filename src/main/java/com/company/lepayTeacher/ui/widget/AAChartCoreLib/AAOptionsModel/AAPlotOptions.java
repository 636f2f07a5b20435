/*
 * All three parts are created together with the object, so AAOptionsConstructor can put entries
 * into series straight away without a null check.
 */
package com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAOptionsModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Options per series type: column and bar spacing, and the labels and markers of all series.
 */
public class AAPlotOptions {
    public AAColumn column = new AAColumn();
    public AAColumn bar = new AAColumn();
    public Map<String, Object> series = new HashMap<>();
}
