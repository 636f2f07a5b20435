/*
 * A DialogFragment whose whole view is a SublimePicker. onCreateView reads the picker's
 * SublimeOptions from the fragment arguments under "SUBLIME_OPTIONS". It installs a listener
 * adapter that forwards a cancel or a chosen date/time/recurrence to mCallback and then dismisses
 * the dialog. The callback lives only in a field, not in the arguments, so a recreated fragment
 * reports nothing until setCallback is called again.
 */
package com.company.lepayTeacher.ui.widget.CustomTimeWidget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

/**
 * Date picker dialog, set up by the "SUBLIME_OPTIONS" argument; it reports the pick or the
 * cancel to its callback and closes.
 */
public class DatePickerFragment extends DialogFragment {

    public interface Callback {
        void onCancelled();

        void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                     SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                     String recurrenceRule);
    }

    /**
     * May be null; both listener methods then just dismiss.
     */
    private Callback mCallback;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        SublimePicker picker = new SublimePicker(getActivity());
        // Null when there are no arguments or the key is missing, and passed to initializePicker
        // as it is.
        SublimeOptions options = getArguments() != null ? (SublimeOptions) getArguments().getParcelable("SUBLIME_OPTIONS") : null;
        picker.initializePicker(options, new SublimeListenerAdapter() {
            @Override
            public void onCancelled() {
                if (mCallback != null) {
                    mCallback.onCancelled();
                }
                // The callback runs before dismiss, so it sees the dialog still attached.
                dismiss();
            }

            @Override
            public void onDateTimeRecurrenceSet(SublimePicker sublimeMaterialPicker, SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                if (mCallback != null) {
                    // The picker instance from the library callback is dropped; only the chosen
                    // values are passed on.
                    mCallback.onDateTimeRecurrenceSet(selectedDate, hourOfDay, minute, recurrenceOption, recurrenceRule);
                }
                dismiss();
            }
        });
        return picker;
    }
}
