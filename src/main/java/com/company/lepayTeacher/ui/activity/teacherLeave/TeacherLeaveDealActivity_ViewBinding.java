/*
 * Connects the activity's annotated view fields and click handlers. The constructor looks up each
 * required view in source, casts it, assigns it to the activity, and wires the record header,
 * cancel and confirm views to onViewClicked through debouncing listeners. unbind clears those
 * fields and listeners and works only once.
 */
package com.company.lepayTeacher.ui.activity.teacherLeave;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.CommonSelectedItem;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherLeaveDealActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private TeacherLeaveDealActivity target;

  /**
   * Clicked views are kept so unbind can detach their listeners.
   */
  private View viewLayoutRecord;

  private View viewCancel;

  private View viewConfirm;

  public TeacherLeaveDealActivity_ViewBinding(final TeacherLeaveDealActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from source, or of the wrong type, throws an exception that names the field.
    target.csiType = Utils.findRequiredViewAsType(source, R.id.csi_type, "field 'csiType'", CommonSelectedItem.class);
    target.csiStartTime = Utils.findRequiredViewAsType(source, R.id.csi_start_time, "field 'csiStartTime'", CommonSelectedItem.class);
    target.csiEndTime = Utils.findRequiredViewAsType(source, R.id.csi_end_time, "field 'csiEndTime'", CommonSelectedItem.class);
    target.csiDay = Utils.findRequiredViewAsType(source, R.id.csi_day, "field 'csiDay'", CommonSelectedItem.class);
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", TextView.class);
    target.imageState = Utils.findRequiredViewAsType(source, R.id.image_state, "field 'imageState'", ImageView.class);
    target.tvLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_leave_time, "field 'tvLeaveTime'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_detail_arrow, "field 'ivRight'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The record header is both a field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.layout_record, "field 'layoutRecord' and method 'onViewClicked'");
    target.layoutRecord = Utils.castView(view, R.id.layout_record, "field 'layoutRecord'", LinearLayout.class);
    viewLayoutRecord = view;
    // The debouncing listener drops clicks that arrive in quick succession before the activity
    // sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycler_view_imgs = Utils.findRequiredViewAsType(source, R.id.recycler_view_imgs, "field 'recycler_view_imgs'", RecyclerView.class);
    // Cancel and confirm are click targets only, with no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherLeaveDealActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csiType = null;
    target.csiStartTime = null;
    target.csiEndTime = null;
    target.csiDay = null;
    target.editReason = null;
    target.imageState = null;
    target.tvLeaveTime = null;
    target.ivRight = null;
    target.recyclerView = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvRemarks = null;
    target.tvCount = null;
    target.layoutRecord = null;
    target.recycler_view_imgs = null;

    // Removing the listeners drops their references to the activity.
    viewLayoutRecord.setOnClickListener(null);
    viewLayoutRecord = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
