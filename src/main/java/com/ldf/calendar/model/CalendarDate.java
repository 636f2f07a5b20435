// Stand-in for the ldf calendar's date value: a year, a month (1-12) and a day of the month.
package com.ldf.calendar.model;

import java.io.Serializable;
import java.util.Calendar;

public class CalendarDate implements Serializable {

    private int year;
    private int month;
    public int day;

    /**
     * java.util.Calendar months are 0-based, hence the +1; the date follows the device's default
     * time zone.
     */
    public CalendarDate() {
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * Takes a CalendarDate, so it applies where the static type is CalendarDate, as in
     * Calendar.fillDays. A null argument gives false.
     */
    public boolean equals(CalendarDate other) {
        return other != null && year == other.year && month == other.month && day == other.day;
    }

    @Override
    public String toString() {
        // Parts are not zero-padded: month 3 and day 5 print as "-3-5", not "-03-05".
        return year + "-" + month + "-" + day;
    }
}
