// Stand-in for the ldf calendar's month view: a grid of six weeks drawn by the day renderer; a tap selects a day.
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;

/**
 * fillDays rebuilds the 42-cell grid whenever the shown month or the selected date changes.
 * Drawing and taps both read that grid, where cell i is at row i / 7, column i % 7.
 */
public class Calendar extends View {

    private final OnSelectDateListener listener;
    private final IDayRenderer renderer;
    private final CalendarAttr.WeekArrayType weekArrayType;
    /**
     * Only its year and month shape the grid; the day is ignored there.
     */
    private CalendarDate seedDate = new CalendarDate();
    private CalendarDate selectedDate;
    /**
     * Six weeks always cover a month: at most 6 leading days plus 31 days is 37 cells, and 42
     * remain fixed.
     */
    private final Day[] days = new Day[42];
    private float downX;
    private float downY;

    public Calendar(Context context, OnSelectDateListener listener, IDayRenderer renderer,
                    CalendarAttr.WeekArrayType weekArrayType) {
        super(context);
        this.listener = listener;
        this.renderer = renderer;
        this.weekArrayType = weekArrayType;
        fillDays();
    }

    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public void showMonth(CalendarDate seed) {
        seedDate = seed;
        fillDays();
        invalidate();
    }

    public void setSelectedDate(CalendarDate date) {
        selectedDate = date;
        fillDays();
        invalidate();
    }

    private void fillDays() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(seedDate.getYear(), seedDate.getMonth() - 1, 1);
        // lead is the number of days before the 1st in the first row; DAY_OF_WEEK runs from 1
        // (Sunday) to 7, so a month starting on a Wednesday gets 3.
        int lead = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        if (weekArrayType == CalendarAttr.WeekArrayType.Monday) {
            // For Monday-first weeks, (lead + 6) % 7 shifts the count by one, so a Wednesday gives
            // 2 and a Sunday gives 6.
            lead = (lead + 6) % 7;
        }
        first.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        for (int i = 0; i < days.length; i++) {
            CalendarDate date = new CalendarDate(first.get(java.util.Calendar.YEAR),
                    first.get(java.util.Calendar.MONTH) + 1, first.get(java.util.Calendar.DAY_OF_MONTH));
            State state;
            // The selected date takes precedence over the month states, even in a cell from a
            // neighbouring month.
            if (date.equals(selectedDate)) {
                state = State.SELECT;
            } else if (date.getYear() * 12 + date.getMonth() < seedDate.getYear() * 12 + seedDate.getMonth()) {
                state = State.PAST_MONTH;
            } else if (date.getYear() * 12 + date.getMonth() > seedDate.getYear() * 12 + seedDate.getMonth()) {
                state = State.NEXT_MONTH;
            } else {
                state = State.CURRENT_MONTH;
            }
            days[i] = new Day(state, date, i / 7, i % 7);
            first.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() / 7;
        // Integer division can leave up to 6 px at the right and 5 px at the bottom without cells.
        int height = getHeight() / 6;
        if (width <= 0 || height <= 0 || renderer == null) {
            return;
        }
        for (Day day : days) {
            renderer.drawDay(canvas, day, width, height);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // The release counts as a tap only if the finger moved less than the touch slop on
                // both axes; otherwise no date is selected.
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop
                        && getWidth() > 0 && getHeight() > 0) {
                    // For example, x = 300 in a 700 px wide view gives column 3; min keeps a touch
                    // at x = width in column 6.
                    int col = Math.min(6, (int) (event.getX() * 7 / getWidth()));
                    int row = Math.min(5, (int) (event.getY() * 6 / getHeight()));
                    if (listener != null) {
                        // The adapter's wrapper listener receives this date and sets it as the
                        // selection on all three month views before passing it on.
                        listener.onSelectDate(days[row * 7 + col].getDate());
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
