/*
 * Hosts a SublimePicker in a dialog fragment. onCreateView inflates the picker, reads its
 * SublimeOptions from the "SUBLIME_OPTIONS" argument and hands it pickerListener. That listener
 * forwards a cancel, or the chosen date, time and recurrence, to the Callback2 set through
 * setCallback, then dismisses the dialog.
 */
package com.company.lepayTeacher.ui.activity.classbrand;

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

/**
 * Date picker dialog of the staff attendance and temperature screens; the options come from the
 * "SUBLIME_OPTIONS" argument and the picked date goes to the callback before the dialog closes.
 */
public class SublimePickerDialogFragment extends DialogFragment {

    /**
     * Receives the outcome. onDateTimeRecurrenceSet gets the picker's values unchanged, without
     * the picker itself.
     */
    public interface Callback2 {
        void onCancel();

        void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                      SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule);
    }

    /**
     * A plain field set by setCallback and not saved with the fragment. A recreated instance has
     * none until setCallback runs again, and both listener methods then only dismiss.
     */
    private Callback2 callback;

    SublimeListenerAdapter pickerListener = new SublimeListenerAdapter() {
        @Override
        public void onCancelled() {
            if (callback != null) {
                callback.onCancel();
            }
            // The dialog is dismissed whether or not a callback is set, after the callback has
            // run.
            dismiss();
        }

        @Override
        public void onDateTimeRecurrenceSet(SublimePicker sublimeMaterialPicker, SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            if (callback != null) {
                callback.onDateTimeRecurrenceSet(selectedDate, hourOfDay, minute, recurrenceOption, recurrenceRule);
            }
            // The callback sees the chosen values before dismiss runs, so it can read them while
            // the dialog is still attached.
            dismiss();
        }
    };

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SublimePicker picker = (SublimePicker) getActivity().getLayoutInflater().inflate(R.layout.sublime_picker, container);
        Bundle args = getArguments();
        // Without arguments, options stays null and is passed to the picker as is.
        SublimeOptions options = null;
        if (args != null) {
            options = args.getParcelable("SUBLIME_OPTIONS");
        }
        picker.initializePicker(options, pickerListener);
        return picker;
    }
}
