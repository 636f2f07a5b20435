/*
 * Connects TeacherLeaveAddActivity to its layout: looks up each required view by id, casts it into
 * the activity's fields, and routes clicks on the type, start time, end time and next views to
 * onViewClicked. Clicks pass through DebouncingOnClickListener, which drops rapid repeat taps. The
 * clickable views are kept so unbind can detach their listeners; unbind clears the activity's
 * fields and must be called only once.
 */
package com.company.lepayTeacher.ui.activity.teacherLeave;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.CommonSelectedItem;
import com.company.lepayTeacher.ui.widget.LabelEditLayout;
import com.company.lepayTeacher.ui.widget.MyGridView;

public class TeacherLeaveAddActivity_ViewBinding implements Unbinder {
  private TeacherLeaveAddActivity target;

  private View viewCsiType;

  private View viewCsiEndTime;

  private View viewCsiStartTime;

  private View viewTvNext;

  /**
   * A missing view or wrong view type makes the lookup throw, naming the field or method in the
   * message.
   */
  public TeacherLeaveAddActivity_ViewBinding(final TeacherLeaveAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.csi_type, "field 'csiType' and method 'onViewClicked'");
    target.csiType = Utils.castView(view, R.id.csi_type, "field 'csiType'", CommonSelectedItem.class);
    viewCsiType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.csi_start_time, "field 'csiStartTime' and method 'onViewClicked'");
    target.csiStartTime = Utils.castView(view, R.id.csi_start_time, "field 'csiStartTime'", CommonSelectedItem.class);
    viewCsiStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.csi_end_time, "field 'csiEndTime' and method 'onViewClicked'");
    target.csiEndTime = Utils.castView(view, R.id.csi_end_time, "field 'csiEndTime'", CommonSelectedItem.class);
    viewCsiEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.csi_img_gridview = Utils.findRequiredViewAsType(source, R.id.csi_img_gridview, "field 'csi_img_gridview'", MyGridView.class);
    target.csiHour = Utils.findRequiredViewAsType(source, R.id.csi_hour, "field 'csiHour'", LabelEditLayout.class);
    // The next button is looked up only for its click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherLeaveAddActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csiType = null;
    target.csiStartTime = null;
    target.csiEndTime = null;
    target.editReason = null;
    target.tvCount = null;
    target.csi_img_gridview = null;
    target.csiHour = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    viewCsiType.setOnClickListener(null);
    viewCsiType = null;
    viewCsiStartTime.setOnClickListener(null);
    viewCsiStartTime = null;
    viewCsiEndTime.setOnClickListener(null);
    viewCsiEndTime = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
