// Stand-in for MPAndroidChart's CandleEntry: an entry with a high value.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {

    private final float high;

    /**
     * Takes only a high; MPAndroidChart's CandleEntry also takes low, open and close.
     */
    public CandleEntry(float x, float high) {
        super(x, high);
        this.high = high;
    }

    public float getHigh() {
        return high;
    }
}
