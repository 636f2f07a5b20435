/*
 * Binds the department-roster activity's views and its two filter click targets in the ButterKnife
 * way. The constructor calls the base binding first, then looks up each required view by id and
 * stores it in the activity's fields. The type and status layouts get debouncing listeners that
 * forward to the activity's onClick. unbind reverses this: it detaches both listeners, nulls every
 * field and then lets the base class clear its own bindings.
 */
package com.company.lepayTeacher.ui.activity.attendanceV2.employee;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity_ViewBinding;

public class EmployeeAttendanceByDepartListActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  private EmployeeAttendanceByDepartListActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached to the type layout.
   */
  private View typeLayoutView;

  private View statusLayoutView;

  public EmployeeAttendanceByDepartListActivity_ViewBinding(
      final EmployeeAttendanceByDepartListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the layout lacks the id or the
    // view has a different type.
    target.layout_repair_report_screen = Utils.findRequiredViewAsType(source, R.id.layout_repair_report_screen, "field 'layout_repair_report_screen'", LinearLayout.class);
    target.bt_repair_report_screen_type_arrow = Utils.findRequiredViewAsType(source, R.id.bt_repair_report_screen_type_arrow, "field 'bt_repair_report_screen_type_arrow'", ImageView.class);
    target.bt_repair_report_screen_status_arrow = Utils.findRequiredViewAsType(source, R.id.bt_repair_report_screen_status_arrow, "field 'bt_repair_report_screen_status_arrow'", ImageView.class);
    target.bt_repair_report_screen_type = Utils.findRequiredViewAsType(source, R.id.bt_repair_report_screen_type, "field 'bt_repair_report_screen_type'", AppCompatTextView.class);
    target.bt_repair_report_screen_status = Utils.findRequiredViewAsType(source, R.id.bt_repair_report_screen_status, "field 'bt_repair_report_screen_status'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.bt_repair_report_screen_type_layout, "method 'onClick'");
    typeLayoutView = view;
    // The debouncing listener stops a rapid second tap from reaching onClick right after the
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_repair_report_screen_status_layout, "method 'onClick'");
    statusLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmployeeAttendanceByDepartListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_repair_report_screen = null;
    target.bt_repair_report_screen_type_arrow = null;
    target.bt_repair_report_screen_status_arrow = null;
    target.bt_repair_report_screen_type = null;
    target.bt_repair_report_screen_status = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    typeLayoutView.setOnClickListener(null);
    typeLayoutView = null;
    statusLayoutView.setOnClickListener(null);
    statusLayoutView = null;

    super.unbind();
  }
}
