/*
 * Date range helpers built on Calendar, each returning a time at 00:00 in the default time zone.
 * getWeekEnd reuses getWeekStart. Both month helpers clear the calendar before setting the year,
 * the month and day 1, so no time fields of the current moment carry over.
 */
package com.company.lepayTeacher.ui.util;

import java.util.Calendar;
import java.util.Date;

/**
 * First and last day of the week (Monday to Sunday) holding a date, and of a calendar month.
 * month is zero-based, as in Calendar.MONTH.
 */
public class DateRangeUtil {

    public static Date getWeekStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Sunday counts as the last day of the week, so it steps back six days to Monday.
        int offset = dayOfWeek == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dayOfWeek;
        // Example: Wednesday has DAY_OF_WEEK 4 and MONDAY is 2, so the offset of -2 lands on
        // Monday; Sunday (1) uses -6 instead of +1.
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return startOfDay(calendar);
    }

    public static Date getWeekEnd(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getWeekStart(date));
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        // The week end is Sunday at 00:00, not the last moment of Sunday.
        return startOfDay(calendar);
    }

    public static Date getMonthStart(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return startOfDay(calendar);
    }

    public static Date getMonthEnd(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        // getActualMaximum gives the length of that particular month, e.g. 29 for month 1 in a
        // leap year and 30 for month 3.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return startOfDay(calendar);
    }

    /**
     * Mutates the given calendar and returns its time.
     */
    private static Date startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
