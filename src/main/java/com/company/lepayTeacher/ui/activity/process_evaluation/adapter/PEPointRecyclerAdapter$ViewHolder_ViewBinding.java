/*
 * Fills the name text and portrait image fields of a PEPointRecyclerAdapter.ViewHolder from its
 * row view and clears both in unbind; a second unbind call throws because target is already null.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class PEPointRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PEPointRecyclerAdapter.ViewHolder target;

  public PEPointRecyclerAdapter$ViewHolder_ViewBinding(PEPointRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the row lacks the id or the view has
    // another type.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.friendname, "field 'tvUserName'", TextView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    PEPointRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.imageHead = null;
  }
}
