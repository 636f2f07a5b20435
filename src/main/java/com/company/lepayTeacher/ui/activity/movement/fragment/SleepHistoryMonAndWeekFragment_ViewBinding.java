/*
 * Connects the sleep history fragment to its layout. It looks up each required view by id, casts
 * it into the fragment's fields, and routes taps on both arrow views to onViewClicked. It keeps
 * the fragment and the two arrow views so that unbind can null the fields and detach the
 * listeners. A binding serves one bind/unbind cycle; a second unbind throws.
 */
package com.company.lepayTeacher.ui.activity.movement.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.github.mikephil.charting.charts.BarChart;

public class SleepHistoryMonAndWeekFragment_ViewBinding implements Unbinder {
  private SleepHistoryMonAndWeekFragment target;

  private View ivLeft;

  private View ivRight;

  public SleepHistoryMonAndWeekFragment_ViewBinding(final SleepHistoryMonAndWeekFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is absent from the layout or has another
    // type; the string names the field for that error.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    target.tvGotoSleep = Utils.findRequiredViewAsType(source, R.id.tv_goto_sleep, "field 'tvGotoSleep'", TextView.class);
    target.tvGetUp = Utils.findRequiredViewAsType(source, R.id.tv_get_up, "field 'tvGetUp'", TextView.class);
    target.tvDeepSleep = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep, "field 'tvDeepSleep'", TextView.class);
    target.tvLightSleep = Utils.findRequiredViewAsType(source, R.id.tv_light_sleep, "field 'tvLightSleep'", TextView.class);
    target.tvWakeUp = Utils.findRequiredViewAsType(source, R.id.tv_wake_up, "field 'tvWakeUp'", TextView.class);
    target.tvSleepTime = Utils.findRequiredViewAsType(source, R.id.tv_sleep_time, "field 'tvSleepTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeft = view;
    // The debouncing listener ignores further clicks until its re-enable step runs on the main
    // thread, so a rapid double tap moves the period only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    ivRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and then cleared first, so a repeated call hits the check and throws instead
    // of nulling twice.
    SleepHistoryMonAndWeekFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.barChart = null;
    target.tvGotoSleep = null;
    target.tvGetUp = null;
    target.tvDeepSleep = null;
    target.tvLightSleep = null;
    target.tvWakeUp = null;
    target.tvSleepTime = null;
    target.tvDate = null;

    // The listeners are removed so the arrow views no longer reach the fragment.
    ivLeft.setOnClickListener(null);
    ivLeft = null;
    ivRight.setOnClickListener(null);
    ivRight = null;
  }
}
