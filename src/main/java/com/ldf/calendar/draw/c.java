// Stand-in for the ldf calendar's date-select listener under its second name.
package com.ldf.calendar.draw;

public interface c extends com.ldf.calendar.a.c {
}
