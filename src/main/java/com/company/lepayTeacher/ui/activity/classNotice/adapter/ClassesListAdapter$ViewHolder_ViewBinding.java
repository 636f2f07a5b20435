/*
 * Binds the single classes_item_detail text view of a ClassesListAdapter.ViewHolder from the row
 * root, and clears it again in unbind, which may run only once.
 */
package com.company.lepayTeacher.ui.activity.classNotice.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class ClassesListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ClassesListAdapter.ViewHolder target;

    public ClassesListAdapter$ViewHolder_ViewBinding(ClassesListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws an exception if the id is missing under source.
        target.classes_item_detail = Utils.findRequiredViewAsType(source, R.id.classes_item_detail, "field 'classes_item_detail'", TextView.class);
    }

    @Override
    public void unbind() {
        ClassesListAdapter.ViewHolder target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.classes_item_detail = null;
    }
}
