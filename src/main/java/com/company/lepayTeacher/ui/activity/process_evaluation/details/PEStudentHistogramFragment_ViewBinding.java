/*
 * Connects PEStudentHistogramFragment's @BindView fields to views found under source and sends
 * clicks on statistic_see_way to the fragment's onClick. unbind undoes both and can run only once.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class PEStudentHistogramFragment_ViewBinding implements Unbinder {
  private PEStudentHistogramFragment target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View statisticSeeWayView;

  public PEStudentHistogramFragment_ViewBinding(final PEStudentHistogramFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes the constructor
    // throw instead of leaving the field null.
    target.pe_change_sort_arrow = Utils.findRequiredViewAsType(source, R.id.pe_change_sort_arrow, "field 'pe_change_sort_arrow'", ImageView.class);
    target.pe_detail_classes = Utils.findRequiredViewAsType(source, R.id.pe_detail_classes, "field 'pe_detail_classes'", AppCompatTextView.class);
    target.error_layout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'error_layout'", EmptyLayout.class);
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", EmptyLayout.class);
    target.statistic_see_way_name = Utils.findRequiredViewAsType(source, R.id.statistic_see_way_name, "field 'statistic_see_way_name'", TextView.class);
    statisticSeeWayView = Utils.findRequiredView(source, R.id.statistic_see_way, "method 'onClick'");
    // ButterKnife's debouncing listener drops a second tap that arrives before the first one is
    // handled.
    statisticSeeWayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PEStudentHistogramFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so the fragment no longer points at views after unbinding.
    target.pe_change_sort_arrow = null;
    target.pe_detail_classes = null;
    target.error_layout = null;
    target.no_data_layout = null;
    target.statistic_see_way_name = null;

    // Clearing the listener stops the view from holding a reference to the fragment.
    statisticSeeWayView.setOnClickListener(null);
    statisticSeeWayView = null;
  }
}
