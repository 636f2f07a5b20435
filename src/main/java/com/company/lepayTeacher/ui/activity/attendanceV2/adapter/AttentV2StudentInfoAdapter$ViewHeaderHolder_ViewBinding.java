/*
 * Binds the single title TextView of AttentV2StudentInfoAdapter.ViewHeaderHolder when that holder
 * calls ButterKnife.bind, and nulls it on unbind.
 */
package com.company.lepayTeacher.ui.activity.attendanceV2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class AttentV2StudentInfoAdapter$ViewHeaderHolder_ViewBinding implements Unbinder {
  private AttentV2StudentInfoAdapter.ViewHeaderHolder target;

  public AttentV2StudentInfoAdapter$ViewHeaderHolder_ViewBinding(
      AttentV2StudentInfoAdapter.ViewHeaderHolder target, View source) {
    this.target = target;

    target.headerName = Utils.findRequiredViewAsType(source, R.id.attent_v2_header_name, "field 'headerName'", TextView.class);
  }

  @Override
  public void unbind() {
    AttentV2StudentInfoAdapter.ViewHeaderHolder target = this.target;
    // Clearing twice is an error: after the first unbind, target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerName = null;
  }
}
