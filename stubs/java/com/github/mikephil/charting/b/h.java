// Stand-in for MPAndroidChart's PercentFormatter under its shrunk name b.h: "12.3 %".
package com.github.mikephil.charting.b;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.Locale;

public class h implements IValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%.1f %%", value);
    }
}
