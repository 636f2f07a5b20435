/*
 * Connects the footer holder's divider view and submit Button by id in the row view, and clears
 * both again on a single unbind call.
 */
package com.company.lepayTeacher.ui.activity.childSpecialApply.Adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class SpecialAddDetailAdapter$ViewHolderFooter_ViewBinding implements Unbinder {
  private SpecialAddDetailAdapter.ViewHolderFooter target;

  public SpecialAddDetailAdapter$ViewHolderFooter_ViewBinding(SpecialAddDetailAdapter.ViewHolderFooter target,
      View source) {
    this.target = target;

    // The divider is bound as a plain View with no type check, since the footer only moves focus
    // onto it before submitting.
    target.addoa_line = Utils.findRequiredView(source, R.id.addoa_line, "field 'addoa_line'");
    target.addoa_submit = Utils.findRequiredViewAsType(source, R.id.addoa_submit, "field 'addoa_submit'", Button.class);
  }

  @Override
  public void unbind() {
    SpecialAddDetailAdapter.ViewHolderFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addoa_line = null;
    target.addoa_submit = null;
  }
}
