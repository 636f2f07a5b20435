// Stand-in for MPAndroidChart's ColorTemplate under its shrunk name f.a_2: the holo blue colour.
package com.github.mikephil.charting.f;

import android.graphics.Color;

public class a_2 {

    public static int a() {
        return Color.rgb(51, 181, 229);
    }
}
