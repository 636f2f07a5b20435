/*
 * Connects the five TextView fields of a DreamDoorFormResourceListAdapter.ViewHolder to the views
 * with matching ids inside a row view, and clears them again later. The constructor does every
 * lookup at once, and unbind nulls the fields; unbind may run only once per binding.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class DreamDoorFormResourceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DreamDoorFormResourceListAdapter.ViewHolder target;

  public DreamDoorFormResourceListAdapter$ViewHolder_ViewBinding(
      DreamDoorFormResourceListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view found is not a
    // TextView, and the quoted field name appears in that error message.
    target.resource_proj_name = Utils.findRequiredViewAsType(source, R.id.resource_proj_name, "field 'resource_proj_name'", TextView.class);
    target.resource_proj_type = Utils.findRequiredViewAsType(source, R.id.resource_proj_type, "field 'resource_proj_type'", TextView.class);
    target.resource_apply_time = Utils.findRequiredViewAsType(source, R.id.resource_apply_time, "field 'resource_apply_time'", TextView.class);
    target.resource_apply_level = Utils.findRequiredViewAsType(source, R.id.resource_apply_level, "field 'resource_apply_level'", TextView.class);
    target.resource_apply_grade = Utils.findRequiredViewAsType(source, R.id.resource_apply_grade, "field 'resource_apply_grade'", TextView.class);
  }

  @Override
  public void unbind() {
    DreamDoorFormResourceListAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws here, so each binding must be
    // unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resource_proj_name = null;
    target.resource_proj_type = null;
    target.resource_apply_time = null;
    target.resource_apply_level = null;
    target.resource_apply_grade = null;
  }
}
