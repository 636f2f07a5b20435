// Stand-in for MPAndroidChart's OnChartValueSelectedListener under its shrunk name listener.c.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;

public interface c {

    void a(Entry e, com.github.mikephil.charting.c.d h);

    void a();
}
