// Stand-in for MPAndroidChart's PieData under its shrunk name data.n.
package com.github.mikephil.charting.data;

public class n extends PieData {

    public n(PieDataSet dataSet) {
        super(dataSet);
    }
}
