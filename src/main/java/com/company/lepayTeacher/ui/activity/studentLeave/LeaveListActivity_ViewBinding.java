/*
 * Binds the activity's annotated view fields to views found in its layout and routes clicks on the
 * examine, copy and add views to onViewClicked through debouncing listeners. The constructor looks
 * up each view by id, and unbind clears every field and listener, so it can run only once per
 * binding.
 */
package com.company.lepayTeacher.ui.activity.studentLeave;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class LeaveListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LeaveListActivity target;

  /**
   * Kept so unbind can remove this click listener.
   */
  private View viewTvExamine;

  private View viewTvCopy;

  private View viewTvAdd;

  /**
   * Each required lookup throws if the id is missing from the layout or the view has the wrong
   * type, so the activity's fields are all non-null afterwards.
   */
  public LeaveListActivity_ViewBinding(final LeaveListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_examine, "field 'tvExamine' and method 'onViewClicked'");
    target.tvExamine = Utils.castView(view, R.id.tv_examine, "field 'tvExamine'", TextView.class);
    viewTvExamine = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", ImageView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", LinearLayout.class);
    target.shadowAudit = Utils.findRequiredViewAsType(source, R.id.shadowAudit, "field 'shadowAudit'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaveListActivity target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.srl = null;
    target.mErrorLayout = null;
    target.tvExamine = null;
    target.line1 = null;
    target.tvCopy = null;
    target.line2 = null;
    target.line = null;
    target.tv_add = null;
    target.layoutHead = null;
    target.shadowAudit = null;

    // Removing the listeners drops their references to the activity once it is unbound.
    viewTvExamine.setOnClickListener(null);
    viewTvExamine = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
