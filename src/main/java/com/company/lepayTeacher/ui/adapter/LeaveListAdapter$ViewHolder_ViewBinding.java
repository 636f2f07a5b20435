/*
 * Connects a leave-list row's holder fields to views inside its item layout and wires the row's
 * click area back to the holder. The constructor runs once per holder: it looks up each view by
 * id, stores it in the matching field and attaches the click listener. unbind reverses that by
 * clearing every field and the listener, and it may run only once.
 */
package com.company.lepayTeacher.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeaveListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private LeaveListAdapter.ViewHolder target;

  /**
   * Kept separately so unbind can still detach the click listener after the target's fields are
   * cleared.
   */
  private View slideLayoutView;

  public LeaveListAdapter$ViewHolder_ViewBinding(LeaveListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent from source or the view is not the requested class, so
    // the layout must contain all of these ids.
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", CircleImageView.class);
    target.imageName = Utils.findRequiredViewAsType(source, R.id.image_name, "field 'imageName'", TextView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
    target.imageHeadLayout = Utils.findRequiredViewAsType(source, R.id.image_head_layout, "field 'imageHeadLayout'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'userInfoLayout'", RelativeLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", ImageView.class);
    // slide_layout serves both as a field and as the click source, so it is looked up once as a
    // plain View and then cast for the field.
    view = Utils.findRequiredView(source, R.id.slide_layout, "field 'slideLayout' and method 'onItemClick'");
    target.slideLayout = Utils.castView(view, R.id.slide_layout, "field 'slideLayout'", RelativeLayout.class);
    slideLayoutView = view;
    // The debouncing listener filters rapid repeat clicks and forwards the rest to the holder's
    // onItemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaveListAdapter.ViewHolder target = this.target;
    // Calling unbind twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBg = null;
    target.imageName = null;
    target.imageHead = null;
    target.imageHeadLayout = null;
    target.tvName = null;
    target.tvTime = null;
    target.userInfoLayout = null;
    target.tvReason = null;
    target.tvState = null;
    target.slideLayout = null;
    target.tv_info = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    slideLayoutView.setOnClickListener(null);
    slideLayoutView = null;
  }
}
