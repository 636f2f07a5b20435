/*
 * Generated ButterKnife binding that fills the adapter ViewHolder's view fields from one inflated
 * row and later clears them. The constructor looks up each view by its id and casts it to the
 * field's type, writing straight into the holder, so the holder can use its fields as soon as the
 * constructor returns. unbind() reverses this by nulling every field and dropping the holder
 * reference. Once cleared, a second unbind() is rejected, so each binding instance supports
 * exactly one bind and one unbind.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.ExtendedEditText;
import com.company.lepayTeacher.ui.widget.StarBar;

public class educationEvaluationItemScoreListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null by unbind(), and that null is the
   * marker that the bindings were already released.
   */
  private educationEvaluationItemScoreListAdapter.ViewHolder target;

  /**
   * Runs when the holder constructor calls ButterKnife.bind(this, itemView); source is the row
   * root that every id below is searched under.
   */
  public educationEvaluationItemScoreListAdapter$ViewHolder_ViewBinding(
      educationEvaluationItemScoreListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if an id is absent from the row layout or the found view is not of
    // the requested class, Utils.findRequiredViewAsType throws, and the quoted field name appears
    // in that error message.
    target.educationevaluationclassscore_title_layout = Utils.findRequiredViewAsType(source, R.id.educationevaluationclassscore_title_layout, "field 'educationevaluationclassscore_title_layout'", RelativeLayout.class);
    target.educationevaluationclassscore_title = Utils.findRequiredViewAsType(source, R.id.educationevaluationclassscore_title, "field 'educationevaluationclassscore_title'", TextView.class);
    target.educationevaluationclassscore_allscore = Utils.findRequiredViewAsType(source, R.id.educationevaluationclassscore_allscore, "field 'educationevaluationclassscore_allscore'", TextView.class);
    target.educationevaluationclassscore_name = Utils.findRequiredViewAsType(source, R.id.educationevaluationclassscore_name, "field 'educationevaluationclassscore_name'", TextView.class);
    target.educationevaluationclassscore_score = Utils.findRequiredViewAsType(source, R.id.educationevaluationclassscore_score, "field 'educationevaluationclassscore_score'", TextView.class);
    target.educationevaluationclassscore_moreoption = Utils.findRequiredViewAsType(source, R.id.educationevaluationclassscore_moreoption, "field 'educationevaluationclassscore_moreoption'", TextView.class);
    target.educationevaluationclassscore_ratingstarview = Utils.findRequiredViewAsType(source, R.id.educationevaluationclassscore_ratingstarview, "field 'educationevaluationclassscore_ratingstarview'", StarBar.class);
    target.educationevaluationclassscore_deductionview = Utils.findRequiredViewAsType(source, R.id.educationevaluationclassscore_deductionview, "field 'educationevaluationclassscore_deductionview'", LinearLayout.class);
    target.educationevaluationclassscore_deductiontext = Utils.findRequiredViewAsType(source, R.id.educationevaluationclassscore_deductiontext, "field 'educationevaluationclassscore_deductiontext'", ExtendedEditText.class);
    target.educationevaluationclassscore_pointview = Utils.findRequiredViewAsType(source, R.id.educationevaluationclassscore_pointview, "field 'educationevaluationclassscore_pointview'", LinearLayout.class);
    target.educationevaluationclassscore_reduce = Utils.findRequiredViewAsType(source, R.id.educationevaluationclassscore_reduce, "field 'educationevaluationclassscore_reduce'", ImageView.class);
    target.educationevaluationclassscore_add = Utils.findRequiredViewAsType(source, R.id.educationevaluationclassscore_add, "field 'educationevaluationclassscore_add'", ImageView.class);
    target.educationevaluationclassscore_pointtext = Utils.findRequiredViewAsType(source, R.id.educationevaluationclassscore_pointtext, "field 'educationevaluationclassscore_pointtext'", ExtendedEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    educationEvaluationItemScoreListAdapter.ViewHolder target = this.target;
    // Guards against a second unbind(), which would otherwise silently do nothing because target
    // is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer reaches the holder even though the
    // local copy is still used below.
    this.target = null;

    target.educationevaluationclassscore_title_layout = null;
    target.educationevaluationclassscore_title = null;
    target.educationevaluationclassscore_allscore = null;
    target.educationevaluationclassscore_name = null;
    target.educationevaluationclassscore_score = null;
    target.educationevaluationclassscore_moreoption = null;
    target.educationevaluationclassscore_ratingstarview = null;
    target.educationevaluationclassscore_deductionview = null;
    target.educationevaluationclassscore_deductiontext = null;
    target.educationevaluationclassscore_pointview = null;
    target.educationevaluationclassscore_reduce = null;
    target.educationevaluationclassscore_add = null;
    target.educationevaluationclassscore_pointtext = null;
  }
}
