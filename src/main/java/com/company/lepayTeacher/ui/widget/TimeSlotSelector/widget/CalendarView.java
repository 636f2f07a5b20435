/*
 * Shows one month as rows of seven day cells below a header with previous and next buttons, and
 * rebuilds the whole grid through showMonth after every change. month holds the first day of the
 * shown month. sTime and eTime are the selected range, compared by day through startOfDay. Day
 * clicks go through onDayClick, which decides whether the click sets the start or the end and
 * notifies the matching listener.
 */
package com.company.lepayTeacher.ui.widget.TimeSlotSelector.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * 月历：第一次点击的日期为开始时间，其后点击不早于开始时间的日期为结束时间，再点击则重新选择开始时间。
 */
public class CalendarView extends LinearLayout {

    /**
     * Kept on day 1 of the shown month; showMonth reads its weekday to find the column of the 1st.
     */
    private final Calendar month = Calendar.getInstance();
    private final TextView monthText;
    private final LinearLayout dayGrid;
    private Date sTime;
    private Date eTime;
    private CalendarSTimeSelListener sTimeSelListener;
    private CalendatEtimSelListener eTimeSelListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER);
        TextView prev = headerText("<");
        monthText = headerText("");
        TextView next = headerText(">");
        header.addView(prev);
        header.addView(monthText);
        header.addView(next);
        addView(header);
        dayGrid = new LinearLayout(context);
        dayGrid.setOrientation(VERTICAL);
        addView(dayGrid);
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                month.add(Calendar.MONTH, -1);
                showMonth();
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                month.add(Calendar.MONTH, 1);
                showMonth();
            }
        });
        // Set before the first showMonth, so the weekday offset is that of the 1st and not of
        // today.
        month.set(Calendar.DAY_OF_MONTH, 1);
        showMonth();
    }

    private TextView headerText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(24, 16, 24, 16);
        return view;
    }

    public void setSelectedTime(Date sTime, Date eTime) {
        this.sTime = sTime;
        this.eTime = eTime;
        // With an end date the calendar jumps to that date's month; with only a start it stays on
        // the month already shown.
        if (eTime != null) {
            month.setTime(eTime);
            month.set(Calendar.DAY_OF_MONTH, 1);
        }
        showMonth();
    }

    public void setSTimeSelListener(CalendarSTimeSelListener listener) {
        this.sTimeSelListener = listener;
    }

    public void setETimeSelListener(CalendatEtimSelListener listener) {
        this.eTimeSelListener = listener;
    }

    private void onDayClick(Date day) {
        // A new start is taken when nothing is chosen, a full range already exists, or the day is
        // before the start. For example, with the start on the 10th, clicking the 5th moves the
        // start, while clicking the 12th sets the end. Clicking the start day itself makes a
        // one-day range.
        if (sTime == null || eTime != null || day.before(sTime)) {
            sTime = day;
            eTime = null;
            if (sTimeSelListener != null) {
                sTimeSelListener.onSTimeSelect(day);
            }
        } else {
            eTime = day;
            if (eTimeSelListener != null) {
                eTimeSelListener.onETimeSelect(day);
            }
        }
        showMonth();
    }

    private void showMonth() {
        monthText.setText(month.get(Calendar.YEAR) + "-" + (month.get(Calendar.MONTH) + 1));
        dayGrid.removeAllViews();
        Calendar day = (Calendar) month.clone();
        // Number of blank cells before the 1st, with Sunday in the first column: a month starting
        // on Wednesday gives 4 - 1 = 3.
        int offset = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout week = null;
        // Cells cover the blanks and then the days. A 31-day month starting on Wednesday needs 34
        // cells, which gives 5 rows, the last one with 6 cells.
        for (int cell = 0; cell < offset + days; cell++) {
            // Cell 0 always starts a row, so week is set before its first addView.
            if (cell % 7 == 0) {
                week = new LinearLayout(getContext());
                dayGrid.addView(week);
            }
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, 16, 0, 16);
            if (cell >= offset) {
                day.set(Calendar.DAY_OF_MONTH, cell - offset + 1);
                // Normalised to midnight so equals can compare it with startOfDay of the
                // selection.
                final Date date = startOfDay(day.getTime());
                text.setText(String.valueOf(cell - offset + 1));
                if (isSelected(date)) {
                    text.setBackgroundColor(Color.parseColor("#ff0087e7"));
                    text.setTextColor(Color.WHITE);
                }
                text.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick(date);
                    }
                });
            }
            week.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * With only a start, just that day is marked; with both, every day from start to end inclusive
     * is marked.
     */
    private boolean isSelected(Date date) {
        if (sTime == null) {
            return false;
        }
        Date start = startOfDay(sTime);
        if (eTime == null) {
            return date.equals(start);
        }
        return !date.before(start) && !date.after(startOfDay(eTime));
    }

    /**
     * Clears the time of day in the default time zone, so a selection made at any hour maps to its
     * day.
     */
    private static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public interface CalendarSTimeSelListener {
        void onSTimeSelect(Date dateTime);
    }

    public interface CalendatEtimSelListener {
        void onETimeSelect(Date dateTime);
    }
}
