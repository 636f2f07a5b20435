/*
 * Finds the clickable date row layout, its title and its date text in a ViewHolderDate's item view
 * and assigns them to the holder. unbind releases all three again.
 */
package com.company.lepayTeacher.ui.activity.generalOA.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class generalOAAddDetailAdapter$ViewHolderDate_ViewBinding implements Unbinder {
  private generalOAAddDetailAdapter.ViewHolderDate target;

  public generalOAAddDetailAdapter$ViewHolderDate_ViewBinding(generalOAAddDetailAdapter.ViewHolderDate target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the ID or the view has the wrong class, so the row layout
    // must contain all three views with these types.
    target.addoa_approval_date_layout = Utils.findRequiredViewAsType(source, R.id.addoa_approval_date_layout, "field 'addoa_approval_date_layout'", LinearLayout.class);
    target.addoa_approval_date_title = Utils.findRequiredViewAsType(source, R.id.addoa_approval_date_title, "field 'addoa_approval_date_title'", TextView.class);
    target.addoa_approval_date_datetext = Utils.findRequiredViewAsType(source, R.id.addoa_approval_date_datetext, "field 'addoa_approval_date_datetext'", TextView.class);
  }

  @Override
  public void unbind() {
    generalOAAddDetailAdapter.ViewHolderDate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated unbind throws instead of
    // running twice.
    this.target = null;

    target.addoa_approval_date_layout = null;
    target.addoa_approval_date_title = null;
    target.addoa_approval_date_datetext = null;
  }
}
