/*
 * Callback receiving the picker dialog and its selected time in milliseconds.
 */
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnTimeSelectedListener {
    void onTimeSelected(TimePickerDialog timePickerDialog, long millseconds);
}
