// Stand-in for jzxiang's OnDateSetListener under its shrunk name, kept only because WeekPickerDialog still names it; drop it when nothing does.
package com.jzxiang.pickerview.c;

import com.jzxiang.pickerview.listener.OnDateSetListener;

public interface a_2 extends OnDateSetListener {
    default void a(com.jzxiang.pickerview.a_2 timePickerView, long millseconds) {
        onDateSet(timePickerView, millseconds);
    }
}
