/*
 * Connects the evaluate-student row's ViewHolder fields to the views in its inflated layout, and
 * later releases them. The constructor looks up each of the seven views by id in the source view
 * and assigns it to the matching holder field. unbind then drops the holder reference and nulls
 * each field, and it can succeed only once per binding.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.ratingstar.RatingStarView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife.bind in the ViewHolder constructor finds this class by the holder's class name with
 * "_ViewBinding" appended, so the name must keep that form.
 */
public class technologyMuseumEvaluateStudentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how a second unbind call is detected.
   */
  private technologyMuseumEvaluateStudentAdapter.ViewHolder holder;

  public technologyMuseumEvaluateStudentAdapter$ViewHolder_ViewBinding(
      technologyMuseumEvaluateStudentAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is missing from the layout or if the view is not of the
    // requested class. The quoted field name goes into that error message.
    holder.tehnologymuseum_evaluate_studentitem_itemhead = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_evaluate_studentitem_itemhead, "field 'tehnologymuseum_evaluate_studentitem_itemhead'", CircleImageView.class);
    holder.tehnologymuseum_evaluate_studentitem_name = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_evaluate_studentitem_name, "field 'tehnologymuseum_evaluate_studentitem_name'", TextView.class);
    holder.tehnologymuseum_evaluate_studentitem_classname = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_evaluate_studentitem_classname, "field 'tehnologymuseum_evaluate_studentitem_classname'", TextView.class);
    holder.tehnologymuseum_evaluate_studentitem_score = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_evaluate_studentitem_score, "field 'tehnologymuseum_evaluate_studentitem_score'", TextView.class);
    holder.tehnologymuseum_evaluate_studentitem_ratingstarview = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_evaluate_studentitem_ratingstarview, "field 'tehnologymuseum_evaluate_studentitem_ratingstarview'", RatingStarView.class);
    holder.tehnologymuseum_evaluate_studentitem_ratingnum = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_evaluate_studentitem_ratingnum, "field 'tehnologymuseum_evaluate_studentitem_ratingnum'", TextView.class);
    holder.tehnologymuseum_evaluate_studentitem_moreinfo = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_evaluate_studentitem_moreinfo, "field 'tehnologymuseum_evaluate_studentitem_moreinfo'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local first so it can be nulled before the holder's fields are
    // cleared.
    technologyMuseumEvaluateStudentAdapter.ViewHolder holder = this.holder;
    // A second unbind finds the field null and fails at once instead of silently doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tehnologymuseum_evaluate_studentitem_itemhead = null;
    holder.tehnologymuseum_evaluate_studentitem_name = null;
    holder.tehnologymuseum_evaluate_studentitem_classname = null;
    holder.tehnologymuseum_evaluate_studentitem_score = null;
    holder.tehnologymuseum_evaluate_studentitem_ratingstarview = null;
    holder.tehnologymuseum_evaluate_studentitem_ratingnum = null;
    holder.tehnologymuseum_evaluate_studentitem_moreinfo = null;
  }
}
