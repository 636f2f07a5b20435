/*
 * Binds a like row's avatar image, name text and item layout into StyleLikeAdapter.ViewHolder by
 * looking each one up in the row view. It attaches no click handlers, and unbind clears the three
 * fields.
 */
package com.company.lepayTeacher.ui.adapter.style;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class StyleLikeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StyleLikeAdapter.ViewHolder target;

  public StyleLikeAdapter$ViewHolder_ViewBinding(StyleLikeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StyleLikeAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.layoutItem = null;
  }
}
