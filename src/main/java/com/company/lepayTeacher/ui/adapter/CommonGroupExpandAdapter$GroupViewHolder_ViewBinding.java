/*
 * Wires a group header row to its GroupViewHolder. The checkbox, name, arrow and layout are looked
 * up by id and stored in the holder, and a click on the checkbox calls onCheckBoxClick. unbind
 * nulls those fields, detaches the listener and throws if it is called twice.
 */
package com.company.lepayTeacher.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class CommonGroupExpandAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private CommonGroupExpandAdapter.GroupViewHolder target;

  private View viewCbGroup;

  public CommonGroupExpandAdapter$GroupViewHolder_ViewBinding(final CommonGroupExpandAdapter.GroupViewHolder target, View source) {
    this.target = target;

    View view;
    // The checkbox is fetched as a plain View first, so the same instance can receive the listener
    // and be kept for unbind. A missing or wrongly typed view throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.cb_group, "field 'cbGroup' and method 'onCheckBoxClick'");
    target.cbGroup = Utils.castView(view, R.id.cb_group, "field 'cbGroup'", CheckBox.class);
    viewCbGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckBoxClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.layoutGroup = Utils.findRequiredViewAsType(source, R.id.layout_group, "field 'layoutGroup'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommonGroupExpandAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbGroup = null;
    target.tvName = null;
    target.ivArrow = null;
    target.layoutGroup = null;

    // Only the checkbox carries a listener, so it is the only view detached here.
    viewCbGroup.setOnClickListener(null);
    viewCbGroup = null;
  }
}
