/*
 * Binds educationEvaluationItemFragment's six layout views to its fields and sends taps on the
 * cycle and date views to its onViewClicked, which tells them apart by id. The constructor does
 * all lookups and wiring at once. unbind reverses this by nulling the fragment's fields and
 * detaching both listeners, and a binding can be unbound only once.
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

public class educationEvaluationItemFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private educationEvaluationItemFragment target;

  /**
   * Stored only so unbind can detach its listener.
   */
  private View cycleView;

  private View dateView;

  public educationEvaluationItemFragment_ViewBinding(final educationEvaluationItemFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or wrong view class throws here, so the fragment's layout must contain every
    // one of these views.
    target.educationevaluationitem_chooselayout = Utils.findRequiredViewAsType(source, R.id.educationevaluationitem_chooselayout, "field 'educationevaluationitem_chooselayout'", RelativeLayout.class);
    target.educationevaluationitem_cycletext = Utils.findRequiredViewAsType(source, R.id.educationevaluationitem_cycletext, "field 'educationevaluationitem_cycletext'", TextView.class);
    target.educationevaluationitem_cyclearrow = Utils.findRequiredViewAsType(source, R.id.educationevaluationitem_cyclearrow, "field 'educationevaluationitem_cyclearrow'", ImageView.class);
    target.educationevaluationitem_datetext = Utils.findRequiredViewAsType(source, R.id.educationevaluationitem_datetext, "field 'educationevaluationitem_datetext'", TextView.class);
    target.educationevaluationitem_list = Utils.findRequiredViewAsType(source, R.id.educationevaluationitem_list, "field 'educationevaluationitem_list'", RecyclerView.class);
    target.educationevaluationitem_empty = Utils.findRequiredViewAsType(source, R.id.educationevaluationitem_empty, "field 'educationevaluationitem_empty'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.educationevaluationitem_cycle, "method 'onViewClicked'");
    cycleView = view;
    // Quick repeated taps are debounced before they reach the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.educationevaluationitem_date, "method 'onViewClicked'");
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    educationEvaluationItemFragment target = this.target;
    // Calling unbind twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.educationevaluationitem_chooselayout = null;
    target.educationevaluationitem_cycletext = null;
    target.educationevaluationitem_cyclearrow = null;
    target.educationevaluationitem_datetext = null;
    target.educationevaluationitem_list = null;
    target.educationevaluationitem_empty = null;

    // Detaching the listeners releases their captured reference to the fragment.
    cycleView.setOnClickListener(null);
    cycleView = null;
    dateView.setOnClickListener(null);
    dateView = null;
  }
}
