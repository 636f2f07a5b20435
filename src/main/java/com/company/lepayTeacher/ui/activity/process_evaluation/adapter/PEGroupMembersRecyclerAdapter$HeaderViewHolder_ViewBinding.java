/*
 * Fills and clears the two views of a PEGroupMembersRecyclerAdapter.HeaderViewHolder. The
 * constructor looks them up in the row view and stores them in the holder, and unbind nulls them
 * again so the holder stops referencing the layout.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class PEGroupMembersRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PEGroupMembersRecyclerAdapter.HeaderViewHolder target;

  public PEGroupMembersRecyclerAdapter$HeaderViewHolder_ViewBinding(
      PEGroupMembersRecyclerAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.friendname, "field 'tvUserName'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PEGroupMembersRecyclerAdapter.HeaderViewHolder target = this.target;
    // A second unbind finds target already null and fails here, so each binding may be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.layout = null;
  }
}
