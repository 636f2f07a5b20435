/*
 * Connects the seven view fields of a DreamDoorResourceListAdapter.ViewHolder to views with
 * matching ids inside a row: five TextViews, a select button typed as TextView, and its
 * LinearLayout container. They are cleared again on unbind. The constructor resolves every id
 * right away, so the row layout must contain all seven.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class DreamDoorResourceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DreamDoorResourceListAdapter.ViewHolder target;

  public DreamDoorResourceListAdapter$ViewHolder_ViewBinding(
      DreamDoorResourceListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.resource_proj_name = Utils.findRequiredViewAsType(source, R.id.resource_proj_name, "field 'resource_proj_name'", TextView.class);
    target.resource_proj_type = Utils.findRequiredViewAsType(source, R.id.resource_proj_type, "field 'resource_proj_type'", TextView.class);
    target.resource_apply_time = Utils.findRequiredViewAsType(source, R.id.resource_apply_time, "field 'resource_apply_time'", TextView.class);
    target.resource_apply_level = Utils.findRequiredViewAsType(source, R.id.resource_apply_level, "field 'resource_apply_level'", TextView.class);
    target.resource_apply_grade = Utils.findRequiredViewAsType(source, R.id.resource_apply_grade, "field 'resource_apply_grade'", TextView.class);
    // The select button is typed as TextView, so any TextView subclass under that id satisfies the
    // lookup.
    target.select_this_btn = Utils.findRequiredViewAsType(source, R.id.select_this_btn, "field 'select_this_btn'", TextView.class);
    target.select_this_btn_layout = Utils.findRequiredViewAsType(source, R.id.select_this_btn_layout, "field 'select_this_btn_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DreamDoorResourceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeat call throws at the check above
    // instead of clearing twice.
    this.target = null;

    target.resource_proj_name = null;
    target.resource_proj_type = null;
    target.resource_apply_time = null;
    target.resource_apply_level = null;
    target.resource_apply_grade = null;
    target.select_this_btn = null;
    target.select_this_btn_layout = null;
  }
}
