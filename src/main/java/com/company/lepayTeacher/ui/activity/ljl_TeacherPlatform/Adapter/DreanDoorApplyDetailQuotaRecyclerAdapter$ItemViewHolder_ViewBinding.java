/*
 * Connects the name and status TextViews of a
 * DreanDoorApplyDetailQuotaRecyclerAdapter.ItemViewHolder to views with matching ids in a quota
 * row, and clears them on unbind. The lookups run in the constructor and fail there if an id is
 * missing or its view is not a TextView. unbind throws if it is called a second time.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class DreanDoorApplyDetailQuotaRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DreanDoorApplyDetailQuotaRecyclerAdapter.ItemViewHolder target;

  public DreanDoorApplyDetailQuotaRecyclerAdapter$ItemViewHolder_ViewBinding(
      DreanDoorApplyDetailQuotaRecyclerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.dream_door_apply_second_name = Utils.findRequiredViewAsType(source, R.id.dream_door_apply_second_name, "field 'dream_door_apply_second_name'", TextView.class);
    target.dream_door_apply_second_status = Utils.findRequiredViewAsType(source, R.id.dream_door_apply_second_status, "field 'dream_door_apply_second_status'", TextView.class);
  }

  @Override
  public void unbind() {
    DreanDoorApplyDetailQuotaRecyclerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.dream_door_apply_second_name = null;
    target.dream_door_apply_second_status = null;
  }
}
