/*
 * Connects one leave record row to its holder: the constructor looks up the four row views by id
 * and stores them on the holder, and unbind clears them again.
 */
package com.company.lepayTeacher.ui.adapter.teacherleave;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class LeaveRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaveRecordAdapter.ViewHolder target;

  public LeaveRecordAdapter$ViewHolder_ViewBinding(LeaveRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type, so a layout change shows up at bind time.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDayHour = Utils.findRequiredViewAsType(source, R.id.tv_day_hour, "field 'tvDayHour'", TextView.class);
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LeaveRecordAdapter.ViewHolder target = this.target;
    // A second unbind fails here; this.target is cleared first, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvType = null;
    target.tvDayHour = null;
    target.layoutItem = null;
  }
}
