/*
 * Binds the three TextViews of a list row holder to views found by id in the row view, and sets
 * them back to null on unbind. unbind works only once: it clears the stored target first, so a
 * second call finds it null and throws.
 */
package com.company.lepayTeacher.ui.activity.schoolStatistics.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class schoolStatisticsMainListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private schoolStatisticsMainListAdapter.ViewHolder target;

  public schoolStatisticsMainListAdapter$ViewHolder_ViewBinding(schoolStatisticsMainListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view found is not a TextView.
    target.schoolstatisticsmainlist_item_name = Utils.findRequiredViewAsType(source, R.id.schoolstatisticsmainlist_item_name, "field 'schoolstatisticsmainlist_item_name'", TextView.class);
    target.schoolstatisticsmainlist_item_time = Utils.findRequiredViewAsType(source, R.id.schoolstatisticsmainlist_item_time, "field 'schoolstatisticsmainlist_item_time'", TextView.class);
    target.schoolstatisticsmainlist_item_button = Utils.findRequiredViewAsType(source, R.id.schoolstatisticsmainlist_item_button, "field 'schoolstatisticsmainlist_item_button'", TextView.class);
  }

  @Override
  public void unbind() {
    schoolStatisticsMainListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeat unbind fails at the check
    // above and does not touch the holder again.
    this.target = null;

    target.schoolstatisticsmainlist_item_name = null;
    target.schoolstatisticsmainlist_item_time = null;
    target.schoolstatisticsmainlist_item_button = null;
  }
}
