/*
 * Connects a PEGroupMembersRecyclerAdapter.ViewHolder to the name text, round portrait, check box
 * and row layout of its student row, then releases them in unbind. The constructor must run before
 * the adapter reads any of these fields, and unbind must be called at most once.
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

public class PEGroupMembersRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PEGroupMembersRecyclerAdapter.ViewHolder target;

  public PEGroupMembersRecyclerAdapter$ViewHolder_ViewBinding(
      PEGroupMembersRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row view lacks the id or holds a different view type; the quoted
    // text names the field in that error.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.friendname, "field 'tvUserName'", TextView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PEGroupMembersRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.imageHead = null;
    target.check = null;
    target.layout = null;
  }
}
