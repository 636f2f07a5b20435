/*
 * Links the four text fields of a locker-access row holder to views in its layout. The constructor
 * looks each one up by id and fails if a view is missing or of the wrong type. unbind clears the
 * fields and throws if it is called a second time.
 */
package com.company.lepayTeacher.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class LockersAccessAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private LockersAccessAdapter.ViewHolder target;

  public LockersAccessAdapter$ViewHolder_ViewBinding(LockersAccessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvAccessName = Utils.findRequiredViewAsType(source, R.id.tv_access_name, "field 'tvAccessName'", TextView.class);
    target.tvSaveOrGet = Utils.findRequiredViewAsType(source, R.id.tv_save_or_get, "field 'tvSaveOrGet'", TextView.class);
    target.tvChargeStandard = Utils.findRequiredViewAsType(source, R.id.tv_charge_standard, "field 'tvChargeStandard'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    LockersAccessAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccessName = null;
    target.tvSaveOrGet = null;
    target.tvChargeStandard = null;
    target.tvTime = null;
  }
}
