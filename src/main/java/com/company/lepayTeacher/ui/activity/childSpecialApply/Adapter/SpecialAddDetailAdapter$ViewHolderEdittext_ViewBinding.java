/*
 * Connects a ViewHolderEdittext row to its views: the constructor looks up the title TextView and
 * the ExtendedEditText input by id in the row view and stores them in the holder, and unbind
 * clears them again.
 */
package com.company.lepayTeacher.ui.activity.childSpecialApply.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.ExtendedEditText;

public class SpecialAddDetailAdapter$ViewHolderEdittext_ViewBinding implements Unbinder {
  private SpecialAddDetailAdapter.ViewHolderEdittext target;

  public SpecialAddDetailAdapter$ViewHolderEdittext_ViewBinding(
      SpecialAddDetailAdapter.ViewHolderEdittext target, View source) {
    this.target = target;

    target.questionnaire_detail_edittext_title = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_edittext_title, "field 'questionnaire_detail_edittext_title'", TextView.class);
    target.questionnaire_detail_edittext_edittext = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_edittext_edittext, "field 'questionnaire_detail_edittext_edittext'", ExtendedEditText.class);
  }

  @Override
  public void unbind() {
    // Unbind works once: target is cleared before the fields, so a second call finds null and
    // throws IllegalStateException.
    SpecialAddDetailAdapter.ViewHolderEdittext target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionnaire_detail_edittext_title = null;
    target.questionnaire_detail_edittext_edittext = null;
  }
}
