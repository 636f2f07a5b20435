/*
 * Hosts a SublimePicker inside a support DialogFragment. onCreateView inflates the picker, reads
 * SublimeOptions from the SUBLIME_OPTIONS argument and initializes the picker with pickerCallback.
 * Both the cancel and the set callbacks notify the optional listener and then dismiss the dialog.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.company.lepayTeacher.R;

public class SublimePickerDialogFragment extends androidx.fragment.app.DialogFragment {

	SublimePicker picker;

	/**
	 * When this is null, picker results are dropped, but the dialog still dismisses.
	 */
	OnDateTimeSetListener listener;

	public void setListener(OnDateTimeSetListener listener) {
		this.listener = listener;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		// The layout root is cast to SublimePicker, so the sublime_picker layout's top element
		// must be one.
		picker = (SublimePicker) getActivity().getLayoutInflater().inflate(R.layout.sublime_picker, container);
		Bundle arguments = getArguments();
		// Stays null when no arguments were supplied and is passed to initializePicker as is.
		SublimeOptions options = null;
		if (arguments != null) {
			options = arguments.getParcelable("SUBLIME_OPTIONS");
		}
		picker.initializePicker(options, pickerCallback);
		return picker;
	}

	/**
	 * As a field initializer this is created with the fragment, so it exists before onCreateView
	 * hands it to the picker.
	 */
	SublimeListenerAdapter pickerCallback = new SublimeListenerAdapter() {
		@Override
		public void onCancelled() {
			if (listener != null) {
				listener.onCancel();
			}

			dismiss();
		}

		@Override
		public void onDateTimeRecurrenceSet(SublimePicker sublimePicker, SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {

			// The picker's values are forwarded unchanged to the listener, in the same order.
			if (listener != null) {
				listener.onDateTimeSet(
					selectedDate,
					hourOfDay,
					minute,
					recurrenceOption,
					recurrenceRule
				);
			}

			dismiss();
		}
	};

	public interface OnDateTimeSetListener {
		void onCancel();
		void onDateTimeSet(SelectedDate date, int hour, int min, SublimeRecurrencePicker.RecurrenceOption rO, String rR);

	}
}
