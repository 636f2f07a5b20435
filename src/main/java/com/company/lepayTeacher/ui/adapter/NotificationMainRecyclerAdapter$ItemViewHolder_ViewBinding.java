/*
 * Fills the five view fields of a NotificationMainRecyclerAdapter.ItemViewHolder from one inflated
 * item row and clears them on unbind. badgeRead is looked up as a plain View without a cast; the
 * other four are cast to ImageView or TextView. No click listeners are attached, so unbind only
 * nulls the fields and its target reference, and a second unbind throws.
 */
package com.company.lepayTeacher.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class NotificationMainRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private NotificationMainRecyclerAdapter.ItemViewHolder target;

  public NotificationMainRecyclerAdapter$ItemViewHolder_ViewBinding(NotificationMainRecyclerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.notification_img_avatar, "field 'imgAvatar'", ImageView.class);
    target.badgeRead = Utils.findRequiredView(source, R.id.notification_badge_read, "field 'badgeRead'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.notification_tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.notification_tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.notification_tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationMainRecyclerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.badgeRead = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
