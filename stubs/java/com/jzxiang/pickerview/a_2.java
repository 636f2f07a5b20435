// Stand-in for jzxiang TimePickerDialog under its shrunk name, kept only because WeekPickerDialog still names it; drop it when nothing does.
package com.jzxiang.pickerview;

public class a_2 extends TimePickerDialog {
}
