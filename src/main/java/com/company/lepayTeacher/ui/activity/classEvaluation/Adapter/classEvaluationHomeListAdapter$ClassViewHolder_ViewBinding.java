/*
 * Attaches a grade row's name text and nested class list to the holder's fields and clears them on
 * unbind. A missing view or one of another type makes the constructor fail. A second unbind
 * throws, because the target is already null.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.MyRecyclerView;

public class classEvaluationHomeListAdapter$ClassViewHolder_ViewBinding implements Unbinder {
    private classEvaluationHomeListAdapter.ClassViewHolder target;

    public classEvaluationHomeListAdapter$ClassViewHolder_ViewBinding(classEvaluationHomeListAdapter.ClassViewHolder target, View source) {
        this.target = target;

        target.classevaluationhome_class_item_grade = Utils.findRequiredViewAsType(source, R.id.classevaluationhome_class_item_grade, "field 'classevaluationhome_class_item_grade'", TextView.class);
        target.classevaluationhome_class_item_list = Utils.findRequiredViewAsType(source, R.id.classevaluationhome_class_item_list, "field 'classevaluationhome_class_item_list'", MyRecyclerView.class);
    }

    @Override
    public void unbind() {
        classEvaluationHomeListAdapter.ClassViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first marks the bindings as cleared for any later unbind.
        this.target = null;

        target.classevaluationhome_class_item_grade = null;
        target.classevaluationhome_class_item_list = null;
    }
}
