/*
 * Connects DetentionListActivity's annotated fields to the tab buttons, list, refresh layout and
 * error layout under the given root, and routes taps on iv_add to onViewClicked. Every lookup is
 * required, so a missing id or wrong view type fails at construction; unbind clears it all and may
 * only run once.
 */
package com.company.lepayTeacher.ui.activity.detention;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class DetentionListActivity_ViewBinding implements Unbinder {
  private DetentionListActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View ivAddView;

  public DetentionListActivity_ViewBinding(final DetentionListActivity target, View source) {
    this.target = target;

    View view;
    target.rbProcess = Utils.findRequiredViewAsType(source, R.id.rb_process, "field 'rbProcess'", RadioButton.class);
    target.rbFinished = Utils.findRequiredViewAsType(source, R.id.rb_finished, "field 'rbFinished'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    ivAddView = view;
    // The debouncing listener filters out rapid repeated taps on the add icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DetentionListActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbProcess = null;
    target.rbFinished = null;
    target.recyclerView = null;
    target.srl = null;
    target.mErrorLayout = null;

    // Detaching the listener drops the icon's reference to the activity.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
