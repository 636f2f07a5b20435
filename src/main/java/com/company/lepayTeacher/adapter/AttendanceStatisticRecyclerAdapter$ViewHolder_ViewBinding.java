/*
 * Binds the record container, the name text and the residence-type text of one attendance row into
 * AttendanceStatisticRecyclerAdapter.ViewHolder. unbind drops those references again.
 */
package com.company.lepayTeacher.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class AttendanceStatisticRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttendanceStatisticRecyclerAdapter.ViewHolder target;

  public AttendanceStatisticRecyclerAdapter$ViewHolder_ViewBinding(
      AttendanceStatisticRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each view is looked up by id in source and cast to the given class. The quoted field name
    // appears in the error raised when the id is absent.
    target.mRecordLayout = Utils.findRequiredViewAsType(source, R.id.statistic_record_layout, "field 'mRecordLayout'", LinearLayout.class);
    target.mPerson = Utils.findRequiredViewAsType(source, R.id.statistic_card_person, "field 'mPerson'", TextView.class);
    target.mPersonType = Utils.findRequiredViewAsType(source, R.id.statistic_card_person_type, "field 'mPersonType'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceStatisticRecyclerAdapter.ViewHolder target = this.target;
    // target is cleared first, so any later unbind call throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecordLayout = null;
    target.mPerson = null;
    target.mPersonType = null;
  }
}
