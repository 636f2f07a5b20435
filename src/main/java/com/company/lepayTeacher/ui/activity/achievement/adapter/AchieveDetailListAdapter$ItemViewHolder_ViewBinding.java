/*
 * Fills the name and value text fields of a detail item row holder from its inflated view and
 * clears them on unbind. Each lookup throws when the view lacks its id. target is set to null
 * before the fields are cleared, so a later unbind call hits the null check and throws
 * IllegalStateException.
 */
package com.company.lepayTeacher.ui.activity.achievement.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class AchieveDetailListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AchieveDetailListAdapter.ItemViewHolder target;

  public AchieveDetailListAdapter$ItemViewHolder_ViewBinding(AchieveDetailListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.achieve_detail_item_name, "field 'itemName'", TextView.class);
    target.itemValue = Utils.findRequiredViewAsType(source, R.id.achieve_detail_item_value, "field 'itemValue'", TextView.class);
  }

  @Override
  public void unbind() {
    AchieveDetailListAdapter.ItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.itemName = null;
    target.itemValue = null;
  }
}
