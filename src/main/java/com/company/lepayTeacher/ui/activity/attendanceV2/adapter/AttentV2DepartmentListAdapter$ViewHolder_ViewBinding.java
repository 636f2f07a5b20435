/*
 * Binds the department row holder's three TextViews from the row view by id and clears them on
 * unbind. The ids match the class row layout because both adapters inflate the same item layout.
 */
package com.company.lepayTeacher.ui.activity.attendanceV2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class AttentV2DepartmentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttentV2DepartmentListAdapter.ViewHolder target;

  public AttentV2DepartmentListAdapter$ViewHolder_ViewBinding(AttentV2DepartmentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is missing from the inflated row or is
    // not a TextView.
    target.attent_v2_class_name = Utils.findRequiredViewAsType(source, R.id.attent_v2_class_name, "field 'attent_v2_class_name'", TextView.class);
    target.attent_v2_leave_value = Utils.findRequiredViewAsType(source, R.id.attent_v2_leave_value, "field 'attent_v2_leave_value'", TextView.class);
    target.attent_v2_class_person_info = Utils.findRequiredViewAsType(source, R.id.attent_v2_class_person_info, "field 'attent_v2_class_person_info'", TextView.class);
  }

  @Override
  public void unbind() {
    AttentV2DepartmentListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attent_v2_class_name = null;
    target.attent_v2_leave_value = null;
    target.attent_v2_class_person_info = null;
  }
}
