/*
 * Connects PEHistogramFragment's annotated fields to views found by id in the source view, and
 * forwards clicks on statistic_see_way to the fragment's onClick through a debouncing listener.
 * unbind nulls those fields and detaches the listener; a second call throws IllegalStateException
 * because the first call clears target.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class PEHistogramFragment_ViewBinding implements Unbinder {
  private PEHistogramFragment target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View statisticSeeWayView;

  public PEHistogramFragment_ViewBinding(final PEHistogramFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so an id missing from the layout fails here with the field name
    // instead of failing later.
    target.pe_change_sort_arrow = Utils.findRequiredViewAsType(source, R.id.pe_change_sort_arrow, "field 'pe_change_sort_arrow'", ImageView.class);
    target.error_layout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'error_layout'", EmptyLayout.class);
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", EmptyLayout.class);
    target.statistic_see_way_name = Utils.findRequiredViewAsType(source, R.id.statistic_see_way_name, "field 'statistic_see_way_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.statistic_see_way, "method 'onClick'");
    statisticSeeWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PEHistogramFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pe_change_sort_arrow = null;
    target.error_layout = null;
    target.no_data_layout = null;
    target.statistic_see_way_name = null;

    statisticSeeWayView.setOnClickListener(null);
    statisticSeeWayView = null;
  }
}
