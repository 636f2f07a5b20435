// Stand-in for MPAndroidChart's AxisBase: an axis's range, labels, grid and line settings.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {

    public boolean drawAxisLine = true;
    public boolean drawGridLines = true;
    public boolean drawLabels = true;
    public int gridColor = Color.GRAY;
    public int axisLineColor = Color.GRAY;
    public float granularity = 1f;
    public int labelCount = 6;
    public boolean forceLabels;
    public float customMin = Float.NaN;
    public float customMax = Float.NaN;
    public IAxisValueFormatter valueFormatter;

    public void a(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public void a(int color) {
        axisLineColor = color;
    }

    public void b(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void b(int color) {
        gridColor = color;
    }

    public void b(float granularity) {
        this.granularity = granularity;
    }

    public void c(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    public void a(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setLabelCount(int count, boolean force) {
        a(count, force);
    }

    public void c(float min) {
        customMin = min;
    }

    public void e(float max) {
        customMax = max;
    }

    public void a(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        a(formatter);
    }

    public String format(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        return value == (int) value ? String.valueOf((int) value) : String.format(java.util.Locale.US, "%.1f", value);
    }
}
