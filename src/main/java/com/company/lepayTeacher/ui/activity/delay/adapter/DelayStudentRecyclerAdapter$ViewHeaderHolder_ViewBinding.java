/*
 * Binds DelayStudentRecyclerAdapter.ViewHeaderHolder to the summary row view. The constructor
 * looks up the course, teacher, classroom, class-total and parents-arrived text views by id and
 * stores them in the holder, and unbind sets all five back to null.
 */
package com.company.lepayTeacher.ui.activity.delay.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class DelayStudentRecyclerAdapter$ViewHeaderHolder_ViewBinding implements Unbinder {
    private DelayStudentRecyclerAdapter.ViewHeaderHolder target;

    public DelayStudentRecyclerAdapter$ViewHeaderHolder_ViewBinding(DelayStudentRecyclerAdapter.ViewHeaderHolder target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing from the view, so the header layout must hold
        // all five text views.
        target.delay_student_course = Utils.findRequiredViewAsType(source, R.id.delay_student_course, "field 'delay_student_course'", TextView.class);
        target.delay_student_teacher_name = Utils.findRequiredViewAsType(source, R.id.delay_student_teacher_name, "field 'delay_student_teacher_name'", TextView.class);
        target.delay_student_course_location = Utils.findRequiredViewAsType(source, R.id.delay_student_course_location, "field 'delay_student_course_location'", TextView.class);
        target.delay_student_course_total = Utils.findRequiredViewAsType(source, R.id.delay_student_course_total, "field 'delay_student_course_total'", TextView.class);
        target.delay_student_ship_total = Utils.findRequiredViewAsType(source, R.id.delay_student_ship_total, "field 'delay_student_ship_total'", TextView.class);
    }

    @Override
    public void unbind() {
        DelayStudentRecyclerAdapter.ViewHeaderHolder target = this.target;
        // unbind can run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the holder's references to the header views.
        target.delay_student_course = null;
        target.delay_student_teacher_name = null;
        target.delay_student_course_location = null;
        target.delay_student_course_total = null;
        target.delay_student_ship_total = null;
    }
}
