/*
 * Assigns the date and price TextViews of a ChargeDetailListAdapter detail row from views found by
 * id, and nulls both on unbind, which throws IllegalStateException if repeated.
 */
package com.company.lepayTeacher.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class ChargeDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChargeDetailListAdapter.ViewHolder target;

  public ChargeDetailListAdapter$ViewHolder_ViewBinding(ChargeDetailListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups must succeed for construction to complete; a missing id or a wrong view type
    // throws with the field named.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeDetailListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_price = null;
  }
}
