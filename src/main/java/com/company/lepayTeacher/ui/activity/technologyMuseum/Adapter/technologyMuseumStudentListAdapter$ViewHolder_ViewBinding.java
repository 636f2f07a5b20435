/*
 * Binds and releases the views of a student-choice row's ViewHolder for ButterKnife: the row
 * container, a circular avatar, the name, class and role texts, and a CheckBox. The constructor
 * resolves each view by id, checks its type and assigns it to the holder. unbind nulls the same
 * six fields and the holder reference. Construction must come first, and unbind may run only once;
 * a second call throws IllegalStateException because target is already null.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class technologyMuseumStudentListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; unbind treats null as proof that it
     * already ran.
     */
    private technologyMuseumStudentListAdapter.ViewHolder target;

    public technologyMuseumStudentListAdapter$ViewHolder_ViewBinding(technologyMuseumStudentListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup throws if the id is missing from the row view or the view has a different
        // type. The expected types are RelativeLayout, CircleImageView, TextView and CheckBox, so
        // the holder fields' types must match the layout.
        viewHolder.tehnologymuseum_studentchooselist_item_itemlayou = Utils.findRequiredViewAsType(view, R.id.tehnologymuseum_studentchooselist_item_itemlayou, "field 'tehnologymuseum_studentchooselist_item_itemlayou'", RelativeLayout.class);
        viewHolder.tehnologymuseum_studentchooselist_item_itemhead = Utils.findRequiredViewAsType(view, R.id.tehnologymuseum_studentchooselist_item_itemhead, "field 'tehnologymuseum_studentchooselist_item_itemhead'", CircleImageView.class);
        viewHolder.tehnologymuseum_studentchooselist_item_name = Utils.findRequiredViewAsType(view, R.id.tehnologymuseum_studentchooselist_item_name, "field 'tehnologymuseum_studentchooselist_item_name'", TextView.class);
        viewHolder.tehnologymuseum_studentchooselist_item_classname = Utils.findRequiredViewAsType(view, R.id.tehnologymuseum_studentchooselist_item_classname, "field 'tehnologymuseum_studentchooselist_item_classname'", TextView.class);
        viewHolder.tehnologymuseum_studentchooselist_item_role = Utils.findRequiredViewAsType(view, R.id.tehnologymuseum_studentchooselist_item_role, "field 'tehnologymuseum_studentchooselist_item_role'", TextView.class);
        viewHolder.tehnologymuseum_studentchooselist_item_itemcheck = Utils.findRequiredViewAsType(view, R.id.tehnologymuseum_studentchooselist_item_itemcheck, "field 'tehnologymuseum_studentchooselist_item_itemcheck'", CheckBox.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        technologyMuseumStudentListAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // Cleared first, so a repeated unbind reaches the throw below.
            this.target = null;
            viewHolder.tehnologymuseum_studentchooselist_item_itemlayou = null;
            viewHolder.tehnologymuseum_studentchooselist_item_itemhead = null;
            viewHolder.tehnologymuseum_studentchooselist_item_name = null;
            viewHolder.tehnologymuseum_studentchooselist_item_classname = null;
            viewHolder.tehnologymuseum_studentchooselist_item_role = null;
            viewHolder.tehnologymuseum_studentchooselist_item_itemcheck = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
