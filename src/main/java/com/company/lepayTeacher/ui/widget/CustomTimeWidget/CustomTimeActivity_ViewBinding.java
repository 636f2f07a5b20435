/*
 * Connects CustomTimeActivity's layout to its fields and click handler. The start and end labels
 * are found, cast and stored into the activity, and those two plus the save button send clicks to
 * the activity's onClick through debouncing listeners. The three views are also kept here so that
 * unbind can detach their listeners later.
 */
package com.company.lepayTeacher.ui.widget.CustomTimeWidget;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class CustomTimeActivity_ViewBinding implements Unbinder {
  private CustomTimeActivity target;
  
  private View view7f0a09fe;
  
  private View view7f0a032e;
  
  private View view7f0a0975;
  
  public CustomTimeActivity_ViewBinding(CustomTimeActivity activity) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(activity, activity.getWindow().getDecorView());
  }
  
  public CustomTimeActivity_ViewBinding(final CustomTimeActivity target, View source) {
    this.target = target;
    // findRequiredView fails with the given description when the id is missing from the layout,
    // instead of leaving a null field behind.
    View view = Utils.findRequiredView(source, R.id.start_time, "field 'start_time' and method 'onClick'");
    target.start_time = Utils.castView(view, R.id.start_time, "field 'start_time'", AppCompatTextView.class);
    this.view7f0a09fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'end_time' and method 'onClick'");
    target.end_time = Utils.castView(view, R.id.end_time, "field 'end_time'", AppCompatTextView.class);
    this.view7f0a032e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // The save button only gets a listener and is not stored in the activity, because onClick
    // identifies it by id.
    view = Utils.findRequiredView(source, R.id.save_time_date, "method 'onClick'");
    this.view7f0a0975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
  }
  
  /**
   * Nulls the activity's view fields and removes every listener so the views stop reaching the
   * activity. A second call finds target already null and throws.
   */
  @Override
  public void unbind() {
    CustomTimeActivity customTimeActivity = this.target;
    if (customTimeActivity != null) {
      this.target = null;
      customTimeActivity.start_time = null;
      customTimeActivity.end_time = null;
      this.view7f0a09fe.setOnClickListener(null);
      this.view7f0a09fe = null;
      this.view7f0a032e.setOnClickListener(null);
      this.view7f0a032e = null;
      this.view7f0a0975.setOnClickListener(null);
      this.view7f0a0975 = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
