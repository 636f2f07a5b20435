// Stand-in for jzxiang TimePickerDialog: the date-set listener under its shrunk name, fed by onDateSet.
package com.jzxiang.pickerview.c;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;

public interface a_2 extends OnDateSetListener {
    default void a(com.jzxiang.pickerview.a_2 timePickerView, long millseconds) {
        a((TimePickerDialog) timePickerView, millseconds);
    }

    default void a(TimePickerDialog timePickerView, long millseconds) {
    }

    @Override
    default void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        if (timePickerView instanceof com.jzxiang.pickerview.a_2) {
            a((com.jzxiang.pickerview.a_2) timePickerView, millseconds);
        } else {
            a(timePickerView, millseconds);
        }
    }
}
