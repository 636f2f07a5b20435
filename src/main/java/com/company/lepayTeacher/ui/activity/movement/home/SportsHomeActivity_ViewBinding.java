/*
 * Binds SportsHomeActivity's battery text, tab strip and pager from the root view. Taps on the
 * back and settings views go to the same onViewClicked(View), which chooses an action by view id.
 * unbind nulls the three fields and removes both listeners; a second call throws
 * IllegalStateException.
 */
package com.company.lepayTeacher.ui.activity.movement.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class SportsHomeActivity_ViewBinding implements Unbinder {
  private SportsHomeActivity target;

  /**
   * Kept only so unbind can remove the back view's listener.
   */
  private View viewBack;

  /**
   * Kept only so unbind can remove the settings view's listener.
   */
  private View viewSetting;

  public SportsHomeActivity_ViewBinding(final SportsHomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvElectricity = Utils.findRequiredViewAsType(source, R.id.tv_electricity, "field 'tvElectricity'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed so the activity's id switch can tell back from settings.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Same handler as back; the view's id is what sends it to the settings branch.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SportsHomeActivity target = this.target;
    // target is null after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvElectricity = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Both listeners capture the activity, so they are removed before the view references are
    // dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
  }
}
