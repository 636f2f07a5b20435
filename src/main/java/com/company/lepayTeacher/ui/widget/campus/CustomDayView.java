/*
 * Renders one calendar day cell: the day number or a today label, a today background and a
 * selected background, a marker driven by the library's mark data, and text colors that depend on
 * the cell's state. refreshContent runs five render steps in a fixed order before the base
 * refresh. Several steps set the same text color or visibility, so a later step overwrites an
 * earlier one. Each instance compares against its own today field.
 */
package com.company.lepayTeacher.ui.widget.campus;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.util.DateUtils2;
import com.ldf.calendar.Utils;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Day;
import com.ldf.calendar.view.DayView;

public class CustomDayView extends DayView {

    /**
     * Created once when the view is built, and every today comparison uses this instance.
     */
    private final CalendarDate today = new CalendarDate();
    private TextView dateTv;
    private ImageView marker;
    private View selectedBackground;
    private View todayBackground;

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        dateTv = findViewById(R.id.date);
        marker = findViewById(R.id.maker);
        selectedBackground = findViewById(R.id.selected_background);
        todayBackground = findViewById(R.id.today_background);
    }

    @Override
    public void refreshContent() {
        // Order matters: renderSelect resets the text color for every state, and renderWeekDay
        // runs last, so weekend days of the current month end up with its color.
        renderToday(day.getDate());
        renderCustomDay(day.getDate(), day.getState());
        renderSelect(day);
        renderMarker(day.getDate(), day.getState());
        renderWeekDay(day.getDate(), day.getState());
        super.refreshContent();
    }

    //不是当前月的不显示
    private void renderCustomDay(CalendarDate date, State state) {
        if (date != null) {
            // Days from adjacent months keep their cell but show no number and no today
            // background.
            if (state == State.NEXT_MONTH || state == State.PAST_MONTH) {
                dateTv.setVisibility(GONE);
                todayBackground.setVisibility(GONE);
            } else {
                dateTv.setVisibility(VISIBLE);
            }
        }
    }

    private void renderWeekDay(CalendarDate date, State state) {
        if (date == null) {
            return;
        }
        // The string has no zero padding, so month 5 day 7 ends in -5-7. Only CURRENT_MONTH days
        // are recolored here, so selected and adjacent-month days keep the color set earlier.
        if (DateUtils2.isWeekend(date.getYear() + "-" + date.getMonth() + "-" + date.getDay()) && state == State.CURRENT_MONTH) {
            // With today on day 10, day 20 of the same year and month passes 10 < 20 and gets the
            // paler color.
            if (today.getYear() == date.getYear() && today.getMonth() == date.getMonth() && today.getDay() < date.getDay()) {
                dateTv.setTextColor(Color.parseColor("#ffdcdcdc"));
            } else {
                dateTv.setTextColor(Color.parseColor("#fa5460"));
            }
        }
    }

    /**
     * 显示日期标记，标记值为 "0" 时标记为可用状态
     */
    private void renderMarker(CalendarDate date, State state) {
        // Mark keys must match date.toString(); a date with no entry hides the marker.
        if (Utils.loadMarkData().containsKey(date.toString())) {
            if (state == State.SELECT || date.toString().equals(today.toString())) {
                marker.setVisibility(GONE);
            } else {
                marker.setVisibility(VISIBLE);
                // Any value other than "0" leaves the marker visible but disabled.
                if (Utils.loadMarkData().get(date.toString()).equals("0")) {
                    marker.setEnabled(true);
                } else {
                    marker.setEnabled(false);
                }
            }
        } else {
            marker.setVisibility(GONE);
        }
    }

    private void renderSelect(Day day) {
        State state = day.getState();
        if (state == State.SELECT) {
            selectedBackground.setVisibility(VISIBLE);
            dateTv.setTextColor(Color.WHITE);
        } else if (state == State.NEXT_MONTH || state == State.PAST_MONTH) {
            selectedBackground.setVisibility(GONE);
            dateTv.setTextColor(Color.parseColor("#dcdcdc"));
        } else {
            selectedBackground.setVisibility(GONE);
            // Later days of today's month take the paler color, and earlier days take the default
            // one.
            if (today.getYear() == day.getDate().getYear() && today.getMonth() == day.getDate().getMonth() && today.getDay() < day.getDate().getDay()) {
                dateTv.setTextColor(Color.parseColor("#ffdcdcdc"));
            } else {
                dateTv.setTextColor(Color.parseColor("#626262"));
            }
        }
    }

    private void renderToday(CalendarDate date) {
        if (date != null) {
            if (date.equals(today)) {
                dateTv.setText("今");
                todayBackground.setVisibility(VISIBLE);
                dateTv.setTextColor(Color.parseColor("#ffffff"));
            } else {
                if (today.getYear() == day.getDate().getYear() && today.getMonth() == date.getMonth() && today.getDay() < date.getDay()) {
                    dateTv.setTextColor(Color.parseColor("#ff626262"));
                }
                dateTv.setText(date.day + "");
                todayBackground.setVisibility(GONE);
            }
        }
    }

    @Override
    public IDayRenderer copy() {
        // Builds a fresh view from the same context and layout, so each copy owns its child views
        // and its own today field.
        return new CustomDayView(context, layoutResource);
    }
}
