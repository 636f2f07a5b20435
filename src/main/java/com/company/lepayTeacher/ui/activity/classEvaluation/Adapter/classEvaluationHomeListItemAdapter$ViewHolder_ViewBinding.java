/*
 * Binds the three text views of a class-evaluation list row holder to views found by id in the row
 * layout, and releases them again. The constructor fills the holder's fields, and unbind drops
 * both the holder reference and those fields, so unbind may run only once per binding.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class classEvaluationHomeListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private classEvaluationHomeListItemAdapter.ViewHolder target;

  public classEvaluationHomeListItemAdapter$ViewHolder_ViewBinding(classEvaluationHomeListItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing from the
    // row view or the view is not a TextView.
    target.classevaluationhome_class_item_detailitem_classname = Utils.findRequiredViewAsType(source, R.id.classevaluationhome_class_item_detailitem_classname, "field 'classevaluationhome_class_item_detailitem_classname'", TextView.class);
    target.classevaluationhome_class_item_detailitem_classscore = Utils.findRequiredViewAsType(source, R.id.classevaluationhome_class_item_detailitem_classscore, "field 'classevaluationhome_class_item_detailitem_classscore'", TextView.class);
    target.classevaluationhome_class_item_detailitem_classstatus = Utils.findRequiredViewAsType(source, R.id.classevaluationhome_class_item_detailitem_classstatus, "field 'classevaluationhome_class_item_detailitem_classstatus'", TextView.class);
  }

  @Override
  public void unbind() {
    classEvaluationHomeListItemAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classevaluationhome_class_item_detailitem_classname = null;
    target.classevaluationhome_class_item_detailitem_classscore = null;
    target.classevaluationhome_class_item_detailitem_classstatus = null;
  }
}
