/*
 * Binds SportsHistoryActivity's tab strip and pager from the root view. It sends back-view taps to
 * onViewClicked(), and unbind reverses all of this. Calling unbind twice throws.
 */
package com.company.lepayTeacher.ui.activity.movement.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class SportsHistoryActivity_ViewBinding implements Unbinder {
  private SportsHistoryActivity target;

  /**
   * Holds the back view so its listener can be removed in unbind.
   */
  private View viewBack;

  public SportsHistoryActivity_ViewBinding(final SportsHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target method has no parameter, so the view passed to doClick is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SportsHistoryActivity target = this.target;
    // Repeated unbind is rejected because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;

    // Removing the listener frees the activity it captured.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
