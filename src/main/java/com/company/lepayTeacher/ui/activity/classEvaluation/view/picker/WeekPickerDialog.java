/*
 * Shows a wheel of numbered entries (weeks or terms) in an alert dialog and reports the chosen
 * entry's position. Builder gathers the settings, many setters being aliases for the same field,
 * and build() attaches the builder to a new dialog. onCreateDialog turns the range into labels,
 * sets up a NumberPicker, and on OK passes the zero-based position to the OnDateSetListener in
 * place of a time value.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.view.picker;

import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.listener.OnDateSetListener;

/**
 * 周/学期选择对话框。列出 minIndex 到 maxIndex 的序号（前缀+序号+后缀，或 LabelProvider 给出的文字），
 * 确定后把所选项的位置（从 0 开始）作为 millseconds 交给回调。
 */
public class WeekPickerDialog extends DialogFragment {

    private Builder builder;
    private NumberPicker picker;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A DialogFragment recreated by the system through its no-argument constructor has no
        // builder, so defaults are used: a single entry labelled "1".
        if (builder == null) {
            builder = new Builder();
        }
        // There is always at least one entry; for example min 1 and max 20 give 20 entries, and
        // max 0 with min 1 gives 1.
        int count = Math.max(builder.maxIndex - builder.minIndex + 1, 1);
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            // A provider is asked by position (0 to count-1), not by displayed number; otherwise
            // the label is prefix, number and suffix, so prefix "Week ", min 1 and i 2 give "Week
            // 3".
            labels[i] = builder.labelProvider != null ? String.valueOf(builder.labelProvider.getLabel(i))
                    : builder.prefix + (builder.minIndex + i) + builder.suffix;
        }
        picker = new NumberPicker(requireContext());
        picker.setMinValue(0);
        // Picker values are the positions 0 to count-1, and the labels cover them one for one.
        picker.setMaxValue(count - 1);
        picker.setDisplayedValues(labels);
        picker.setWrapSelectorWheel(builder.cyclic);
        // currentIndex is a position and is clamped into range: -3 becomes 0, and 50 with 20
        // entries becomes 19.
        picker.setValue(Math.min(Math.max(builder.currentIndex, 0), count - 1));
        // NumberPicker.setTextSize exists only from API 29, so the size in sp is converted to
        // pixels and applied only there; 0 keeps the default size.
        if (builder.textSize > 0 && android.os.Build.VERSION.SDK_INT >= 29) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSize, getResources().getDisplayMetrics()));
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(builder.title)
                .setView(picker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm(picker.getValue()))
                .create();
    }

    private void onConfirm(int position) {
        OnDateSetListener listener = builder.listener;
        if (listener != null) {
            // The position goes out in the listener's millisecond argument, and the picker-view
            // argument is always null, so callers must read it as an index.
            listener.onDateSet(null, position);
        }
    }

    public int getSelectedIndex() {
        // Before onCreateDialog has run there is no picker, and the builder's current index is
        // returned without clamping.
        return picker != null ? picker.getValue() : builder.currentIndex;
    }

    public static class Builder {
        private String title = "";
        private int themeColor;
        private int normalColor;
        private int selectedColor;
        private int textSize;
        private boolean cyclic;
        private String prefix = "";
        private String suffix = "";
        /**
         * The default range 1 to 1 gives a single entry.
         */
        private int minIndex = 1;
        private int maxIndex = 1;
        /**
         * A zero-based position in the list, not a displayed number.
         */
        private int currentIndex;
        private PickerLabels.LabelProvider labelProvider;
        private OnDateSetListener listener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setThemeColor(int color) {
            this.themeColor = color;
            return this;
        }

        public Builder setTitleColor(int color) {
            return setThemeColor(color);
        }

        public Builder setNormalTextColor(int color) {
            this.normalColor = color;
            return this;
        }

        public Builder setTextColor(int color) {
            return setNormalTextColor(color);
        }

        public Builder setCancelColor(int color) {
            return setNormalTextColor(color);
        }

        public Builder setSelectedTextColor(int color) {
            this.selectedColor = color;
            return this;
        }

        public Builder setSelectedColor(int color) {
            return setSelectedTextColor(color);
        }

        public Builder setConfirmColor(int color) {
            return setSelectedTextColor(color);
        }

        public Builder setTextSize(int size) {
            this.textSize = size;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            return setTextSize(size);
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setPrefix(String prefix) {
            // Null becomes empty so that string concatenation never puts "null" into a label.
            this.prefix = prefix == null ? "" : prefix;
            return this;
        }

        public Builder setSuffix(String suffix) {
            // Null is stored as empty for the same reason as the prefix.
            this.suffix = suffix == null ? "" : suffix;
            return this;
        }

        public Builder setMinValue(int min) {
            this.minIndex = min;
            return this;
        }

        public Builder setMinIndex(int min) {
            return setMinValue(min);
        }

        public Builder setStartIndex(int min) {
            return setMinValue(min);
        }

        public Builder setMaxValue(int max) {
            this.maxIndex = max;
            return this;
        }

        public Builder setMaxIndex(int max) {
            return setMaxValue(max);
        }

        public Builder setItemCount(int count) {
            // Uses minIndex as it stands now, so setMinValue must be called first; min 1 and count
            // 20 give max 20, and a later change of min leaves max unchanged.
            return setMaxValue(minIndex + count - 1);
        }

        public Builder setCurrentValue(int index) {
            this.currentIndex = index;
            return this;
        }

        public Builder setDefaultIndex(int index) {
            return setCurrentValue(index);
        }

        public Builder setCurrentIndex(int index) {
            return setCurrentValue(index);
        }

        public Builder setSelectedIndex(int index) {
            return setCurrentValue(index);
        }

        public Builder setLabelProvider(PickerLabels.LabelProvider labelProvider) {
            this.labelProvider = labelProvider;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCallback(OnDateSetListener listener) {
            return setCallBack(listener);
        }

        public Builder setOnTimeSelectedListener(OnDateSetListener listener) {
            return setCallBack(listener);
        }

        public WeekPickerDialog build() {
            WeekPickerDialog dialog = new WeekPickerDialog();
            // The builder is kept by reference and read in onCreateDialog, so changes made to it
            // before the dialog is shown still take effect.
            dialog.builder = this;
            return dialog;
        }
    }
}
