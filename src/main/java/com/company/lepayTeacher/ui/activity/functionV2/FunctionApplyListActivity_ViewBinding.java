/*
 * Binds FunctionApplyListActivity's views the way ButterKnife's generated bindings do. The
 * constructor fills the pager, radio group and two radio button fields, and sends release-button
 * clicks to onClick through a debouncing listener. unbind clears the fields and that listener.
 */
package com.company.lepayTeacher.ui.activity.functionV2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.NoScrollViewPager;

public class FunctionApplyListActivity_ViewBinding implements Unbinder {
  private FunctionApplyListActivity target;

  private View releaseView;

  public FunctionApplyListActivity_ViewBinding(FunctionApplyListActivity target, View source) {
    this.target = target;

    target.educationevaluation_viewpager = Utils.findRequiredViewAsType(source, R.id.educationevaluation_viewpager, "field 'educationevaluation_viewpager'", NoScrollViewPager.class);
    target.elec_attendance_switchgroup = Utils.findRequiredViewAsType(source, R.id.elec_attendance_switchgroup, "field 'elec_attendance_switchgroup'", RadioGroup.class);
    target.function_my_approve = Utils.findRequiredViewAsType(source, R.id.function_my_approve, "field 'function_my_approve'", RadioButton.class);
    target.function_my_cc = Utils.findRequiredViewAsType(source, R.id.function_my_cc, "field 'function_my_cc'", RadioButton.class);
    View view;
    // The release button has no field; it is looked up only to wire its click.
    view = Utils.findRequiredView(source, R.id.base_recycler_release, "method 'onClick'");
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FunctionApplyListActivity target = this.target;
    // Throws if unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.educationevaluation_viewpager = null;
    target.elec_attendance_switchgroup = null;
    target.function_my_approve = null;
    target.function_my_cc = null;

    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
