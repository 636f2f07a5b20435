// Stand-in for MPAndroidChart's LargeValueFormatter: the value with one decimal.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class LargeValueFormatter implements IValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        // Always one decimal; MPAndroidChart's version shortens with k, m, b and t suffixes.
        return String.format(Locale.US, "%.1f", value);
    }
}
