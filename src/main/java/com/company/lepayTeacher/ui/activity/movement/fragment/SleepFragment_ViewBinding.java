/*
 * Connects SleepFragment's annotated fields to views in the inflated layout and sends debounced
 * clicks on layout_history to onViewClicked. unbind reverses the connection by clearing every
 * field and the click listener, and it can run only once per binding.
 */
package com.company.lepayTeacher.ui.activity.movement.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.github.mikephil.charting.charts.BarChart;

public class SleepFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private SleepFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View layoutHistoryView;

  public SleepFragment_ViewBinding(final SleepFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes ButterKnife throw; the quoted text only
    // names the field in that error.
    target.tvGotoSleep = Utils.findRequiredViewAsType(source, R.id.tv_goto_sleep, "field 'tvGotoSleep'", TextView.class);
    target.ivGotoStatus = Utils.findRequiredViewAsType(source, R.id.iv_goto_status, "field 'ivGotoStatus'", ImageView.class);
    target.tvGetUp = Utils.findRequiredViewAsType(source, R.id.tv_get_up, "field 'tvGetUp'", TextView.class);
    target.ivGetUpStatus = Utils.findRequiredViewAsType(source, R.id.iv_get_up_status, "field 'ivGetUpStatus'", ImageView.class);
    target.tvDeepSleep = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep, "field 'tvDeepSleep'", TextView.class);
    target.ivDeepStatus = Utils.findRequiredViewAsType(source, R.id.iv_deep_status, "field 'ivDeepStatus'", ImageView.class);
    target.tvLightSleep = Utils.findRequiredViewAsType(source, R.id.tv_light_sleep, "field 'tvLightSleep'", TextView.class);
    target.ivLightSleepStatus = Utils.findRequiredViewAsType(source, R.id.iv_light_sleep_status, "field 'ivLightSleepStatus'", ImageView.class);
    target.tvWakeUp = Utils.findRequiredViewAsType(source, R.id.tv_wake_up, "field 'tvWakeUp'", TextView.class);
    target.ivWakeUpStatus = Utils.findRequiredViewAsType(source, R.id.iv_wake_up_status, "field 'ivWakeUpStatus'", ImageView.class);
    target.tvSleepTime = Utils.findRequiredViewAsType(source, R.id.tv_sleep_time, "field 'tvSleepTime'", TextView.class);
    target.ivSleepTimeStatus = Utils.findRequiredViewAsType(source, R.id.iv_sleep_time_status, "field 'ivSleepTimeStatus'", ImageView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mChart'", BarChart.class);
    // The quoted method name only labels the error raised when the view is missing.
    View view = Utils.findRequiredView(source, R.id.layout_history, "method 'onViewClicked'");
    layoutHistoryView = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so repeated taps do
    // not open several history screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SleepFragment target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its layout is gone.
    target.tvGotoSleep = null;
    target.ivGotoStatus = null;
    target.tvGetUp = null;
    target.ivGetUpStatus = null;
    target.tvDeepSleep = null;
    target.ivDeepStatus = null;
    target.tvLightSleep = null;
    target.ivLightSleepStatus = null;
    target.tvWakeUp = null;
    target.ivWakeUpStatus = null;
    target.tvSleepTime = null;
    target.ivSleepTimeStatus = null;
    target.mChart = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    layoutHistoryView.setOnClickListener(null);
    layoutHistoryView = null;
  }
}
