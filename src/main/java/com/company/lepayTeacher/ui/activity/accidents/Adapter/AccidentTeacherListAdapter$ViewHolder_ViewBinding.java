/*
 * Connects an AccidentTeacherListAdapter row holder to its row views: name, department and add
 * text views, plus a circular portrait image. The constructor fills the holder's fields by id, and
 * unbind sets them back to null, which is allowed once.
 */
package com.company.lepayTeacher.ui.activity.accidents.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccidentTeacherListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbound, so a second unbind throws instead of clearing again.
     */
    private AccidentTeacherListAdapter.ViewHolder target;

    public AccidentTeacherListAdapter$ViewHolder_ViewBinding(AccidentTeacherListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tehnologymuseum_studentchooselist_item_name = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentchooselist_item_name, "field 'tehnologymuseum_studentchooselist_item_name'", TextView.class);
        target.tehnologymuseum_studentchooselist_item_department = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentchooselist_item_department, "field 'tehnologymuseum_studentchooselist_item_department'", TextView.class);
        target.tehnologymuseum_studentchooselist_item_add = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentchooselist_item_add, "field 'tehnologymuseum_studentchooselist_item_add'", TextView.class);
        // The lookup checks the view's class, so the portrait must be a CircleImageView in the
        // layout.
        target.accident_teacher_header = Utils.findRequiredViewAsType(source, R.id.accident_teacher_header, "field 'accident_teacher_header'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        AccidentTeacherListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the holder stop referencing the row views.
        target.tehnologymuseum_studentchooselist_item_name = null;
        target.tehnologymuseum_studentchooselist_item_department = null;
        target.tehnologymuseum_studentchooselist_item_add = null;
        target.accident_teacher_header = null;
    }
}
