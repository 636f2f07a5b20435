/*
 * Wires the portrait and name views of an activity type row into
 * DailyRecordTypeListAdapter.ViewHolder, and unbind clears them again; a second unbind throws.
 */
package com.company.lepayTeacher.ui.activity.dailyRecord.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DailyRecordTypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DailyRecordTypeListAdapter.ViewHolder target;

    /**
     * Both ids are required. A missing view, or one of another class, throws with the field name
     * in the message.
     */
    public DailyRecordTypeListAdapter$ViewHolder_ViewBinding(DailyRecordTypeListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.item_student_header = Utils.findRequiredViewAsType(view, R.id.item_student_header, "field 'item_student_header'", CircleImageView.class);
        viewHolder.item_student_name_tx = Utils.findRequiredViewAsType(view, R.id.item_student_name_tx, "field 'item_student_name_tx'", TextView.class);
    }

    @Override
    public void unbind() {
        DailyRecordTypeListAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // Clearing target first is what lets a repeated call detect that the binding was
            // already released.
            this.target = null;
            viewHolder.item_student_header = null;
            viewHolder.item_student_name_tx = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
