// Stand-in for the ldf calendar's date-select listener.
package com.ldf.calendar.a;

import com.ldf.calendar.model.CalendarDate;

public interface c {
    void a(CalendarDate date);
}
