// Stand-in for MPAndroidChart's IValueFormatter: turns a drawn value into its label.
package com.github.mikephil.charting.formatter;

public interface IValueFormatter {

    /**
     * Takes only the value; MPAndroidChart's method also takes the entry, data set index and view
     * port handler.
     */
    String getFormattedValue(float value);
}
