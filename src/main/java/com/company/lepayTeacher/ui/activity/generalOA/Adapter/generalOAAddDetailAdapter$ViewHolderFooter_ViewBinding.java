/*
 * Looks up the footer's approver and viewer rows and their texts, the divider line and the submit
 * button in a ViewHolderFooter's item view, and assigns them to the holder. unbind nulls all six
 * fields and can run only once per binding.
 */
package com.company.lepayTeacher.ui.activity.generalOA.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class generalOAAddDetailAdapter$ViewHolderFooter_ViewBinding implements Unbinder {
  private generalOAAddDetailAdapter.ViewHolderFooter target;

  public generalOAAddDetailAdapter$ViewHolderFooter_ViewBinding(
      generalOAAddDetailAdapter.ViewHolderFooter target, View source) {
    this.target = target;

    // Both picker rows must be RelativeLayouts with these IDs, or constructing the binding throws.
    target.addoa_approval_person = Utils.findRequiredViewAsType(source, R.id.addoa_approval_person, "field 'addoa_approval_person'", RelativeLayout.class);
    target.addoa_approval_person_text = Utils.findRequiredViewAsType(source, R.id.addoa_approval_person_text, "field 'addoa_approval_person_text'", TextView.class);
    target.addoa_viewer_person = Utils.findRequiredViewAsType(source, R.id.addoa_viewer_person, "field 'addoa_viewer_person'", RelativeLayout.class);
    target.addoa_viewer_person_text = Utils.findRequiredViewAsType(source, R.id.addoa_viewer_person_text, "field 'addoa_viewer_person_text'", TextView.class);
    // The divider is fetched as a plain View with no class check, because its field is declared as
    // View. The holder uses it as a focus target when submit is clicked.
    target.addoa_line = Utils.findRequiredView(source, R.id.addoa_line, "field 'addoa_line'");
    target.addoa_submit = Utils.findRequiredViewAsType(source, R.id.addoa_submit, "field 'addoa_submit'", Button.class);
  }

  @Override
  public void unbind() {
    generalOAAddDetailAdapter.ViewHolderFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addoa_approval_person = null;
    target.addoa_approval_person_text = null;
    target.addoa_viewer_person = null;
    target.addoa_viewer_person_text = null;
    target.addoa_line = null;
    target.addoa_submit = null;
  }
}
