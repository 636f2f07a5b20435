/*
 * Binds the ByClass row holder's three TextViews (person name, leave status and attendance status)
 * from the row view by id, and clears them again on unbind. The constructor keeps the holder so
 * that unbind can null those same fields later.
 */
package com.company.lepayTeacher.ui.activity.attendanceV2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class AttentV2ByClassListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttentV2ByClassListAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType fails at bind time if an id is missing from the row layout or is not a
   * TextView.
   */
  public AttentV2ByClassListAdapter$ViewHolder_ViewBinding(AttentV2ByClassListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.attent_v2_person_name = Utils.findRequiredViewAsType(source, R.id.attent_v2_person_name, "field 'attent_v2_person_name'", TextView.class);
    target.attent_v2_leave_status = Utils.findRequiredViewAsType(source, R.id.attent_v2_leave_status, "field 'attent_v2_leave_status'", TextView.class);
    target.attent_v2_status = Utils.findRequiredViewAsType(source, R.id.attent_v2_status, "field 'attent_v2_status'", TextView.class);
  }

  @Override
  public void unbind() {
    AttentV2ByClassListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attent_v2_person_name = null;
    target.attent_v2_leave_status = null;
    target.attent_v2_status = null;
  }
}
