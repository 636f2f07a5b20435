/*
 * Finds the department name and headcount text views of a department row and stores them in the
 * holder. Clicks on these rows are wired in NewContactListAdapter.onCreateViewHolder, not here.
 * unbind clears both fields and throws IllegalStateException on a second call.
 */
package com.company.lepayTeacher.ui.adapter.teacher;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class NewContactListAdapter$DepartmentViewHolder_ViewBinding implements Unbinder {
    private NewContactListAdapter.DepartmentViewHolder target;

    public NewContactListAdapter$DepartmentViewHolder_ViewBinding(NewContactListAdapter.DepartmentViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
        target.text0 = Utils.findRequiredViewAsType(source, R.id.text0, "field 'text0'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    }

    @Override
    public void unbind() {
        NewContactListAdapter.DepartmentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text0 = null;
        target.tvCount = null;
    }
}
