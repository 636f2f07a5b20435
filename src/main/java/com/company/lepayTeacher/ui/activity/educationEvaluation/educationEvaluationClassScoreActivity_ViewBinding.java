/*
 * Binds the class-score activity's list and empty-layout fields to views in a given root view, and
 * clears them on unbind. The constructor must run before the activity uses those fields, and
 * unbind may run only once.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class educationEvaluationClassScoreActivity_ViewBinding implements Unbinder {
  private educationEvaluationClassScoreActivity target;

  public educationEvaluationClassScoreActivity_ViewBinding(educationEvaluationClassScoreActivity target,
      View source) {
    this.target = target;

    // A required lookup fails with an exception if the id is missing or the view has a different
    // type, so layout and field types must match.
    target.educationevaluationclassscore_list = Utils.findRequiredViewAsType(source, R.id.educationevaluationclassscore_list, "field 'educationevaluationclassscore_list'", RecyclerView.class);
    target.educationevaluationclassscore_emptylayout = Utils.findRequiredViewAsType(source, R.id.educationevaluationclassscore_emptylayout, "field 'educationevaluationclassscore_emptylayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    educationEvaluationClassScoreActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.educationevaluationclassscore_list = null;
    target.educationevaluationclassscore_emptylayout = null;
  }
}
