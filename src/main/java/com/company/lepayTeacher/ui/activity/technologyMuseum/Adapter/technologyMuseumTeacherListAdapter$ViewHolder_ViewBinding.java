/*
 * Binds and releases the five views of a teacher-choice row's ViewHolder for ButterKnife: the row
 * container, a circular avatar, the name and department texts, and a CheckBox. The constructor
 * resolves each view by id, checks its type and assigns it to the holder. unbind nulls the same
 * fields and the holder reference. A second unbind throws IllegalStateException because target is
 * already null.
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

public class technologyMuseumTeacherListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind; null marks the bindings as released.
     */
    private technologyMuseumTeacherListAdapter.ViewHolder target;

    /**
     * A missing id or a view of the wrong type makes the matching lookup throw with the quoted
     * field name, so the holder's field types must follow the row layout.
     */
    public technologyMuseumTeacherListAdapter$ViewHolder_ViewBinding(technologyMuseumTeacherListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.tehnologymuseum_teacherchooselist_item_itemlayou = Utils.findRequiredViewAsType(view, R.id.tehnologymuseum_teacherchooselist_item_itemlayou, "field 'tehnologymuseum_teacherchooselist_item_itemlayou'", RelativeLayout.class);
        viewHolder.tehnologymuseum_teacherchooselist_item_itemhead = Utils.findRequiredViewAsType(view, R.id.tehnologymuseum_teacherchooselist_item_itemhead, "field 'tehnologymuseum_teacherchooselist_item_itemhead'", CircleImageView.class);
        viewHolder.tehnologymuseum_teacherchooselist_item_name = Utils.findRequiredViewAsType(view, R.id.tehnologymuseum_teacherchooselist_item_name, "field 'tehnologymuseum_teacherchooselist_item_name'", TextView.class);
        viewHolder.tehnologymuseum_teacherchooselist_item_department = Utils.findRequiredViewAsType(view, R.id.tehnologymuseum_teacherchooselist_item_department, "field 'tehnologymuseum_teacherchooselist_item_department'", TextView.class);
        viewHolder.tehnologymuseum_teacherchooselist_item_itemcheck = Utils.findRequiredViewAsType(view, R.id.tehnologymuseum_teacherchooselist_item_itemcheck, "field 'tehnologymuseum_teacherchooselist_item_itemcheck'", CheckBox.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        technologyMuseumTeacherListAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // Cleared first, so a later unbind reaches the throw below.
            this.target = null;
            viewHolder.tehnologymuseum_teacherchooselist_item_itemlayou = null;
            viewHolder.tehnologymuseum_teacherchooselist_item_itemhead = null;
            viewHolder.tehnologymuseum_teacherchooselist_item_name = null;
            viewHolder.tehnologymuseum_teacherchooselist_item_department = null;
            viewHolder.tehnologymuseum_teacherchooselist_item_itemcheck = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
