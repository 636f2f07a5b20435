// Stand-in for MPAndroidChart's LineDataSet: a line with its circles and optional fill.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    public enum Mode {
        LINEAR,
        CUBIC_BEZIER
    }

    public Mode mode = Mode.LINEAR;
    public float lineWidth = 1f;
    public float circleRadius = 4f;
    public float circleHoleRadius = 2f;
    public int circleColor = 0xff8ceaff;
    public int fillColor = 0xff8ceaff;
    public boolean drawCircleHole = true;
    public boolean drawFilled;
    public float valueTextSize = 9f;
    public float formSize = 8f;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void a(Mode mode) {
        this.mode = mode;
    }

    public void a(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public void b(float formSize) {
        this.formSize = formSize;
    }

    public void c(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void c(boolean drawCircleHole) {
        this.drawCircleHole = drawCircleHole;
    }

    public void d(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void e(float circleHoleRadius) {
        this.circleHoleRadius = circleHoleRadius;
    }

    public void f(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void g(int circleColor) {
        this.circleColor = circleColor;
    }

    public void h(int fillColor) {
        this.fillColor = fillColor;
    }
}
