/*
 * Connects technologyMuseumStudentChooseActivity to its layout. The constructor looks up the list
 * and empty layout by id and stores them in the activity's fields, then attaches a debouncing
 * listener that forwards submit clicks to the activity's onClick. unbind reverses this and may run
 * only once.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class technologyMuseumStudentChooseActivity_ViewBinding implements Unbinder {
  private technologyMuseumStudentChooseActivity target;

  private View submitView;

  public technologyMuseumStudentChooseActivity_ViewBinding(
      final technologyMuseumStudentChooseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout mismatch fails at bind time.
    target.tehnologymuseum_studentchoose_list = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentchoose_list, "field 'tehnologymuseum_studentchoose_list'", RecyclerView.class);
    target.tehnologymuseum_studentchoose_emptylayout = Utils.findRequiredViewAsType(source, R.id.tehnologymuseum_studentchoose_emptylayout, "field 'tehnologymuseum_studentchoose_emptylayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.tehnologymuseum_studentchoose_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    technologyMuseumStudentChooseActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tehnologymuseum_studentchoose_list = null;
    target.tehnologymuseum_studentchoose_emptylayout = null;

    // Detaching the listener drops the submit view's reference back to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
