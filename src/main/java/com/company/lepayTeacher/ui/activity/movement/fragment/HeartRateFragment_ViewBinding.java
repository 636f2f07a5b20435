/*
 * Connects the fragment's four annotated view fields to views in the inflated layout. The
 * constructor looks up each view by id, checks it is present and of the expected type, and assigns
 * it to the fragment's field. unbind reverses this by clearing the fields.
 */
package com.company.lepayTeacher.ui.activity.movement.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.github.mikephil.charting.charts.PieChart;

public class HeartRateFragment_ViewBinding implements Unbinder {
  private HeartRateFragment target;

  @UiThread
  public HeartRateFragment_ViewBinding(HeartRateFragment target, View source) {
    this.target = target;

    target.tvMeasureTime = Utils.findRequiredViewAsType(source, R.id.tv_measure_time, "field 'tvMeasureTime'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    HeartRateFragment target = this.target;
    // A second unbind call throws because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMeasureTime = null;
    target.pieChart = null;
    target.recyclerView = null;
    target.nestedScrollView = null;
  }
}
