/*
 * Binds GroupDutiesActivity's expandable list and empty layout by ID, and nulls both fields again
 * on unbind. unbind works once; a second call throws because target has already been cleared.
 */
package com.company.lepayTeacher.ui.activity.common.group;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class GroupDutiesActivity_ViewBinding implements Unbinder {
    private GroupDutiesActivity target;

    public GroupDutiesActivity_ViewBinding(GroupDutiesActivity target, View source) {
        this.target = target;

        target.groupduties_listview = Utils.findRequiredViewAsType(source, R.id.groupduties_listview, "field 'groupduties_listview'", ExpandableListView.class);
        target.groupduties_emptylayout = Utils.findRequiredViewAsType(source, R.id.groupduties_emptylayout, "field 'groupduties_emptylayout'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        GroupDutiesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.groupduties_listview = null;
        target.groupduties_emptylayout = null;
    }
}
