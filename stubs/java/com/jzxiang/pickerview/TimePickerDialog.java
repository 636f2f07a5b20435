// Stand-in for jzxiang TimePickerDialog: a dialog of number wheels that hands back the picked time in milliseconds.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private String title;
    private Type type;
    private long minMillseconds;
    private long maxMillseconds;
    private long currentMillseconds;
    private boolean cyclic;
    private OnDateSetListener listener;
    private final Calendar calendar = Calendar.getInstance();
    private int[] fields;
    private NumberPicker[] wheels;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        calendar.setTimeInMillis(currentMillseconds == 0 ? System.currentTimeMillis() : currentMillseconds);
        if (type == Type.YEAR_MONTH_DAY) {
            fields = new int[]{Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
        } else if (type == Type.YEAR_MONTH) {
            fields = new int[]{Calendar.YEAR, Calendar.MONTH};
        } else if (type == Type.HOURS_MINS) {
            fields = new int[]{Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        } else {
            fields = new int[]{Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        }
        LinearLayout row = new LinearLayout(requireContext());
        wheels = new NumberPicker[fields.length];
        for (int i = 0; i < fields.length; i++) {
            wheels[i] = new NumberPicker(requireContext());
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> readWheels());
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        showWheels();
        // A plain AlertDialog of NumberPickers here; the library shows its own wheel views in a
        // dialog along the bottom of the screen.
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    readWheels();
                    if (listener != null) {
                        listener.onDateSet(this, calendar.getTimeInMillis());
                    }
                })
                .create();
    }

    private void showWheels() {
        Calendar bound = Calendar.getInstance();
        for (int i = 0; i < fields.length; i++) {
            int field = fields[i];
            int min = field == Calendar.MONTH || field == Calendar.DAY_OF_MONTH ? 1 : 0;
            int max = field == Calendar.HOUR_OF_DAY ? 23 : field == Calendar.MINUTE ? 59
                    : field == Calendar.MONTH ? 12 : calendar.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                bound.setTimeInMillis(minMillseconds);
                min = minMillseconds == 0 ? 1970 : bound.get(Calendar.YEAR);
                bound.setTimeInMillis(maxMillseconds);
                max = maxMillseconds == 0 ? 2100 : bound.get(Calendar.YEAR);
            }
            wheels[i].setMinValue(min);
            wheels[i].setMaxValue(max);
            wheels[i].setValue(calendar.get(field) + (field == Calendar.MONTH ? 1 : 0));
            wheels[i].setWrapSelectorWheel(cyclic);
        }
    }

    private void readWheels() {
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < fields.length; i++) {
            int value = wheels[i].getValue() - (fields[i] == Calendar.MONTH ? 1 : 0);
            if (fields[i] == Calendar.DAY_OF_MONTH) {
                day = value;
            } else {
                calendar.set(fields[i], value);
            }
        }
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (minMillseconds != 0 && calendar.getTimeInMillis() < minMillseconds) {
            calendar.setTimeInMillis(minMillseconds);
        }
        if (maxMillseconds != 0 && calendar.getTimeInMillis() > maxMillseconds) {
            calendar.setTimeInMillis(maxMillseconds);
        }
        showWheels();
    }

    public static class Builder {
        private String title;
        private Type type = Type.ALL;
        private long minMillseconds;
        private long maxMillseconds;
        private long currentMillseconds;
        private boolean cyclic = true;
        private OnDateSetListener listener;

        public Builder setTitleStringId(String title) {
            this.title = title;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /**
         * This and the three setters below are ignored here; the library's dialog colours its
         * title bar and wheel text with these values and sizes the wheel text.
         */
        public Builder setThemeColor(int themeColor) {
            return this;
        }

        public Builder setWheelItemTextNormalColor(int textColor) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int selectedColor) {
            return this;
        }

        public Builder setWheelItemTextSize(int textSize) {
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long minMillseconds) {
            this.minMillseconds = minMillseconds;
            return this;
        }

        public Builder setMaxMillseconds(long maxMillseconds) {
            this.maxMillseconds = maxMillseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long currentMillseconds) {
            this.currentMillseconds = currentMillseconds;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            this.listener = listener;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.title = title;
            dialog.type = type;
            dialog.minMillseconds = minMillseconds;
            dialog.maxMillseconds = maxMillseconds;
            dialog.currentMillseconds = currentMillseconds;
            dialog.cyclic = cyclic;
            dialog.listener = listener;
            return dialog;
        }
    }
}
