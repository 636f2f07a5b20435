/*
 * Connects the six TextView fields of a day-history row holder to the views in its row layout, and
 * clears them again. The constructor looks up each view by id in the row view and casts it to
 * TextView, failing with the quoted field name if a view is missing or has another type. unbind
 * sets all six fields to null.
 */
package com.company.lepayTeacher.ui.activity.movement.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class SpoHistoryDayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpoHistoryDayAdapter.ViewHolder target;

  public SpoHistoryDayAdapter$ViewHolder_ViewBinding(SpoHistoryDayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field \'tvTime\'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field \'tvStatus\'", TextView.class);
    target.tvSteps = Utils.findRequiredViewAsType(source, R.id.tv_steps, "field \'tvSteps\'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field \'tvDistance\'", TextView.class);
    target.tvCalorie = Utils.findRequiredViewAsType(source, R.id.tv_calorie, "field \'tvCalorie\'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field \'tvProgress\'", TextView.class);
  }

  @Override
  public void unbind() {
    SpoHistoryDayAdapter.ViewHolder target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvStatus = null;
    target.tvSteps = null;
    target.tvDistance = null;
    target.tvCalorie = null;
    target.tvProgress = null;
  }
}
