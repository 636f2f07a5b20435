/*
 * Binds GroupInfoActivity's label field, member list, delete and add buttons and bottom layout to
 * their views by id. Construction fails if any view is missing or of the wrong type. Both buttons
 * route to the same onViewClicked(View), which tells them apart by id. unbind nulls each field,
 * detaches both listeners and may run only once.
 */
package com.company.lepayTeacher.ui.activity.common.group;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class GroupInfoActivity_ViewBinding implements Unbinder {
  private GroupInfoActivity target;

  private View deleteClickView;

  private View addClickView;

  public GroupInfoActivity_ViewBinding(final GroupInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etLabel = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'etLabel'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    // castView type-checks the view already found, so the field and the click target are the same
    // object.
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // A separate reference is kept so unbind can still remove the listener after target has been
    // cleared.
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The local view variable is reused for the second button; deleteClickView already holds the
    // first one.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLabel = null;
    target.recyclerView = null;
    target.tvDelete = null;
    target.tvAdd = null;
    target.layoutBottom = null;

    // Detaching the listeners stops the anonymous classes from keeping the activity reachable
    // after unbinding.
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
  }
}
