/*
 * Binds DelayStudentRecyclerAdapter.ItemViewHolder to a student row view. The constructor looks up
 * the portrait, name and arrived-label views by id and stores them in the holder, and unbind sets
 * them back to null.
 */
package com.company.lepayTeacher.ui.activity.delay.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DelayStudentRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private DelayStudentRecyclerAdapter.ItemViewHolder target;

    public DelayStudentRecyclerAdapter$ItemViewHolder_ViewBinding(DelayStudentRecyclerAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when a view with that id is missing from the row, so the
        // row layout must contain all three views.
        target.delay_student_ship_header = Utils.findRequiredViewAsType(source, R.id.delay_student_ship_header, "field 'delay_student_ship_header'", CircleImageView.class);
        target.delay_student_ship_name = Utils.findRequiredViewAsType(source, R.id.delay_student_ship_name, "field 'delay_student_ship_name'", AppCompatTextView.class);
        target.delay_student_ship_come = Utils.findRequiredViewAsType(source, R.id.delay_student_ship_come, "field 'delay_student_ship_come'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        DelayStudentRecyclerAdapter.ItemViewHolder target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.delay_student_ship_header = null;
        target.delay_student_ship_name = null;
        target.delay_student_ship_come = null;
    }
}
