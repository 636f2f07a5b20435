/*
 * Binds the views of SelectClassActivity from its layout and connects the select-all row's click
 * to the activity's onClick. unbind undoes this by clearing the fields and removing that listener;
 * a missing view makes the binding fail with a message that names what needed it.
 */
package com.company.lepayTeacher.ui.activity.notice;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;

public class SelectClassActivity_ViewBinding implements Unbinder {
  private SelectClassActivity target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor.
   */
  private View selectAllView;

  public SelectClassActivity_ViewBinding(final SelectClassActivity target, View source) {
    this.target = target;

    View view;
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", FamiliarToolbar.class);
    target.rvAsc = Utils.findRequiredViewAsType(source, R.id.rv_asc, "field 'rvAsc'", RecyclerView.class);
    // A single lookup serves both the field and the click handler, and its description names both
    // uses.
    view = Utils.findRequiredView(source, R.id.ll_asc_select_all, "field 'llAscSelectAll' and method 'onClick'");
    target.llAscSelectAll = Utils.castView(view, R.id.ll_asc_select_all, "field 'llAscSelectAll'", LinearLayout.class);
    selectAllView = view;
    // DebouncingOnClickListener drops a click that follows right after another, so a double tap does
    // not flip select-all twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acctvAscSelectAll = Utils.findRequiredViewAsType(source, R.id.acctv_asc_select_all, "field 'acctvAscSelectAll'", AppCompatCheckedTextView.class);
  }

  @Override
  public void unbind() {
    SelectClassActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseToolbar = null;
    target.rvAsc = null;
    target.llAscSelectAll = null;
    target.acctvAscSelectAll = null;

    // Removing the listener drops the reference that the anonymous listener holds to the activity.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
  }
}
