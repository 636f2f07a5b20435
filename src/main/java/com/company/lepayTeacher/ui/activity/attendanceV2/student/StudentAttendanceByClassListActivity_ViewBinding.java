/*
 * Binds StudentAttendanceByClassListActivity's filter header views into its fields and sends both
 * filter layouts' clicks to its onClick through DebouncingOnClickListener. The constructor first
 * lets the base binding bind the list views, then looks up each view by id. Utils.findRequiredView
 * and findRequiredViewAsType throw if a view is missing. unbind reverses this: it clears the
 * target's fields and both listeners, then calls the base unbind.
 */
package com.company.lepayTeacher.ui.activity.attendanceV2.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity_ViewBinding;

public class StudentAttendanceByClassListActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  /**
   * Set in the constructor and nulled in unbind; being null is what marks the binding as already
   * cleared.
   */
  private StudentAttendanceByClassListActivity target;

  /**
   * Kept only so unbind can detach the click listener from the type layout.
   */
  private View viewTypeLayout;

  private View viewStatusLayout;

  public StudentAttendanceByClassListActivity_ViewBinding(
      final StudentAttendanceByClassListActivity target, View source) {
    // The base binding runs first and binds the recycler-list views shared by all list screens.
    super(target, source);

    this.target = target;

    View view;
    target.layout_repair_report_screen = Utils.findRequiredViewAsType(source, R.id.layout_repair_report_screen, "field 'layout_repair_report_screen'", LinearLayout.class);
    target.bt_repair_report_screen_type_arrow = Utils.findRequiredViewAsType(source, R.id.bt_repair_report_screen_type_arrow, "field 'bt_repair_report_screen_type_arrow'", ImageView.class);
    target.bt_repair_report_screen_status_arrow = Utils.findRequiredViewAsType(source, R.id.bt_repair_report_screen_status_arrow, "field 'bt_repair_report_screen_status_arrow'", ImageView.class);
    target.bt_repair_report_screen_type = Utils.findRequiredViewAsType(source, R.id.bt_repair_report_screen_type, "field 'bt_repair_report_screen_type'", AppCompatTextView.class);
    target.bt_repair_report_screen_status = Utils.findRequiredViewAsType(source, R.id.bt_repair_report_screen_status, "field 'bt_repair_report_screen_status'", AppCompatTextView.class);
    // The two clickable layouts are not stored on the target; they only receive listeners.
    view = Utils.findRequiredView(source, R.id.bt_repair_report_screen_type_layout, "method 'onClick'");
    viewTypeLayout = view;
    // Debouncing collapses rapid repeated taps, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_repair_report_screen_status_layout, "method 'onClick'");
    viewStatusLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StudentAttendanceByClassListActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_repair_report_screen = null;
    target.bt_repair_report_screen_type_arrow = null;
    target.bt_repair_report_screen_status_arrow = null;
    target.bt_repair_report_screen_type = null;
    target.bt_repair_report_screen_status = null;

    // Detaching the listeners drops their references to the activity after it is unbound.
    viewTypeLayout.setOnClickListener(null);
    viewTypeLayout = null;
    viewStatusLayout.setOnClickListener(null);
    viewStatusLayout = null;

    super.unbind();
  }
}
