/*
 * Fills the three view fields of a student row holder and clears them again in unbind. No click
 * listener is attached, so no view reference has to be kept for cleanup.
 */
package com.company.lepayTeacher.ui.activity.temperatureMeasurement.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.CircularImage;

public class tempertureMeasurementRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private tempertureMeasurementRecyclerAdapter.ViewHolder target;

  public tempertureMeasurementRecyclerAdapter$ViewHolder_ViewBinding(
      tempertureMeasurementRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the row or
    // the view has a different type.
    target.temperturemeasurement_recycler_item_headicon = Utils.findRequiredViewAsType(source, R.id.temperturemeasurement_recycler_item_headicon, "field 'temperturemeasurement_recycler_item_headicon'", CircularImage.class);
    target.temperturemeasurement_recycler_item_name = Utils.findRequiredViewAsType(source, R.id.temperturemeasurement_recycler_item_name, "field 'temperturemeasurement_recycler_item_name'", TextView.class);
    target.temperturemeasurement_recycler_item_img = Utils.findRequiredViewAsType(source, R.id.temperturemeasurement_recycler_item_img, "field 'temperturemeasurement_recycler_item_img'", TextView.class);
  }

  @Override
  public void unbind() {
    tempertureMeasurementRecyclerAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.temperturemeasurement_recycler_item_headicon = null;
    target.temperturemeasurement_recycler_item_name = null;
    target.temperturemeasurement_recycler_item_img = null;
  }
}
