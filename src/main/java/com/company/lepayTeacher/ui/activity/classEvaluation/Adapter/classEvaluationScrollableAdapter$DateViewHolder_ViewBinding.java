/*
 * Binds the two header texts of a score-table column header holder by id and clears them again on
 * unbind. unbind nulls the holder reference first, so a second call throws instead of clearing
 * twice.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class classEvaluationScrollableAdapter$DateViewHolder_ViewBinding implements Unbinder {
  private classEvaluationScrollableAdapter.DateViewHolder target;

  public classEvaluationScrollableAdapter$DateViewHolder_ViewBinding(classEvaluationScrollableAdapter.DateViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is absent from the cell view or is not a
    // TextView; the bottom line is looked up here even though the adapter may later hide it.
    target.classevaluation_listitem_firstrow_top = Utils.findRequiredViewAsType(source, R.id.classevaluation_listitem_firstrow_top, "field 'classevaluation_listitem_firstrow_top'", TextView.class);
    target.classevaluation_listitem_firstrow_bottom = Utils.findRequiredViewAsType(source, R.id.classevaluation_listitem_firstrow_bottom, "field 'classevaluation_listitem_firstrow_bottom'", TextView.class);
  }

  @Override
  public void unbind() {
    classEvaluationScrollableAdapter.DateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classevaluation_listitem_firstrow_top = null;
    target.classevaluation_listitem_firstrow_bottom = null;
  }
}
