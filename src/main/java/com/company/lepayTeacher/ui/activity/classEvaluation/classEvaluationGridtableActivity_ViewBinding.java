/*
 * Assigns the table activity's scrollable panel and empty layout fields from the views under the
 * given root, and unbind clears both fields. Each lookup fails at once if its id is missing or the
 * view has another type.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.schedule.ScrollablePanel;

public class classEvaluationGridtableActivity_ViewBinding implements Unbinder {
  private classEvaluationGridtableActivity target;

  public classEvaluationGridtableActivity_ViewBinding(
      classEvaluationGridtableActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a ScrollablePanel; the string names the field
    // in that error.
    target.classevaluation_gridtable_scrollablepanel = Utils.findRequiredViewAsType(source, R.id.classevaluation_gridtable_scrollablepanel, "field 'classevaluation_gridtable_scrollablepanel'", ScrollablePanel.class);
    target.classevaluation_gridtable_emptylayout = Utils.findRequiredViewAsType(source, R.id.classevaluation_gridtable_emptylayout, "field 'classevaluation_gridtable_emptylayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    classEvaluationGridtableActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.classevaluation_gridtable_scrollablepanel = null;
    target.classevaluation_gridtable_emptylayout = null;
  }
}
