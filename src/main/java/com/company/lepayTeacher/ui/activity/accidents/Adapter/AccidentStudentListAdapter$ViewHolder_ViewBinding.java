/*
 * Connects an AccidentStudentListAdapter row holder to the five text views of a student row. The
 * constructor finds each view by id, and unbind clears the same fields. The add control is bound
 * as a TextView, while the detail list binds its delete control as an ImageView, so the two row
 * layouts are not interchangeable.
 */
package com.company.lepayTeacher.ui.activity.accidents.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class AccidentStudentListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is recognised.
     */
    private AccidentStudentListAdapter.ViewHolder target;

    public AccidentStudentListAdapter$ViewHolder_ViewBinding(AccidentStudentListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tehnologymuseum_studentchooselist_item_name = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentchooselist_item_name, "field 'tehnologymuseum_studentchooselist_item_name'", TextView.class);
        target.tehnologymuseum_studentchooselist_item_classname = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentchooselist_item_classname, "field 'tehnologymuseum_studentchooselist_item_classname'", TextView.class);
        target.tehnologymuseum_studentchooselist_item_role = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentchooselist_item_role, "field 'tehnologymuseum_studentchooselist_item_role'", TextView.class);
        // Required lookup. It throws, naming this field, if the row has no TextView under this id.
        target.tehnologymuseum_studentchooselist_item_add = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentchooselist_item_add, "field 'tehnologymuseum_studentchooselist_item_add'", TextView.class);
        target.tehnologymuseum_studentchooselist_item_age = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentchooselist_item_age, "field 'tehnologymuseum_studentchooselist_item_age'", TextView.class);
    }

    @Override
    public void unbind() {
        AccidentStudentListAdapter.ViewHolder target = this.target;
        // Throws on a second unbind instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null releases the row views the holder refers to.
        target.tehnologymuseum_studentchooselist_item_name = null;
        target.tehnologymuseum_studentchooselist_item_classname = null;
        target.tehnologymuseum_studentchooselist_item_role = null;
        target.tehnologymuseum_studentchooselist_item_add = null;
        target.tehnologymuseum_studentchooselist_item_age = null;
    }
}
