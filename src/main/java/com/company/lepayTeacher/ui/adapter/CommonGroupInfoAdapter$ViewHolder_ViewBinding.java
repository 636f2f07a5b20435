/*
 * Wires a member row of the group info list to its ViewHolder. The checkbox, avatar, name,
 * department and row layout are looked up by id and stored in the holder, and a long press on the
 * row calls onItemLongClick. unbind clears the fields, detaches the long-click listener and throws
 * if it is called a second time.
 */
package com.company.lepayTeacher.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommonGroupInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonGroupInfoAdapter.ViewHolder target;

  private View viewLayoutChild;

  public CommonGroupInfoAdapter$ViewHolder_ViewBinding(final CommonGroupInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has a different type.
    target.cbChild = Utils.findRequiredViewAsType(source, R.id.cb_child, "field 'cbChild'", CheckBox.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_child, "field 'layoutChild' and method 'onItemLongClick'");
    target.layoutChild = Utils.castView(view, R.id.layout_child, "field 'layoutChild'", RelativeLayout.class);
    viewLayoutChild = view;
    // Unlike the click bindings, the long press is not debounced. The handler's boolean result is
    // passed straight back and decides whether the long press counts as consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clickedView) {
        return target.onItemLongClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CommonGroupInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbChild = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.layoutChild = null;

    viewLayoutChild.setOnLongClickListener(null);
    viewLayoutChild = null;
  }
}
