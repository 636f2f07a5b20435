/*
 * Connects an AccidentDetailStudentListAdapter row holder to the views of its row. The constructor
 * looks up five child views by id and stores them in the holder's fields, and unbind later sets
 * those same fields back to null. The holder's constructor starts this binding through
 * ButterKnife.bind, so the fields and ids listed here must match the holder's @BindView
 * annotations.
 */
package com.company.lepayTeacher.ui.activity.accidents.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class AccidentDetailStudentListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets this to null, which also marks the binding as already
     * cleared.
     */
    private AccidentDetailStudentListAdapter.ViewHolder target;

    public AccidentDetailStudentListAdapter$ViewHolder_ViewBinding(AccidentDetailStudentListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row has no view with that id or the view is not of the
        // requested class. The quoted text names the field in that error, so a layout edit that
        // drops or retypes a view fails when the row is created rather than later.
        target.tehnologymuseum_studentchooselist_item_name = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentchooselist_item_name, "field 'tehnologymuseum_studentchooselist_item_name'", TextView.class);
        target.tehnologymuseum_studentchooselist_item_classname = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentchooselist_item_classname, "field 'tehnologymuseum_studentchooselist_item_classname'", TextView.class);
        target.tehnologymuseum_studentchooselist_item_role = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentchooselist_item_role, "field 'tehnologymuseum_studentchooselist_item_role'", TextView.class);
        target.tehnologymuseum_studentchooselist_item_delete = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentchooselist_item_delete, "field 'tehnologymuseum_studentchooselist_item_delete'", ImageView.class);
        target.tehnologymuseum_studentchooselist_item_age = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentchooselist_item_age, "field 'tehnologymuseum_studentchooselist_item_age'", TextView.class);
    }

    @Override
    public void unbind() {
        AccidentDetailStudentListAdapter.ViewHolder target = this.target;
        // A second unbind call throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the holder drop its references to the row views.
        target.tehnologymuseum_studentchooselist_item_name = null;
        target.tehnologymuseum_studentchooselist_item_classname = null;
        target.tehnologymuseum_studentchooselist_item_role = null;
        target.tehnologymuseum_studentchooselist_item_delete = null;
        target.tehnologymuseum_studentchooselist_item_age = null;
    }
}
