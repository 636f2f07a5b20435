/*
 * Assigns the question title TextView and the ExtendedEditText answer field of a
 * ViewHolderEdittext from its item view. unbind sets both fields back to null.
 */
package com.company.lepayTeacher.ui.activity.generalOA.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.ExtendedEditText;

public class generalOAAddDetailAdapter$ViewHolderEdittext_ViewBinding implements Unbinder {
  private generalOAAddDetailAdapter.ViewHolderEdittext target;

  public generalOAAddDetailAdapter$ViewHolderEdittext_ViewBinding(
      generalOAAddDetailAdapter.ViewHolderEdittext target, View source) {
    this.target = target;

    target.questionnaire_detail_edittext_title = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_edittext_title, "field 'questionnaire_detail_edittext_title'", TextView.class);
    // The answer field must be an ExtendedEditText and not a plain EditText, or this typed lookup
    // throws while the holder is being built.
    target.questionnaire_detail_edittext_edittext = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_edittext_edittext, "field 'questionnaire_detail_edittext_edittext'", ExtendedEditText.class);
  }

  @Override
  public void unbind() {
    generalOAAddDetailAdapter.ViewHolderEdittext target = this.target;
    // Each binding can be undone only once; a second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionnaire_detail_edittext_title = null;
    target.questionnaire_detail_edittext_edittext = null;
  }
}
