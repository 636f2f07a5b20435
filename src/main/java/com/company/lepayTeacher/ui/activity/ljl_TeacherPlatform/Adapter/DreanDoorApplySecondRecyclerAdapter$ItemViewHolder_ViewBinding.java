/*
 * Binds the two status-row text views of DreanDoorApplySecondRecyclerAdapter.ItemViewHolder from
 * an inflated row and clears them again on unbind. The constructor looks up each view by id and
 * writes it into the holder's fields, and unbind nulls those fields and can run only once.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class DreanDoorApplySecondRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DreanDoorApplySecondRecyclerAdapter.ItemViewHolder target;

  public DreanDoorApplySecondRecyclerAdapter$ItemViewHolder_ViewBinding(DreanDoorApplySecondRecyclerAdapter.ItemViewHolder target, View source
) {
    this.target = target;

    target.dream_door_apply_second_name = Utils.findRequiredViewAsType(source, R.id.dream_door_apply_second_name, "field 'dream_door_apply_second_name'", TextView.class);
    target.dream_door_apply_second_status = Utils.findRequiredViewAsType(source, R.id.dream_door_apply_second_status, "field 'dream_door_apply_second_status'", TextView.class);
  }

  @Override
  public void unbind() {
    DreanDoorApplySecondRecyclerAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dream_door_apply_second_name = null;
    target.dream_door_apply_second_status = null;
  }
}
