/*
 * Wires a row of the common group list to its ViewHolder. The checkbox, name and row layout are
 * stored in the holder, and clicks on the name and on the detail icon both call onItemClick with
 * the clicked view. unbind clears the fields, detaches both click listeners and throws if it is
 * called twice.
 */
package com.company.lepayTeacher.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class CommonGroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonGroupListAdapter.ViewHolder target;

  private View viewTvName;

  private View viewIvDetail;

  public CommonGroupListAdapter$ViewHolder_ViewBinding(final CommonGroupListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // The name view is both a field and a click target, so it is fetched once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onItemClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
    // The detail icon has no field in the holder. It is looked up only to attach the click handler
    // and is kept only so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_detail, "method 'onItemClick'");
    viewIvDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommonGroupListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.tvName = null;
    target.layoutItem = null;

    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewIvDetail.setOnClickListener(null);
    viewIvDetail = null;
  }
}
