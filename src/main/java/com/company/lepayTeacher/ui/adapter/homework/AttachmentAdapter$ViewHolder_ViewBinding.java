/*
 * Looks up the attachment row's icon, name, size and container views by id and stores them in the
 * view holder's fields. It then routes debounced clicks on the container to the holder's
 * onViewClicked. Each lookup throws at bind time if a required view is missing or has the wrong
 * type. unbind reverses all of this and may succeed only once per instance.
 */
package com.company.lepayTeacher.ui.adapter.homework;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class AttachmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttachmentAdapter.ViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was attached to.
   */
  private View viewLayoutItem;

  public AttachmentAdapter$ViewHolder_ViewBinding(final AttachmentAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    // The container is looked up once as a plain View so the listener can be attached, then cast
    // for the typed field, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.layout_item, "field 'layoutItem' and method 'onViewClicked'");
    target.layoutItem = Utils.castView(view, R.id.layout_item, "field 'layoutItem'", RelativeLayout.class);
    viewLayoutItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttachmentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails at once instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvName = null;
    target.tvSize = null;
    target.layoutItem = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    viewLayoutItem.setOnClickListener(null);
    viewLayoutItem = null;
  }
}
