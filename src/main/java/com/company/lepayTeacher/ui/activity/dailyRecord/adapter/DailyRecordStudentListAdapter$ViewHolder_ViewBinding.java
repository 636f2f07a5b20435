/*
 * Wires the four views of a student list row into DailyRecordStudentListAdapter.ViewHolder and
 * clears them again. The constructor looks each view up by id in the row, and unbind nulls the
 * same fields so the holder stops referencing the row's views.
 */
package com.company.lepayTeacher.ui.activity.dailyRecord.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DailyRecordStudentListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DailyRecordStudentListAdapter.ViewHolder target;

    /**
     * Each lookup throws an exception naming the field if the id is absent from the row or the
     * view is not of the requested type, so the row layout must contain all four ids.
     */
    public DailyRecordStudentListAdapter$ViewHolder_ViewBinding(DailyRecordStudentListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.item_student_check = Utils.findRequiredViewAsType(view, R.id.item_student_check, "field 'item_student_check'", CheckBox.class);
        viewHolder.item_student_header = Utils.findRequiredViewAsType(view, R.id.item_student_header, "field 'item_student_header'", CircleImageView.class);
        viewHolder.item_student_name_tx = Utils.findRequiredViewAsType(view, R.id.item_student_name_tx, "field 'item_student_name_tx'", TextView.class);
        viewHolder.item_student_class_tx = Utils.findRequiredViewAsType(view, R.id.item_student_class_tx, "field 'item_student_class_tx'", TextView.class);
    }

    @Override
    public void unbind() {
        DailyRecordStudentListAdapter.ViewHolder viewHolder = this.target;
        // A second unbind finds target already null and falls through to the exception below.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.item_student_check = null;
            viewHolder.item_student_header = null;
            viewHolder.item_student_name_tx = null;
            viewHolder.item_student_class_tx = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
