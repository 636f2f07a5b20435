/*
 * Connects the activity's fields to views found in a source view and sends clicks on four of those
 * views to its onViewClicked method. The constructor does all lookups and listener setup at once.
 * unbind undoes both, and a later call fails.
 */
package com.company.lepayTeacher.ui.activity.functionroom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class FunctionRoomListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null check to detect a second call.
   */
  private FunctionRoomListActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener even after the activity's
   * fields are nulled.
   */
  private View viewHaveApply;

  private View viewMyApply;

  private View viewWaitApply;

  private View viewAdd;

  /**
   * Every lookup is a required one, so an id absent from source makes construction fail with the
   * quoted field or method name in the message.
   */
  public FunctionRoomListActivity_ViewBinding(final FunctionRoomListActivity target, View source)
      {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_my_apply, "field 'tvMyApply' and method 'onViewClicked'");
    target.tvMyApply = Utils.castView(view, R.id.tv_my_apply, "field 'tvMyApply'", TextView.class);
    viewMyApply = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, then hands the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    view = Utils.findRequiredView(source, R.id.tv_wait_apply, "field 'tvWaitApply' and method 'onViewClicked'");
    target.tvWaitApply = Utils.castView(view, R.id.tv_wait_apply, "field 'tvWaitApply'", TextView.class);
    viewWaitApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    view = Utils.findRequiredView(source, R.id.tv_have_apply, "field 'tvHaveApply' and method 'onViewClicked'");
    target.tvHaveApply = Utils.castView(view, R.id.tv_have_apply, "field 'tvHaveApply'", TextView.class);
    viewHaveApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
    target.layoutApply = Utils.findRequiredViewAsType(source, R.id.layout_apply, "field 'layoutApply'", RelativeLayout.class);
    target.layoutExamine = Utils.findRequiredViewAsType(source, R.id.layout_examine, "field 'layoutExamine'", RelativeLayout.class);
    target.layoutCopy = Utils.findRequiredViewAsType(source, R.id.layout_copy, "field 'layoutCopy'", RelativeLayout.class);
    // This view has no field in the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FunctionRoomListActivity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyApply = null;
    target.line1 = null;
    target.tvWaitApply = null;
    target.line2 = null;
    target.tvHaveApply = null;
    target.line3 = null;
    target.layoutTop = null;
    target.line = null;
    target.recyclerView = null;
    target.srl = null;
    target.mErrorLayout = null;
    target.layoutApply = null;
    target.layoutExamine = null;
    target.layoutCopy = null;

    // Removing the listeners breaks their reference to the activity, so the views no longer keep
    // it alive.
    viewMyApply.setOnClickListener(null);
    viewMyApply = null;
    viewWaitApply.setOnClickListener(null);
    viewWaitApply = null;
    viewHaveApply.setOnClickListener(null);
    viewHaveApply = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
