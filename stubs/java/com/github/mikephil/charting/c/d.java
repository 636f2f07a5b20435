// Stand-in for MPAndroidChart's Highlight under its shrunk name c.d: the tapped entry's x, y and data set.
package com.github.mikephil.charting.c;

public class d {

    private final float x;
    private final float y;
    private final int dataSetIndex;

    public d(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
