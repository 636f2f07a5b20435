/*
 * Wires a child row of the expandable group list to its ChildViewHolder. The constructor looks up
 * the checkbox, avatar, name, department and row layout by id and stores them in the holder, then
 * attaches a click handler to the row that calls onItemClick. unbind reverses this and may run
 * only once.
 */
package com.company.lepayTeacher.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommonGroupExpandAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private CommonGroupExpandAdapter.ChildViewHolder target;

  private View viewLayoutChild;

  public CommonGroupExpandAdapter$ChildViewHolder_ViewBinding(final CommonGroupExpandAdapter.ChildViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has another type, so a layout missing any of these ids fails when the holder is created.
    target.cbChild = Utils.findRequiredViewAsType(source, R.id.cb_child, "field 'cbChild'", CheckBox.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_child, "field 'layoutChild' and method 'onItemClick'");
    target.layoutChild = Utils.castView(view, R.id.layout_child, "field 'layoutChild'", RelativeLayout.class);
    // The row view is kept so that unbind can detach its listener later.
    viewLayoutChild = view;
    // Debouncing drops further clicks until the main thread re-enables it, so a quick double tap
    // toggles the checkbox only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommonGroupExpandAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbChild = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.layoutChild = null;

    viewLayoutChild.setOnClickListener(null);
    viewLayoutChild = null;
  }
}
