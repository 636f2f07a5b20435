// Stand-in for the ldf calendar's day renderer: draws one day cell of a month.
package com.ldf.calendar.interf;

import android.graphics.Canvas;

import com.ldf.calendar.view.Day;

public interface IDayRenderer {

    void refreshContent();

    void drawDay(Canvas canvas, Day day, int width, int height);

    /**
     * CalendarViewAdapter calls this so that each month view gets its own renderer.
     */
    IDayRenderer copy();
}
