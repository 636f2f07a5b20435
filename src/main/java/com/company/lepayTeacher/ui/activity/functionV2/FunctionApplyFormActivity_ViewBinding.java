/*
 * Binds FunctionApplyFormActivity's views the way ButterKnife's generated bindings do. The
 * constructor finds each required view in source, casts it into the activity's field, and routes
 * clicks on the start time, end time, invitation row and next button to target.onClick through
 * debouncing listeners. unbind reverses this by clearing the fields, removing the listeners and
 * dropping the target.
 */
package com.company.lepayTeacher.ui.activity.functionV2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.CommonSelectedItem;

public class FunctionApplyFormActivity_ViewBinding implements Unbinder {
  private FunctionApplyFormActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View startTimeView;

  private View endTimeView;

  private View invitationView;

  private View nextView;

  /**
   * findRequiredView throws when an id is absent, and the description string names the field or
   * method in the error. The local view variable is reused for each clickable view.
   */
  public FunctionApplyFormActivity_ViewBinding(FunctionApplyFormActivity target, View source) {
    this.target = target;

    target.csi_date = Utils.findRequiredViewAsType(source, R.id.csi_date, "field 'csi_date'", CommonSelectedItem.class);
    View view;
    view = Utils.findRequiredView(source, R.id.csi_start_time, "field 'csiStartTime' and method 'onClick'");
    target.csiStartTime = Utils.castView(view, R.id.csi_start_time, "field 'csiStartTime'", CommonSelectedItem.class);
    startTimeView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a fast double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csi_end_time, "field 'csiEndTime' and method 'onClick'");
    target.csiEndTime = Utils.castView(view, R.id.csi_end_time, "field 'csiEndTime'", CommonSelectedItem.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csi_invitation, "field 'csi_invitation' and method 'onClick'");
    target.csi_invitation = Utils.castView(view, R.id.csi_invitation, "field 'csi_invitation'", CommonSelectedItem.class);
    invitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_reason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'edit_reason'", EditText.class);
    target.func_title = Utils.findRequiredViewAsType(source, R.id.func_title, "field 'func_title'", TextView.class);
    target.func_place = Utils.findRequiredViewAsType(source, R.id.func_place, "field 'func_place'", TextView.class);
    // tv_next has no field in the activity; only its click is wired.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FunctionApplyFormActivity target = this.target;
    // A second unbind call throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csi_date = null;
    target.csiStartTime = null;
    target.csiEndTime = null;
    target.csi_invitation = null;
    target.edit_reason = null;
    target.func_title = null;
    target.func_place = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    invitationView.setOnClickListener(null);
    invitationView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
