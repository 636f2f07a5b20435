/*
 * Assigns the name, time and money text fields of a list row holder from its inflated view, and
 * sets all three to null on unbind. Any of the three ids missing from the layout makes its lookup
 * throw. target is cleared before the fields, so a second unbind call fails the null check and
 * throws IllegalStateException.
 */
package com.company.lepayTeacher.ui.activity.achievement.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class AchieveListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AchieveListAdapter.ViewHolder target;

  public AchieveListAdapter$ViewHolder_ViewBinding(AchieveListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.achieve_name = Utils.findRequiredViewAsType(source, R.id.achieve_name, "field 'achieve_name'", TextView.class);
    target.achieve_time = Utils.findRequiredViewAsType(source, R.id.achieve_time, "field 'achieve_time'", TextView.class);
    target.achieve_money = Utils.findRequiredViewAsType(source, R.id.achieve_money, "field 'achieve_money'", TextView.class);
  }

  @Override
  public void unbind() {
    AchieveListAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.achieve_name = null;
    target.achieve_time = null;
    target.achieve_money = null;
  }
}
