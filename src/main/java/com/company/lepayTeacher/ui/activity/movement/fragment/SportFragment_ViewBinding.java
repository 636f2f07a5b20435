/*
 * Connects a SportFragment to the views inside its root view, and undoes that connection on
 * unbind. The constructor fills five widget fields with required lookups. It also sends clicks
 * from two views to the fragment's single onViewClicked(View) handler. unbind nulls those fields
 * and removes both listeners.
 */
package com.company.lepayTeacher.ui.activity.movement.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class SportFragment_ViewBinding implements Unbinder {
  private SportFragment target;

  /**
   * Kept only so unbind can remove the click listener from the aims-setting view.
   */
  private View viewSportsAimsSetting;

  private View viewLayoutHistory;

  public SportFragment_ViewBinding(final SportFragment target, View source) {
    this.target = target;

    View view;
    target.tvDeadlineTime = Utils.findRequiredViewAsType(source, R.id.tv_deadline_time, "field 'tvDeadlineTime'", TextView.class);
    target.vp_icon_nav = Utils.findRequiredViewAsType(source, R.id.vp_icon_nav, "field 'vp_icon_nav'", ViewPager.class);
    target.ll_icon_nav_dot = Utils.findRequiredViewAsType(source, R.id.ll_icon_nav_dot, "field 'll_icon_nav_dot'", LinearLayout.class);
    target.tvSteps = Utils.findRequiredViewAsType(source, R.id.tv_steps, "field 'tvSteps'", TextView.class);
    target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tvEnergy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sports_aims_setting, "method 'onViewClicked'");
    viewSportsAimsSetting = view;
    // The debouncing listener drops a rapid second tap before it reaches doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views call one handler and pass the clicked view, so the fragment tells them apart
        // by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_history, "method 'onViewClicked'");
    viewLayoutHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SportFragment target = this.target;
    // After the first unbind, target is null, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeadlineTime = null;
    target.vp_icon_nav = null;
    target.ll_icon_nav_dot = null;
    target.tvSteps = null;
    target.tvEnergy = null;

    // Both listeners capture target, so they are removed to stop the views from holding the
    // fragment.
    viewSportsAimsSetting.setOnClickListener(null);
    viewSportsAimsSetting = null;
    viewLayoutHistory.setOnClickListener(null);
    viewLayoutHistory = null;
  }
}
