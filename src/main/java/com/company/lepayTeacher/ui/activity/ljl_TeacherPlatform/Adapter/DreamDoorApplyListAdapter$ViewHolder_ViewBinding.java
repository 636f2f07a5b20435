/*
 * Binds the assessment record row's six text views and its status view from the given row view,
 * and clears all seven fields in unbind(), which may run only once.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class DreamDoorApplyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DreamDoorApplyListAdapter.ViewHolder target;

  public DreamDoorApplyListAdapter$ViewHolder_ViewBinding(DreamDoorApplyListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required; a missing id, or a view that is not a TextView, throws and names
    // the field.
    target.dd_name = Utils.findRequiredViewAsType(source, R.id.dd_name, "field 'dd_name'", TextView.class);
    target.dd_year = Utils.findRequiredViewAsType(source, R.id.dd_year, "field 'dd_year'", TextView.class);
    target.dd_type_one = Utils.findRequiredViewAsType(source, R.id.dd_type_one, "field 'dd_type_one'", TextView.class);
    target.dd_type_two = Utils.findRequiredViewAsType(source, R.id.dd_type_two, "field 'dd_type_two'", TextView.class);
    target.dd_score_act = Utils.findRequiredViewAsType(source, R.id.dd_score_act, "field 'dd_score_act'", TextView.class);
    target.dd_score_result = Utils.findRequiredViewAsType(source, R.id.dd_score_result, "field 'dd_score_result'", TextView.class);
    // Fetched as a plain View with no type check, since the adapter only sets its background.
    target.ljl_status = Utils.findRequiredView(source, R.id.ljl_status, "field 'ljl_status'");
  }

  @Override
  public void unbind() {
    DreamDoorApplyListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding spent before clearing, so a repeat call throws above.
    this.target = null;

    target.dd_name = null;
    target.dd_year = null;
    target.dd_type_one = null;
    target.dd_type_two = null;
    target.dd_score_act = null;
    target.dd_score_result = null;
    target.ljl_status = null;
  }
}
