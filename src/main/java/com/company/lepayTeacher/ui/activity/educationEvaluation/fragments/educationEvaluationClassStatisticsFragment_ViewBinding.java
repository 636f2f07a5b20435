/*
 * Wires a class-statistics fragment to its inflated layout. The constructor looks up seventeen
 * views by resource id and stores them into the fragment's fields. It then attaches click
 * listeners to five more views, and all five forward to the fragment's single onViewClicked
 * handler. The fragment must be passed together with a root view that contains every listed id.
 * unbind reverses this work by clearing the fields and the listeners, and it can succeed only once
 * per binding.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAChartCreator.AAChartView;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class educationEvaluationClassStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fragment's fields can be cleared; null afterwards marks the binding
   * as already cleared.
   */
  private educationEvaluationClassStatisticsFragment target;

  /**
   * The five click-target views are kept only so unbind can detach their listeners; none of them
   * is stored on the fragment.
   */
  private View gradeView;

  private View classView;

  private View rangeView;

  private View weekView;

  private View monthView;

  public educationEvaluationClassStatisticsFragment_ViewBinding(
      final educationEvaluationClassStatisticsFragment target, View source) {
    this.target = target;

    // Reused for each click target in turn; each value is copied to its own field before the next
    // lookup overwrites it.
    View view;
    // Each required lookup throws with a message naming the field if the id is absent from source
    // or the view is not of the given class, so a layout change that drops or retypes one of these
    // views fails at bind time instead of leaving a null field.
    target.educationevaluationclassstatistics_aachart1 = Utils.findRequiredViewAsType(source, 
        R.id.educationevaluationclassstatistics_aachart1, "field 'educationevaluationclassstatistics_aachart1'", AAChartView.class);
    target.educationevaluationclassstatistics_rangetext = Utils.findRequiredViewAsType(source, 
        R.id.educationevaluationclassstatistics_rangetext, "field 'educationevaluationclassstatistics_rangetext'", TextView.class);
    target.educationevaluationclassstatistics_rangearrow = Utils.findRequiredViewAsType(source, 
        R.id.educationevaluationclassstatistics_rangearrow, "field 'educationevaluationclassstatistics_rangearrow'", ImageView.class);
    target.educationevaluationclassstatistics_aachart2 = Utils.findRequiredViewAsType(source, 
        R.id.educationevaluationclassstatistics_aachart2, "field 'educationevaluationclassstatistics_aachart2'", AAChartView.class);
    target.educationevaluationclassstatistics_weektext = Utils.findRequiredViewAsType(source, 
        R.id.educationevaluationclassstatistics_weektext, "field 'educationevaluationclassstatistics_weektext'", TextView.class);
    target.educationevaluationclassstatistics_weekarrow = Utils.findRequiredViewAsType(source, 
        R.id.educationevaluationclassstatistics_weekarrow, "field 'educationevaluationclassstatistics_weekarrow'", ImageView.class);
    target.educationevaluationclassstatistics_week_layout = Utils.findRequiredViewAsType(source, 
        R.id.educationevaluationclassstatistics_week_layout, "field 'educationevaluationclassstatistics_week_layout'", LinearLayout.class);
    target.educationevaluationclassstatistics_aachart3 = Utils.findRequiredViewAsType(source, 
        R.id.educationevaluationclassstatistics_aachart3, "field 'educationevaluationclassstatistics_aachart3'", AAChartView.class);
    target.educationevaluationclassstatistics_monthtext = Utils.findRequiredViewAsType(source, 
        R.id.educationevaluationclassstatistics_monthtext, "field 'educationevaluationclassstatistics_monthtext'", TextView.class);
    target.educationevaluationclassstatistics_montharrow = Utils.findRequiredViewAsType(source, 
        R.id.educationevaluationclassstatistics_montharrow, "field 'educationevaluationclassstatistics_montharrow'", ImageView.class);
    target.educationevaluationclassstatistics_month_layout = Utils.findRequiredViewAsType(source, 
        R.id.educationevaluationclassstatistics_month_layout, "field 'educationevaluationclassstatistics_month_layout'", LinearLayout.class);
    target.educationevaluationclassstatistics_chooselayout = Utils.findRequiredViewAsType(source, 
        R.id.educationevaluationclassstatistics_chooselayout, "field 'educationevaluationclassstatistics_chooselayout'", RelativeLayout.class);
    target.educationevaluationclassstatistics_gradetext = Utils.findRequiredViewAsType(source, 
        R.id.educationevaluationclassstatistics_gradetext, "field 'educationevaluationclassstatistics_gradetext'", TextView.class);
    target.educationevaluationclassstatistics_gradearrow = Utils.findRequiredViewAsType(source, 
        R.id.educationevaluationclassstatistics_gradearrow, "field 'educationevaluationclassstatistics_gradearrow'", ImageView.class);
    target.educationevaluationclassstatistics_classtext = Utils.findRequiredViewAsType(source, 
        R.id.educationevaluationclassstatistics_classtext, "field 'educationevaluationclassstatistics_classtext'", TextView.class);
    target.educationevaluationclassstatistics_classarrow = Utils.findRequiredViewAsType(source, 
        R.id.educationevaluationclassstatistics_classarrow, "field 'educationevaluationclassstatistics_classarrow'", ImageView.class);
    target.educationevaluationclassstatistics_empty = Utils.findRequiredViewAsType(source, 
        R.id.educationevaluationclassstatistics_empty, "field 'educationevaluationclassstatistics_empty'", EmptyLayout.class);
    // The description names the method rather than a field, so a failed lookup reports which click
    // handler could not be bound.
    view = Utils.findRequiredView(source, 
        R.id.educationevaluationclassstatistics_grade, "method 'onViewClicked'");
    gradeView = view;
    // The debouncing listener ignores further clicks until the main thread's next pass, so a quick
    // double tap reaches onViewClicked once; all five targets call the same handler, which must
    // tell them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 
        R.id.educationevaluationclassstatistics_class, "method 'onViewClicked'");
    classView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 
        R.id.educationevaluationclassstatistics_range, "method 'onViewClicked'");
    rangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 
        R.id.educationevaluationclassstatistics_week, "method 'onViewClicked'");
    weekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 
        R.id.educationevaluationclassstatistics_month, "method 'onViewClicked'");
    monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the link in both directions: the fragment fields that point at views, and the view
   * listeners that capture the fragment.
   */
  @Override
  public void unbind() {
    educationEvaluationClassStatisticsFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above still trips on a repeat call even if a later
    // step here throws.
    this.target = null;

    target.educationevaluationclassstatistics_aachart1 = null;
    target.educationevaluationclassstatistics_rangetext = null;
    target.educationevaluationclassstatistics_rangearrow = null;
    target.educationevaluationclassstatistics_aachart2 = null;
    target.educationevaluationclassstatistics_weektext = null;
    target.educationevaluationclassstatistics_weekarrow = null;
    target.educationevaluationclassstatistics_week_layout = null;
    target.educationevaluationclassstatistics_aachart3 = null;
    target.educationevaluationclassstatistics_monthtext = null;
    target.educationevaluationclassstatistics_montharrow = null;
    target.educationevaluationclassstatistics_month_layout = null;
    target.educationevaluationclassstatistics_chooselayout = null;
    target.educationevaluationclassstatistics_gradetext = null;
    target.educationevaluationclassstatistics_gradearrow = null;
    target.educationevaluationclassstatistics_classtext = null;
    target.educationevaluationclassstatistics_classarrow = null;
    target.educationevaluationclassstatistics_empty = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listener captures target and would otherwise keep the fragment reachable from the view.
    gradeView.setOnClickListener(null);
    gradeView = null;
    classView.setOnClickListener(null);
    classView = null;
    rangeView.setOnClickListener(null);
    rangeView = null;
    weekView.setOnClickListener(null);
    weekView = null;
    monthView.setOnClickListener(null);
    monthView = null;
  }
}
