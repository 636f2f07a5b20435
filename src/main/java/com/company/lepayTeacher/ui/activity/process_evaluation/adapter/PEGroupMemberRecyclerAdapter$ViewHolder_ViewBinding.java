/*
 * Connects the group-member holder's four view fields to the name, portrait, check box and row
 * layout of one item view, then nulls them on unbind. Lookups under source are required and throw
 * with the quoted field name on failure. A second unbind throws because target is already null.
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

public class PEGroupMemberRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Null after unbind, which marks the bindings as released.
   */
  private PEGroupMemberRecyclerAdapter.ViewHolder target;

  public PEGroupMemberRecyclerAdapter$ViewHolder_ViewBinding(
      PEGroupMemberRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.friendname, "field 'tvUserName'", TextView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PEGroupMemberRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.imageHead = null;
    target.check = null;
    target.layout = null;
  }
}
