/*
 * Looks up the name and time TextViews of a leave row and assigns them to
 * AttentV2StudentInfoAdapter.LeaveViewHolder, which starts this through ButterKnife.bind. unbind
 * clears both fields and throws if it runs a second time.
 */
package com.company.lepayTeacher.ui.activity.attendanceV2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class AttentV2StudentInfoAdapter$LeaveViewHolder_ViewBinding implements Unbinder {
  private AttentV2StudentInfoAdapter.LeaveViewHolder target;

  public AttentV2StudentInfoAdapter$LeaveViewHolder_ViewBinding(
      AttentV2StudentInfoAdapter.LeaveViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the leave layout.
    target.leaveName = Utils.findRequiredViewAsType(source, R.id.attent_v2_leave_name, "field 'leaveName'", TextView.class);
    target.leaveTime = Utils.findRequiredViewAsType(source, R.id.attent_v2_leave_time, "field 'leaveTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AttentV2StudentInfoAdapter.LeaveViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leaveName = null;
    target.leaveTime = null;
  }
}
