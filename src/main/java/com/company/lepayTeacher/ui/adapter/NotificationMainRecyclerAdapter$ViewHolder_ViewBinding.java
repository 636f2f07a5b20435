/*
 * Fills the type name, more-arrow image and unread badge fields of a
 * NotificationMainRecyclerAdapter.ViewHolder from a header row, and nulls them on unbind. The
 * binding keeps only the target, which unbind clears first, so calling unbind twice throws
 * IllegalStateException.
 */
package com.company.lepayTeacher.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class NotificationMainRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationMainRecyclerAdapter.ViewHolder target;

  public NotificationMainRecyclerAdapter$ViewHolder_ViewBinding(NotificationMainRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.notificationIndexTypeName = Utils.findRequiredViewAsType(source, R.id.notification_index_type_name, "field 'notificationIndexTypeName'", TextView.class);
    target.notificationIndexMore = Utils.findRequiredViewAsType(source, R.id.notification_index_more, "field 'notificationIndexMore'", ImageView.class);
    target.mUnReadBadge = Utils.findRequiredViewAsType(source, R.id.notification_read_badge, "field 'mUnReadBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationMainRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationIndexTypeName = null;
    target.notificationIndexMore = null;
    target.mUnReadBadge = null;
  }
}
