/*
 * Binds the detail text and the check view of a StudentSearchListAdapter.ViewHolder from the row
 * root, casting each to its field type. Both are cleared in unbind, which may run only once.
 */
package com.company.lepayTeacher.ui.activity.classNotice.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class StudentSearchListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StudentSearchListAdapter.ViewHolder target;

    public StudentSearchListAdapter$ViewHolder_ViewBinding(StudentSearchListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Both lookups are required, so a missing id throws during binding.
        target.student_item_detail = Utils.findRequiredViewAsType(source, R.id.student_item_detail, "field 'student_item_detail'", TextView.class);
        target.student_item_toggle = Utils.findRequiredViewAsType(source, R.id.student_item_toggle, "field 'student_item_toggle'", AppCompatCheckedTextView.class);
    }

    @Override
    public void unbind() {
        StudentSearchListAdapter.ViewHolder target = this.target;
        // target also marks the unbound state: null means this is a second call, which throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.student_item_detail = null;
        target.student_item_toggle = null;
    }
}
