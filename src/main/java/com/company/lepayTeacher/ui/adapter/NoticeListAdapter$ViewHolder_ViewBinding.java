/*
 * Wires a NoticeListAdapter.ViewHolder to the views of one inflated notice row and later undoes
 * that wiring. The constructor looks up six child views by id, casts each to its declared type and
 * stores it in the holder's fields. It then puts a debouncing click listener on the item container
 * that calls the holder's onLLItemClick. unbind works only once: it nulls the fields, detaches the
 * listener and drops its own references, so a second call throws.
 */
package com.company.lepayTeacher.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class NoticeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoticeListAdapter.ViewHolder target;

  /**
   * Kept so unbind can remove the click listener set on the item container.
   */
  private View itemClickView;

  public NoticeListAdapter$ViewHolder_ViewBinding(final NoticeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'imageView'", ImageView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_title_date = Utils.findRequiredViewAsType(source, R.id.tv_title_date, "field 'tv_title_date'", TextView.class);
    target.tv_title_publisher = Utils.findRequiredViewAsType(source, R.id.tv_title_publisher, "field 'tv_title_publisher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_item, "method 'onLLItemClick'");
    itemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLLItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    NoticeListAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeated call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_intro = null;
    target.imageView = null;
    target.tv_date = null;
    target.tv_title_date = null;
    target.tv_title_publisher = null;

    itemClickView.setOnClickListener(null);
    itemClickView = null;
  }
}
