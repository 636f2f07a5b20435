/*
 * Reads one calendar field from a millisecond timestamp, as seen in the default time zone through
 * Calendar.getInstance().
 */
package com.caltevan.bsbandlib.sleepalgo;

import java.util.Calendar;

public class CalendarUtils {

    public static int getHourOfDay(long time) {
        return getCalendarField(time, Calendar.HOUR_OF_DAY);
    }

    private static int getCalendarField(long time, int field) {
        Calendar mCalendarGD;

        // Each call builds its own Calendar, so callers share no state.
        mCalendarGD = Calendar.getInstance();
        mCalendarGD.setTimeInMillis(time);
        return mCalendarGD.get(field);
    }
}
