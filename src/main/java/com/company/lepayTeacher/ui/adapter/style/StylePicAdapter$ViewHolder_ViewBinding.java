/*
 * Connects StylePicAdapter.ViewHolder to its photo cell. It finds the surrounding layout, the
 * photo image and the delete icon, then routes debounced clicks on the photo to onViewClicked and
 * clicks on the delete icon to onDelete. Both clicked views are kept so that unbind can detach
 * their listeners after it clears the holder's fields.
 */
package com.company.lepayTeacher.ui.adapter.style;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class StylePicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StylePicAdapter.ViewHolder target;

  private View photoTempView;

  private View deleteView;

  public StylePicAdapter$ViewHolder_ViewBinding(final StylePicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.photo_layout = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'photo_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.photo_temp, "field 'photoTemp' and method 'onViewClicked'");
    target.photoTemp = Utils.castView(view, R.id.photo_temp, "field 'photoTemp'", ImageView.class);
    photoTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The delete handler ignores the clicked view, since onDelete takes no argument.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onDelete'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDelete();
      }
    });
  }

  @Override
  public void unbind() {
    StylePicAdapter.ViewHolder target = this.target;
    // Throws on a second call, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo_layout = null;
    target.photoTemp = null;
    target.ivDelete = null;

    photoTempView.setOnClickListener(null);
    photoTempView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
