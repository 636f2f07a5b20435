/*
 * Binds the start and end date text views of PECustomTimeActivity and routes clicks on them and on
 * the save button to its onClick(View). The save button has no field and is kept only so its
 * listener can be removed. unbind clears both fields, detaches all three listeners and throws if
 * it is called a second time.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class PECustomTimeActivity_ViewBinding implements Unbinder {
  private PECustomTimeActivity target;

  private View viewStartTime;

  private View viewEndTime;

  private View viewPointsSave;

  public PECustomTimeActivity_ViewBinding(final PECustomTimeActivity target, View source) {
    this.target = target;

    View view;
    // Each date view is stored both in the activity field and in a local reference used later by
    // unbind.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'start_time' and method 'onClick'");
    target.start_time = Utils.castView(view, R.id.start_time, "field 'start_time'", AppCompatTextView.class);
    viewStartTime = view;
    // The debouncing listener ignores a repeat tap that comes right after the first, so the picker
    // is not asked to open twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'end_time' and method 'onClick'");
    target.end_time = Utils.castView(view, R.id.end_time, "field 'end_time'", AppCompatTextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for its click alone; the activity looks at the id pe_points_save to run validation and
    // posting.
    view = Utils.findRequiredView(source, R.id.pe_points_save, "method 'onClick'");
    viewPointsSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PECustomTimeActivity target = this.target;
    // target is null only after an earlier unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start_time = null;
    target.end_time = null;

    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewPointsSave.setOnClickListener(null);
    viewPointsSave = null;
  }
}
