// Stand-in for the ldf calendar's day cell: its state, its date and its place in the month grid.
package com.ldf.calendar.view;

import com.ldf.calendar.component.State;
import com.ldf.calendar.model.CalendarDate;

public class Day {

    private final State state;
    private final CalendarDate date;
    /**
     * Grid position of the cell, package-private so DayView.drawDay can read it and shift the
     * canvas by col times the cell width and row times the cell height.
     */
    final int row;
    final int col;

    public Day(State state, CalendarDate date, int row, int col) {
        this.state = state;
        this.date = date;
        this.row = row;
        this.col = col;
    }

    public State getState() {
        return state;
    }

    public CalendarDate getDate() {
        return date;
    }
}
