/*
 * Attaches the four views of one category row in the class detail list to its view holder's
 * fields, and detaches them on unbind. The constructor finds each view by resource id in the
 * inflated row, and ButterKnife fails if one is missing or has another type. Unbind works only
 * once: a second call finds the target already null and throws.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class classEvaluationClassDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings have been cleared.
     */
    private classEvaluationClassDetailListAdapter.ViewHolder target;

    public classEvaluationClassDetailListAdapter$ViewHolder_ViewBinding(classEvaluationClassDetailListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.classevaluationclassdetail_item_title = Utils.findRequiredViewAsType(source, R.id.classevaluationclassdetail_item_title, "field 'classevaluationclassdetail_item_title'", TextView.class);
        target.classevaluationclassdetail_item_titlescore = Utils.findRequiredViewAsType(source, R.id.classevaluationclassdetail_item_titlescore, "field 'classevaluationclassdetail_item_titlescore'", TextView.class);
        target.classevaluationclassdetail_item_moreoption = Utils.findRequiredViewAsType(source, R.id.classevaluationclassdetail_item_moreoption, "field 'classevaluationclassdetail_item_moreoption'", TextView.class);
        target.classevaluationclassdetail_item_secondlist = Utils.findRequiredViewAsType(source, R.id.classevaluationclassdetail_item_secondlist, "field 'classevaluationclassdetail_item_secondlist'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        classEvaluationClassDetailListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call throws instead of
        // repeating the work.
        this.target = null;

        target.classevaluationclassdetail_item_title = null;
        target.classevaluationclassdetail_item_titlescore = null;
        target.classevaluationclassdetail_item_moreoption = null;
        target.classevaluationclassdetail_item_secondlist = null;
    }
}
