/*
 * Wires the header row's name and score text views into
 * DreanDoorApplySecondRecyclerAdapter.ViewHeaderHolder and releases them on unbind. The lookup
 * uses findRequiredViewAsType, so the layout must contain both ids as TextViews.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class DreanDoorApplySecondRecyclerAdapter$ViewHeaderHolder_ViewBinding implements Unbinder {
  private DreanDoorApplySecondRecyclerAdapter.ViewHeaderHolder target;

  public DreanDoorApplySecondRecyclerAdapter$ViewHeaderHolder_ViewBinding(DreanDoorApplySecondRecyclerAdapter.ViewHeaderHolder target, View source
) {
    this.target = target;

    target.dd_seg_name = Utils.findRequiredViewAsType(source, R.id.dd_seg_name, "field 'dd_seg_name'", TextView.class);
    target.dd_seg_value = Utils.findRequiredViewAsType(source, R.id.dd_seg_value, "field 'dd_seg_value'", TextView.class);
  }

  @Override
  public void unbind() {
    DreanDoorApplySecondRecyclerAdapter.ViewHeaderHolder target = this.target;
    // Clearing target first makes any later unbind call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dd_seg_name = null;
    target.dd_seg_value = null;
  }
}
