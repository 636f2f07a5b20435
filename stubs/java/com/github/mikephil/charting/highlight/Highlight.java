// Stand-in for MPAndroidChart's Highlight: the tapped entry's x, y and data set.
package com.github.mikephil.charting.highlight;

public class Highlight extends com.github.mikephil.charting.c.d {

    public Highlight(float x, float y, int dataSetIndex) {
        super(x, y, dataSetIndex);
    }
}
