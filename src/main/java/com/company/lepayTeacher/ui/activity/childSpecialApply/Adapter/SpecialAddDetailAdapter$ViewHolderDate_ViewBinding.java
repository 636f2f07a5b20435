/*
 * Connects a ViewHolderDate row to its three views: the constructor finds the clickable layout,
 * the title and the date text by id in the row view, and unbind clears those fields, after which
 * the binding can't be used again.
 */
package com.company.lepayTeacher.ui.activity.childSpecialApply.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class SpecialAddDetailAdapter$ViewHolderDate_ViewBinding implements Unbinder {
  private SpecialAddDetailAdapter.ViewHolderDate target;

  public SpecialAddDetailAdapter$ViewHolderDate_ViewBinding(SpecialAddDetailAdapter.ViewHolderDate target,
      View source) {
    this.target = target;

    // The whole layout is bound, not just the text, because the holder attaches its click listener
    // to it; a missing or mistyped view throws here.
    target.addoa_approval_date_layout = Utils.findRequiredViewAsType(source, R.id.addoa_approval_date_layout, "field 'addoa_approval_date_layout'", LinearLayout.class);
    target.addoa_approval_date_title = Utils.findRequiredViewAsType(source, R.id.addoa_approval_date_title, "field 'addoa_approval_date_title'", TextView.class);
    target.addoa_approval_date_datetext = Utils.findRequiredViewAsType(source, R.id.addoa_approval_date_datetext, "field 'addoa_approval_date_datetext'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialAddDetailAdapter.ViewHolderDate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addoa_approval_date_layout = null;
    target.addoa_approval_date_title = null;
    target.addoa_approval_date_datetext = null;
  }
}
