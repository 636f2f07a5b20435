// Stand-in for SublimePicker: a date picker with OK and Cancel that hands the picked date to the listener.
package com.appeaser.sublimepickerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.util.Calendar;

public class SublimePicker extends LinearLayout {

    private final DatePicker datePicker;
    private SublimeListenerAdapter listener;

    public SublimePicker(Context context) {
        this(context, null);
    }

    public SublimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        datePicker = new DatePicker(context);
        addView(datePicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelled();
                }
            }
        });
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The hour and minute passed on are the current clock time, because only a
                    // date picker is shown; the real picker reports the time and recurrence the
                    // user chose.
                    Calendar date = Calendar.getInstance();
                    date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    listener.onDateTimeRecurrenceSet(SublimePicker.this, new SelectedDate(date),
                            date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE),
                            SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null);
                }
            }
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Reads only the preset date and the allowed range; the chosen picker, the display options and
     * the date-range flag are ignored, while the real picker honours them.
     */
    public void initializePicker(SublimeOptions options, SublimeListenerAdapter listener) {
        this.listener = listener;
        if (options == null) {
            options = new SublimeOptions();
        }
        if (options.minDate >= 0) {
            datePicker.setMinDate(options.minDate);
        }
        if (options.maxDate >= 0) {
            datePicker.setMaxDate(options.maxDate);
        }
        Calendar now = Calendar.getInstance();
        datePicker.updateDate(options.year >= 0 ? options.year : now.get(Calendar.YEAR),
                options.month >= 0 ? options.month : now.get(Calendar.MONTH),
                options.day >= 0 ? options.day : now.get(Calendar.DAY_OF_MONTH));
    }
}
