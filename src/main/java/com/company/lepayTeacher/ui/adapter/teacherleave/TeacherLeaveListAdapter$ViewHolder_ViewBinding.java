/*
 * Wires a TeacherLeaveListAdapter.ViewHolder to its item layout. The constructor looks up each
 * required child view by id, casts it to the field's type and stores it on the holder. It then
 * attaches a debounced click listener to the item root that forwards to the holder's onItemClick.
 * unbind reverses this and may run only once per binding.
 */
package com.company.lepayTeacher.ui.adapter.teacherleave;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherLeaveListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind call is detected and
   * rejected.
   */
  private TeacherLeaveListAdapter.ViewHolder target;

  /**
   * Kept apart from the holder's field so unbind can still remove the click listener after that
   * field is cleared.
   */
  private View layoutItemView;

  public TeacherLeaveListAdapter$ViewHolder_ViewBinding(final TeacherLeaveListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.leaveHeaderBg = Utils.findRequiredViewAsType(source, R.id.leave_header_bg, "field 'leaveHeaderBg'", CircleImageView.class);
    target.leaveHeaderName = Utils.findRequiredViewAsType(source, R.id.leave_header_name, "field 'leaveHeaderName'", TextView.class);
    target.leaveHeader = Utils.findRequiredViewAsType(source, R.id.leave_header, "field 'leaveHeader'", CircleImageView.class);
    target.leaveHeaderLayout = Utils.findRequiredViewAsType(source, R.id.leave_header_layout, "field 'leaveHeaderLayout'", RelativeLayout.class);
    target.leaveNameTv = Utils.findRequiredViewAsType(source, R.id.leave_name_tv, "field 'leaveNameTv'", TextView.class);
    target.leaveTypeTv = Utils.findRequiredViewAsType(source, R.id.leave_type_tv, "field 'leaveTypeTv'", TextView.class);
    target.leaveTimeTv = Utils.findRequiredViewAsType(source, R.id.leave_time_tv, "field 'leaveTimeTv'", TextView.class);
    target.leaveUserInfoLayout = Utils.findRequiredViewAsType(source, R.id.leave_user_info_layout, "field 'leaveUserInfoLayout'", RelativeLayout.class);
    target.leaveDescriptTv = Utils.findRequiredViewAsType(source, R.id.leave_descript_tv, "field 'leaveDescriptTv'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", ImageView.class);
    // Fetched as a plain View first so one reference can be cast into the field, kept for unbind
    // and given the listener; the description names both uses for the error raised if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.layout_item, "field 'layoutItem' and method 'onItemClick'");
    target.layoutItem = Utils.castView(view, R.id.layout_item, "field 'layoutItem'", RelativeLayout.class);
    layoutItemView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherLeaveListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leaveHeaderBg = null;
    target.leaveHeaderName = null;
    target.leaveHeader = null;
    target.leaveHeaderLayout = null;
    target.leaveNameTv = null;
    target.leaveTypeTv = null;
    target.leaveTimeTv = null;
    target.leaveUserInfoLayout = null;
    target.leaveDescriptTv = null;
    target.tvState = null;
    target.layoutItem = null;

    // Removing the listener drops its reference to the holder, so the view no longer reaches the
    // holder after unbinding.
    layoutItemView.setOnClickListener(null);
    layoutItemView = null;
  }
}
