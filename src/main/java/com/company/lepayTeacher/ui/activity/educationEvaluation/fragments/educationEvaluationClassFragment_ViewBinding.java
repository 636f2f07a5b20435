/*
 * Fills the fragment's annotated view fields and sends clicks on the cycle, status and date areas
 * to onViewClicked, then undoes this in unbind. The constructor looks up every view in the source
 * view and fails if one is missing. It keeps each clickable view so that unbind can remove its
 * listener. unbind nulls the fragment's fields and may run only once.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class educationEvaluationClassFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which makes a second unbind throw.
   */
  private educationEvaluationClassFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View viewCycle;

  private View viewStatus;

  private View viewDate;

  public educationEvaluationClassFragment_ViewBinding(
      final educationEvaluationClassFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.educationevaluationclass_chooselayout = Utils.findRequiredViewAsType(source, R
    .id.educationevaluationclass_chooselayout, "field 'educationevaluationclass_chooselayout'"
    , RelativeLayout.class);
    target.educationevaluationclass_cycletext = Utils.findRequiredViewAsType(source, R.id.educationevaluationclass_cycletext, "field 'educationevaluationclass_cycletext'", TextView.class);
    target.educationevaluationclass_cyclearrow = Utils.findRequiredViewAsType(source, R.id.educationevaluationclass_cyclearrow, "field 'educationevaluationclass_cyclearrow'", ImageView.class);
    target.educationevaluationclass_statustext = Utils.findRequiredViewAsType(source, R.id.educationevaluationclass_statustext, "field 'educationevaluationclass_statustext'", TextView.class);
    target.educationevaluationclass_statusarrow = Utils.findRequiredViewAsType(source, R.id.educationevaluationclass_statusarrow, "field 'educationevaluationclass_statusarrow'", ImageView.class);
    target.educationevaluationclass_datetext = Utils.findRequiredViewAsType(source, R.id.educationevaluationclass_datetext, "field 'educationevaluationclass_datetext'", TextView.class);
    target.educationevaluationclass_list = Utils.findRequiredViewAsType(source, R.id.educationevaluationclass_list, "field 'educationevaluationclass_list'", RecyclerView.class);
    target.educationevaluationclass_empty = Utils.findRequiredViewAsType(source, R.id.educationevaluationclass_empty, "field 'educationevaluationclass_empty'", EmptyLayout.class);
      // All three clickable ids share onViewClicked, which tells them apart by view id.
      view = Utils.findRequiredView(source, R.id.educationevaluationclass_cycle, "method 'onViewClicked'");
    viewCycle = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens a dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.educationevaluationclass_status, "method 'onViewClicked'");
    viewStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.educationevaluationclass_date, "method 'onViewClicked'");
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    educationEvaluationClassFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping references to views after they are
    // released.
    target.educationevaluationclass_chooselayout = null;
    target.educationevaluationclass_cycletext = null;
    target.educationevaluationclass_cyclearrow = null;
    target.educationevaluationclass_statustext = null;
    target.educationevaluationclass_statusarrow = null;
    target.educationevaluationclass_datetext = null;
    target.educationevaluationclass_list = null;
    target.educationevaluationclass_empty = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    viewCycle.setOnClickListener(null);
    viewCycle = null;
    viewStatus.setOnClickListener(null);
    viewStatus = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
  }
}
