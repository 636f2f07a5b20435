/*
 * Connects the chooser's list field to its view and routes clicks on the submit button to the
 * activity's onClick; unbind clears the field and detaches that listener.
 */
package com.company.lepayTeacher.ui.activity.generalOA;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class generalOAddChooseListActivity_ViewBinding implements Unbinder {
  private generalOAddChooseListActivity target;

  /**
   * Holds the submit button so that unbind can remove the listener it attached.
   */
  private View submitView;

  public generalOAddChooseListActivity_ViewBinding(final generalOAddChooseListActivity target,
      View source) {
    this.target = target;

    View view;
    target.generaloaa_chooselistactivity_list = Utils.findRequiredViewAsType(source, R.id.generaloaa_chooselistactivity_list, "field 'generaloaa_chooselistactivity_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.generaloaa_chooselistactivity_submit, "method 'onClick'");
    submitView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one quick double tap on submit
    // does not post the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    generalOAddChooseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generaloaa_chooselistactivity_list = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
