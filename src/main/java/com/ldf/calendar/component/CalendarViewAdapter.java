// Stand-in for the ldf calendar's pager adapter: the page at MonthPager.CURRENT_DAY_INDEX shows this month, each page aside one month more or less.
package com.ldf.calendar.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;

public class CalendarViewAdapter extends PagerAdapter {

    /**
     * Three month views are reused in turn: pager position p shows view p % 3.
     */
    private final ArrayList<Calendar> calendars = new ArrayList<>();
    /**
     * Set to the current date when the adapter is built; every page's month is counted from it.
     */
    private final CalendarDate seedDate = new CalendarDate();
    /**
     * Records which pager position each view last showed, so destroyItem can tell a stale removal
     * from a current one.
     */
    private final int[] shownPositions = new int[]{-1, -1, -1};

    public CalendarViewAdapter(Context context, final OnSelectDateListener listener, CalendarAttr.WeekArrayType weekArrayType,
             IDayRenderer dayRenderer) {
        OnSelectDateListener onSelect = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                notifyDataChanged(date);
                if (listener != null) {
                    listener.onSelectDate(date);
                }
            }
        };
        // The first view gets the given renderer and the other two get copies, so each view draws
        // with its own renderer.
        for (int i = 0; i < 3; i++) {
            calendars.add(new Calendar(context, onSelect, i == 0 ? dayRenderer : dayRenderer.copy(), weekArrayType));
        }
    }

    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    public void notifyDataChanged(CalendarDate date) {
        for (Calendar calendar : calendars) {
            calendar.setSelectedDate(date);
        }
    }

    @Override
    public int getCount() {
        // Paging is effectively unbounded; MonthPager.CURRENT_DAY_INDEX is the current month, so
        // the user can page far either way.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar calendar = calendars.get(position % calendars.size());
        shownPositions[position % calendars.size()] = position;
        java.util.Calendar month = java.util.Calendar.getInstance();
        month.clear();
        // Starting from day 1 stops add(MONTH) from spilling into the following month when the
        // seed day is beyond the target month's end.
        month.set(seedDate.getYear(), seedDate.getMonth() - 1, 1);
        month.add(java.util.Calendar.MONTH, position - MonthPager.CURRENT_DAY_INDEX);
        // The seed day is clamped to the target month's length, so the 31st, one page ahead of a
        // 31-day month, becomes the 30th of a 30-day month.
        int day = Math.min(seedDate.getDay(), month.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        calendar.showMonth(new CalendarDate(month.get(java.util.Calendar.YEAR), month.get(java.util.Calendar.MONTH) + 1, day));
        // A reused view may still be attached from an earlier position, and addView rejects a
        // child that already has a parent.
        if (calendar.getParent() != null) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A view may already show a newer position; it is removed only if this position is still
        // the one it shows, so destroying an old page never takes away a live one.
        if (shownPositions[position % calendars.size()] == position) {
            container.removeView((View) object);
        }
    }
}
