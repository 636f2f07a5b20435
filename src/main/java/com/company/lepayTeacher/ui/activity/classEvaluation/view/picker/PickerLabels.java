/*
 * Provides the LabelProvider callback that WeekPickerDialog asks for each entry's text by
 * zero-based position.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.view.picker;

/**
 * Labels shown by the week picker in place of its numbered entries.
 */
public class PickerLabels {

    public interface LabelProvider {
        CharSequence getLabel(int position);
    }
}
