/*
 * Binds the picture and delete icon of a PEPicAdapter.ViewHolder and routes their clicks to the
 * holder: a picture tap calls onViewClicked with the tapped view, and a delete tap calls onDelete.
 * The two source views are kept so unbind can detach their listeners as well as clear the holder
 * fields.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class PEPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PEPicAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View photoTempView;

  private View ivDeleteView;

  public PEPicAdapter$ViewHolder_ViewBinding(final PEPicAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.photo_temp, "field 'photoTemp' and method 'onViewClicked'");
    target.photoTemp = Utils.castView(view, R.id.photo_temp, "field 'photoTemp'", ImageView.class);
    photoTempView = view;
    // ButterKnife's debouncing listener drops a tap that follows another too closely, before the
    // holder's own throttle check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onDelete'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDelete();
      }
    });
  }

  @Override
  public void unbind() {
    PEPicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoTemp = null;
    target.ivDelete = null;

    photoTempView.setOnClickListener(null);
    photoTempView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
