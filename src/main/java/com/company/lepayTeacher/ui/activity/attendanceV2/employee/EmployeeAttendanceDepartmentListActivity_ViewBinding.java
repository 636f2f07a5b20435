/*
 * Connects the department-list activity's three date-bar views to its fields and click handlers.
 * Each view is looked up once, cast to TextView into mDatePrev, mDate or mDateNext, and given a
 * debouncing listener. Prev and next both route to StatisticInfoClick, which tells them apart by
 * view id, while the date text routes to slideDate. unbind throws if called twice; otherwise it
 * nulls the fields, removes the three listeners and then defers to the base binding.
 */
package com.company.lepayTeacher.ui.activity.attendanceV2.employee;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity_ViewBinding;

public class EmployeeAttendanceDepartmentListActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  private EmployeeAttendanceDepartmentListActivity target;

  /**
   * Held only so unbind can detach the listeners set in the constructor.
   */
  private View prevView;

  private View dateView;

  private View nextView;

  public EmployeeAttendanceDepartmentListActivity_ViewBinding(
      final EmployeeAttendanceDepartmentListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.viewpager_attendance_date_prev, "field 'mDatePrev' and method 'StatisticInfoClick'");
    target.mDatePrev = Utils.castView(view, R.id.viewpager_attendance_date_prev, "field 'mDatePrev'", TextView.class);
    prevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.StatisticInfoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewpager_attendance_date, "field 'mDate' and method 'slideDate'");
    target.mDate = Utils.castView(view, R.id.viewpager_attendance_date, "field 'mDate'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.slideDate(p0);
      }
    });
    // The next button shares StatisticInfoClick with the prev button.
    view = Utils.findRequiredView(source, R.id.viewpager_attendance_date_next, "field 'mDateNext' and method 'StatisticInfoClick'");
    target.mDateNext = Utils.castView(view, R.id.viewpager_attendance_date_next, "field 'mDateNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.StatisticInfoClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmployeeAttendanceDepartmentListActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDatePrev = null;
    target.mDate = null;
    target.mDateNext = null;

    prevView.setOnClickListener(null);
    prevView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    super.unbind();
  }
}
