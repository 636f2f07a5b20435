// Stand-in for SublimePicker's SelectedDate: the date the user picked.
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

public class SelectedDate {

    private final Calendar date;

    public SelectedDate(Calendar date) {
        this.date = date;
    }

    public Calendar a() {
        return date;
    }

    public Calendar d() {
        return date;
    }
}
