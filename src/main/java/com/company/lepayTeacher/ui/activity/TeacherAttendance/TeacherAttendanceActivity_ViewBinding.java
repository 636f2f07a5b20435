/*
 * Connects the activity's pager, list, error layout and more-records text to its fields by id, and
 * sends clicks on the more-records view to `target.onClick`. `unbind` clears those fields,
 * detaches the click listener and may run only once.
 */
package com.company.lepayTeacher.ui.activity.TeacherAttendance;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.ldf.calendar.view.MonthPager;

public class TeacherAttendanceActivity_ViewBinding implements Unbinder {
    private TeacherAttendanceActivity target;
    /**
     * The clickable view is kept so that `unbind` can remove its listener after the target field
     * is nulled.
     */
    private View moreDataView;

    public TeacherAttendanceActivity_ViewBinding(final TeacherAttendanceActivity target, View source) {
        this.target = target;
        target.teacher_attendancea_monthpager = Utils.findRequiredViewAsType(source, R.id.teacher_attendancea_monthpager, "field 'teacher_attendancea_monthpager'", MonthPager.class);
        target.teacher_attendancea_list = Utils.findRequiredViewAsType(source, R.id.teacher_attendancea_list, "field 'teacher_attendancea_list'", RecyclerView.class);
        target.teacher_attendancea_error_layout = Utils.findRequiredViewAsType(source, R.id.teacher_attendancea_error_layout, "field 'teacher_attendancea_error_layout'", EmptyLayout.class);
        // The view is found once and then cast, because it is needed both as the `TextView` field
        // and as the view that gets the click listener. The message names both uses so a missing
        // id reports both.
        View view = Utils.findRequiredView(source, R.id.teacher_attendancea_moredata, "field 'teacher_attendancea_moredata' and method 'onClick'");
        target.teacher_attendancea_moredata = Utils.castView(view, R.id.teacher_attendancea_moredata, "field 'teacher_attendancea_moredata'", TextView.class);
        this.moreDataView = view;
        // ButterKnife's `DebouncingOnClickListener` filters rapid repeated clicks, so a quick
        // double tap does not open the more-records screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TeacherAttendanceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling `this.target` first makes a second `unbind` throw instead of touching fields
            // that were already cleared.
            this.target = null;
            target.teacher_attendancea_monthpager = null;
            target.teacher_attendancea_list = null;
            target.teacher_attendancea_error_layout = null;
            target.teacher_attendancea_moredata = null;
            // The listener is removed so the view no longer holds a reference to the activity
            // through the anonymous class.
            this.moreDataView.setOnClickListener(null);
            this.moreDataView = null;
        }
    }
}
