/*
 * Looks up the four views of one row of the class evaluation list in an inflated item view and
 * stores them in the row holder's fields, then clears them again on unbind. The constructor does
 * all the binding at once, and unbind may run only once per instance.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class classEvaluationTypeDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. Unbind sets it to null, and that is how a second unbind is detected.
   */
  private classEvaluationTypeDetailListAdapter.ViewHolder target;

  public classEvaluationTypeDetailListAdapter$ViewHolder_ViewBinding(classEvaluationTypeDetailListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the source view
    // or the view is not of the stated type.
    target.classevaluationtypedetail_item_title = Utils.findRequiredViewAsType(source, R.id.classevaluationtypedetail_item_title, "field 'classevaluationtypedetail_item_title'", TextView.class);
    target.classevaluationtypedetail_item_titlescore = Utils.findRequiredViewAsType(source, R.id.classevaluationtypedetail_item_titlescore, "field 'classevaluationtypedetail_item_titlescore'", TextView.class);
    target.classevaluationtypedetail_item_moreoption = Utils.findRequiredViewAsType(source, R.id.classevaluationtypedetail_item_moreoption, "field 'classevaluationtypedetail_item_moreoption'", TextView.class);
    target.classevaluationtypedetail_item_secondlist = Utils.findRequiredViewAsType(source, R.id.classevaluationtypedetail_item_secondlist, "field 'classevaluationtypedetail_item_secondlist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    classEvaluationTypeDetailListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classevaluationtypedetail_item_title = null;
    target.classevaluationtypedetail_item_titlescore = null;
    target.classevaluationtypedetail_item_moreoption = null;
    target.classevaluationtypedetail_item_secondlist = null;
  }
}
