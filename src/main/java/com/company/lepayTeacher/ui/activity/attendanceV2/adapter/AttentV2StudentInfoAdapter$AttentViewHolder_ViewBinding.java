/*
 * Wires the five TextViews of an attendance time-slot row into
 * AttentV2StudentInfoAdapter.AttentViewHolder and clears them again. The constructor runs when
 * that holder calls ButterKnife.bind, and it looks each id up under the item view. unbind nulls
 * the same fields and may run only once.
 */
package com.company.lepayTeacher.ui.activity.attendanceV2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class AttentV2StudentInfoAdapter$AttentViewHolder_ViewBinding implements Unbinder {
  private AttentV2StudentInfoAdapter.AttentViewHolder target;

  public AttentV2StudentInfoAdapter$AttentViewHolder_ViewBinding(
      AttentV2StudentInfoAdapter.AttentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated row layout, naming the
    // field in its message, so every one of these ids must exist there.
    target.slot_name = Utils.findRequiredViewAsType(source, R.id.attent_v2_time_slot_name, "field 'slot_name'", TextView.class);
    target.signinTime = Utils.findRequiredViewAsType(source, R.id.attent_v2_person_signin_time, "field 'signinTime'", TextView.class);
    target.signinStatus = Utils.findRequiredViewAsType(source, R.id.attent_v2_person_signin_status, "field 'signinStatus'", TextView.class);
    target.signoutTime = Utils.findRequiredViewAsType(source, R.id.attent_v2_person_signout_time, "field 'signoutTime'", TextView.class);
    target.signoutStatus = Utils.findRequiredViewAsType(source, R.id.attent_v2_person_signout_status, "field 'signoutStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    AttentV2StudentInfoAdapter.AttentViewHolder target = this.target;
    // A second unbind finds target already null and throws, instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slot_name = null;
    target.signinTime = null;
    target.signinStatus = null;
    target.signoutTime = null;
    target.signoutStatus = null;
  }
}
