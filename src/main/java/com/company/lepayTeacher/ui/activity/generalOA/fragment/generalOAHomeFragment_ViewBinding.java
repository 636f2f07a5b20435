/*
 * Binds the fragment's submit layout field and the submit button's click to views in the given
 * root, with clicks debounced and passed to onViewClicked. unbind clears the field, the click
 * listener and the target, and it may run only once.
 */
package com.company.lepayTeacher.ui.activity.generalOA.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class generalOAHomeFragment_ViewBinding implements Unbinder {
  private generalOAHomeFragment target;

  /**
   * Kept only so unbind can take the click listener off the button.
   */
  private View viewSubmit;

  public generalOAHomeFragment_ViewBinding(final generalOAHomeFragment target, View source) {
    this.target = target;

    View view;
    target.generaloahomeactivity_submit_layout = Utils.findRequiredViewAsType(source, R.id.generaloahomeactivity_submit_layout, "field 'generaloahomeactivity_submit_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.generaloahomeactivity_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    generalOAHomeFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generaloahomeactivity_submit_layout = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
