/*
 * Callback that receives a selected CalendarDate through its single method.
 */
package com.ldf.calendar.draw;

import com.ldf.calendar.model.CalendarDate;

public interface DateSelectListener {
	public void onDateSelected(CalendarDate date);
}
