/*
 * Connects the layout's views to RepairReportPublishActivity's fields and click handlers, and
 * later undoes it. The constructor looks up each id as a required view of the expected type. It
 * wires the clickable rows to the activity's methods through debouncing listeners, keeping those
 * three views so unbind can detach them. unbind nulls every field and listener and may run only
 * once.
 */
package com.company.lepayTeacher.ui.activity.repair;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.MyGridView;

public class RepairReportPublishActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null value marks the binding as already
   * released.
   */
  private RepairReportPublishActivity target;

  private View selectClassView;

  private View courseNameView;

  private View selectCourseView;

  public RepairReportPublishActivity_ViewBinding(final RepairReportPublishActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivClass = Utils.findRequiredViewAsType(source, R.id.iv_class, "field 'ivClass'", ImageView.class);
    target.repairSelectType = Utils.findRequiredViewAsType(source, R.id.repair_select_type, "field 'repairSelectType'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    // Both select_class and select_course route to onViewClicked, which decides by the view id.
    view = Utils.findRequiredView(source, R.id.select_class, "field 'selectClass' and method 'onViewClicked'");
    target.selectClass = Utils.castView(view, R.id.select_class, "field 'selectClass'", RelativeLayout.class);
    selectClassView = view;
    // Each handler is wrapped in a DebouncingOnClickListener, so clicks reach the activity through
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    target.repairDetailAddress = Utils.findRequiredViewAsType(source, R.id.repair_detail_address, "field 'repairDetailAddress'", TextView.class);
    // The address EditText is both a bound field and a click target wired to addressClick.
    view = Utils.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName' and method 'addressClick'");
    target.tvCourseName = Utils.castView(view, R.id.tv_course_name, "field 'tvCourseName'", EditText.class);
    courseNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addressClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_course, "field 'selectCourse' and method 'onViewClicked'");
    target.selectCourse = Utils.castView(view, R.id.select_course, "field 'selectCourse'", RelativeLayout.class);
    selectCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyGridView.class);
  }

  @Override
  public void unbind() {
    RepairReportPublishActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClass = null;
    target.repairSelectType = null;
    target.tvClassName = null;
    target.selectClass = null;
    target.ivCourse = null;
    target.repairDetailAddress = null;
    target.tvCourseName = null;
    target.selectCourse = null;
    target.editReason = null;
    target.tvCount = null;
    target.listView = null;

    // Listeners are removed from the stored views so they no longer call into the activity once
    // its fields are gone.
    selectClassView.setOnClickListener(null);
    selectClassView = null;
    courseNameView.setOnClickListener(null);
    courseNameView = null;
    selectCourseView.setOnClickListener(null);
    selectCourseView = null;
  }
}
