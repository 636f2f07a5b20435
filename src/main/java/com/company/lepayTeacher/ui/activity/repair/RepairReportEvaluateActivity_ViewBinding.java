/*
 * Binds the evaluation screen's rating bar, comment field and counter text to the activity's
 * fields with Butter Knife's required-view lookups. unbind clears those fields, and calling it a
 * second time throws.
 */
package com.company.lepayTeacher.ui.activity.repair;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EvaluateRatingBar;

/**
 * Implements Unbinder directly because the activity's base class needs no bindings of its own
 * here.
 */
public class RepairReportEvaluateActivity_ViewBinding implements Unbinder {
    private RepairReportEvaluateActivity target;

    public RepairReportEvaluateActivity_ViewBinding(RepairReportEvaluateActivity target, View source) {
        this.target = target;

        target.repairEvaluateRatingBar = Utils.findRequiredViewAsType(source, R.id.repair_evaluate_rating_bar, "field 'repairEvaluateRatingBar'", EvaluateRatingBar.class);
        target.repairEvaluateContent = Utils.findRequiredViewAsType(source, R.id.repair_evaluate_content, "field 'repairEvaluateContent'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    public void unbind() {
        RepairReportEvaluateActivity target = this.target;
        // Guards against unbinding twice, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.repairEvaluateRatingBar = null;
        target.repairEvaluateContent = null;
        target.tvCount = null;
    }
}
