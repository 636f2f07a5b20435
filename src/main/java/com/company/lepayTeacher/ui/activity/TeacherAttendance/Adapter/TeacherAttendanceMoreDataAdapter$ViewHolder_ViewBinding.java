/*
 * Connects the four views of one attendance row to the fields of
 * `TeacherAttendanceMoreDataAdapter.ViewHolder`, and later disconnects them. The constructor finds
 * each id under `source` and checks its type. `unbind` clears the fields and works only once.
 */
package com.company.lepayTeacher.ui.activity.TeacherAttendance.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.CircularImage;

public class TeacherAttendanceMoreDataAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TeacherAttendanceMoreDataAdapter.ViewHolder target;

    /**
     * Each lookup throws if its id is absent from the inflated row or is not the expected view
     * class, so a mismatched layout fails when the holder is created.
     */
    public TeacherAttendanceMoreDataAdapter$ViewHolder_ViewBinding(TeacherAttendanceMoreDataAdapter.ViewHolder target, View source) {
        this.target = target;
        target.attendance_headicon = Utils.findRequiredViewAsType(source, R.id.attendance_headicon, "field 'attendance_headicon'", CircularImage.class);
        target.attendance_status = Utils.findRequiredViewAsType(source, R.id.attendance_status, "field 'attendance_status'", ImageView.class);
        target.attendance_adress = Utils.findRequiredViewAsType(source, R.id.attendance_adress, "field 'attendance_adress'", TextView.class);
        target.attendance_time = Utils.findRequiredViewAsType(source, R.id.attendance_time, "field 'attendance_time'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing `this.target` before nulling the views means a repeated `unbind` finds null and
        // throws `IllegalStateException` instead of silently clearing nothing.
        TeacherAttendanceMoreDataAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.attendance_headicon = null;
            target.attendance_status = null;
            target.attendance_adress = null;
            target.attendance_time = null;
        }
    }
}
