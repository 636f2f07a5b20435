/*
 * Connects the search screen to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and routes clicks on both buttons to onViewClicked, which
 * tells them apart by view id. unbind reverses this: it nulls the activity's fields, detaches the
 * two click listeners and drops its own references, so it can run only once.
 */
package com.company.lepayTeacher.ui.activity.movement.bind;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class MovementSearchActivity_ViewBinding implements Unbinder {
  private MovementSearchActivity target;

  /**
   * Kept so unbind can remove the click listener from the bind button. viewNoBind does the same
   * for the no-bind button.
   */
  private View viewBind;

  private View viewNoBind;

  public MovementSearchActivity_ViewBinding(final MovementSearchActivity target, View source) {
    this.target = target;

    View view;
    target.tvSearchState = Utils.findRequiredViewAsType(source, R.id.tv_search_state, "field 'tvSearchState'", TextView.class);
    target.ivSearchState = Utils.findRequiredViewAsType(source, R.id.iv_search_state, "field 'ivSearchState'", TextView.class);
    target.tvSearchTips = Utils.findRequiredViewAsType(source, R.id.tv_search_tips, "field 'tvSearchTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    viewBind = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_bind, "field 'tvNoBind' and method 'onViewClicked'");
    target.tvNoBind = Utils.castView(view, R.id.tv_no_bind, "field 'tvNoBind'", TextView.class);
    viewNoBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MovementSearchActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchState = null;
    target.ivSearchState = null;
    target.tvSearchTips = null;
    target.recyclerView = null;
    target.tvBind = null;
    target.tvNoBind = null;

    viewBind.setOnClickListener(null);
    viewBind = null;
    viewNoBind.setOnClickListener(null);
    viewNoBind = null;
  }
}
