/*
 * Fills and clears the name text, round portrait, check box and row layout fields of a
 * PEGroupSearchLocalRecyclerAdapter.ViewHolder. The constructor performs the lookups in the given
 * row view; unbind nulls every field and may run only once, because it clears target first and
 * fails when called again.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PEGroupSearchLocalRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PEGroupSearchLocalRecyclerAdapter.ViewHolder target;

  public PEGroupSearchLocalRecyclerAdapter$ViewHolder_ViewBinding(
      PEGroupSearchLocalRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup fails with an error naming the quoted field when the id is absent or the view
    // has another type.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.friendname, "field 'tvUserName'", TextView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PEGroupSearchLocalRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.imageHead = null;
    target.check = null;
    target.layout = null;
  }
}
