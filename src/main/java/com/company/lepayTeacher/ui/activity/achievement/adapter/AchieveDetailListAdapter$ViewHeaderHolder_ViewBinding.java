/*
 * Fills the segment name and value text fields of a detail header row holder from its view and
 * clears them on unbind. A missing id makes the lookup throw. Because target is cleared first, a
 * second unbind call throws IllegalStateException and does not touch the holder.
 */
package com.company.lepayTeacher.ui.activity.achievement.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class AchieveDetailListAdapter$ViewHeaderHolder_ViewBinding implements Unbinder {
  private AchieveDetailListAdapter.ViewHeaderHolder target;

  public AchieveDetailListAdapter$ViewHeaderHolder_ViewBinding(
      AchieveDetailListAdapter.ViewHeaderHolder target, View source) {
    this.target = target;

    target.segName = Utils.findRequiredViewAsType(source, R.id.achieve_detail_seg_name, "field 'segName'", TextView.class);
    target.segValue = Utils.findRequiredViewAsType(source, R.id.achieve_detail_seg_value, "field 'segValue'", TextView.class);
  }

  @Override
  public void unbind() {
    AchieveDetailListAdapter.ViewHeaderHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.segName = null;
    target.segValue = null;
  }
}
