/*
 * Wires the views of one media tile into the holder of MediaAdapter. Taps on the thumbnail go to
 * onViewClicked and taps on the delete icon go to onDelete. unbind clears the fields and both
 * listeners, and may be called only once.
 */
package com.company.lepayTeacher.ui.activity.homework.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class MediaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MediaAdapter.ViewHolder target;

  private View tempView;

  private View deleteView;

  public MediaAdapter$ViewHolder_ViewBinding(final MediaAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.homework_file_item_layout = Utils.findRequiredViewAsType(source, R.id.homework_file_item_layout, "field 'homework_file_item_layout'", RelativeLayout.class);
    // The thumbnail is looked up as a plain View so that it can both hold the click listener and
    // be cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.homework_file_item_temp, "field 'homework_file_item_temp' and method 'onViewClicked'");
    target.homework_file_item_temp = Utils.castView(view, R.id.homework_file_item_temp, "field 'homework_file_item_temp'", ImageView.class);
    tempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.homework_file_item_time = Utils.findRequiredViewAsType(source, R.id.homework_file_item_time, "field 'homework_file_item_time'", TextView.class);
    // The delete icon is handled the same way as the thumbnail, but its handler takes no
    // arguments, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.homework_file_item_delete, "field 'homework_file_item_delete' and method 'onDelete'");
    target.homework_file_item_delete = Utils.castView(view, R.id.homework_file_item_delete, "field 'homework_file_item_delete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDelete();
      }
    });
  }

  @Override
  public void unbind() {
    MediaAdapter.ViewHolder target = this.target;
    // A null target shows the bindings were already cleared; calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homework_file_item_layout = null;
    target.homework_file_item_temp = null;
    target.homework_file_item_time = null;
    target.homework_file_item_delete = null;

    // Both listeners are detached so the views no longer refer to the holder through the anonymous
    // classes.
    tempView.setOnClickListener(null);
    tempView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
