// Stand-in for MPAndroidChart's value formatter under its shrunk name b.g: the value with one decimal.
package com.github.mikephil.charting.b;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.Locale;

public class g implements IValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%.1f", value);
    }
}
