/*
 * Fills the four view fields of one temperature-record row holder from the inflated row and
 * forwards clicks on the photo text view to the holder's onViewClicked. unbind undoes both steps,
 * and it only works once.
 */
package com.company.lepayTeacher.ui.activity.temperatureMeasurement.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.CircularImage;

public class temperatureMeasurementListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private temperatureMeasurementListAdapter.ViewHolder target;

  /**
   * Keeps the clicked view so unbind can remove the listener from that same view.
   */
  private View itemImgView;

  public temperatureMeasurementListAdapter$ViewHolder_ViewBinding(
      final temperatureMeasurementListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.temperature_measurement_item_headicon = Utils.findRequiredViewAsType(source, R.id.temperature_measurement_item_headicon, "field 'temperature_measurement_item_headicon'", CircularImage.class);
    // Found as a plain View first because the raw view is needed for the listener as well as the
    // typed field. The description string goes into the exception message if the id is missing
    // from the row layout.
    view = Utils.findRequiredView(source, R.id.temperature_measurement_item_img, "field 'temperature_measurement_item_img' and method 'onViewClicked'");
    target.temperature_measurement_item_img = Utils.castView(view, R.id.temperature_measurement_item_img, "field 'temperature_measurement_item_img'", TextView.class);
    itemImgView = view;
    // The anonymous listener captures target, so the row view refers to the holder until unbind
    // clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.temperature_measurement_item_time = Utils.findRequiredViewAsType(source, R.id.temperature_measurement_item_time, "field 'temperature_measurement_item_time'", TextView.class);
    target.temperature_measurement_item_info = Utils.findRequiredViewAsType(source, R.id.temperature_measurement_item_info, "field 'temperature_measurement_item_info'", TextView.class);
  }

  @Override
  public void unbind() {
    temperatureMeasurementListAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.temperature_measurement_item_headicon = null;
    target.temperature_measurement_item_img = null;
    target.temperature_measurement_item_time = null;
    target.temperature_measurement_item_info = null;

    // Removing the listener drops the captured holder reference.
    itemImgView.setOnClickListener(null);
    itemImgView = null;
  }
}
