/*
 * Binds PayrollListActivity's list, refresh layout and error layout fields from a source view by
 * id, and clears them once on unbind.
 */
package com.company.lepayTeacher.ui.activity.payroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class PayrollListActivity_ViewBinding implements Unbinder {
  private PayrollListActivity target;

  /**
   * Required typed lookups fail at bind time if an id is missing or its view has another class.
   */
  public PayrollListActivity_ViewBinding(PayrollListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    PayrollListActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.srl = null;
    target.mErrorLayout = null;
  }
}
