/*
 * Shows a SublimePicker date, time and recurrence picker in a dialog and passes the user's result
 * on to a SelectionListener. onCreateView inflates the picker, reads optional SublimeOptions from
 * the "SUBLIME_OPTIONS" argument and starts the picker with pickerCallback. The callback sends
 * either the cancel or the chosen date, time and recurrence to the listener, if one is set, and
 * then dismisses the dialog. With no listener set, the dialog still closes and the result is
 * dropped.
 */
package com.company.lepayTeacher.ui.activity.generalAttendance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.company.lepayTeacher.R;

public class SublimePickerFragment extends DialogFragment {
    /**
     * For each confirm or cancel, exactly one of these two methods is called, followed by
     * dismissal.
     */
    public interface SelectionListener {
        void onSelectionCancelled();

        void onSelectionConfirmed(SelectedDate selectedDate, int hourOfDay, int minute,
                                  SublimeRecurrencePicker.RecurrenceOption recurrenceRule, String recurrenceRuleText);
    }

    SublimePicker picker;

    /**
     * Both callbacks tell the listener first and dismiss afterwards, so the listener runs while
     * the fragment is still attached.
     */
    SublimeListenerAdapter pickerCallback =
            new SublimeListenerAdapter() {
                @Override
                public void onCancelled() {
                    if (listener != null) {
                        listener.onSelectionCancelled();
                    }

                    // Should be called; to dismiss the dialog
                    dismiss();
                }

                @Override
                public void onDateTimeRecurrenceSet(SublimePicker sublimeMaterialPicker,
                                                    SelectedDate selectedDate,
                                                    int hourOfDay, int minute,
                                                    SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                    String recurrenceRule) {
                    if (listener != null) {
                        listener.onSelectionConfirmed(selectedDate, hourOfDay, minute,
                                recurrenceOption, recurrenceRule);
                    }

                    // Should be called; to dismiss the dialog
                    dismiss();
                }
            };

    /**
     * A plain field kept in neither the arguments nor the saved state, so a re-created dialog has
     * no listener until setListener is called again.
     */
    SelectionListener listener;

    public void setListener(SelectionListener lst) {
        listener = lst;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        picker = (SublimePicker) getActivity().getLayoutInflater().inflate(R.layout.sublime_picker, container);

        // Display options come from the arguments, if any were given
        Bundle args = getArguments();
        // Stays null when there are no arguments or the key is missing.
        SublimeOptions options = null;
        if (args != null) {
            options = args.getParcelable("SUBLIME_OPTIONS");
        }
        picker.initializePicker(options, pickerCallback);

        return picker;
    }

}
