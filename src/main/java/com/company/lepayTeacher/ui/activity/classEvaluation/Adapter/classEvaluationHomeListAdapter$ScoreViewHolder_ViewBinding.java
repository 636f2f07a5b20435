/*
 * Attaches the four views of a scoring-category row on the home list to its holder: the clickable
 * layout, the two score texts and the type name. Each is found by resource id, and ButterKnife
 * fails if one is missing or has another type. unbind nulls all four fields and works only once.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.Adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class classEvaluationHomeListAdapter$ScoreViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings have been cleared.
     */
    private classEvaluationHomeListAdapter.ScoreViewHolder target;

    public classEvaluationHomeListAdapter$ScoreViewHolder_ViewBinding(classEvaluationHomeListAdapter.ScoreViewHolder target, View source) {
        this.target = target;

        target.classevaluationhome_score_item_layout = Utils.findRequiredViewAsType(source, R.id.classevaluationhome_score_item_layout, "field 'classevaluationhome_score_item_layout'", RelativeLayout.class);
        target.classevaluationhome_score_item_typescore1 = Utils.findRequiredViewAsType(source, R.id.classevaluationhome_score_item_typescore1, "field 'classevaluationhome_score_item_typescore1'", TextView.class);
        target.classevaluationhome_score_item_typescore2 = Utils.findRequiredViewAsType(source, R.id.classevaluationhome_score_item_typescore2, "field 'classevaluationhome_score_item_typescore2'", TextView.class);
        target.classevaluationhome_score_item_typename = Utils.findRequiredViewAsType(source, R.id.classevaluationhome_score_item_typename, "field 'classevaluationhome_score_item_typename'", TextView.class);
    }

    @Override
    public void unbind() {
        classEvaluationHomeListAdapter.ScoreViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind throws instead of running again.
        this.target = null;

        target.classevaluationhome_score_item_layout = null;
        target.classevaluationhome_score_item_typescore1 = null;
        target.classevaluationhome_score_item_typescore2 = null;
        target.classevaluationhome_score_item_typename = null;
    }
}
