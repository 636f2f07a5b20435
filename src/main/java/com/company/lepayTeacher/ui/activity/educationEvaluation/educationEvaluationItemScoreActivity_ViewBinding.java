/*
 * Binds the item-score activity's list and empty-layout fields to views in a given root, and nulls
 * them on unbind. The fields are usable only after the constructor has run, and unbind works once
 * only.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class educationEvaluationItemScoreActivity_ViewBinding implements Unbinder {
  private educationEvaluationItemScoreActivity target;

  public educationEvaluationItemScoreActivity_ViewBinding(educationEvaluationItemScoreActivity target,
      View source) {
    this.target = target;

    // Throws if either id is absent or the view type differs from the field type.
    target.educationevaluationitemscore_list = Utils.findRequiredViewAsType(source, R.id.educationevaluationitemscore_list, "field 'educationevaluationitemscore_list'", RecyclerView.class);
    target.educationevaluationitemscore_emptylayout = Utils.findRequiredViewAsType(source, R.id.educationevaluationitemscore_emptylayout, "field 'educationevaluationitemscore_emptylayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    educationEvaluationItemScoreActivity target = this.target;
    // A repeated unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.educationevaluationitemscore_list = null;
    target.educationevaluationitemscore_emptylayout = null;
  }
}
