/*
 * Binds the read-record row by id: its background circle, head text, avatar, name, submit date and
 * container. Debounced container clicks are forwarded to onViewClicked together with the clicked
 * view. Any missing or mistyped view throws at bind time, and the message names the field. unbind
 * nulls all six fields and removes the listener, and it throws if called a second time.
 */
package com.company.lepayTeacher.ui.adapter.homework;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeworkRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeworkRecordAdapter.ViewHolder target;

  /**
   * Kept so that unbind can detach the listener from the container it was set on.
   */
  private View viewLayoutItem;

  public HomeworkRecordAdapter$ViewHolder_ViewBinding(final HomeworkRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", CircleImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_submitdate = Utils.findRequiredViewAsType(source, R.id.tv_submitdate, "field 'tv_submitdate'", TextView.class);
    // The container is found once as a View for the listener and then cast for the layoutItem
    // field.
    view = Utils.findRequiredView(source, R.id.layout_item, "field 'layoutItem' and method 'onViewClicked'");
    target.layoutItem = Utils.castView(view, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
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
    HomeworkRecordAdapter.ViewHolder target = this.target;
    // Fails fast on a repeated unbind, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBg = null;
    target.tvHead = null;
    target.imageHead = null;
    target.tvName = null;
    target.tv_submitdate = null;
    target.layoutItem = null;

    // Detaching the listener releases the anonymous class's reference to the holder.
    viewLayoutItem.setOnClickListener(null);
    viewLayoutItem = null;
  }
}
