/*
 * Wires a class row holder: four view fields are looked up in the row. The layout_class view also
 * gets a click listener that forwards to the holder's onItemClick. unbind nulls every field and
 * detaches the listener, and a second unbind throws.
 */
package com.company.lepayTeacher.ui.adapter.detention;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class DetentionClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetentionClassAdapter.ViewHolder target;

  private View layoutClassView;

  public DetentionClassAdapter$ViewHolder_ViewBinding(final DetentionClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    // The lookup and the cast are separate steps so the raw view can be kept and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_class, "field 'layoutClass' and method 'onItemClick'");
    target.layoutClass = Utils.castView(view, R.id.layout_class, "field 'layoutClass'", LinearLayout.class);
    // The view is kept here so unbind can remove its listener after the holder's own field has
    // been nulled.
    layoutClassView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling doClick,
    // which then calls the holder's click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.ivHasBeenSchool = Utils.findRequiredViewAsType(source, R.id.iv_has_been_school, "field 'ivHasBeenSchool'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetentionClassAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassName = null;
    target.tvReason = null;
    target.ivStatus = null;
    target.layoutClass = null;
    target.ivHasBeenSchool = null;

    // Detaching the listener drops the listener's reference to the holder, so the holder no longer
    // stays reachable through the view.
    layoutClassView.setOnClickListener(null);
    layoutClassView = null;
  }
}
