/*
 * Binds StudentAttendanceClassListActivity's three date-header TextViews into its fields and
 * forwards their clicks. Previous and next go to StatisticInfoClick, and the date label goes to
 * slideDate, each through a DebouncingOnClickListener. unbind nulls the fields, detaches every
 * listener and calls the base unbind. A second unbind call throws, because target is already null.
 */
package com.company.lepayTeacher.ui.activity.attendanceV2.student;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity_ViewBinding;

public class StudentAttendanceClassListActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind.
   */
  private StudentAttendanceClassListActivity target;

  private View viewDatePrev;

  private View viewDate;

  private View viewDateNext;

  public StudentAttendanceClassListActivity_ViewBinding(
      final StudentAttendanceClassListActivity target, View source) {
    // The base binding binds the shared list views before the header views are looked up.
    super(target, source);

    this.target = target;

    View view;
    // Each header view is both a bound field and a click source, so it is found once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.viewpager_attendance_date_prev, "field 'mDatePrev' and method 'StatisticInfoClick'");
    target.mDatePrev = Utils.castView(view, R.id.viewpager_attendance_date_prev, "field 'mDatePrev'", TextView.class);
    viewDatePrev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.StatisticInfoClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewpager_attendance_date, "field 'mDate' and method 'slideDate'");
    target.mDate = Utils.castView(view, R.id.viewpager_attendance_date, "field 'mDate'", TextView.class);
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.slideDate(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewpager_attendance_date_next, "field 'mDateNext' and method 'StatisticInfoClick'");
    target.mDateNext = Utils.castView(view, R.id.viewpager_attendance_date_next, "field 'mDateNext'", TextView.class);
    viewDateNext = view;
    // Next uses the same handler as previous; StatisticInfoClick tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.StatisticInfoClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StudentAttendanceClassListActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDatePrev = null;
    target.mDate = null;
    target.mDateNext = null;

    // Removing the listeners lets the unbound activity be released.
    viewDatePrev.setOnClickListener(null);
    viewDatePrev = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewDateNext.setOnClickListener(null);
    viewDateNext = null;

    super.unbind();
  }
}
