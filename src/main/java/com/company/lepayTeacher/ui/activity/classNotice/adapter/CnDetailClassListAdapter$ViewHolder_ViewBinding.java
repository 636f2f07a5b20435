/*
 * Binds the classes_item_detail text view of a CnDetailClassListAdapter.ViewHolder from the row
 * root, and clears it in unbind, which may be called only once.
 */
package com.company.lepayTeacher.ui.activity.classNotice.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class CnDetailClassListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CnDetailClassListAdapter.ViewHolder target;

    public CnDetailClassListAdapter$ViewHolder_ViewBinding(CnDetailClassListAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id under source throws instead of leaving the field null.
        target.classes_item_detail = Utils.findRequiredViewAsType(source, R.id.classes_item_detail, "field 'classes_item_detail'", TextView.class);
    }

    @Override
    public void unbind() {
        CnDetailClassListAdapter.ViewHolder target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.classes_item_detail = null;
    }
}
