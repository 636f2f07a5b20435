/*
 * Connects the section name and score TextViews of a
 * DreanDoorApplyDetailQuotaRecyclerAdapter.ViewHeaderHolder to views with matching ids in a header
 * row, and clears them on unbind. Both lookups happen once in the constructor. A second unbind
 * call throws IllegalStateException because target is already null.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class DreanDoorApplyDetailQuotaRecyclerAdapter$ViewHeaderHolder_ViewBinding implements Unbinder {
  private DreanDoorApplyDetailQuotaRecyclerAdapter.ViewHeaderHolder target;

  public DreanDoorApplyDetailQuotaRecyclerAdapter$ViewHeaderHolder_ViewBinding(
      DreanDoorApplyDetailQuotaRecyclerAdapter.ViewHeaderHolder target, View source) {
    this.target = target;

    target.dd_seg_name = Utils.findRequiredViewAsType(source, R.id.dd_seg_name, "field 'dd_seg_name'", TextView.class);
    target.dd_seg_value = Utils.findRequiredViewAsType(source, R.id.dd_seg_value, "field 'dd_seg_value'", TextView.class);
  }

  @Override
  public void unbind() {
    DreanDoorApplyDetailQuotaRecyclerAdapter.ViewHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dd_seg_name = null;
    target.dd_seg_value = null;
  }
}
