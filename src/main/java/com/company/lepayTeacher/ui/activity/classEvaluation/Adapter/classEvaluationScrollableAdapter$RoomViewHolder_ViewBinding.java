/*
 * Binds the row-label text of a score-table first-column holder by id and releases it on unbind;
 * after one unbind the stored target is null, so any further call throws.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class classEvaluationScrollableAdapter$RoomViewHolder_ViewBinding implements Unbinder {
  private classEvaluationScrollableAdapter.RoomViewHolder target;

  public classEvaluationScrollableAdapter$RoomViewHolder_ViewBinding(classEvaluationScrollableAdapter.RoomViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, throws with the quoted field name in the
    // message.
    target.classevaluation_listitem_firstline_text = Utils.findRequiredViewAsType(source, R.id.classevaluation_listitem_firstline_text, "field 'classevaluation_listitem_firstline_text'", TextView.class);
  }

  @Override
  public void unbind() {
    classEvaluationScrollableAdapter.RoomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classevaluation_listitem_firstline_text = null;
  }
}
