/*
 * Assigns SleepHistoryDayFragment's list, refresh layout and empty layout from the inflated view.
 * unbind clears them and can run only once per binding.
 */
package com.company.lepayTeacher.ui.activity.movement.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class SleepHistoryDayFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the binding as cleared.
   */
  private SleepHistoryDayFragment target;

  public SleepHistoryDayFragment_ViewBinding(SleepHistoryDayFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    SleepHistoryDayFragment target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its layout is gone.
    target.recyclerView = null;
    target.srl = null;
    target.mErrorLayout = null;
  }
}
