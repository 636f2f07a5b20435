/*
 * Connects a ViewHolder of the score-type row adapter to the views of one inflated row, using
 * ButterKnife's Unbinder contract. The constructor looks up each of the seven views by resource id
 * and stores it in the matching holder field. unbind later nulls those same fields and forgets the
 * holder. The holder's ButterKnife.bind call is what creates this object.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.Adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.ratingstar.RatingStarView;

public class classEvaluationTypeDetailItemListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private classEvaluationTypeDetailItemListAdapter.ViewHolder target;

  public classEvaluationTypeDetailItemListAdapter$ViewHolder_ViewBinding(
      classEvaluationTypeDetailItemListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a view missing from the row layout, or of a different class, makes
    // the lookup throw, and the quoted field name goes into that error message.
    target.classevaluationtypedetail_item_detailitem_title_layout = Utils.findRequiredViewAsType(source, R.id.classevaluationtypedetail_item_detailitem_title_layout, "field 'classevaluationtypedetail_item_detailitem_title_layout'", RelativeLayout.class);
    target.classevaluationtypedetail_item_detailitem_title = Utils.findRequiredViewAsType(source, R.id.classevaluationtypedetail_item_detailitem_title, "field 'classevaluationtypedetail_item_detailitem_title'", TextView.class);
    target.classevaluationtypedetail_item_detailitem_score = Utils.findRequiredViewAsType(source, R.id.classevaluationtypedetail_item_detailitem_score, "field 'classevaluationtypedetail_item_detailitem_score'", TextView.class);
    target.classevaluationtypedetail_item_detailitem_moreoption = Utils.findRequiredViewAsType(source, R.id.classevaluationtypedetail_item_detailitem_moreoption, "field 'classevaluationtypedetail_item_detailitem_moreoption'", TextView.class);
    target.classevaluationtypedetail_item_detailitem_ratingstarview = Utils.findRequiredViewAsType(source, R.id.classevaluationtypedetail_item_detailitem_ratingstarview, "field 'classevaluationtypedetail_item_detailitem_ratingstarview'", RatingStarView.class);
    target.classevaluationtypedetail_item_detailitem_imageslist = Utils.findRequiredViewAsType(source, R.id.classevaluationtypedetail_item_detailitem_imageslist, "field 'classevaluationtypedetail_item_detailitem_imageslist'", RecyclerView.class);
    target.classevaluationtypedetail_item_detailitem_mark = Utils.findRequiredViewAsType(source, R.id.classevaluationtypedetail_item_detailitem_mark, "field 'classevaluationtypedetail_item_detailitem_mark'", TextView.class);
  }

  @Override
  public void unbind() {
    classEvaluationTypeDetailItemListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws instead of silently doing nothing, because target is cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the holder outlive its row layout without keeping those
    // views reachable.
    target.classevaluationtypedetail_item_detailitem_title_layout = null;
    target.classevaluationtypedetail_item_detailitem_title = null;
    target.classevaluationtypedetail_item_detailitem_score = null;
    target.classevaluationtypedetail_item_detailitem_moreoption = null;
    target.classevaluationtypedetail_item_detailitem_ratingstarview = null;
    target.classevaluationtypedetail_item_detailitem_imageslist = null;
    target.classevaluationtypedetail_item_detailitem_mark = null;
  }
}
