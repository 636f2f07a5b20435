/*
 * Contract for drawing one Day onto a Canvas and for copying the drawer.
 */
package com.ldf.calendar.draw;

import android.graphics.Canvas;

import com.ldf.calendar.view.Day;

public interface DayDrawer {

    void drawDay(Canvas canvas, Day day);

    DayDrawer copy();

}
