// Stand-in for SublimePicker's SublimeRecurrencePicker: only its RecurrenceOption values (a pick never repeats here).
package com.appeaser.sublimepickerlibrary.recurrencepicker;

public class SublimeRecurrencePicker {

    public enum RecurrenceOption {
        DOES_NOT_REPEAT
    }
}
