/*
 * Binds the class-choice row by id: its catalog header, two circular images, class name, checkbox
 * and container. Debounced container clicks are sent to onClickItem. A missing id or a wrong view
 * type throws at bind time, and the message names the field. unbind nulls every bound field,
 * removes the click listener, and rejects a second call.
 */
package com.company.lepayTeacher.ui.adapter.homework;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GetClassCheckAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GetClassCheckAdapter.ViewHolder target;

  /**
   * Holds the container view so that the listener set in the constructor can be cleared in unbind.
   */
  private View viewLayoutItem;

  public GetClassCheckAdapter$ViewHolder_ViewBinding(final GetClassCheckAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.catalog = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'catalog'", TextView.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", CircleImageView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // One lookup provides both the listener target and, after the cast below, the typed layoutItem
    // field.
    view = Utils.findRequiredView(source, R.id.layout_item, "field 'layoutItem' and method 'onClickItem'");
    target.layoutItem = Utils.castView(view, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
    viewLayoutItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GetClassCheckAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catalog = null;
    target.imageBg = null;
    target.imageHead = null;
    target.tvClassName = null;
    target.checkbox = null;
    target.layoutItem = null;

    // Clearing the listener releases the anonymous listener that holds the view holder.
    viewLayoutItem.setOnClickListener(null);
    viewLayoutItem = null;
  }
}
