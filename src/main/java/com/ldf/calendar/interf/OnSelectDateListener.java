// Stand-in for the ldf calendar's date-select listener.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {
    /**
     * Calendar calls this on a tap with the tapped cell's date, which may fall in a neighbouring
     * month.
     */
    void onSelectDate(CalendarDate date);
}
