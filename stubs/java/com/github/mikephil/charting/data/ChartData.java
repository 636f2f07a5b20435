// Stand-in for MPAndroidChart's ChartData: the data sets of a chart and how their values are written.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {

    private final List<T> dataSets = new ArrayList<>();
    private IValueFormatter valueFormatter;
    private float valueTextSize = 9f;
    private int valueTextColor = Color.BLACK;
    private Typeface valueTypeface;

    public ChartData(List<? extends T> dataSets) {
        this.dataSets.addAll(dataSets);
    }

    public int d() {
        return dataSets.size();
    }

    public T a(int index) {
        return dataSets.get(index);
    }

    public DataSet<?> getSet(int index) {
        return (DataSet<?>) dataSets.get(index);
    }

    public void b() {
    }

    public void a(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void b(float size) {
        valueTextSize = size;
    }

    public void setValueTextSize(float size) {
        b(size);
    }

    public void b(int color) {
        valueTextColor = color;
    }

    public void a(Typeface typeface) {
        valueTypeface = typeface;
    }

    public void setValueTypeface(Typeface typeface) {
        a(typeface);
    }

    public String format(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value);
        }
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }
}
