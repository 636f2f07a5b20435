/*
 * Wires the row views of a read/unread list item into the holder of HomeReadUnreadAdapter and
 * routes taps on the row to its click handler. The constructor finds every required view in the
 * inflated row and hooks up the click listener; unbind later clears both, and may run only once.
 */
package com.company.lepayTeacher.ui.activity.homework.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

/**
 * Keeps the holder and the clickable row view so that unbind can detach them again.
 */
public class HomeReadUnreadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeReadUnreadAdapter.ViewHolder target;

  private View layoutItemView;

  public HomeReadUnreadAdapter$ViewHolder_ViewBinding(final HomeReadUnreadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id, so a renamed or missing view fails when the
    // holder is created rather than at bind time.
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
    target.homework_item_read_unread_not_checked = Utils.findRequiredViewAsType(source, R.id.homework_item_read_unread_not_checked, "field 'homework_item_read_unread_not_checked'", TextView.class);
    target.homework_item_read_unread_checked = Utils.findRequiredViewAsType(source, R.id.homework_item_read_unread_checked, "field 'homework_item_read_unread_checked'", TextView.class);
    // The row is found as a plain View first so the same reference can carry the click listener
    // and also be cast to LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.layout_item, "field 'layoutItem' and method 'onViewClicked'");
    target.layoutItem = Utils.castView(view, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
    layoutItemView = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeReadUnreadAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran; a second call is rejected instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClass = null;
    target.tvRead = null;
    target.tvUnread = null;
    target.homework_item_read_unread_not_checked = null;
    target.homework_item_read_unread_checked = null;
    target.layoutItem = null;

    // Removing the listener drops the anonymous class's reference to the holder, so the detached
    // holder is no longer reachable through the row view.
    layoutItemView.setOnClickListener(null);
    layoutItemView = null;
  }
}
