/*
 * Wires a GroupHomeActivity to its layout. The constructor looks up the list and the add button by
 * id, stores them in the activity's fields and sends add-button clicks to the activity's
 * no-argument onViewClicked. unbind undoes each of these steps.
 */
package com.company.lepayTeacher.ui.activity.common.group;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class GroupHomeActivity_ViewBinding implements Unbinder {
  private GroupHomeActivity target;

  private View addClickView;

  public GroupHomeActivity_ViewBinding(final GroupHomeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    addClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before doClick forwards one to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GroupHomeActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvAdd = null;

    addClickView.setOnClickListener(null);
    addClickView = null;
  }
}
