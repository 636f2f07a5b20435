// Stand-in for MPAndroidChart's PercentFormatter: "12.3 %".
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class PercentFormatter implements IValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        // Groups no thousands, unlike MPAndroidChart, which writes 1234.5 as "1,234.5 %".
        return String.format(Locale.US, "%.1f %%", value);
    }
}
