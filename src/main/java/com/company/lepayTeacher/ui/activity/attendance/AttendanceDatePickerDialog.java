package com.company.lepayTeacher.ui.activity.attendance;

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
 * Date picker dialog of the attendance screens; the options come from the "SUBLIME_OPTIONS"
 * argument and the picked date goes to the callback before the dialog closes.
 */
public class AttendanceDatePickerDialog extends DialogFragment {

    public interface PickerCallback {
        void onCancelled2();

        void onDateTimeRecurrenceSet2(SelectedDate selectedDate, int hourOfDay, int minute,
                                      SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule);
    }

    private PickerCallback callback;

    SublimeListenerAdapter pickerListener = new SublimeListenerAdapter() {
        @Override
        public void onCancelled() {
            if (callback != null) {
                callback.onCancelled2();
            }
            dismiss();
        }

        @Override
        public void onDateTimeRecurrenceSet(SublimePicker sublimeMaterialPicker, SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            if (callback != null) {
                callback.onDateTimeRecurrenceSet2(selectedDate, hourOfDay, minute, recurrenceOption, recurrenceRule);
            }
            dismiss();
        }
    };

    public void setCallback(PickerCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SublimePicker picker = (SublimePicker) getActivity().getLayoutInflater().inflate(R.layout.sublime_picker, container);
        Bundle args = getArguments();
        SublimeOptions options = null;
        if (args != null) {
            options = args.getParcelable("SUBLIME_OPTIONS");
        }
        picker.initializePicker(options, pickerListener);
        return picker;
    }
}
