/*
 * Assigns the detail activity's list and empty layout fields from the views under the given root,
 * and unbind clears both fields. Each lookup fails at once if the view id is missing or the view
 * has the wrong type.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class classEvaluationClassDetailActivity_ViewBinding implements Unbinder {
  private classEvaluationClassDetailActivity target;

  public classEvaluationClassDetailActivity_ViewBinding(
      classEvaluationClassDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView; the
    // string names the field in that error.
    target.classEvaluationClassDetail_list = Utils.findRequiredViewAsType(source, R.id.classevaluationclassdetail_list, "field 'classEvaluationClassDetail_list'", RecyclerView.class);
    target.classevaluationclassdetail_emptyview = Utils.findRequiredViewAsType(source, R.id.classevaluationclassdetail_emptyview, "field 'classevaluationclassdetail_emptyview'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    classEvaluationClassDetailActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classEvaluationClassDetail_list = null;
    target.classevaluationclassdetail_emptyview = null;
  }
}
