// Stand-in for the ldf calendar's day renderer: draws one day cell of a month.
package com.ldf.calendar.a;

import android.graphics.Canvas;

import com.ldf.calendar.view.Day;

public interface a_2 {

    void refreshContent();

    void drawDay(Canvas canvas, Day day, int width, int height);

    a_2 copy();
}
