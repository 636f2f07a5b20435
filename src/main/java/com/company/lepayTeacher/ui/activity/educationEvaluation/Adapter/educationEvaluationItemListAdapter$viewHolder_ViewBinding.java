/*
 * Connects the item-list row holder to its single name TextView by id, and unbind clears it. Like
 * the class-list binding, a second unbind call throws IllegalStateException because target is
 * already null.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class educationEvaluationItemListAdapter$viewHolder_ViewBinding implements Unbinder {
    private educationEvaluationItemListAdapter.viewHolder target;

    public educationEvaluationItemListAdapter$viewHolder_ViewBinding(educationEvaluationItemListAdapter.viewHolder target, View source) {
        this.target = target;
        // A missing view with this id, or one that is not a TextView, makes the lookup throw when
        // the holder is constructed.
        target.educationevaluationitem_item_name = Utils.findRequiredViewAsType(source, R.id.educationevaluationitem_item_name, "field 'educationevaluationitem_item_name'", TextView.class);
    }

    @Override
    public void unbind() {
        educationEvaluationItemListAdapter.viewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.educationevaluationitem_item_name = null;
    }
}
