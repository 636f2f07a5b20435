/*
 * Connects technologyMuseumTeacherChooseActivity to its layout. It stores the list and empty
 * layout found by id in the activity's fields and routes submit clicks to its onClick through a
 * debouncing listener. unbind clears them and may be called only once.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class technologyMuseumTeacherChooseActivity_ViewBinding implements Unbinder {
  private technologyMuseumTeacherChooseActivity target;

  private View submitView;

  public technologyMuseumTeacherChooseActivity_ViewBinding(
      final technologyMuseumTeacherChooseActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is missing or the view is not a RecyclerView.
    target.tehnologymuseum_teacherchoose_list = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_teacherchoose_list, "field 'tehnologymuseum_teacherchoose_list'", RecyclerView.class);
    target.tehnologymuseum_teacherchoose_emptylayout = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_teacherchoose_emptylayout, "field 'tehnologymuseum_teacherchoose_emptylayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.tehnologymuseum_teacherchoose_submit, "method 'onClick'");
    submitView = view;
    // The debouncing listener ignores repeat clicks until the current one is handled, so a burst
    // of taps submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    technologyMuseumTeacherChooseActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tehnologymuseum_teacherchoose_list = null;
    target.tehnologymuseum_teacherchoose_emptylayout = null;

    // Detaching the listener drops the view's reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
