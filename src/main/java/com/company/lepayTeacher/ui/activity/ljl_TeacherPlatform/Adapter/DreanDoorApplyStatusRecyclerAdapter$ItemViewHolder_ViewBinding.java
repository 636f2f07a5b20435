/*
 * Attaches the five views of DreanDoorApplyStatusRecyclerAdapter.ItemViewHolder from a row view
 * and detaches them on unbind: the title, time and description text, the bottom LinearLayout and
 * the connecting line. unbind may be called once, and a second call throws IllegalStateException.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class DreanDoorApplyStatusRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DreanDoorApplyStatusRecyclerAdapter.ItemViewHolder target;

  public DreanDoorApplyStatusRecyclerAdapter$ItemViewHolder_ViewBinding(DreanDoorApplyStatusRecyclerAdapter.ItemViewHolder target, View source
) {
    this.target = target;

    target.dd_apply_status_title = Utils.findRequiredViewAsType(source, R.id.dd_apply_status_title, "field 'dd_apply_status_title'", TextView.class);
    target.dd_apply_status_time = Utils.findRequiredViewAsType(source, R.id.dd_apply_status_time, "field 'dd_apply_status_time'", TextView.class);
    target.dd_apply_status_desp = Utils.findRequiredViewAsType(source, R.id.dd_apply_status_desp, "field 'dd_apply_status_desp'", TextView.class);
    target.dd_apply_status_bottom = Utils.findRequiredViewAsType(source, R.id.dd_apply_status_bottom, "field 'dd_apply_status_bottom'", LinearLayout.class);
    // The line is looked up with findRequiredView and kept as a plain View, because the holder
    // only toggles its visibility.
    target.dd_apply_status_desp_line = Utils.findRequiredView(source, R.id.dd_apply_status_desp_line, "field 'dd_apply_status_desp_line'");
  }

  @Override
  public void unbind() {
    DreanDoorApplyStatusRecyclerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the row's views once the binding
    // is released.
    target.dd_apply_status_title = null;
    target.dd_apply_status_time = null;
    target.dd_apply_status_desp = null;
    target.dd_apply_status_bottom = null;
    target.dd_apply_status_desp_line = null;
  }
}
