package com.company.lepayTeacher.ui.activity.lockers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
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
    target.recyclerView = Utils.a(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mErrorLayout = Utils.a(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
    view = Utils.a(source, R.id.iv_save, "method 'onViewClicked'");
    ivSaveView = view;
    // ButterKnife's DebouncingClickListener drops rapid repeat clicks, so one double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.a(source, R.id.iv_get, "method 'onViewClicked'");
    ivGetView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LockersMainActivity target = this.target;
    // unbind may run only once. A second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mErrorLayout = null;

    // Listeners are removed so these views no longer reference the activity.
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    ivGetView.setOnClickListener(null);
    ivGetView = null;
  }
}
