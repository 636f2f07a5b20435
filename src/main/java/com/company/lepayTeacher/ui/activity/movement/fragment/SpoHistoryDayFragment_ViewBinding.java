/*
 * Looks up the recycler view, refresh layout and empty layout by id and stores them in the day
 * fragment's fields; unbind nulls those fields. findRequiredViewAsType fails on a missing id or a
 * wrong type. A second unbind throws because target is cleared on the first.
 */
package com.company.lepayTeacher.ui.activity.movement.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class SpoHistoryDayFragment_ViewBinding implements Unbinder {
  private SpoHistoryDayFragment target;

  public SpoHistoryDayFragment_ViewBinding(SpoHistoryDayFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    SpoHistoryDayFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields are, so a repeated call is caught by the check above.
    this.target = null;

    target.recyclerView = null;
    target.srl = null;
    target.mErrorLayout = null;
  }
}
