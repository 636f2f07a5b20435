/*
 * Adapts the picker's result callback to a smaller interface. setCallback wraps a PickerCallback
 * in a Callback2 that passes on cancel and the picked date, hour, minute and recurrence unchanged.
 */
package com.company.lepayTeacher.ui.activity.attendance;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.company.lepayTeacher.ui.activity.classbrand.SublimePickerDialogFragment;

/**
 * Date picker dialog of the attendance screens; the options come from the "SUBLIME_OPTIONS"
 * argument and the picked date goes to the callback before the dialog closes.
 */
public class AttendanceDatePickerDialog extends SublimePickerDialogFragment {

    /**
     * Callers implement this; onCancelled is reached through Callback2.onCancel.
     */
    public interface PickerCallback {
        void onCancelled();

        void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                      SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule);
    }

    public void setCallback(final PickerCallback callback) {
        // A null callback clears the picker's callback instead of wrapping null, so nothing is
        // passed on.
        setCallback(callback == null ? null : new Callback2() {
            @Override
            public void onCancel() {
                callback.onCancelled();
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                                 SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                callback.onDateTimeRecurrenceSet(selectedDate, hourOfDay, minute, recurrenceOption, recurrenceRule);
            }
        });
    }
}
