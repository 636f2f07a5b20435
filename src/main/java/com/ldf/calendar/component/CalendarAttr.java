// Stand-in for the ldf calendar's attributes: the day a week starts on.
package com.ldf.calendar.component;

public class CalendarAttr {

    /**
     * Calendar uses this choice to decide which weekday fills the first column of each month grid.
     */
    public enum WeekArrayType {
        Sunday, Monday
    }
}
