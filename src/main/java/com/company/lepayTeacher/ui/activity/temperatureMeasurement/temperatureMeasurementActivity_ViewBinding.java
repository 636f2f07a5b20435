/*
 * ButterKnife binding for the temperature screen. The constructor finds the month pager, list and
 * empty layout in the source view, checks their types and stores them in the activity. It also
 * sends clicks on the more view to the activity's onClick. unbind undoes all of this and may be
 * called only once.
 */
package com.company.lepayTeacher.ui.activity.temperatureMeasurement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.ldf.calendar.view.MonthPager;

public class temperatureMeasurementActivity_ViewBinding implements Unbinder {
  private temperatureMeasurementActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View moreView;

  public temperatureMeasurementActivity_ViewBinding(final temperatureMeasurementActivity target,
      View source) {
    this.target = target;

    View view;
    target.temperature_measurement_monthpager = Utils.findRequiredViewAsType(source, R.id.temperature_measurement_monthpager, "field 'temperature_measurement_monthpager'", MonthPager.class);
    target.temperature_measurement_list = Utils.findRequiredViewAsType(source, R.id.temperature_measurement_list, "field 'temperature_measurement_list'", RecyclerView.class);
    target.temperature_measurement_error_layout = Utils.findRequiredViewAsType(source, R.id.temperature_measurement_error_layout, "field 'temperature_measurement_error_layout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.temperature_measurement_more, "method 'onClick'");
    moreView = view;
    // The debouncing listener ignores further taps until it re-enables itself on the main thread,
    // so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    temperatureMeasurementActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the activity no longer holds the unbound views.
    target.temperature_measurement_monthpager = null;
    target.temperature_measurement_list = null;
    target.temperature_measurement_error_layout = null;

    moreView.setOnClickListener(null);
    moreView = null;
  }
}
