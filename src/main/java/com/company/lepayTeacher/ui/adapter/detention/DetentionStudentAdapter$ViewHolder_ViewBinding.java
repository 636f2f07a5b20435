/*
 * Wires the detention list row's views into its view holder. Each field is found by ID in the row
 * view and cast to its declared type, and clicks on the class layout reach the holder's
 * onItemClick through a debouncing listener. All binding happens in the constructor. unbind may
 * then run at most once: it clears the holder's view fields and detaches the click listener, so
 * the row views are no longer reachable from this object.
 */
package com.company.lepayTeacher.ui.adapter.detention;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetentionStudentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetentionStudentAdapter.ViewHolder target;

  /**
   * Kept apart from the holder's field so that unbind can still remove the click listener after
   * the holder's fields are nulled.
   */
  private View layoutClassView;

  public DetentionStudentAdapter$ViewHolder_ViewBinding(final DetentionStudentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the ID is missing from the row view or if the view found is not of
    // the given class.
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // Looked up as a plain View first because the same instance receives both the cast field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.layout_class, "field 'layoutClass' and method 'onItemClick'");
    target.layoutClass = Utils.castView(view, R.id.layout_class, "field 'layoutClass'", LinearLayout.class);
    layoutClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.iv_portrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'iv_portrait'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    DetentionStudentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassName = null;
    target.tvReason = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.layoutTime = null;
    target.checkbox = null;
    target.layoutClass = null;
    target.iv_portrait = null;

    layoutClassView.setOnClickListener(null);
    layoutClassView = null;
  }
}
