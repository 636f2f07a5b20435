/*
 * Connects the class-list row holder to its views: the constructor looks up each view by id in the
 * inflated row and stores it in the matching holder field, and unbind clears them again. unbind
 * may run only once per binding. A second call finds target already null and throws
 * IllegalStateException.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class educationEvaluationClassListAdapter$viewHolder_ViewBinding implements Unbinder {
    private educationEvaluationClassListAdapter.viewHolder target;

    public educationEvaluationClassListAdapter$viewHolder_ViewBinding(educationEvaluationClassListAdapter.viewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an exception that names the field given in the
        // description string when the id is missing from the row layout or the view has a
        // different type. A layout that drops one of these ids therefore breaks at row creation
        // rather than at bind time.
        target.educationevaluationclass_item_layout = Utils.findRequiredViewAsType(source, R.id.educationevaluationclass_item_layout, "field 'educationevaluationclass_item_layout'", RelativeLayout.class);
        target.educationevaluationclass_item_status = Utils.findRequiredViewAsType(source, R.id.educationevaluationclass_item_status, "field 'educationevaluationclass_item_status'", ImageView.class);
        target.educationevaluationclass_item_classname = Utils.findRequiredViewAsType(source, R.id.educationevaluationclass_item_classname, "field 'educationevaluationclass_item_classname'", TextView.class);
        target.educationevaluationclass_item_classscore = Utils.findRequiredViewAsType(source, R.id.educationevaluationclass_item_classscore, "field 'educationevaluationclass_item_classscore'", TextView.class);
        target.educationevaluationclass_item_grade = Utils.findRequiredViewAsType(source, R.id.educationevaluationclass_item_grade, "field 'educationevaluationclass_item_grade'", TextView.class);
    }

    @Override
    public void unbind() {
        educationEvaluationClassListAdapter.viewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled. This is what makes the next unbind call
        // throw instead of running twice.
        this.target = null;

        target.educationevaluationclass_item_layout = null;
        target.educationevaluationclass_item_status = null;
        target.educationevaluationclass_item_classname = null;
        target.educationevaluationclass_item_classscore = null;
        target.educationevaluationclass_item_grade = null;
    }
}
