/*
 * Connects one approval step row to its holder: it looks up six views by id and stores them on the
 * holder, and routes clicks on tv_urge through a debouncing listener to the holder's onUrgeClick.
 * The same view is kept in urgeView so that unbind can detach that click listener after clearing
 * the holder's fields.
 */
package com.company.lepayTeacher.ui.adapter.teacherleave;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class TeacherLeaveExamineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherLeaveExamineAdapter.ViewHolder target;

  private View urgeView;

  public TeacherLeaveExamineAdapter$ViewHolder_ViewBinding(
      final TeacherLeaveExamineAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // One lookup serves both the tvUrge field and the click binding, so the view is fetched
    // untyped and cast afterwards.
    View view = Utils.findRequiredView(source, R.id.tv_urge, "field 'tvUrge' and method 'onUrgeClick'");
    target.tvUrge = Utils.castView(view, R.id.tv_urge, "field 'tvUrge'", TextView.class);
    urgeView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap sends a single urge.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUrgeClick(p0);
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherLeaveExamineAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLevel = null;
    target.recyclerView = null;
    target.layoutItem = null;
    target.tvStatus = null;
    target.tvUrge = null;
    target.tvReason = null;

    // Detaching the listener stops the row view from keeping this binding and its holder alive
    // after unbind.
    urgeView.setOnClickListener(null);
    urgeView = null;
  }
}
