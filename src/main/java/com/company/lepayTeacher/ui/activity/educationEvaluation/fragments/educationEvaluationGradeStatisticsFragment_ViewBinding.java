/*
 * Binds the views of educationEvaluationGradeStatisticsFragment's layout to its fields and routes
 * taps on the grade and week views to its onViewClicked, which receives the tapped View. The
 * constructor looks up each required view in source and stores it in the fragment. It also keeps
 * the two clickable views so that unbind can detach their listeners later. unbind is the only
 * reverse step: it nulls the fragment's view fields, removes both listeners, and may run once per
 * binding.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAChartCreator.AAChartView;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class educationEvaluationGradeStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks the binding as cleared.
   */
  private educationEvaluationGradeStatisticsFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view, since the fragment has no field
   * for it.
   */
  private View gradeView;

  private View weekView;

  public educationEvaluationGradeStatisticsFragment_ViewBinding(
      final educationEvaluationGradeStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted string only names the field in that error.
    target.educationevaluationgradestatistics_aachart1 = Utils.findRequiredViewAsType(source, R.id.educationevaluationgradestatistics_aachart1, "field 'educationevaluationgradestatistics_aachart1'", AAChartView.class);
    target.educationevaluationgradestatistics_aachart2 = Utils.findRequiredViewAsType(source, R.id.educationevaluationgradestatistics_aachart2, "field 'educationevaluationgradestatistics_aachart2'", AAChartView.class);
    target.educationevaluationgradestatistics_chooselayout = Utils.findRequiredViewAsType(source, R.id.educationevaluationgradestatistics_chooselayout, "field 'educationevaluationgradestatistics_chooselayout'", RelativeLayout.class);
    target.educationevaluationgradestatistics_gradetext = Utils.findRequiredViewAsType(source, R.id.educationevaluationgradestatistics_gradetext, "field 'educationevaluationgradestatistics_gradetext'", TextView.class);
    target.educationevaluationgradestatistics_gradearrow = Utils.findRequiredViewAsType(source, R.id.educationevaluationgradestatistics_gradearrow, "field 'educationevaluationgradestatistics_gradearrow'", ImageView.class);
    target.educationevaluationgradestatistics_weektext = Utils.findRequiredViewAsType(source, R.id.educationevaluationgradestatistics_weektext, "field 'educationevaluationgradestatistics_weektext'", TextView.class);
    target.educationevaluationgradestatistics_weekarrow = Utils.findRequiredViewAsType(source, R.id.educationevaluationgradestatistics_weekarrow, "field 'educationevaluationgradestatistics_weekarrow'", ImageView.class);
    target.educationevaluationgradestatistics_empty = Utils.findRequiredViewAsType(source, R.id.educationevaluationgradestatistics_empty, "field 'educationevaluationgradestatistics_empty'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.educationevaluationgradestatistics_grade, "method 'onViewClicked'");
    gradeView = view;
    // The debouncing listener drops repeated taps that arrive before the first one is handled,
    // then passes the tapped view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.educationevaluationgradestatistics_week, "method 'onViewClicked'");
    weekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    educationEvaluationGradeStatisticsFragment target = this.target;
    // A second unbind on the same binding fails here instead of running over fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are cleared, so the guard above trips on any later call.
    this.target = null;

    target.educationevaluationgradestatistics_aachart1 = null;
    target.educationevaluationgradestatistics_aachart2 = null;
    target.educationevaluationgradestatistics_chooselayout = null;
    target.educationevaluationgradestatistics_gradetext = null;
    target.educationevaluationgradestatistics_gradearrow = null;
    target.educationevaluationgradestatistics_weektext = null;
    target.educationevaluationgradestatistics_weekarrow = null;
    target.educationevaluationgradestatistics_empty = null;

    // The anonymous listeners capture target, so removing them stops these views from holding on
    // to the fragment.
    gradeView.setOnClickListener(null);
    gradeView = null;
    weekView.setOnClickListener(null);
    weekView = null;
  }
}
