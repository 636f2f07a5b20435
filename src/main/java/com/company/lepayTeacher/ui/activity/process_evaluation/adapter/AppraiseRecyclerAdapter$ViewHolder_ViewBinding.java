/*
 * Connects each view field of the appraisal item holder to its child view inside the item layout,
 * then releases those references on unbind. The constructor looks up every id under source and
 * casts the result to the field's declared type. ButterKnife's findRequiredViewAsType fails with
 * an exception naming the quoted field if a view is absent or has the wrong type. unbind may run
 * only once per binding.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.process_evaluation.widget.EvaluateTouchRatingBar;
import com.company.lepayTeacher.ui.widget.AddSubEditView;

public class AppraiseRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It becomes null after unbind, and that null is how a
   * second unbind is detected.
   */
  private AppraiseRecyclerAdapter.ViewHolder target;

  public AppraiseRecyclerAdapter$ViewHolder_ViewBinding(AppraiseRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", AppCompatImageView.class);
    target.friendname = Utils.findRequiredViewAsType(source, R.id.friendname, "field 'friendname'", TextView.class);
    target.as_view_label_right = Utils.findRequiredViewAsType(source, R.id.as_view_label_right, "field 'as_view_label_right'", AddSubEditView.class);
    target.as_view_total = Utils.findRequiredViewAsType(source, R.id.as_view_total, "field 'as_view_total'", AppCompatTextView.class);
    target.pe_point_name = Utils.findRequiredViewAsType(source, R.id.pe_point_name, "field 'pe_point_name'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.pe_evaluate_rating_bar, "field 'mRatingBar'", EvaluateTouchRatingBar.class);
    target.pe_evaluate_rating_tx = Utils.findRequiredViewAsType(source, R.id.pe_evaluate_rating_tx, "field 'pe_evaluate_rating_tx'", AppCompatTextView.class);
    target.pe_appraise_score = Utils.findRequiredViewAsType(source, R.id.pe_appraise_score, "field 'pe_appraise_score'", LinearLayout.class);
    target.pe_appraise_star = Utils.findRequiredViewAsType(source, R.id.pe_appraise_star, "field 'pe_appraise_star'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppraiseRecyclerAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of quietly nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding keeps nothing alive
    // after this call.
    this.target = null;

    target.imageHead = null;
    target.friendname = null;
    target.as_view_label_right = null;
    target.as_view_total = null;
    target.pe_point_name = null;
    target.mRatingBar = null;
    target.pe_evaluate_rating_tx = null;
    target.pe_appraise_score = null;
    target.pe_appraise_star = null;
  }
}
