/*
 * Binds the single score text of a table body cell holder by id, and on unbind clears it along
 * with the stored holder, so the binding can be released exactly once; a repeat call throws
 * IllegalStateException.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class classEvaluationScrollableAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private classEvaluationScrollableAdapter.OrderViewHolder target;

  public classEvaluationScrollableAdapter$OrderViewHolder_ViewBinding(classEvaluationScrollableAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the quoted field, when the cell view lacks this id or the view is not a
    // TextView.
    target.classevaluation_listitem_order_text = Utils.findRequiredViewAsType(source, R.id.classevaluation_listitem_order_text, "field 'classevaluation_listitem_order_text'", TextView.class);
  }

  @Override
  public void unbind() {
    classEvaluationScrollableAdapter.OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classevaluation_listitem_order_text = null;
  }
}
