/*
 * Connects the three view fields of gAttendanceStatisticRecyclerAdapter.ViewHolder to views inside
 * a row and clears them again. The constructor looks up each id under the source view and casts it
 * to the field's type. unbind may run once after construction.
 */
package com.company.lepayTeacher.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

/**
 * Binding for the general attendance row holder. The three views are required and must match the layout
 * types.
 */
public class gAttendanceStatisticRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private gAttendanceStatisticRecyclerAdapter.ViewHolder target;

  public gAttendanceStatisticRecyclerAdapter$ViewHolder_ViewBinding(
      gAttendanceStatisticRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is absent or has another type, and
    // the quoted text names the field in that error.
    target.mRecordLayout = Utils.findRequiredViewAsType(source, R.id.statistic_record_layout, "field 'mRecordLayout'", LinearLayout.class);
    target.mPerson = Utils.findRequiredViewAsType(source, R.id.statistic_card_person, "field 'mPerson'", TextView.class);
    target.mPersonType = Utils.findRequiredViewAsType(source, R.id.statistic_card_person_type, "field 'mPersonType'", TextView.class);
  }

  @Override
  public void unbind() {
    gAttendanceStatisticRecyclerAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the views.
    target.mRecordLayout = null;
    target.mPerson = null;
    target.mPersonType = null;
  }
}
