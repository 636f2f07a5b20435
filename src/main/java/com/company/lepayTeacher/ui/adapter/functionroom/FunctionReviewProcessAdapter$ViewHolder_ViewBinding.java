/*
 * Attaches a FunctionReviewProcessAdapter.ViewHolder to the views of one row: the constructor
 * looks up each view by id under source and stores it in the matching holder field, and unbind
 * nulls those fields again. A view missing from the layout makes the lookup throw, with the field
 * named in the message.
 */
package com.company.lepayTeacher.ui.adapter.functionroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class FunctionReviewProcessAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null means the bindings are already gone.
   */
  private FunctionReviewProcessAdapter.ViewHolder target;

  public FunctionReviewProcessAdapter$ViewHolder_ViewBinding(
      FunctionReviewProcessAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mNameTypeTx = Utils.findRequiredViewAsType(source, R.id.leave_approve_name_type, "field 'mNameTypeTx'", TextView.class);
    target.mNameTimeTx = Utils.findRequiredViewAsType(source, R.id.leave_approve_time, "field 'mNameTimeTx'", TextView.class);
    target.mCall = Utils.findRequiredViewAsType(source, R.id.leave_approve_contacts_call, "field 'mCall'", ImageView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.leave_approve_contacts_message, "field 'mMessage'", ImageView.class);
    // The top and bottom lines are fetched without a cast because the holder keeps them as plain
    // View.
    target.mTopLine = Utils.findRequiredView(source, R.id.leave_approve_top_line, "field 'mTopLine'");
    target.mBottomLine = Utils.findRequiredView(source, R.id.leave_approve_bottom_line, "field 'mBottomLine'");
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
  }

  @Override
  public void unbind() {
    FunctionReviewProcessAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTypeTx = null;
    target.mNameTimeTx = null;
    target.mCall = null;
    target.mMessage = null;
    target.mTopLine = null;
    target.mBottomLine = null;
    target.tvReason = null;
  }
}
