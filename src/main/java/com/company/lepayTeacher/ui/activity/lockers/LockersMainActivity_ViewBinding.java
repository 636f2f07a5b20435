/*
 * Connects LockersMainActivity to its inflated layout. The constructor finds the recycler view and
 * error layout, writes them into the activity's fields, and sends clicks on the save and get icons
 * to onViewClicked. unbind undoes this, after which the activity's view fields are null.
 */
package com.company.lepayTeacher.ui.activity.lockers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class LockersMainActivity_ViewBinding implements Unbinder {
  private LockersMainActivity target;

  private View ivSaveView;

  private View ivGetView;

  public LockersMainActivity_ViewBinding(final LockersMainActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw if the layout lacks the id or holds a view of another type, so the
    // layout must contain both views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_save, "method 'onViewClicked'");
    ivSaveView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_get, "method 'onViewClicked'");
    ivGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LockersMainActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mErrorLayout = null;

    // Removing the listeners drops their reference to the activity, so the views no longer keep it
    // alive.
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    ivGetView.setOnClickListener(null);
    ivGetView = null;
  }
}
